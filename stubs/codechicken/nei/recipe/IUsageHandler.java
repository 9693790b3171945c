// Stand-in for the host (the NEI mod for Minecraft 1.5.1): a handler asked for the recipes that use something.
package codechicken.nei.recipe;

import java.util.List;

import codechicken.nei.PositionedStack;

public interface IUsageHandler
{
public String getRecipeName();

/**
 * a handler holding the recipes that use inputId ("item" with the ItemStack used)
 */
public IUsageHandler getUsageHandler(String inputId, Object... ingredients);

public int numRecipes();

public PositionedStack getResultStack(int recipe);

public List getIngredientStacks(int recipe);
}
