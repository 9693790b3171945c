package lanriren.catapult_mod.tracker;

import net.minecraft.item.ItemStack;

/**
 * Describes one kind of ammo. The render stack is built once in the constructor, so later changes
 * to itemIndex or itemDamage are not reflected in it.
 */
public class AmmoEntry
{

/**
 * entry describing one type of ammo
 */

public int itemIndex;
public int itemDamage;
public String ammoName;
public int globalAmmoType;
public int ammoCount;
ItemStack ammoStack = null;

public AmmoEntry(String name, int globalAmmoType, int itemIndex, int itemDamage)
  {
  this.ammoName = name;
  this.globalAmmoType = globalAmmoType;
  this.itemIndex = itemIndex;
  this.itemDamage = itemDamage;
  this.ammoStack = new ItemStack(this.itemIndex, 1, this.itemDamage);
  }

/**
 * do a copy
 */
public AmmoEntry copy()
  {
  // The copy builds its own render stack and starts with an ammoCount of 0.
  return new AmmoEntry(String.valueOf(this.ammoName), this.globalAmmoType, this.itemIndex, this.itemDamage);
  }

/**
 * return the internally maintained itemstack
 * 1 copy persists all the time instead of making new ones
 */
public ItemStack getStackForRender()
  {
  return this.ammoStack;
  }

}
