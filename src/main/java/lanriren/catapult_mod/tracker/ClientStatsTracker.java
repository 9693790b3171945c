/*
 * Holds the client's copy of team data and its own player entry, both filled from the compound
 * received on connect; the reset methods swap in fresh empty objects.
 */
package lanriren.catapult_mod.tracker;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.kingdom.teams.TeamTracker;

public class ClientStatsTracker
{

public TeamTracker teamData = new TeamTracker();//client contains only the data the server sends it
public PlayerEntry personalData = new PlayerEntry();

public void resetAllData()
  {
  this.resetPlayerEntry();
  this.resetTeamData();  
  }

public void resetTeamData()
  {
  this.teamData = new TeamTracker();
  }

public void resetPlayerEntry()
  {
  this.personalData = new PlayerEntry();  
  }

/**
 * Each section is read only if its key is present, so a missing part keeps whatever data was
 * already held.
 */
public void onConnect(NBTTagCompound tag)
  {  
  if(tag.func_74764_b("teamData"))
    {
    this.teamData.loadFromNBT(tag.func_74775_l("teamData"));
    }
  if(tag.func_74764_b("personalData"))
    {
    this.personalData.readFromNBT(tag.func_74775_l("personalData"));
    }
  }

}
