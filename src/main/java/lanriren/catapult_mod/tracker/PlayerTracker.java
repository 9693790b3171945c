package lanriren.catapult_mod.tracker;

import cpw.mods.fml.common.IPlayerTracker;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet93TeamRemove;

/**
 * Keeps one PlayerEntry per player name (research, known schematics, team status, construction
 * settings). An entry is made on first use, on either side. The FML player tracker calls keep each
 * entry pointed at the player's current entity. Saved with the world stats (GameTracker).
 */
public class PlayerTracker implements IPlayerTracker
{

private static PlayerTracker INSTANCE;

public static PlayerTracker instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new PlayerTracker();
    }
  return INSTANCE;
  }

private PlayerTracker(){}

/**
 * player name to PlayerEntry
 */
private HashMap playerEntries = new HashMap();

public PlayerEntry getEntryForPlayer(String name)
  {
  PlayerEntry entry = (PlayerEntry)this.playerEntries.get(name);
  if(entry==null)
    {
    entry = new PlayerEntry();
    entry.name = name;
    this.playerEntries.put(name, entry);
    }
  return entry;
  }

@Override
public void onPlayerLogin(EntityPlayer player)
  {
  this.getEntryForPlayer(player.func_70023_ak()).setEntity(player);
  }

@Override
public void onPlayerLogout(EntityPlayer player)
  {
  this.getEntryForPlayer(player.func_70023_ak()).setEntity(null);
  }

@Override
public void onPlayerChangedDimension(EntityPlayer player)
  {
  this.getEntryForPlayer(player.func_70023_ak()).setEntity(player);
  }

@Override
public void onPlayerRespawn(EntityPlayer player)
  {
  this.getEntryForPlayer(player.func_70023_ak()).setEntity(player);
  }

/**
 * Takes the player off his team on the server (the entry's team data, the server team tracker),
 * then tells every client with Packet93 to do the same.
 */
public void clearPlayerTeamStatus(EntityPlayer player)
  {
  String name = player.func_70023_ak();
  this.getEntryForPlayer(name).clearTeamData();
  CatapultMod.serverTeamTracker.removePlayer(player.field_70170_p, name);
  Packet93TeamRemove pkt = new Packet93TeamRemove();
  pkt.setDataToWrite(name);
  pkt.sentFromServer = true;
  CatapultMod.proxy.sendPacketToAllPlayers(pkt);
  player.func_71035_c("You have left your team.");
  }

/**
 * applies a construction settings update (Packet97): the player name under "pN", the partial
 * settings under "cons"
 */
public void updateFromTag(NBTTagCompound tag)
  {
  PlayerEntry entry = this.getEntryForPlayer(tag.func_74779_i("pN"));
  if(tag.func_74764_b("cons"))
    {
    entry.constructionSettings.readFromNBT(tag.func_74775_l("cons"));
    }
  }

public void clearAllData()
  {
  this.playerEntries.clear();
  }

/**
 * replaces all entries with those in the tag
 */
public void loadFromNBT(NBTTagCompound tag)
  {
  this.clearAllData();
  NBTTagList list = tag.func_74761_m("players");
  NBTTagCompound entryTag;
  for(int i = 0; i < list.func_74745_c(); i++)
    {
    entryTag = (NBTTagCompound)list.func_74743_b(i);
    this.getEntryForPlayer(entryTag.func_74779_i("pName")).readFromNBT(entryTag);
    }
  }

public NBTTagCompound saveToNBT()
  {
  NBTTagCompound tag = new NBTTagCompound();
  NBTTagList list = new NBTTagList();
  Iterator it = this.playerEntries.keySet().iterator();
  while(it.hasNext())
    {
    list.func_74742_a(((PlayerEntry)this.playerEntries.get(it.next())).getTagForEntry());
    }
  tag.func_74782_a("players", list);
  return tag;
  }

}
