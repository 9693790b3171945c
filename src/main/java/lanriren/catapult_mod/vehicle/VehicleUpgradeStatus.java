/*
 * Holds a vehicle's upgrade entries, keyed by global upgrade type, and tracks which of them are
 * active. Vehicles register entries with addOrSetUpgrade, and setFromInventory recomputes every
 * entry's status from the upgrade slots. The getUpgrade overloads find entries by name, by global
 * type, or by item index and damage.
 */
package lanriren.catapult_mod.vehicle;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.tracker.UpgradeEntry;

public class VehicleUpgradeStatus
{

/**
 * Global upgrade type matched with upgrade info
 */
public HashMap upgradeTypes = new HashMap();

public VehicleUpgradeStatus()
  {
  this.upgradeTypes.clear();
  }

/**
 * adds an upgrade to the hashmap of existing upgrades, replacing any entry of the same global type.
 * 
 * @param info
 */
public void addOrSetUpgrade(UpgradeEntry info)
  {
  this.upgradeTypes.put(info.globalUpgradeType, info);
  }

public void removeUpgrade(int globalType)
  {
  if(this.upgradeTypes.containsKey(globalType))
    {
    this.upgradeTypes.remove(globalType);
    }
  }

/**
 * Scans linearly by name. With no match it returns a new entry with an empty name instead of null,
 * so calls like getUpgrade("Aim").status need no null check.
 */
public UpgradeEntry getUpgrade(String name)
  {
  Iterator it = this.upgradeTypes.keySet().iterator();
  while(it.hasNext())
    {
    UpgradeEntry upgrade = (UpgradeEntry) this.upgradeTypes.get(it.next());
    if(upgrade.upgradeName.equals(String.valueOf(name)))
      {
      return upgrade;
      }
    }  
  return new UpgradeEntry("", 0,0,0,false);
  }

public UpgradeEntry getUpgrade(int globalType)
  {
  // Returns null when the type is absent.
  return (UpgradeEntry) this.upgradeTypes.get(globalType);
  }

public UpgradeEntry getUpgrade(int index, int damage)
  {
  Iterator it = this.upgradeTypes.keySet().iterator();
  while(it.hasNext())
    {
    UpgradeEntry upgrade = (UpgradeEntry) this.upgradeTypes.get(it.next());
    if(upgrade.upgradeItemDamage == damage && upgrade.upgradeItemIndex == index)
      {
      return upgrade;
      }
    }
  return null;
  }

public void setFromInventory(IInventory inv, VehicleBase vehicle)
  {
  // All statuses are cleared first so an upgrade removed from its slot turns off. Slots from
  // ammoBaySize up to totalBaySize then switch on matching entries, skipping empty slots and items
  // with no entry.
  Iterator it = this.upgradeTypes.keySet().iterator();
  while(it.hasNext())
    {
    UpgradeEntry upgrade = (UpgradeEntry) this.upgradeTypes.get(it.next());
    upgrade.status=false;
    }

  //upgrade slots
  for(int i = VehicleBase.ammoBaySize; i < VehicleBase.totalBaySize; i++)
    {
    ItemStack currentStack = inv.func_70301_a(i);
    if(currentStack != null)
      {
      int itemIndex = currentStack.func_77973_b().field_77779_bT;
      int itemDamage = currentStack.func_77960_j();
      UpgradeEntry upgrade = this.getUpgrade(itemIndex, itemDamage);
      if(upgrade != null)
        {
        upgrade.status = true;
        }
      }
    }
  }


}
