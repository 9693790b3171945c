/*
 * Shows siege-engine crafting recipes in NEI. Each lookup walks the list from
 * SiegeCraftingManager, wraps every qualifying SiegeRecipe in a CachedSiegeRecipe and adds it to
 * arecipes, which the base handler lists one per page over the siege crafting texture. Entries of
 * other recipe types are skipped by instanceof checks. The "AW.siege" id links the transfer
 * rectangle, the overlay identifier and the String lookup that lists every siege recipe.
 */
package lanriren.catapult_mod.nei;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.ShapedRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.crafting.SiegeCraftingManager;
import lanriren.catapult_mod.crafting.SiegeRecipe;
import lanriren.catapult_mod.gui.GuiSiegeCrafting;

public class NEICatapultModPlugin extends ShapedRecipeHandler
{

/**
 * Holds one recipe's output slot and its ingredient slots, laid out in the handler's screen
 * coordinates.
 */
public class CachedSiegeRecipe extends CachedRecipe
{

    public CachedSiegeRecipe(IRecipe recipe)
    {
        // The output slot is fixed at x 119, y 24, to the right of the ingredient grid.
        result = new PositionedStack(recipe.func_77571_b(), 119, 24);
        ingredients = new ArrayList();
        // For a recipe that is not a SiegeRecipe, the ingredient list stays empty.
        this.setSiegeRecipeIngredients(recipe);
    }

    public CachedSiegeRecipe(int width, int height, Object items[], ItemStack out)
    {
        result = new PositionedStack(out, 119, 24);
        ingredients = new ArrayList();
        setIngredients(width, height, items);
    }

    public void setIngredients(int width, int height, Object items[])
    {
        // items is laid out row by row at index y * width + x. For a 3-wide recipe, cell x 2, y 1
        // is index 5 and is drawn at 7 + 36 = 43, 6 + 18 = 24. Null cells get no slot.
        for (int x = 0; x < width; x++)
        {
            for (int y = 0; y < height; y++)
            {
                if (items[y * width + x] == null)
                {
                    continue;
                }

                PositionedStack stack = new PositionedStack(items[y * width + x], 7 + x * 18, 6 + y * 18);
                // Caps each shown stack at one item, whatever count the recipe holds.
                stack.setMaxSize(1);
                ingredients.add(stack);
            }

        }

    }

    public void setSiegeRecipeIngredients(IRecipe recipeIn)
    {
        if (recipeIn instanceof SiegeRecipe)
        {
            SiegeRecipe recipe = (SiegeRecipe)recipeIn;
            setIngredients(recipe.recipeWidth, recipe.recipeHeight, recipe.recipeItems);
        }
    }

    public ArrayList getIngredients()
    {
        // The division by 20 advances to the next alternative item only once every 20 ticks.
        return getCycledIngredients(cycleticks / 20, ingredients);
    }

    public PositionedStack getResult()
    {
        return result;
    }

    public ArrayList ingredients;
    public PositionedStack result;

}

/**
 * Lists the siege recipes whose output matches result; the do/while with break is a plain walk to
 * the end of the iterator.
 */
public void loadCraftingRecipes(ItemStack result)
{
    List allrecipes = SiegeCraftingManager.getInstance().getRecipeList();
    Iterator iterator = allrecipes.iterator();
    do
    {
        if (!iterator.hasNext())
        {
            break;
        }

        IRecipe irecipe = (IRecipe)iterator.next();
        if (NEIClientUtils.areStacksSameTypeCrafting(irecipe.func_77571_b(), result))
        {
            CachedSiegeRecipe recipe = null;
            if (irecipe instanceof SiegeRecipe)
            {
                recipe = new CachedSiegeRecipe(irecipe);
                arecipes.add(recipe);
            }
        }
    }
    while (true);
}

@Override
public void loadCraftingRecipes(String outputId, Object... results)
{
    // This is the id sent by the transfer rectangle, and it lists every siege recipe. Any other id
    // goes to the shaped-crafting handler.
    if (outputId.equals("AW.siege"))
    {
        List allrecipes = SiegeCraftingManager.getInstance().getRecipeList();
        Iterator iterator = allrecipes.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }

            IRecipe irecipe = (IRecipe)iterator.next();
            CachedSiegeRecipe recipe = null;
            if (irecipe instanceof SiegeRecipe)
            {
                recipe = new CachedSiegeRecipe(irecipe);
                arecipes.add(recipe);
            }
        }
        while (true);
    }
    else
    {
        super.loadCraftingRecipes(outputId, results);
    }
}

public void loadUsageRecipes(ItemStack ingredient)
{
    List allrecipes = SiegeCraftingManager.getInstance().getRecipeList();
    Iterator iterator = allrecipes.iterator();
    do
    {
        if (!iterator.hasNext())
        {
            break;
        }

        IRecipe irecipe = (IRecipe)iterator.next();
        CachedSiegeRecipe recipe = null;
        if (irecipe instanceof SiegeRecipe)
        {
            recipe = new CachedSiegeRecipe(irecipe);
        }
        // A recipe is kept only if one of its ingredient slots accepts the given stack;
        // setIngredientPermutation then fixes those slots to that stack.
        if (recipe != null && recipe.contains(recipe.ingredients, ingredient))
        {
            recipe.setIngredientPermutation(recipe.ingredients, ingredient);
            arecipes.add(recipe);
        }
    }
    while (true);
}

public String getGuiTexture()
{
    return "/Catapult_Mod/gui/siege_crafting.png";
}

public String getOverlayIdentifier()
{
    return "AW.siege";
}

public boolean hasOverlay(GuiContainer gui, Container container, int recipe)
{
    // Returning false means no overlay is offered for any GUI.
    return false;
}

public String getRecipeName()
{
    return "Siege Engine Crafting";
}

public void loadTransferRects()
{
    // This 24 by 18 area at x 84, y 23 lies between the grid and the output and sends the
    // "AW.siege" id.
    transferRects.add(new TemplateRecipeHandler.RecipeTransferRect(new Rectangle(84, 23, 24, 18), "AW.siege", new Object[0]));
}

public Class getGuiClass()
{
    return GuiSiegeCrafting.class;
}

public int recipiesPerPage()
{
    // One recipe per page, since the grid background alone is 72 pixels tall.
    return 1;
}

public void drawBackground(GuiContainerManager gui, int recipe)
{
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    gui.bindTexture(getGuiTexture());
    // Copies the 72 by 72 grid from texture point 6, 6 to screen 6, 5, then a 40 by 18 strip from
    // 124, 94 to 96, 23, spanning the end of the transfer rectangle and the output slot at x 119.
    gui.drawTexturedModalRect(6, 5, 6, 6, 72, 72);
    gui.drawTexturedModalRect(96, 23, 124, 94, 40, 18);
}

public void load()
{
    // The same instance answers both output lookups and usage lookups.
    API.registerRecipeHandler(this);
    API.registerUsageHandler(this);
}
}
