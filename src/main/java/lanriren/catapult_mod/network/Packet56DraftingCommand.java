/*
 * Carries a command number and a table position. The sender sets command, meta and special
 * directly and fills the position through setPositionFromTE. In execute, the command number is
 * chosen by the switch: 0 opens the selection GUI for the sending player, 1 opens the input GUI, 2
 * replies to the sender with a full Packet51DraftingCompleteUpdate, and 3 resets the table. Any
 * other number does nothing. meta and special are written and read but not used in execute.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.crafting.TEDraftingTable;

/**
 * drafting table command packet... for gui commands and standard functions..
 */
public class Packet56DraftingCommand extends PacketTile
{

public int command;
public boolean special;
public int meta;

public int posX = 0;
public int posY = 0;
public int posZ = 0;

public Packet56DraftingCommand()
  {
  this.packetType = 56;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  /**
   * loaded direct from TE in all cases
   */
  }

/**
 * te must not be null, because its fields are read without a check.
 */
public void setPositionFromTE(TEDraftingTable te)
  {
  this.posX = te.field_70329_l;
  this.posY = te.field_70330_m;
  this.posZ = te.field_70327_n;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(posX);
    data.writeInt(posY);
    data.writeInt(posZ);    
    data.writeInt(command);
    data.writeInt(meta);
    data.writeBoolean(special);    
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
    posX = data.readInt();
    posY = data.readInt();
    posZ = data.readInt();
    command = data.readInt();
    meta = data.readInt();
    special = data.readBoolean();    
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  // te may be null here; only case 3 checks it. In case 2, a null te leaves the reply at its
  // defaults, for example position 0,0,0 and no resource entries.
  TEDraftingTable te = (TEDraftingTable)world.func_72796_p(posX, posY, posZ);
  
  switch (command)
    {
    case 0:
      {      
      FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_DRAFTING_SELECTION, world, posX, posY, posZ);
      break;
      }
    case 1:
      {   
      FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_DRAFTING_INPUT, world, posX, posY, posZ);
      break;
      }
    case 2:
      {  
      Packet51DraftingCompleteUpdate update = new Packet51DraftingCompleteUpdate();
      update.setDataFromTE(te);
      // The reply is marked as sent from the server with no relay, so when the receiver executes
      // it, the relay branch is skipped.
      update.sentFromServer = true;
      update.shouldRelay = false;
      CatapultMod.proxy.sendPacketToPlayer(update, (Player)player);
      break;
      }
    case 3:
      {
      if(te!=null){te.resetAll();}
      break;
      }
    }
  }

}
