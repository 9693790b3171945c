package lanriren.catapult_mod.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gui.GuiSiegeCrafting;
import lanriren.catapult_mod.items.CatModItemLoader;

/**
 * The siege crafting table as the player uses it: placed from its item, opened by a right-click,
 * filled through the slots of its screen. Table at x=5502, z=0.
 */
public class SiegeCraftingTest
{

static final int X = 5502;
/** container slots: 0 result, 1-16 grid, 17-19 tools, 20-46 main inventory, 47-55 hotbar */
static final int RESULT = 0, WOOL = 17, UPGRADE = 18, SPIKES = 19;

static int grid(int x, int y)
  {
  return 1 + x + y*4;
  }

/** the container slot of the player's inventory slot (9-35 main) */
static int inv(int slot)
  {
  return 20 + slot - 9;
  }

@Before
public void setUp()
  {
  Stations.reset();
  Stations.place(CatModBlockLoader.BlockSiegeCrafting, X, 0);
  }

@After
public void tearDown()
  {
  TestGame.Text.uninstall();
  Stations.reset();
  Stations.remove(X, 0);
  }

ContainerSiegeCrafting serverContainer()
  {
  return (ContainerSiegeCrafting)TestGame.serverPlayer().field_71070_bA;
  }

void assertGridEmpty()
  {
  for(int i = 0; i < 16; i++)
    {
    assertNull(serverContainer().craftMatrix.func_70301_a(i));
    }
  assertNull(serverContainer().craftResult.func_70301_a(0));
  }

/** placed from its item; a siege recipe anywhere in the grid gives its result (stone shot, a wooden gate), taking it uses the grid up */
@Test
public void siegeRecipeCraftsAndUsesUpTheGrid()
  {
  assertEquals(CatModBlockLoader.BlockSiegeCrafting.field_71990_ca, TestGame.server().func_72798_a(X, Stations.Y, 0));
  assertTrue(TestGame.server().func_72796_p(X, Stations.Y, 0) instanceof TESiegeCrafting);
  assertTrue(TestGame.client().func_72796_p(X, Stations.Y, 0) instanceof TESiegeCrafting);
  assertEquals(0, Stations.held(CatModBlockLoader.BlockSiegeCrafting.field_71990_ca, 0));
  TestGame.give(9, new ItemStack(Block.field_71978_w, 10));
  Stations.open(X, 0);
  assertTrue(TestGame.start().field_71462_r instanceof GuiSiegeCrafting);
  Stations.spread(inv(9), grid(2, 2), grid(3, 2), grid(2, 3), grid(3, 3));
  int shot = CatModItemLoader.ItemComponentBase.field_77779_bT;
  ItemStack result = serverContainer().craftResult.func_70301_a(0);
  assertEquals(shot, result.field_77993_c);
  assertEquals(20, result.func_77960_j());
  assertEquals(8, result.field_77994_a);
  Stations.move(RESULT, inv(10));
  assertEquals(8, Stations.held(shot, 20));
  assertEquals(6, Stations.held(Block.field_71978_w.field_71990_ca, 0));
  assertGridEmpty();
  // the wooden gate: sticks around a small rope
  TestGame.give(11, new ItemStack(Item.field_77669_D, 8));
  TestGame.give(12, CatModItemLoader.stackComponentRopeSmall.func_77946_l());
  Stations.spread(inv(11), grid(1, 0), grid(2, 0), grid(3, 0), grid(1, 1), grid(3, 1), grid(1, 2), grid(2, 2), grid(3, 2));
  Stations.move(inv(12), grid(2, 1));
  Stations.move(RESULT, inv(13));
  assertEquals(1, Stations.held(CatModItemLoader.ItemGate.field_77779_bT, 0));
  assertGridEmpty();
  }

/** the drafting table's vanilla recipe (paper over stick, workbench, stick) in rows y and y+1 */
void fillDraftingTable(int y)
  {
  TestGame.give(9, new ItemStack(Item.field_77759_aK, 3));
  TestGame.give(10, new ItemStack(Item.field_77669_D, 2));
  TestGame.give(11, new ItemStack(Block.field_72060_ay, 1));
  Stations.open(X, 0);
  Stations.spread(inv(9), grid(0, y), grid(1, y), grid(2, y));
  Stations.spread(inv(10), grid(0, y + 1), grid(2, y + 1));
  Stations.move(inv(11), grid(1, y + 1));
  }

/** a vanilla recipe in the top-left 3x3 gives its result and uses up only those nine slots */
@Test
public void vanillaRecipeInTopLeftCrafts()
  {
  fillDraftingTable(0);
  int drafting = CatModBlockLoader.BlockDraftingTable.field_71990_ca;
  assertEquals(drafting, serverContainer().craftResult.func_70301_a(0).field_77993_c);
  assertTrue(serverContainer().craftMatrix.isNormalResultInGrid);
  Stations.move(RESULT, inv(12));
  assertEquals(1, Stations.held(drafting, 0));
  assertEquals(0, Stations.held(Item.field_77759_aK.field_77779_bT, 0) + Stations.held(Item.field_77669_D.field_77779_bT, 0));
  assertGridEmpty();
  }

/** the vanilla shape matches anywhere in the top-left 3x3, but an item outside it spoils the match */
@Test
public void itemOutsideTopLeftSpoilsVanillaRecipe()
  {
  TestGame.give(12, new ItemStack(Block.field_71978_w, 1));
  fillDraftingTable(1);
  assertEquals(CatModBlockLoader.BlockDraftingTable.field_71990_ca, serverContainer().craftResult.func_70301_a(0).field_77993_c);
  Stations.move(inv(12), grid(3, 3));
  assertNull(serverContainer().craftResult.func_70301_a(0));
  assertNull(((ContainerSiegeCrafting)TestGame.clientPlayer().field_71070_bA).craftResult.func_70301_a(0));
  }

/** the catapult's grid: sticks around a pulley, an ammo bay below it (inventory slots 9, 10, 11) */
void fillCatapult()
  {
  TestGame.give(9, new ItemStack(Item.field_77669_D, 5));
  TestGame.give(10, CatModItemLoader.stackUpgradePulley.func_77946_l());
  TestGame.give(11, CatModItemLoader.stackComponentAmmoBay.func_77946_l());
  Stations.open(X, 0);
  Stations.spread(inv(9), grid(1, 0), grid(0, 1), grid(2, 1), grid(0, 2), grid(2, 2));
  Stations.move(inv(10), grid(1, 1));
  Stations.move(inv(11), grid(1, 2));
  }

/** the catapult's grid filled, the three stacks put into the wool, upgrade and spikes tool slots */
void fillCatapultWithTools(ItemStack wool, ItemStack upgrade, ItemStack spikes)
  {
  TestGame.give(12, wool);
  TestGame.give(13, upgrade);
  TestGame.give(14, spikes);
  fillCatapult();
  Stations.move(inv(12), WOOL);
  Stations.move(inv(13), UPGRADE);
  Stations.move(inv(14), SPIKES);
  }

/** red wool, the health schematic and the iron spikes schematic give the vehicle flag 14, upgrade 1 and spikes 0, and are used up */
@Test
public void toolSlotsSetFlagUpgradeAndSpikes()
  {
  fillCatapultWithTools(new ItemStack(Block.field_72101_ab, 2, 14), CatModItemLoader.stackSchematicHealth.func_77946_l(), CatModItemLoader.stackSchematicSpikes.func_77946_l());
  Stations.move(RESULT, 47);
  ItemStack vehicle = TestGame.serverPlayer().field_71071_by.field_70462_a[0];
  int meta = 1 | 14<<1 | 1<<5 | 0<<6 | 1<<10 | 1<<11;
  assertEquals(CatModItemLoader.ItemCatapult.field_77779_bT, vehicle.field_77993_c);
  assertEquals(meta, vehicle.func_77960_j());
  assertEquals(1, serverContainer().craftTools.func_70301_a(0).field_77994_a);
  assertNull(serverContainer().craftTools.func_70301_a(1));
  assertNull(serverContainer().craftTools.func_70301_a(2));
  assertEquals(meta, TestGame.clientPlayer().field_71071_by.field_70462_a[0].func_77960_j());
  }

/** diamond spikes and speed read as 1 and 2, an item that is no wool sets no flag and stays; a shift-click takes the vehicle with its meta */
@Test
public void otherToolsAndShiftClickTake()
  {
  fillCatapultWithTools(new ItemStack(Block.field_71978_w, 1), CatModItemLoader.stackSchematicSpeed.func_77946_l(), CatModItemLoader.stackSchematicAdvancedSpikes.func_77946_l());
  TestGame.start().clickSlot(RESULT, 0, 1);
  TestGame.ticks(1);
  assertEquals(1, Stations.held(CatModItemLoader.ItemCatapult.field_77779_bT, 1<<5 | 1<<6 | 1<<10 | 2<<11));
  assertEquals(Block.field_71978_w.field_71990_ca, serverContainer().craftTools.func_70301_a(0).field_77993_c);
  assertNull(serverContainer().craftTools.func_70301_a(1));
  assertNull(serverContainer().craftTools.func_70301_a(2));
  assertNull(serverContainer().craftMatrix.func_70301_a(grid(1, 1) - 1));
  }

/** the siege table holds nothing itself; what is left in its grid and tools falls before the player when the screen closes */
@Test
public void closingGivesTheGridBack()
  {
  TestGame.give(12, new ItemStack(Block.field_72101_ab, 1, 3));
  fillCatapult();
  Stations.move(inv(12), WOOL);
  TestGame.start().closeScreen();
  TestGame.ticks(2);
  java.util.List items = Stations.itemsNear(5500, Stations.Y, 0);
  assertEquals(5, TestGame.count(items, Item.field_77669_D.field_77779_bT, 0));
  assertEquals(1, TestGame.count(items, Block.field_72101_ab.field_71990_ca, 3));
  assertEquals(1, TestGame.count(items, CatModItemLoader.stackUpgradePulley.field_77993_c, CatModItemLoader.stackUpgradePulley.func_77960_j()));
  }

/** the screen writes the result's name and description */
@Test
public void screenShowsNameAndDescription()
  {
  TestGame.Text seen = TestGame.Text.install();
  fillCatapult();
  TestGame.start().runFrame(0.5F);
  assertTrue(seen.text.contains("Catapult"));
  assertTrue(seen.shows("A drivable catapult"));
  }

/** a shift-click on the result crafts again as long as the grid holds the recipe, into the inventory */
@Test
public void shiftClickCraftsWhatTheGridAllows()
  {
  TestGame.give(9, new ItemStack(Block.field_71978_w, 9));
  Stations.open(X, 0);
  Stations.spread(inv(9), grid(0, 0), grid(1, 0), grid(0, 1), grid(1, 1));
  Stations.spread(inv(9), grid(0, 0), grid(1, 0), grid(0, 1), grid(1, 1));
  TestGame.start().clickSlot(RESULT, 0, 1);
  TestGame.ticks(1);
  assertEquals(16, Stations.held(CatModItemLoader.ItemComponentBase.field_77779_bT, 20));
  assertEquals(1, Stations.held(Block.field_71978_w.field_71990_ca, 0));
  assertGridEmpty();
  }

}
