package lanriren.catapult_mod.vehicle.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A vehicle's armor slot; it takes what the vehicle accepts there (VehicleBase.isItemValidForSlot).
 */
public class SlotVehicleArmor extends Slot
{

public SlotVehicleArmor(IInventory inventory, int index, int x, int y)
  {
  super(inventory, index, x, y);
  }

/**
 * isItemValid
 */
@Override
public boolean func_75214_a(ItemStack stack)
  {
  return ((VehicleInventory)this.field_75224_c).catObj.isItemValidForSlot(stack, this);
  }

}
