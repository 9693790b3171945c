package lanriren.catapult_mod.crafting;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/**
 * The crafting grid of the siege crafting table, 4 by 4. Slots run row by row, index x + y*width,
 * the same order as SiegeRecipe.recipeItems. Every change of a slot tells the container, which
 * works out the result again.
 */
public class InventorySiegeCrafting extends InventoryCrafting
{

/**
 * Set by SiegeCraftingManager on every match: true when the result came from a vanilla recipe in
 * the top-left 3x3, so that taking the result uses up only those nine slots.
 */
public boolean isNormalResultInGrid = false;

public int width;
public int height;

public InventorySiegeCrafting(Container container, int width, int height)
  {
  super(container, width, height);
  this.width = width;
  this.height = height;
  }

public int getIndexFromXY(int x, int y)
  {
  return x + y*this.width;
  }

/**
 * @return the stack at column x, row y, or null if empty or outside the grid
 */
public ItemStack getStackByXY(int x, int y)
  {
  if(x < 0 || y < 0 || x >= this.width || y >= this.height)
    {
    return null;
    }
  return this.func_70301_a(this.getIndexFromXY(x, y));
  }

public void setStackByXY(int x, int y, ItemStack stack)
  {
  this.func_70299_a(this.getIndexFromXY(x, y), stack);
  }

}
