/*
 * Replays a soldier's swing on clients. Only the soldier's field_70157_k value is sent, as one
 * int. When the packet is marked as sent from the server, execute calls func_71038_i on the
 * matching client-side soldier.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class Packet31SoldierSwing extends PacketSoldier
{

public Packet31SoldierSwing()
  {
  this.packetType=31;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // With null or empty arguments this returns without setting soldierEntityID.
  if(datas==null || datas.length==0){return;}
  SoldierBase s = (SoldierBase)datas[0];
  this.soldierEntityID = s.field_70157_k;  
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {  
  try
    {
    data.writeInt(soldierEntityID);    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    soldierEntityID = data.readInt();    
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  // The direction is decided by sentFromServer rather than by world.field_72995_K. A packet
  // without that flag only prints an error and changes nothing.
  if(this.sentFromServer)
    {
    if(this.world==null){return;}
    SoldierBase s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierEntityID);
    if(s!=null)
      {
      s.func_71038_i();//hacky
      }
    }
  else
    {
    System.out.println("ERROR: receiving a soldier swing packet ON SERVER");
    }
  }

}
