/*
 * A slot whose func_75214_a rejects every stack. It calls onResultTaken() on its TEDraftingTable
 * whenever func_75218_e runs while func_75216_d() reports false.
 */
package lanriren.catapult_mod.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotInvalidDrafting extends Slot
{

private TEDraftingTable te;

public SlotInvalidDrafting(TEDraftingTable te, IInventory inventory, int index, int xPosition, int yPosition)
    {
    super(inventory, index, xPosition, yPosition);
    this.te = te;
    }

@Override
public boolean func_75214_a(ItemStack item)
    {
    return false;
    }
    
@Override
public void func_75218_e()
    {
    if(!this.func_75216_d())
        {
        te.onResultTaken();
        }
    }
}
