package lanriren.catapult_mod.crafting;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.tracker.ArmorEntry;
import lanriren.catapult_mod.tracker.UpgradeEntry;

/**
 * Holds the recipes of the siege crafting table and finds the result for its grid: the siege
 * recipes first, then the vanilla recipes in the top-left 3x3 of the grid.
 * 
 * The recipes are made when the manager is first asked for, so the items and blocks must be loaded
 * by then. Those of the vehicles and ammo are also added to the vanilla crafting table when the
 * config key recipeselection/addNormalRecipes is true. The tables themselves are made at the
 * vanilla crafting table, since the siege table cannot make itself.
 */
public class SiegeCraftingManager
{

private static SiegeCraftingManager INSTANCE;

/**
 * SiegeRecipe, in the order they are tried
 */
private List recipes = new ArrayList();

/**
 * recipeselection/addNormalRecipes, read when the recipes are made
 */
private boolean addNormalRecipes = false;

public static SiegeCraftingManager getInstance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new SiegeCraftingManager();
    }
  return INSTANCE;
  }

private SiegeCraftingManager()
  {
  this.loadRecipes();
  }

/**
 * @return the siege recipes (each a SiegeRecipe, an IRecipe)
 */
public List getRecipeList()
  {
  return this.recipes;
  }

/**
 * Finds the result for the grid and sets grid.isNormalResultInGrid: false for a siege recipe,
 * true for a vanilla recipe. A vanilla recipe is only looked for when the slots outside the
 * top-left 3x3 are empty.
 * @return a new stack, or null if nothing matches
 */
public ItemStack findMatchingRecipe(InventorySiegeCrafting grid, World world)
  {
  grid.isNormalResultInGrid = false;
  SiegeRecipe recipe;
  for(int i = 0; i < this.recipes.size(); i++)
    {
    recipe = (SiegeRecipe)this.recipes.get(i);
    if(recipe.func_77569_a(grid, world))
      {
      return recipe.func_77572_b(grid);
      }
    }
  for(int x = 0; x < grid.width; x++)
    {
    for(int y = 0; y < grid.height; y++)
      {
      if((x >= 3 || y >= 3) && grid.getStackByXY(x, y) != null)
        {
        return null;
        }
      }
    }
  InventoryCrafting normalGrid = new InventoryCrafting(new GridHolder(), 3, 3);
  for(int x = 0; x < 3; x++)
    {
    for(int y = 0; y < 3; y++)
      {
      normalGrid.func_70299_a(x + y*3, grid.getStackByXY(x, y));
      }
    }
  ItemStack result = CraftingManager.func_77594_a().func_82787_a(normalGrid, world);
  if(result != null)
    {
    grid.isNormalResultInGrid = true;
    }
  return result;
  }

/**
 * Makes a shaped recipe and adds it to the siege recipes. The arguments are as for the vanilla
 * crafting manager: the rows as Strings, then pairs of a Character and the Item, Block or
 * ItemStack it stands for; a space is an empty cell.
 */
public SiegeRecipe addRecipe(ItemStack output, Object... shape)
  {
  SiegeRecipe recipe = createRecipe(output, shape);
  this.recipes.add(recipe);
  return recipe;
  }

/**
 * as addRecipe, and also to the vanilla crafting table if addNormalRecipes is set (used for the
 * vehicles and the ammo)
 */
public SiegeRecipe addRecipeAndNormal(ItemStack output, Object... shape)
  {
  SiegeRecipe recipe = this.addRecipe(output, shape);
  if(this.addNormalRecipes)
    {
    GameRegistry.addRecipe(recipe);
    }
  return recipe;
  }

/**
 * a shaped recipe from rows and keys, as addRecipe takes them, registered nowhere
 */
public static SiegeRecipe createRecipe(ItemStack output, Object... shape)
  {
  ArrayList rows = new ArrayList();
  int i = 0;
  while(i < shape.length && shape[i] instanceof String)
    {
    rows.add(shape[i]);
    i++;
    }
  HashMap keys = new HashMap();
  for(; i + 1 < shape.length; i += 2)
    {
    Character key = (Character)shape[i];
    Object value = shape[i+1];
    ItemStack stack = null;
    if(value instanceof Item)
      {
      stack = new ItemStack((Item)value);
      }
    else if(value instanceof Block)
      {
      stack = new ItemStack((Block)value);
      }
    else if(value instanceof ItemStack)
      {
      stack = ((ItemStack)value).func_77946_l();
      stack.field_77994_a = 1;
      }
    keys.put(key, stack);
    }
  int height = rows.size();
  int width = 0;
  for(int r = 0; r < height; r++)
    {
    width = Math.max(width, ((String)rows.get(r)).length());
    }
  ItemStack[] items = new ItemStack[width*height];
  for(int y = 0; y < height; y++)
    {
    String row = (String)rows.get(y);
    for(int x = 0; x < row.length(); x++)
      {
      Character key = Character.valueOf(row.charAt(x));
      if(keys.containsKey(key))
        {
        items[x + y*width] = (ItemStack)keys.get(key);
        }
      }
    }
  return new SiegeRecipe(width, height, items, output);
  }

/**
 * Made once, by the constructor. The item loader's registries give the ammo, upgrade and armor
 * stacks.
 */
private void loadRecipes()
  {
  this.addNormalRecipes = CatapultMod.IDs.get("recipeselection", "addNormalRecipes", false).getBoolean(false);
  this.loadComponentRecipes();
  this.loadAmmoRecipes();
  this.loadVehicleRecipes();
  this.loadToolRecipes();
  this.loadTableRecipes();
  }

/**
 * ammo bay, armor plate, small rope, pulley, the nine armors, the upgrades, bandages and repair
 * bundles. The schematics come from the drafting table.
 */
private void loadComponentRecipes()
  {
  ItemStack bay = CatModItemLoader.stackComponentAmmoBay;
  ItemStack plate = CatModItemLoader.stackComponentArmorPlate;
  ItemStack rope = CatModItemLoader.stackComponentRopeSmall;
  ItemStack pulley = CatModItemLoader.stackUpgradePulley;
  this.addRecipe(copyOf(bay, 1), "S S", "SHS", 'S', Item.field_77669_D, 'H', Block.field_72077_au);
  this.addRecipe(copyOf(plate, 1), "II", "II", 'I', Item.field_77703_o);
  this.addRecipe(copyOf(rope, 1), "T", "T", "T", 'T', Item.field_77683_K);
  this.addRecipe(copyOf(pulley, 1), "SIS", " R ", 'S', Item.field_77669_D, 'I', Item.field_77703_o, 'R', rope);
  
  //armor: iron, stone and obsidian, one row per grade
  Object[] materials = new Object[]{Item.field_77703_o, Block.field_71981_t, Block.field_72089_ap};
  List armorTypes = CatModItemLoader.instance().armorRegistry.armorTypes;
  for(int i = 0; i < armorTypes.size(); i++)
    {
    ArmorEntry armor = (ArmorEntry)armorTypes.get(i);
    Object material = materials[armor.globalArmorType/3];
    ItemStack out = new ItemStack(armor.itemIndex, 1, armor.itemDamage);
    int grade = armor.globalArmorType%3 + 1;
    if(grade==1)
      {
      this.addRecipe(out, "XMX", 'X', material, 'M', plate);
      }
    else if(grade==2)
      {
      this.addRecipe(out, "XMX", "XMX", 'X', material, 'M', plate);
      }
    else
      {
      this.addRecipe(out, "XMX", "XMX", "XMX", 'X', material, 'M', plate);
      }
    }
  
  //upgrades: a pulley in a stick frame, with a key item on top
  String[] upgradeNames = new String[]{"Aim", "Explosive", "Napalm", "Power", "RapidFire", "Receiver", "Speed", "Trajectory", "TripleShot", "YawLock"};
  Object[] upgradeKeys = new Object[]{Item.field_77704_l, Item.field_77677_M, Item.field_77705_m, Item.field_77703_o, Item.field_77717_p, Item.field_77767_aC, Item.field_77676_L, Item.field_77759_aK, Item.field_77702_n, Item.field_77804_ap};
  for(int i = 0; i < upgradeNames.length; i++)
    {
    UpgradeEntry upgrade = CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry(upgradeNames[i]);
    ItemStack out = new ItemStack(upgrade.upgradeItemIndex, 1, upgrade.upgradeItemDamage);
    this.addRecipe(out, "SXS", "SPS", 'S', Item.field_77669_D, 'X', upgradeKeys[i], 'P', pulley);
    }
  
  this.addRecipe(copyOf(CatModItemLoader.stackBandageLQ, 1), "TPT", 'T', Item.field_77683_K, 'P', Item.field_77759_aK);
  this.addRecipe(copyOf(CatModItemLoader.stackBandageMQ, 1), "TLT", 'T', Item.field_77683_K, 'L', Item.field_77770_aF);
  this.addRecipe(copyOf(CatModItemLoader.stackBandageHQ, 1), "TBT", 'T', Item.field_77683_K, 'B', Item.field_77684_U);
  this.addRecipe(copyOf(CatModItemLoader.stackRepairBundleLQ, 1), "SRS", 'S', Item.field_77669_D, 'R', rope);
  this.addRecipe(copyOf(CatModItemLoader.stackRepairBundleMQ, 1), "CRC", 'C', Block.field_71978_w, 'R', rope);
  this.addRecipe(copyOf(CatModItemLoader.stackRepairBundleHQ, 1), "IRI", 'I', Item.field_77703_o, 'R', rope);
  }

/**
 * the twelve ammo types, from the item loader's ammo registry; the burning and explosive kinds are
 * made from the plain ones
 */
private void loadAmmoRecipes()
  {
  ItemStack stoneShot = ammoStack(0, 1);
  ItemStack ballistaBolt = ammoStack(5, 1);
  ItemStack mediumBolt = ammoStack(6, 1);
  ItemStack rocket = ammoStack(10, 1);
  this.addRecipeAndNormal(ammoStack(0, 8), "CC", "CC", 'C', Block.field_71978_w);
  this.addRecipeAndNormal(ammoStack(1, 1), "X", "K", 'X', stoneShot, 'K', Item.field_77705_m);
  this.addRecipeAndNormal(ammoStack(2, 1), "X", "G", 'X', stoneShot, 'G', Item.field_77677_M);
  this.addRecipeAndNormal(ammoStack(3, 1), "G", "X", "G", 'X', stoneShot, 'G', Item.field_77677_M);
  this.addRecipeAndNormal(ammoStack(4, 1), "K", "X", "G", 'X', stoneShot, 'K', Item.field_77705_m, 'G', Item.field_77677_M);
  this.addRecipeAndNormal(ammoStack(5, 4), "F", "S", "S", 'F', Item.field_77804_ap, 'S', Item.field_77669_D);
  this.addRecipeAndNormal(ammoStack(6, 4), "F", "S", 'F', Item.field_77804_ap, 'S', Item.field_77669_D);
  this.addRecipeAndNormal(ammoStack(7, 1), "X", "K", 'X', ballistaBolt, 'K', Item.field_77705_m);
  this.addRecipeAndNormal(ammoStack(8, 1), "X", "K", 'X', mediumBolt, 'K', Item.field_77705_m);
  this.addRecipeAndNormal(ammoStack(9, 4), "I", "G", 'I', Item.field_77703_o, 'G', Item.field_77677_M);
  this.addRecipeAndNormal(ammoStack(10, 4), "P", "G", "S", 'P', Item.field_77759_aK, 'G', Item.field_77677_M, 'S', Item.field_77669_D);
  this.addRecipeAndNormal(ammoStack(11, 1), "X", "K", 'X', rocket, 'K', Item.field_77705_m);
  }

/**
 * each vehicle item: a stick frame (cobblestone for the fixed ones) around a pulley, with an ammo
 * bay where the vehicle fires; and the five land mines, a charge on cobblestone
 */
private void loadVehicleRecipes()
  {
  Item stick = Item.field_77669_D;
  Block cobble = Block.field_71978_w;
  ItemStack bay = CatModItemLoader.stackComponentAmmoBay;
  ItemStack rope = CatModItemLoader.stackComponentRopeSmall;
  ItemStack pulley = CatModItemLoader.stackUpgradePulley;
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemCatapult), " S ", "SPS", "SAS", 'S', stick, 'P', pulley, 'A', bay);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemBallista), "SRS", "SPS", "SAS", 'S', stick, 'R', rope, 'P', pulley, 'A', bay);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemBallistaTurret), "SRS", "SPS", "CAC", 'S', stick, 'R', rope, 'P', pulley, 'A', bay, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemTrebuchet), " S ", "SPS", "CAC", 'S', stick, 'P', pulley, 'A', bay, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemCannon), "III", "SPS", "SAS", 'I', Item.field_77703_o, 'S', stick, 'P', pulley, 'A', bay);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemBatteringRam), "ISS", "RPR", "S S", 'I', Item.field_77703_o, 'S', stick, 'R', rope, 'P', pulley);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemChestCart), " H ", "SPS", "S S", 'H', Block.field_72077_au, 'S', stick, 'P', pulley);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemHwacha), "SSS", "SPS", "SAS", 'S', stick, 'P', pulley, 'A', bay);
  
  Item gunpowder = Item.field_77677_M;
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemLandMine), "G", "C", 'G', gunpowder, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemLandMineAP), "F", "G", "C", 'F', Item.field_77804_ap, 'G', gunpowder, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemLandMineFire), "K", "G", "C", 'K', Item.field_77705_m, 'G', gunpowder, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemLandMineExplosive), "G", "G", "C", 'G', gunpowder, 'C', cobble);
  this.addRecipeAndNormal(new ItemStack(CatModItemLoader.ItemLandMineAV), "I", "G", "C", 'I', Item.field_77703_o, 'G', gunpowder, 'C', cobble);
  }

/**
 * the remote, the three baton ranks, the tow rope, the hand cannon and rocket launcher, and the
 * wooden and iron gates
 */
private void loadToolRecipes()
  {
  Item stick = Item.field_77669_D;
  Item iron = Item.field_77703_o;
  ItemStack rope = CatModItemLoader.stackComponentRopeSmall;
  this.addRecipe(new ItemStack(CatModItemLoader.ItemCatRemote), "R", "I", 'R', Item.field_77767_aC, 'I', iron);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemCommandBatton, 1, 235), "I", "S", 'I', iron, 'S', stick);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemCommandBatton, 1, 236), "G", "S", 'G', Item.field_77717_p, 'S', stick);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemCommandBatton, 1, 237), "D", "S", 'D', Item.field_77702_n, 'S', stick);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemTowRope), "RRR", 'R', rope);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemHandCannon), "III", "  S", 'I', iron, 'S', stick);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemHandRocket), "PPP", "  S", 'P', Item.field_77759_aK, 'S', stick);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemGate), "SSS", "SRS", "SSS", 'S', stick, 'R', rope);
  this.addRecipe(new ItemStack(CatModItemLoader.ItemGateIron), "III", "IRI", "III", 'I', iron, 'R', rope);
  }

/**
 * the siege crafting table, the drafting table and the recruiting station, made at the vanilla
 * crafting table from a workbench (and so also in the top-left 3x3 of the siege grid)
 */
private void loadTableRecipes()
  {
  Item stick = Item.field_77669_D;
  Block workbench = Block.field_72060_ay;
  GameRegistry.addRecipe(createRecipe(new ItemStack(CatModBlockLoader.BlockSiegeCrafting), "III", "SWS", 'I', Item.field_77703_o, 'S', stick, 'W', workbench));
  GameRegistry.addRecipe(createRecipe(new ItemStack(CatModBlockLoader.BlockDraftingTable), "PPP", "SWS", 'P', Item.field_77759_aK, 'S', stick, 'W', workbench));
  GameRegistry.addRecipe(createRecipe(new ItemStack(CatModBlockLoader.BlockRecruiting), "LLL", "SWS", 'L', Item.field_77770_aF, 'S', stick, 'W', workbench));
  }

private static ItemStack copyOf(ItemStack stack, int size)
  {
  ItemStack copy = stack.func_77946_l();
  copy.field_77994_a = size;
  return copy;
  }

private static ItemStack ammoStack(int globalType, int size)
  {
  AmmoEntry entry = CatModItemLoader.instance().ammoTypes.getAmmoType(globalType);
  return new ItemStack(entry.itemIndex, size, entry.itemDamage);
  }

/**
 * the container of the 3x3 copy of the grid that the vanilla recipes are tried on; it has no
 * slots to tell of changes
 */
private static class GridHolder extends Container
  {
  @Override
  public boolean func_75145_c(EntityPlayer player)
    {
    return false;
    }
  }

}
