// Stand-in for the host (the NEI mod for Minecraft 1.5.1): a handler asked for the recipes that use something.
package codechicken.nei.recipe;

public interface IUsageHandler
{
public String getRecipeName();

/**
 * a handler holding the recipes that use inputId ("item" with the ItemStack used)
 */
public IUsageHandler getUsageHandler(String inputId, Object... ingredients);

public int numRecipes();
}
