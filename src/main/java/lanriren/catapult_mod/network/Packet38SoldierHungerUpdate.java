/*
 * Pushes a soldier's hunger level to clients. The sender takes it from getHungerLevel, and two
 * ints go over the wire. execute, in a client world, writes the value into the matching soldier's
 * foodStats with setFoodLevel.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class Packet38SoldierHungerUpdate extends PacketTile
{

public Packet38SoldierHungerUpdate()
  {
  this.packetType = 38;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  SoldierBase sold = (SoldierBase)datas[0];
  this.soldierID = sold.field_70157_k;  
  this.foodLevel = sold.getHungerLevel();
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(soldierID);
    data.writeInt(foodLevel);    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    soldierID = data.readInt();
    foodLevel = data.readInt();    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  // Skipped unless world is set and world.field_72995_K is true. An id that matches no loaded
  // soldier changes nothing.
  if(this.world==null || !this.world.field_72995_K){return;}
  SoldierBase s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierID);
  if(s!=null)
    {
    s.foodStats.setFoodLevel(this.foodLevel);
    }
  }

int soldierID;
int foodLevel;

}
