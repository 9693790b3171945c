package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.teams.TeamEntry;

/**
 * update for a single team entry
 */
public class Packet91TeamUpdate extends PacketCat
{

NBTTagCompound tag = null;

public Packet91TeamUpdate()
  {
  this.packetType = 91;
  }

@Override
public void setDataToWrite(Object... datas)
  {  
  this.tag = (NBTTagCompound)(datas[0]);
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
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
    tag = readNBTTagCompound(data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  if(tag==null){return;}
  if(world.field_72995_K)//client
    {
    CatapultMod.clientStatsTracker.teamData.updateSingleEntryFromTag(tag);
    }
  else
    {
    // only a member changes his team's entry, and a player without a team may only join one
    TeamEntry entry = new TeamEntry();
    entry.readFromNBT(tag);
    int team = CatapultMod.serverTeamTracker.getTeamNumForPlayer(player);
    if(team!=tag.func_74762_e("num") && (team>=0 || !entry.isPlayerOnTeam(player.func_70023_ak()))){return;}
    CatapultMod.serverTeamTracker.updateSingleEntryFromTag(tag);  
    CatapultMod.proxy.sendPacketToAllPlayers(this);//re-send the packet to all players
    }
  }

}
