package lanriren.catapult_mod.items;

import java.util.ArrayList;

import lanriren.catapult_mod.tracker.ArmorEntry;

/**
 * Holds one template ArmorEntry per global armor type. Any armor item fits any of a vehicle's
 * three armor bays.
 */
public class ArmorRegistry
{

public ArrayList armorTypes = new ArrayList();

public void registerArmor(ArmorEntry entry)
  {
  this.armorTypes.add(entry);
  }

/**
 * @return the template for this item id and damage, or null if it is no armor
 */
public ArmorEntry getArmor(int itemIndex, int itemDamage)
  {
  for(ArmorEntry entry : (ArrayList<ArmorEntry>)this.armorTypes)
    {
    if(entry.itemIndex==itemIndex && entry.itemDamage==itemDamage)
      {
      return entry;
      }
    }
  return null;
  }

public boolean isArmor(int itemIndex, int itemDamage)
  {
  return this.getArmor(itemIndex, itemDamage)!=null;
  }

}
