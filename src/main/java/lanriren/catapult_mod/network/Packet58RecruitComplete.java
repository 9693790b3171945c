/*
 * Sends a recruiting tile entity's position together with an NBT compound filled by the tile's
 * func_70310_b. On the receiving side, the tile at that position gets the compound through
 * func_70307_a. execute has no check on the world's side flag, so the packet acts wherever it is
 * executed.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.crafting.TERecruiting;

/**
 * complete state update for a recruiter, carried as its written NBT tag
 */
public class Packet58RecruitComplete extends PacketTile
{

NBTTagCompound tag;
int x, y, z;

public Packet58RecruitComplete()
  {
  this.packetType = 58;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  TERecruiting te = (TERecruiting)datas[0];
  this.x = te.field_70329_l;
  this.y = te.field_70330_m;
  this.z = te.field_70327_n;
  // A fresh compound on each call means no keys remain from an earlier fill.
  this.tag = new NBTTagCompound();
  te.func_70310_b(tag);  
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.x);
    data.writeInt(this.y);
    data.writeInt(this.z);
    writeNBTTagCompound(tag, data);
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
    x = data.readInt();
    y = data.readInt();
    z = data.readInt();
    this.tag = readNBTTagCompound(data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  TERecruiting te = (TERecruiting)world.func_72796_p(x, y, z);
  if(te != null)
    {
    // This prints one line to standard output every time the packet is executed.
    System.out.println("executing TE complete update packet");
    te.func_70307_a(tag);
    }
  }

}
