// Stand-in for the host (Minecraft 1.5.1): the server's login answer: the player's entity id and dimension.
package net.minecraft.network.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet1Login extends Packet
{
public int field_73561_a;
public int field_73558_e;

public Packet1Login()
  {
  }

public Packet1Login(int entityId, int dimension)
  {
  this.field_73561_a = entityId;
  this.field_73558_e = dimension;
  }

/**
 * Only the entity id and the dimension are read and written here; the host's login packet also
 * carries the world type, game mode, difficulty and other fields, so these bytes do not follow the
 * host's layout.
 */
public void func_73267_a(DataInputStream in) throws IOException
  {
  this.field_73561_a = in.readInt();
  this.field_73558_e = in.readByte();
  }

public void func_73273_a(DataOutputStream out) throws IOException
  {
  out.writeInt(this.field_73561_a);
  out.writeByte(this.field_73558_e);
  }

/**
 * Does nothing in this stub, whereas the host's packet passes itself to the handler's login
 * method.
 */
public void func_73279_a(NetHandler handler)
  {
  }
}
