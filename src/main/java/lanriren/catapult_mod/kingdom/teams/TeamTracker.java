package lanriren.catapult_mod.kingdom.teams;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.gui.GuiSiegeCrafting;

/**
 * Holds the teams (numbers 0-15, one TeamEntry each). The server keeps the authoritative copy
 * (CatapultMod.serverTeamTracker, saved with the world stats); each client keeps the copy the server
 * sends it (ClientStatsTracker.teamData). A team exists while it has players.
 */
public class TeamTracker
{

public static final int MAX_TEAMS = 16;

/**
 * team number (Integer) to TeamEntry
 */
private HashMap teams = new HashMap();

public TeamEntry getTeamEntryFor(int num)
  {
  return (TeamEntry)this.teams.get(num);
  }

public boolean doesTeamExist(int num)
  {
  TeamEntry entry = this.getTeamEntryFor(num);
  return entry!=null && !entry.isTeamEmpty();
  }

/**
 * the number of the team the player is on, -1 for none
 */
public int getTeamNumForPlayer(EntityPlayer player)
  {
  if(player==null){return -1;}
  return this.getTeamNumForPlayer(player.func_70023_ak());
  }

public int getTeamNumForPlayer(String name)
  {
  Iterator it = this.teams.keySet().iterator();
  Integer key;
  while(it.hasNext())
    {
    key = (Integer)it.next();
    if(((TeamEntry)this.teams.get(key)).isPlayerOnTeam(name))
      {
      return key;
      }
    }
  return -1;
  }

public boolean isPlayerOnTeam(EntityPlayer player)
  {
  return this.getTeamNumForPlayer(player)>=0;
  }

/**
 * Replaces (or creates) the entry named by the tag's "num" with a fresh entry read from the tag.
 * A fresh entry is used because TeamEntry.readFromNBT appends known schematics to what the entry
 * already holds.
 */
public void updateSingleEntryFromTag(NBTTagCompound tag)
  {
  int num = tag.func_74762_e("num");
  TeamEntry entry = new TeamEntry();
  entry.readFromNBT(tag);
  this.teams.put(num, entry);
  }

/**
 * takes the player off every team; a team left without players is removed
 */
public void removePlayer(World world, String name)
  {
  Iterator it = this.teams.keySet().iterator();
  TeamEntry entry;
  while(it.hasNext())
    {
    entry = (TeamEntry)this.teams.get(it.next());
    entry.removePlayerFromTeam(name);
    if(entry.isTeamEmpty())
      {
      it.remove();
      }
    }
  }

/**
 * replaces all teams with those in the tag
 */
public void loadFromNBT(NBTTagCompound tag)
  {
  this.clearData();
  NBTTagList list = tag.func_74761_m("teams");
  for(int i = 0; i < list.func_74745_c(); i++)
    {
    this.updateSingleEntryFromTag((NBTTagCompound)list.func_74743_b(i));
    }
  }

public NBTTagCompound getTagToSaveToNBT()
  {
  NBTTagCompound tag = new NBTTagCompound();
  NBTTagList list = new NBTTagList();
  Iterator it = this.teams.keySet().iterator();
  while(it.hasNext())
    {
    list.func_74742_a(((TeamEntry)this.teams.get(it.next())).getTagForEntry());
    }
  tag.func_74782_a("teams", list);
  return tag;
  }

public void clearData()
  {
  this.teams.clear();
  }

/**
 * the flag colour of a team, the same table the siege crafting preview uses
 */
public static Pos3f getRenderColorForFlag(int team)
  {
  return GuiSiegeCrafting.getRenderColorForFlag(team);
  }

}
