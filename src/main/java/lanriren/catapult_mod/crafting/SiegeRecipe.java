package lanriren.catapult_mod.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * A shaped recipe of the siege crafting table. The shape may lie anywhere in the grid; every grid
 * slot outside it must be empty. Items match by id and damage.
 * The fields are public, since the NEI plug-in lays the ingredients out from them.
 */
public class SiegeRecipe implements IRecipe
{

public int recipeWidth;
public int recipeHeight;
/**
 * the ingredients row by row, index x + y*recipeWidth, null for an empty cell
 */
public ItemStack[] recipeItems;
public ItemStack recipeOutput;

public SiegeRecipe(int width, int height, ItemStack[] items, ItemStack output)
  {
  this.recipeWidth = width;
  this.recipeHeight = height;
  this.recipeItems = items;
  this.recipeOutput = output;
  }

/**
 * getRecipeOutput
 */
@Override
public ItemStack func_77571_b()
  {
  return this.recipeOutput;
  }

/**
 * matches: tries the shape at every offset in the grid
 */
@Override
public boolean func_77569_a(InventoryCrafting grid, World world)
  {
  int side = getGridSide(grid);
  for(int x = 0; x <= side - this.recipeWidth; x++)
    {
    for(int y = 0; y <= side - this.recipeHeight; y++)
      {
      if(this.checkMatch(grid, side, x, y))
        {
        return true;
        }
      }
    }
  return false;
  }

/**
 * the shape placed with its top-left corner at (offX, offY) must cover the grid exactly
 */
private boolean checkMatch(InventoryCrafting grid, int side, int offX, int offY)
  {
  for(int x = 0; x < side; x++)
    {
    for(int y = 0; y < side; y++)
      {
      int rx = x - offX;
      int ry = y - offY;
      ItemStack wanted = null;
      if(rx >= 0 && ry >= 0 && rx < this.recipeWidth && ry < this.recipeHeight)
        {
        wanted = this.recipeItems[rx + ry*this.recipeWidth];
        }
      ItemStack found = grid.func_70463_b(x, y);
      if(wanted == null && found == null)
        {
        continue;
        }
      if(wanted == null || found == null)
        {
        return false;
        }
      if(wanted.field_77993_c != found.field_77993_c || wanted.func_77960_j() != found.func_77960_j())
        {
        return false;
        }
      }
    }
  return true;
  }

/**
 * Every crafting grid is square (2x2 player, 3x3 table, 4x4 siege table), so its side is the root
 * of its slot count.
 */
private static int getGridSide(InventoryCrafting grid)
  {
  return (int)Math.round(Math.sqrt(grid.func_70302_i_()));
  }

/**
 * getCraftingResult: a copy of the output
 */
@Override
public ItemStack func_77572_b(InventoryCrafting grid)
  {
  return this.recipeOutput.func_77946_l();
  }

/**
 * getRecipeSize
 */
@Override
public int func_77570_a()
  {
  return this.recipeWidth * this.recipeHeight;
  }

}
