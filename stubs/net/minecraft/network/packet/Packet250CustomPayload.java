// Stand-in for the host (Minecraft 1.5.1): a mod's packet: a channel name and bytes.
package net.minecraft.network.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet250CustomPayload extends Packet
{
public String field_73630_a;
public int field_73628_b;
public byte[] field_73629_c;

public Packet250CustomPayload()
  {
  }

public void func_73267_a(DataInputStream in) throws IOException
  {
  // The channel name travels as writeUTF/readUTF with no length cap here, unlike the host, which
  // writes strings as 16-bit characters and rejects channel names over its limit when reading.
  this.field_73630_a = in.readUTF();
  this.field_73628_b = in.readShort();
  if (this.field_73628_b > 0 && this.field_73628_b < 32767)
    {
    this.field_73629_c = new byte[this.field_73628_b];
    in.readFully(this.field_73629_c);
    }
  }

public void func_73273_a(DataOutputStream out) throws IOException
  {
  out.writeUTF(this.field_73630_a);
  out.writeShort((short)this.field_73628_b);
  if (this.field_73629_c != null)
    {
    out.write(this.field_73629_c);
    }
  }

public void func_73279_a(NetHandler handler)
  {
  handler.func_72501_a(this);
  }

public int func_73284_a()
  {
  return 2 + this.field_73630_a.length() * 2 + 2 + this.field_73628_b;
  }
}
