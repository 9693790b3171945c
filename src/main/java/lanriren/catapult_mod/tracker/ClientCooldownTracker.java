package lanriren.catapult_mod.tracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cooldowns of the local player on the client, by type (0 hand cannon, 1 hand rocket), counted
 * down once per client tick. ServerCooldownTracker keeps one of these for each player.
 */
public class ClientCooldownTracker
{

/**
 * Integer type -> Integer ticks left
 */
private HashMap cooldowns = new HashMap();

public ClientCooldownTracker()
  {
  }

public boolean isOnCooldown(int type)
  {
  return this.cooldowns.containsKey(type);
  }

/**
 * starts (or restarts) a cooldown of the type for this many ticks
 */
public void putOnCooldown(int type, int ticks)
  {
  if(ticks > 0)
    {
    this.cooldowns.put(type, ticks);
    }
  else
    {
    this.cooldowns.remove(type);
    }
  }

/**
 * counts every cooldown down by one tick and drops those that run out
 */
public void onTick()
  {
  Iterator it = this.cooldowns.entrySet().iterator();
  Map.Entry entry;
  int ticks;
  while(it.hasNext())
    {
    entry = (Map.Entry)it.next();
    ticks = (Integer)entry.getValue() - 1;
    if(ticks <= 0)
      {
      it.remove();
      }
    else
      {
      entry.setValue(ticks);
      }
    }
  }

/**
 * drops every cooldown, e.g. on joining a server
 */
public void clearAll()
  {
  this.cooldowns.clear();
  }

}
