/*
 * Sends a position and a GUI id. setParams fills them, and setDataToWrite ignores its arguments.
 * On the side where the world's field_72995_K flag is false, execute opens the GUI with that id
 * for the sending player at that position.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;

/**
 * sent from client to open a gui on the server
 *
 */
public class Packet94OpenGui extends PacketCat
{

int x,y,z;

public int guiId;
public int param;

public Packet94OpenGui()
  {
  this.packetType = 94;
  }

public void setParams(int x, int y, int z, int guiId)
  {
  this.x = x;
  this.y = y;
  this.z = z;
  this.guiId = guiId;
  }

@Override
public void setDataToWrite(Object... datas){}

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    // The order x, y, z, guiId matches readDataStream.
    data.writeInt(x);
    data.writeInt(y);
    data.writeInt(z);
    data.writeInt(guiId);    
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
    guiId = data.readInt();
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }  
  }

@Override
public void execute()
  {
  if(world.field_72995_K){return;}//should function only on server...sent from client
  // guiId goes from the stream straight to openGui, so the number that was sent decides which GUI
  // opens.
  FMLNetworkHandler.openGui(player, CatapultMod.instance, guiId, world, x, y, z);
  }

}
