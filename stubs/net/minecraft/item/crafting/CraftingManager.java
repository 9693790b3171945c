// Stand-in for the host (Minecraft 1.5.1): the list of crafting recipes (empty unless something adds one).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
private static final CraftingManager field_77598_a = new CraftingManager();
private List field_77597_b = new ArrayList();

public static final CraftingManager func_77594_a()
  {
  return field_77598_a;
  }

/** findMatchingRecipe: the result of the first recipe that matches the grid, or null */
public ItemStack func_82787_a(InventoryCrafting grid, World world)
  {
  for (int i = 0; i < this.field_77597_b.size(); i++)
    {
    IRecipe recipe = (IRecipe)this.field_77597_b.get(i);
    if (recipe.func_77569_a(grid, world))
      {
      return recipe.func_77572_b(grid);
      }
    }
  return null;
  }

public List func_77592_b()
  {
  return this.field_77597_b;
  }
}
