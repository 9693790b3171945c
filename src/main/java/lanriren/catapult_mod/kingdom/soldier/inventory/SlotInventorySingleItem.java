package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * A slot that holds a single item (the soldier's weapon, ammo type, shield and tool slots).
 */
public class SlotInventorySingleItem extends Slot
  {

  public SlotInventorySingleItem(IInventory inventory, int index, int x, int y)
    {
    super(inventory, index, x, y);
    }

  /**
   * getSlotStackLimit
   */
  @Override
  public int func_75219_a()
    {
    return 1;
    }

  }
