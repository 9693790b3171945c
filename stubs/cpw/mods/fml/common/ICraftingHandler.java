// Stand-in for the host (FML for Minecraft 1.5.1): told of items taken from a crafting result.
package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface ICraftingHandler
{
public void onCrafting(EntityPlayer player, ItemStack item, IInventory craftMatrix);
}
