package lanriren.catapult_mod.tracker;

/**
 * Describes one kind of vehicle upgrade: its name, its global type (the key vehicles file it
 * under, one per upgrade), the item and damage that install it, and whether it is installed.
 */
public class UpgradeEntry
{

public String upgradeName;
public int globalUpgradeType;
public int upgradeItemIndex;
public int upgradeItemDamage;
public boolean status;

public UpgradeEntry(String upgradeName, int globalUpgradeType, int upgradeItemIndex, int upgradeItemDamage, boolean status)
  {
  this.upgradeName = upgradeName;
  this.globalUpgradeType = globalUpgradeType;
  this.upgradeItemIndex = upgradeItemIndex;
  this.upgradeItemDamage = upgradeItemDamage;
  this.status = status;
  }

/**
 * do a copy, so each vehicle keeps its own status
 */
public UpgradeEntry copy()
  {
  return new UpgradeEntry(String.valueOf(this.upgradeName), this.globalUpgradeType, this.upgradeItemIndex, this.upgradeItemDamage, this.status);
  }

}
