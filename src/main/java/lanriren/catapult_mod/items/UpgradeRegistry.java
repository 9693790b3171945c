package lanriren.catapult_mod.items;

import java.util.ArrayList;

import lanriren.catapult_mod.tracker.UpgradeEntry;

/**
 * Holds one template UpgradeEntry per upgrade, each with its own global type. Vehicles take
 * copies of the ones they support.
 */
public class UpgradeRegistry
{

public ArrayList upgradeTypes = new ArrayList();

public void registerUpgrade(UpgradeEntry entry)
  {
  this.upgradeTypes.add(entry);
  }

/**
 * @return the template with this name, or null for an unknown name
 */
public UpgradeEntry getUpgradeEntry(String name)
  {
  for(UpgradeEntry entry : (ArrayList<UpgradeEntry>)this.upgradeTypes)
    {
    if(entry.upgradeName.equals(name))
      {
      return entry;
      }
    }
  return null;
  }

/**
 * true if this item id and damage installs any upgrade
 */
public boolean isUpgradeItem(int itemIndex, int itemDamage)
  {
  for(UpgradeEntry entry : (ArrayList<UpgradeEntry>)this.upgradeTypes)
    {
    if(entry.upgradeItemIndex==itemIndex && entry.upgradeItemDamage==itemDamage)
      {
      return true;
      }
    }
  return false;
  }

}
