package lanriren.catapult_mod.items;

import java.util.HashMap;
import java.util.Iterator;

import lanriren.catapult_mod.tracker.AmmoEntry;

/**
 * Holds one template AmmoEntry per global ammo type. Vehicles take copies of these.
 */
public class AmmoRegistry
{

/**
 * global ammo type -> AmmoEntry
 */
public HashMap ammoMap = new HashMap();

public void registerAmmoType(AmmoEntry entry)
  {
  this.ammoMap.put(entry.globalAmmoType, entry);
  }

/**
 * @return the template for this global type, or null for an unknown type
 */
public AmmoEntry getAmmoType(int globalType)
  {
  return (AmmoEntry) this.ammoMap.get(globalType);
  }

/**
 * true if this item id and damage is the item of any ammo type
 */
public boolean isAmmoType(int itemIndex, int itemDamage)
  {
  Iterator it = this.ammoMap.values().iterator();
  while(it.hasNext())
    {
    AmmoEntry entry = (AmmoEntry) it.next();
    if(entry.itemIndex==itemIndex && entry.itemDamage==itemDamage)
      {
      return true;
      }
    }
  return false;
  }

}
