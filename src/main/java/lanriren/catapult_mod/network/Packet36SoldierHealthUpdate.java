/*
 * Pushes a soldier's health to clients. setDataToWrite reads it with func_70630_aN. The stream
 * carries it with the soldier's field_70157_k value as two ints. execute, in a client world,
 * passes it to setHealth on the matching soldier.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class Packet36SoldierHealthUpdate extends PacketTile
{

public Packet36SoldierHealthUpdate()
  {
  this.packetType = 36;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  SoldierBase sold = (SoldierBase)datas[0];
  this.soldierID = sold.field_70157_k;  
  this.health = sold.func_70630_aN();
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(soldierID);
    data.writeInt(health);    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    soldierID = data.readInt();
    health = data.readInt();    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  // Applies only in a non-null world whose field_72995_K is true. An id that matches no loaded
  // soldier is skipped.
  if(this.world==null || !this.world.field_72995_K){return;}
  SoldierBase s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierID);
  if(s!=null)
    {
    s.setHealth(this.health);
    }
  }

int soldierID;
int health;

}
