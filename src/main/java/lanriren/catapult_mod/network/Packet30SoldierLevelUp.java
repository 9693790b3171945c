/*
 * Tells clients the new rank of a soldier. The sender records the soldier's field_70157_k value
 * and its rank, and both travel as two ints. execute, in a client world, finds the soldier and
 * passes the rank to doRankUpClient.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class Packet30SoldierLevelUp extends PacketSoldier
{

public Packet30SoldierLevelUp()
  {
  this.packetType=30;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // With null or empty arguments this returns without touching the fields.
  if(datas==null || datas.length==0){return;}
  SoldierBase s = (SoldierBase)datas[0];
  this.soldierEntityID = s.field_70157_k;
  this.rank = s.rank;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {  
  try
    {
    data.writeInt(soldierEntityID);
    data.writeInt(rank);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    soldierEntityID = data.readInt();
    rank = data.readInt();    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  // Runs only when world is set and world.field_72995_K is true; otherwise the packet is ignored.
  if(this.world==null || !this.world.field_72995_K){return;}
  SoldierBase s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierEntityID);
  if(s!=null)
    {
    s.doRankUpClient(this.rank);
    }
  }

/**
 * the current rank of the soldier entity that leveled up
 */
public int rank = 0;

}
