// Stand-in for the host (the NEI mod for Minecraft 1.5.1): a handler asked for the recipes that make something.
package codechicken.nei.recipe;

import net.minecraft.item.ItemStack;

public interface ICraftingHandler
{
public String getRecipeName();

/**
 * a handler holding the recipes for outputId ("item" with the ItemStack wanted, or a handler's own id)
 */
public ICraftingHandler getRecipeHandler(String outputId, Object... results);

public int numRecipes();
}
