package lanriren.catapult_mod.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Test;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.nei.NEICatapultModPlugin;

/**
 * NEI's recipe and usage keys on an item, through the handlers the mod's plug-in registered at
 * PostInit.
 */
public class NEIPluginTest
{

@Before
public void setUp()
  {
  TestGame.start();
  }

/** the mod's handler among those NEI found */
static TemplateRecipeHandler siegeHandler(List handlers)
  {
  TemplateRecipeHandler found = null;
  for(int i = 0; i < handlers.size(); i++)
    {
    if(handlers.get(i) instanceof NEICatapultModPlugin)
      {
      found = (TemplateRecipeHandler)handlers.get(i);
      }
    }
  return found;
  }

static PositionedStack ingredientAt(List stacks, int x, int y)
  {
  for(int i = 0; i < stacks.size(); i++)
    {
    PositionedStack stack = (PositionedStack)stacks.get(i);
    if(stack.relx == 7 + x*18 && stack.rely == 6 + y*18)
      {
      return stack;
      }
    }
  return null;
  }

/**
 * the recipe key on the catapult shows its siege recipe, laid out as in the grid; the usage key on
 * the pulley shows every siege recipe that takes one, the catapult's among them
 */
@Test
public void recipesAndUsesOfAnItem()
  {
  TemplateRecipeHandler handler = siegeHandler(API.getRecipesFor(new ItemStack(CatModItemLoader.ItemCatapult)));
  assertEquals(1, handler.numRecipes());
  assertEquals(CatModItemLoader.ItemCatapult.field_77779_bT, handler.getResultStack(0).item.field_77993_c);
  List stacks = handler.getIngredientStacks(0);
  assertEquals(7, stacks.size());
  ItemStack pulley = ingredientAt(stacks, 1, 1).item;
  assertEquals(CatModItemLoader.stackUpgradePulley.func_77960_j(), pulley.func_77960_j());
  assertEquals(CatModItemLoader.stackComponentAmmoBay.func_77960_j(), ingredientAt(stacks, 1, 2).item.func_77960_j());
  TemplateRecipeHandler uses = siegeHandler(API.getUsesOf(CatModItemLoader.stackUpgradePulley.func_77946_l()));
  List outputs = new ArrayList();
  for(int i = 0; i < uses.numRecipes(); i++)
    {
    outputs.add(Integer.valueOf(uses.getResultStack(i).item.field_77993_c));
    }
  assertTrue(outputs.contains(Integer.valueOf(CatModItemLoader.ItemCatapult.field_77779_bT)));
  assertTrue(outputs.contains(Integer.valueOf(CatModItemLoader.ItemHwacha.field_77779_bT)));
  assertEquals(8 + 10, uses.numRecipes());
  }

/** an item no siege recipe makes or takes gets none; the handler's transfer id lists them all */
@Test
public void unknownItemAndTransferId()
  {
  ItemStack dirt = new ItemStack(Block.field_71979_v);
  assertEquals(null, siegeHandler(API.getRecipesFor(dirt)));
  assertEquals(null, siegeHandler(API.getUsesOf(dirt)));
  TemplateRecipeHandler all = siegeHandler(API.getCraftingHandlers("AW.siege"));
  assertEquals(SiegeCraftingManager.getInstance().getRecipeList().size(), all.numRecipes());
  }

}
