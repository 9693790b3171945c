/*
 * Sends a single NBT compound as the packet's only content, and on execution hands it to the
 * client stats tracker's onConnect.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;

/**
 * connect info, handed to the client stats tracker on execution.<br>
 */
public class Packet90ClientConnectInfo extends PacketTile
{

public NBTTagCompound tagToSend;

public Packet90ClientConnectInfo()
  {
  this.packetType = 90;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // datas[0] must be an NBTTagCompound, or the cast throws.
  this.tagToSend = (NBTTagCompound) datas[0];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    writeNBTTagCompound(tagToSend, data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    tagToSend = readNBTTagCompound(data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  // There is no side or null check here, so a tag that failed to read reaches onConnect as null.
  CatapultMod.clientStatsTracker.onConnect(tagToSend);
  }

}
