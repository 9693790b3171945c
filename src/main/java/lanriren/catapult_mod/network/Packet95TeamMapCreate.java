/*
 * Asks the TETeamControl at a block position to run createMap for a named player. The sender fills
 * the fields with setParams, because setDataToWrite ignores its input. writeDataToStream emits x,
 * y and z as ints followed by an NBT compound holding the name under "n", and readDataStream must
 * read them back in that same order.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.kingdom.teams.TETeamControl;

public class Packet95TeamMapCreate extends PacketCat
{
int x;
int y;
int z;
String name;

public Packet95TeamMapCreate()
  {
  this.packetType = 95;  
  }

public void setDataToWrite(Object... datas)
  {
  
  }

public void setParams(String name, int x, int y, int z)
  {
  this.name = name;
  this.x = x;
  this.y = y;
  this.z = z;
  }

public void writeDataToStream(DataOutputStream data)
  {  
  try
    {
    NBTTagCompound nameTag = new NBTTagCompound();
    nameTag.func_74778_a("n", this.name);
    data.writeInt(this.x);
    data.writeInt(this.y);
    data.writeInt(this.z);
    this.writeNBTTagCompound(nameTag, data);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public void readDataStream(DataInputStream data)
  {  
  try
    {
    this.x = data.readInt();
    this.y = data.readInt();
    this.z = data.readInt();
    NBTTagCompound nameTag = this.readNBTTagCompound(data);
    // Without an "n" entry the name stays null.
    if(nameTag.func_74764_b("n"))
      {
      this.name = nameTag.func_74779_i("n");
      }
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public void execute()
  {
  TETeamControl te = (TETeamControl) this.world.func_72796_p(x, y, z);
  if(te==null)
    {
    return;
    }
  else
    {
    // Where field_72995_K is set, which PacketHandler treats as not the server, the player is
    // found by the sent name; otherwise the player whose connection delivered the packet is used.
    EntityPlayer player = this.world.field_72995_K ? world.func_72924_a(this.name) : this.player;
    te.createMap(player);
    }  
  }

}
