/*
 * Carries one NBT compound, taken from the first argument to setDataToWrite, and on execute hands
 * the whole compound to CatapultMod.playerTracker.updateFromTag.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;

public class Packet97ConstructionSettingUpdate extends PacketCat
{

NBTTagCompound tag;

public Packet97ConstructionSettingUpdate()
  {
  this.packetType = 97;
  }

public void setDataToWrite(Object... datas)
  {
  // Only datas[0] is used, and it must be an NBTTagCompound or the cast throws.
  this.tag = (NBTTagCompound) datas[0];
  }

public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    this.writeNBTTagCompound(this.tag, data);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public void readDataStream(DataInputStream data)
  {
  try
    {
    this.tag = this.readNBTTagCompound(data);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public void execute()
  {
  this.tag.func_74775_l("cons");
  CatapultMod.playerTracker.updateFromTag(this.tag);
  }

}
