/*
 * Item whose right-click, func_77659_a, does nothing and returns the same stack, in place of
 * whatever ItemCatBase does there.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemTowRope extends ItemCatBase
{
    public ItemTowRope(int itemID)
    {
        super(itemID);
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }
}
