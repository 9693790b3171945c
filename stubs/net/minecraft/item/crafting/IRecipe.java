// Stand-in for the host (Minecraft 1.5.1): a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe
{
/** matches: does the grid hold this recipe */
public boolean func_77569_a(InventoryCrafting grid, World world);
/** getCraftingResult */
public ItemStack func_77572_b(InventoryCrafting grid);
/** getRecipeSize */
public int func_77570_a();
/** getRecipeOutput */
public ItemStack func_77571_b();
}
