package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The soldier's shield slot (tool slot 2). The mod has no shield item and nothing reads this slot,
 * so no item is accepted here.
 */
public class SlotSoldierShield extends SlotInventorySingleItem
  {

  public SlotSoldierShield(IInventory inventory, int index, int x, int y)
    {
    super(inventory, index, x, y);
    }

  /**
   * isItemValid
   */
  @Override
  public boolean func_75214_a(ItemStack stack)
    {
    return false;
    }

  }
