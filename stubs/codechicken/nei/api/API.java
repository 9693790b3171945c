// Stand-in for the host (the NEI mod for Minecraft 1.5.1): the recipe and usage handlers plug-ins register,
// and NEI's look-ups over them (what NEI does when its recipe or usage key is pressed on an item).
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.item.ItemStack;

import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IUsageHandler;

public class API
{
/**
 * ICraftingHandler, in order of registration
 */
public static ArrayList craftingHandlers = new ArrayList();

/**
 * IUsageHandler, in order of registration
 */
public static ArrayList usageHandlers = new ArrayList();

public static void registerRecipeHandler(ICraftingHandler handler)
  {
  craftingHandlers.add(handler);
  }

public static void registerUsageHandler(IUsageHandler handler)
  {
  usageHandlers.add(handler);
  }

/**
 * a filled handler per registered handler that has recipes for outputId
 */
public static ArrayList getCraftingHandlers(String outputId, Object... results)
  {
  ArrayList found = new ArrayList();
  for(Iterator it = craftingHandlers.iterator(); it.hasNext();)
    {
    ICraftingHandler handler = ((ICraftingHandler)it.next()).getRecipeHandler(outputId, results);
    if(handler.numRecipes()>0){found.add(handler);}
    }
  return found;
  }

/**
 * a filled handler per registered handler that has recipes using inputId
 */
public static ArrayList getUsageHandlers(String inputId, Object... ingredients)
  {
  ArrayList found = new ArrayList();
  for(Iterator it = usageHandlers.iterator(); it.hasNext();)
    {
    IUsageHandler handler = ((IUsageHandler)it.next()).getUsageHandler(inputId, ingredients);
    if(handler.numRecipes()>0){found.add(handler);}
    }
  return found;
  }

/**
 * the recipe key on an item
 */
public static ArrayList getRecipesFor(ItemStack result)
  {
  return getCraftingHandlers("item", result);
  }

/**
 * the usage key on an item
 */
public static ArrayList getUsesOf(ItemStack ingredient)
  {
  return getUsageHandlers("item", ingredient);
  }
}
