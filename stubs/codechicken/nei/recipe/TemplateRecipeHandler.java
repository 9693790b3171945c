// Stand-in for the host (the NEI mod for Minecraft 1.5.1): base of recipe handlers that hold their recipes as
// CachedRecipes. NEI asks a fresh copy of the handler (getRecipeHandler / getUsageHandler) to load the
// recipes that make or use something.
package codechicken.nei.recipe;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;

public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler
{

/**
 * one recipe as NEI shows it
 */
public abstract class CachedRecipe
  {
  public abstract PositionedStack getResult();

  public abstract ArrayList getIngredients();

  /**
   * turns each ingredient slot to the permutation for this cycle
   */
  public ArrayList getCycledIngredients(int cycle, ArrayList ingredients)
    {
    for(int i = 0; i < ingredients.size(); i++)
      {
      PositionedStack stack = (PositionedStack)ingredients.get(i);
      stack.setPermutationToRender(cycle + i);
      }
    return ingredients;
    }

  /**
   * whether any slot of ingredients can hold the stack
   */
  public boolean contains(Collection ingredients, ItemStack ingredient)
    {
    for(Iterator it = ingredients.iterator(); it.hasNext();)
      {
      if(((PositionedStack)it.next()).contains(ingredient)){return true;}
      }
    return false;
    }

  /**
   * fixes each slot that can hold the stack to that stack's permutation
   */
  public void setIngredientPermutation(Collection ingredients, ItemStack ingredient)
    {
    for(Iterator it = ingredients.iterator(); it.hasNext();)
      {
      PositionedStack stack = (PositionedStack)it.next();
      for(int i = 0; i < stack.items.length; i++)
        {
        if(NEIClientUtils.areStacksSameTypeCrafting(ingredient, stack.items[i]))
          {
          ItemStack chosen = stack.items[i].func_77946_l();
          chosen.func_77964_b(ingredient.func_77960_j());
          stack.items = new ItemStack[]{chosen};
          stack.setPermutationToRender(0);
          break;
          }
        }
      }
    }
  }

/**
 * an area of a screen that shows the recipes of outputId when clicked
 */
public static class RecipeTransferRect
  {
  public Rectangle rect;
  public String outputId;
  public Object[] results;

  public RecipeTransferRect(Rectangle rect, String outputId, Object... results)
    {
    this.rect = rect;
    this.outputId = outputId;
    this.results = results;
    }
  }

/**
 * the CachedRecipes loaded
 */
public ArrayList arecipes = new ArrayList();

public LinkedList transferRects = new LinkedList();

/**
 * ticks since the handler was shown; ingredient permutations cycle on it
 */
public int cycleticks = 0;

public TemplateRecipeHandler()
  {
  loadTransferRects();
  }

/**
 * adds this handler's RecipeTransferRects; a handler without any adds none
 */
public void loadTransferRects()
  {
  }

public abstract String getRecipeName();

public abstract String getGuiTexture();

/**
 * "item" hands the ItemStack to loadCraftingRecipes(ItemStack); other ids belong to subclasses
 */
public void loadCraftingRecipes(String outputId, Object... results)
  {
  if(outputId.equals("item") && results.length>0 && results[0] instanceof ItemStack)
    {
    loadCraftingRecipes((ItemStack)results[0]);
    }
  }

/**
 * adds the recipes that make result to arecipes; a handler with no such recipes adds none
 */
public void loadCraftingRecipes(ItemStack result)
  {
  }

/**
 * "item" hands the ItemStack to loadUsageRecipes(ItemStack)
 */
public void loadUsageRecipes(String inputId, Object... ingredients)
  {
  if(inputId.equals("item") && ingredients.length>0 && ingredients[0] instanceof ItemStack)
    {
    loadUsageRecipes((ItemStack)ingredients[0]);
    }
  }

/**
 * adds the recipes that use ingredient to arecipes; a handler with no such recipes adds none
 */
public void loadUsageRecipes(ItemStack ingredient)
  {
  }

/**
 * a fresh copy of this handler's class
 */
public TemplateRecipeHandler newInstance()
  {
  try
    {
    return getClass().newInstance();
    }
  catch(Exception e)
    {
    throw new RuntimeException("Cannot copy recipe handler "+getClass().getName(), e);
    }
  }

public ICraftingHandler getRecipeHandler(String outputId, Object... results)
  {
  TemplateRecipeHandler handler = newInstance();
  handler.loadCraftingRecipes(outputId, results);
  return handler;
  }

public IUsageHandler getUsageHandler(String inputId, Object... ingredients)
  {
  TemplateRecipeHandler handler = newInstance();
  handler.loadUsageRecipes(inputId, ingredients);
  return handler;
  }

public int numRecipes()
  {
  return arecipes.size();
  }

public PositionedStack getResultStack(int recipe)
  {
  return ((CachedRecipe)arecipes.get(recipe)).getResult();
  }

public List getIngredientStacks(int recipe)
  {
  return ((CachedRecipe)arecipes.get(recipe)).getIngredients();
  }

/**
 * draws the recipe's background from getGuiTexture()
 */
public void drawBackground(GuiContainerManager gui, int recipe)
  {
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  gui.bindTexture(getGuiTexture());
  gui.drawTexturedModalRect(0, 0, 5, 11, 166, 65);
  }
}
