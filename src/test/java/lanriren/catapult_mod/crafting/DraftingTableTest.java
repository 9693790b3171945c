package lanriren.catapult_mod.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gui.GuiDraftingInput;
import lanriren.catapult_mod.gui.GuiDraftingSelection;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet56DraftingCommand;

/**
 * The drafting table as the player uses it: placed, a schematic chosen and locked in the
 * selection screen, resources fed through the input screen. Table at x=5506, z=0. The schematic
 * used is the diamond spikes (recipe 4: 4 iron, 3 diamonds, 20 ticks an item).
 */
public class DraftingTableTest
{

static final int X = 5506;
/** container slots of the input screen: 0-15 input, 16 result, 17-43 main inventory, 44-52 hotbar */
static final int RESULT = 16;
static final int IRON = Item.field_77703_o.field_77779_bT, DIAMOND = Item.field_77702_n.field_77779_bT;
/** the product: the diamond spikes schematic */
static ItemStack product()
  {
  return CatModItemLoader.stackSchematicAdvancedSpikes;
  }

static int inv(int slot)
  {
  return 17 + slot - 9;
  }

@Before
public void setUp()
  {
  Stations.reset();
  Stations.place(CatModBlockLoader.BlockDraftingTable, X, 0);
  }

@After
public void tearDown()
  {
  TestGame.Text.uninstall();
  Stations.reset();
  Stations.remove(X, 0);
  }

static TEDraftingTable server()
  {
  return (TEDraftingTable)TestGame.server().func_72796_p(X, Stations.Y, 0);
  }

static TEDraftingTable client()
  {
  return (TEDraftingTable)TestGame.client().func_72796_p(X, Stations.Y, 0);
  }

/** opens the selection screen, picks recipe 4 (fifth button of the first page) and locks it */
static void lockDiamondSpikes()
  {
  Minecraft mc = TestGame.start();
  Stations.open(X, 0);
  assertTrue(mc.field_71462_r instanceof GuiDraftingSelection);
  mc.clickButton(10);
  mc.clickButton(1);
  TestGame.ticks(2);
  }

/** the input screen through the selection screen's Inv button, iron and diamonds fed into input slots 0 and 1 */
static void feed(int iron, int diamonds)
  {
  TestGame.give(9, new ItemStack(Item.field_77703_o, iron));
  TestGame.give(10, new ItemStack(Item.field_77702_n, diamonds));
  TestGame.start().clickButton(12);
  TestGame.ticks(2);
  assertTrue(TestGame.start().field_71462_r instanceof GuiDraftingInput);
  assertTrue(TestGame.serverPlayer().field_71070_bA instanceof ContainerDrafting);
  Stations.move(inv(9), 0);
  Stations.move(inv(10), 1);
  }

/** placed from its item; the selection screen locks the chosen schematic on the server and the client */
@Test
public void chooseAndLockSchematic()
  {
  assertEquals(CatModBlockLoader.BlockDraftingTable.field_71990_ca, TestGame.server().func_72798_a(X, Stations.Y, 0));
  assertTrue(client() != null && server() != null);
  lockDiamondSpikes();
  assertTrue(server().isLocked);
  assertEquals(4, server().currentRecipeNumber);
  assertTrue(server().isSetup);
  assertEquals(140, server().initialTimeTotal);
  assertTrue(client().isLocked);
  assertEquals(4, client().currentRecipeNumber);
  }

/** fed, the table works item by item, the client in step with its progress; the schematic comes out, what it needed is used up */
@Test
public void feedingProducesTheItemWithProgress()
  {
  lockDiamondSpikes();
  feed(6, 3);
  TestGame.ticks(50);
  assertTrue(server().isCompiling);
  assertEquals(2, server().currentRecipe.getRemainingCountForItemID(IRON, 0));
  // the client counts down on its own between the server's updates, a tick apart
  assertTrue(Math.abs(server().timeRemainingTotal - client().timeRemainingTotal) <= 1);
  assertTrue(client().getTotalDoneForRender() > 0);
  assertEquals(2, client().currentRecipe.getRemainingCountForItemID(IRON, 0));
  TestGame.ticks(100);
  ItemStack made = server().result.func_70301_a(0);
  assertEquals(product().field_77993_c, made.field_77993_c);
  assertEquals(product().func_77960_j(), made.func_77960_j());
  assertEquals(2, server().input.func_70301_a(0).field_77994_a);
  assertNull(server().input.func_70301_a(1));
  assertFalse(server().isLocked);
  assertFalse(client().isLocked);
  Stations.move(RESULT, inv(11));
  assertEquals(1, Stations.held(product().field_77993_c, product().func_77960_j()));
  assertFalse(server().isFinished);
  }

/**
 * Abort in the input screen unlocks the table on both sides; what was fed stays, no longer
 * used. The Sel. button goes back to the selection screen, whose Lock waits for the abort.
 */
@Test
public void abortStopsTheJob()
  {
  Minecraft mc = TestGame.start();
  lockDiamondSpikes();
  feed(4, 3);
  TestGame.ticks(30);
  reselect(3);
  assertEquals(4, server().currentRecipeNumber);
  mc.clickButton(12);
  TestGame.ticks(2);
  mc.clickButton(1);
  TestGame.ticks(60);
  assertFalse(server().isLocked);
  assertNull(server().currentRecipe);
  assertEquals(-1, server().currentRecipeNumber);
  assertFalse(client().isLocked);
  assertEquals(3, server().input.func_70301_a(0).field_77994_a);
  assertEquals(3, server().input.func_70301_a(1).field_77994_a);
  assertNull(server().result.func_70301_a(0));
  reselect(3);
  assertEquals("Iron Spikes", server().currentRecipe.name);
  assertEquals(3, client().currentRecipeNumber);
  }

/** a reset that comes for a table removed while its screen was open does nothing on the server */
@Test
public void resetForARemovedTableDoesNothing()
  {
  Stations.remove(X, 0);
  Packet56DraftingCommand pkt = new Packet56DraftingCommand();
  pkt.posX = X;
  pkt.posY = Stations.Y;
  pkt.command = 3;
  pkt.world = TestGame.server();
  pkt.player = TestGame.serverPlayer();
  pkt.execute();
  assertNull(server());
  }

/** from the input screen: Sel., the recipe's button on the first page, Lock */
static void reselect(int recipe)
  {
  Minecraft mc = TestGame.start();
  mc.clickButton(12);
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof GuiDraftingSelection);
  mc.clickButton(6 + recipe);
  mc.clickButton(1);
  TestGame.ticks(2);
  }

/** the table's state goes through its registered name and NBT, and the reloaded table finishes the job */
@Test
public void savesAndReloads()
  {
  lockDiamondSpikes();
  feed(4, 3);
  TestGame.ticks(30);
  NBTTagCompound tag = new NBTTagCompound();
  server().func_70310_b(tag);
  TileEntity loaded = TileEntity.func_70317_c(tag);
  assertTrue(loaded instanceof TEDraftingTable);
  TEDraftingTable table = (TEDraftingTable)loaded;
  assertEquals(X, table.field_70329_l);
  assertTrue(table.isLocked && table.isSetup);
  assertEquals(4, table.currentRecipeNumber);
  assertEquals(server().currentRecipe.getRemainingCountForItemID(IRON, 0), table.currentRecipe.getRemainingCountForItemID(IRON, 0));
  assertEquals(server().input.func_70301_a(0).field_77994_a, table.input.func_70301_a(0).field_77994_a);
  assertEquals(server().timeRemainingTotal, table.timeRemainingTotal);
  TestGame.start().closeScreen();
  TestGame.server().func_72837_a(X, Stations.Y, 0, table);
  TestGame.ticks(150);
  assertEquals(product().func_77960_j(), server().result.func_70301_a(0).func_77960_j());
  assertNull(server().input.func_70301_a(1));
  }

/** breaking the table drops the fed resources and the finished item */
@Test
public void breakingDropsContents()
  {
  lockDiamondSpikes();
  feed(4, 3);
  TestGame.start().closeScreen();
  server().result.func_70299_a(0, CatModItemLoader.stackSchematicHealth.func_77946_l());
  TestGame.server().func_94578_a(X, Stations.Y, 0, true);
  TestGame.ticks(1);
  List items = Stations.itemsNear(X, Stations.Y, 0);
  assertEquals(4, TestGame.count(items, IRON, 0));
  assertEquals(3, TestGame.count(items, DIAMOND, 0));
  assertEquals(1, TestGame.count(items, CatModItemLoader.stackSchematicHealth.field_77993_c, CatModItemLoader.stackSchematicHealth.func_77960_j()));
  assertEquals(1, TestGame.count(items, CatModBlockLoader.BlockDraftingTable.field_71990_ca, 0));
  }

/** the selection screen names the chosen schematic's item and its needs, the input screen the counts still missing */
@Test
public void screensShowNamesAndCounts()
  {
  Minecraft mc = TestGame.start();
  TestGame.Text seen = TestGame.Text.install();
  Stations.open(X, 0);
  mc.clickButton(10);
  mc.runFrame(0.5F);
  assertTrue(seen.text.contains("Diamond Spikes Schematic"));
  assertTrue(seen.shows("Put in a tool slot"));
  assertTrue(seen.text.contains("#Req.: 3"));
  mc.clickButton(1);
  TestGame.ticks(2);
  feed(4, 3);
  TestGame.ticks(30);
  seen.text.clear();
  mc.runFrame(0.5F);
  assertTrue(seen.text.contains("Diamond Spikes Schematic"));
  assertTrue(seen.text.contains("3/4"));
  assertTrue(seen.text.contains("3/3"));
  }

/** a new client copy (the chunk reached again) asks the server and starts with its state */
@Test
public void newClientCopyGetsTheServerState()
  {
  lockDiamondSpikes();
  feed(4, 3);
  TestGame.ticks(30);
  TEDraftingTable old = client();
  TestGame.client().func_72932_q(X, Stations.Y, 0);
  assertTrue(client() != old);
  TestGame.ticks(3);
  assertTrue(client().isLocked && client().isCompiling);
  assertEquals(4, client().currentRecipeNumber);
  assertEquals(server().currentRecipe.getRemainingCountForItemID(IRON, 0), client().currentRecipe.getRemainingCountForItemID(IRON, 0));
  }

/** with a resource missing the table waits; feeding it later (a change of the input) sets it going again */
@Test
public void waitsForAMissingResource()
  {
  lockDiamondSpikes();
  feed(4, 1);
  TestGame.ticks(150);
  assertNull(server().result.func_70301_a(0));
  assertEquals(-1, server().currentCompilingBlockId);
  assertEquals(2, server().currentRecipe.getRemainingCountForItemID(DIAMOND, 0));
  TestGame.give(11, new ItemStack(Item.field_77702_n, 2));
  Stations.move(inv(11), 5);
  TestGame.ticks(60);
  assertEquals(product().func_77960_j(), server().result.func_70301_a(0).func_77960_j());
  }

/** nothing can be put into the result slot; a shift-click from the inventory goes to the input */
@Test
public void resultSlotTakesNothing()
  {
  lockDiamondSpikes();
  feed(4, 3);
  TestGame.give(11, new ItemStack(Item.field_77759_aK, 2));
  TestGame.give(12, new ItemStack(Item.field_77759_aK, 1));
  TestGame.start().clickSlot(inv(11), 0, 0);
  TestGame.start().clickSlot(RESULT, 0, 0);
  TestGame.start().clickSlot(inv(11), 0, 0);
  TestGame.start().clickSlot(inv(12), 0, 1);
  TestGame.ticks(1);
  assertNull(server().result.func_70301_a(0));
  assertEquals(2, Stations.held(Item.field_77759_aK.field_77779_bT, 0));
  assertEquals(Item.field_77759_aK.field_77779_bT, server().input.func_70301_a(2).field_77993_c);
  }

/** the second page of the selection screen; paper takes 1200 ticks, other items 20 */
@Test
public void secondPageAndPaperTime()
  {
  Minecraft mc = TestGame.start();
  Stations.open(X, 0);
  mc.clickButton(3);
  mc.clickButton(6);
  mc.clickButton(1);
  TestGame.ticks(2);
  assertEquals(6, server().currentRecipeNumber);
  assertEquals("Speed Schematic", server().currentRecipe.name);
  assertEquals(1200 + 20, server().initialTimeTotal);
  }

}
