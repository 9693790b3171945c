/*
 * Sends a TeamMap, as the compound returned by its getNBTTag, to the TETeamControl at a block
 * position, which loads it through readMapDataFromPacket. setParams fills the fields, and the
 * stream holds x, y and z as ints and then the compound, read back in that order.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.kingdom.teams.TETeamControl;
import lanriren.catapult_mod.kingdom.teams.TeamMap;

public class Packet96TeamMapData extends PacketCat
{
int x;
int y;
int z;
/**
 * Starts as an empty compound, so a packet written without setParams still sends a compound rather
 * than the -1 null marker.
 */
NBTTagCompound mapData = new NBTTagCompound();

public Packet96TeamMapData()
  {
  this.packetType = 96;
  }

public void setDataToWrite(Object... datas)
  {

  }

public void setParams(int x, int y, int z, TeamMap data)
  {
  this.x = x;
  this.y = y;
  this.z = z;
  this.mapData = data.getNBTTag();
  }

public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.x);
    data.writeInt(this.y);
    data.writeInt(this.z);
    this.writeNBTTagCompound(this.mapData, data);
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
    this.mapData = this.readNBTTagCompound(data);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public void execute()
  {
  TETeamControl te = (TETeamControl) this.world.func_72796_p(x, y, z);
  // With no object at the position, the map data is dropped.
  if(te==null)
    {
    return;
    }
  else
    {
    te.readMapDataFromPacket(this.mapData);
    }
  }

}
