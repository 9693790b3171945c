package lanriren.catapult_mod.tracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

/**
 * Server-side record of the soldiers following each player (by player name), filled by the
 * soldiers' follow order and read by the baton orders. Soldiers are held weakly; dead ones and ones
 * that no longer follow the player are dropped when the list is read.
 */
public class SoldierFollowingTracker
{

private HashMap followers = new HashMap();

public boolean hasEntryFor(EntityPlayer player)
  {
  return this.followers.containsKey(player.func_70023_ak());
  }

public void addFollower(EntityPlayer player, SoldierBase soldier)
  {
  ArrayList list = (ArrayList)this.followers.get(player.func_70023_ak());
  if(list==null)
    {
    list = new ArrayList();
    this.followers.put(player.func_70023_ak(), list);
    }
  for(Object o : list)
    {
    if(((WeakReference)o).get()==soldier){return;}
    }
  list.add(new WeakReference(soldier));
  }

public void removeFollower(EntityPlayer player, SoldierBase soldier)
  {
  ArrayList list = (ArrayList)this.followers.get(player.func_70023_ak());
  if(list==null){return;}
  Iterator it = list.iterator();
  while(it.hasNext())
    {
    Object s = ((WeakReference)it.next()).get();
    if(s==null || s==soldier)
      {
      it.remove();
      }
    }
  if(list.isEmpty())
    {
    this.followers.remove(player.func_70023_ak());
    }
  }

/**
 * the live soldiers still following the player; empty when there is no entry
 */
public ArrayList<SoldierBase> getFollowersFor(EntityPlayer player)
  {
  ArrayList<SoldierBase> found = new ArrayList<SoldierBase>();
  ArrayList list = (ArrayList)this.followers.get(player.func_70023_ak());
  if(list==null){return found;}
  Iterator it = list.iterator();
  SoldierBase soldier;
  while(it.hasNext())
    {
    soldier = (SoldierBase)((WeakReference)it.next()).get();
    if(soldier==null || soldier.field_70128_L || soldier.aiManager.getFollowingEntity()!=player)
      {
      it.remove();
      continue;
      }
    found.add(soldier);
    }
  return found;
  }

public void removeEntryFor(EntityPlayer player)
  {
  this.followers.remove(player.func_70023_ak());
  }

}
