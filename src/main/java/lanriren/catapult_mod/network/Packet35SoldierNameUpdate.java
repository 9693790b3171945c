/*
 * Syncs a soldier's name in either direction. The name travels as an int length followed by that
 * many chars. execute chooses the client or server lookup by sentFromServer and sets the name. On
 * the server, when shouldRelay is set, it turns the packet into a server-sent copy and sends it to
 * every client tracking the soldier.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class Packet35SoldierNameUpdate extends PacketTile
{

public Packet35SoldierNameUpdate()
  {
  this.packetType=35;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  SoldierBase sold = (SoldierBase)datas[0];
  this.soldierID = sold.field_70157_k;  
  this.name = sold.soldierName;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(soldierID);
    // Each char is written as two bytes. Example: the name "Bob" writes the int 3 and then three
    // chars, 10 bytes after the id.
    data.writeInt(name.length());
    for(int i = 0; i < name.length(); i++)
      {
      data.writeChar(name.charAt(i));
      }
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    soldierID = data.readInt();
    int len = data.readInt();
    name = "";
    for(int i = 0; i < len; i++)
      {
      // Builds the name one char at a time; a length of 0 or less leaves it empty.
      name = name.concat(String.valueOf(data.readChar()));
      }
        
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  if(this.world==null){return;}
  SoldierBase s = null;
  if(this.sentFromServer)
    {
    s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierID);    
    }
  else
    {
    s = (SoldierBase) CatapultMod.proxy.getEntityByIdServer(this.world, this.soldierID);    
    }
  if(s==null){return;}
  s.soldierName = String.valueOf(this.name);
  if(this.shouldRelay && !this.sentFromServer)
    {
    // Reloads soldierID and name from the soldier that was just updated before relaying.
    this.setDataToWrite(s);
    // The flags are switched before sending, so the relayed copy is marked server-sent and not
    // meant for relay.
    sentFromServer=!sentFromServer;
    shouldRelay=false;
    CatapultMod.proxy.sendPacketToAllClientsTracking(s, this);
    return;
    }
  }

int soldierID;
String name = "";

}
