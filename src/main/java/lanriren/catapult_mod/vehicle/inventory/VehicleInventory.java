/*
 * Holds a vehicle's 12 stacks, with helpers that address the ammo range 0–5 and the armor range
 * 9–11. A flag is set by each func_70296_d call and cleared only through clearUpdateStatus.
 */
package lanriren.catapult_mod.vehicle.inventory;

import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class VehicleInventory extends InventoryStorage
{

/**
 * Starts true so that the first read reports a change.
 */
private boolean isDirty = true;

public VehicleInventory(VehicleBase cat)
  {
  super(12);
  this.catObj = cat;
  }

public boolean getUpdateStatus()
  {
  return this.isDirty;
  }

public void clearUpdateStatus()
  {
  this.isDirty = false;
  }

public ItemStack putInFirstOpenAmmoSlot(ItemStack in)
  {
  return this.putInFirstOpenSlotBetween(in, 0, 6);
  }

public void setAmmoContents(int index, ItemStack stack)
  {
  if(index >5){index=5;}
  this.func_70299_a(index, stack);
  }

public void setArmorBayContents(int index, ItemStack stack)
  {
  // The index is clamped to 0–2 and then offset by 9, so index 7 writes slot 11.
  if(index >2){index=2;}
  if(index <0){index=0;}
  this.func_70299_a(index + 9, stack);
  }


@Override
public void func_70296_d()
  {
  this.isDirty = true;
  }

public VehicleBase catObj;
}
