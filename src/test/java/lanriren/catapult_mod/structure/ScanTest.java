package lanriren.catapult_mod.structure;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;
import lanriren.catapult_mod.tracker.ScannerEntry;

import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Test;

/**
 * The scanner makes a template of a region, the scan builder builds it turned to the player's
 * facing, the block scanner prints a block (x 6990-7010, z -20..20).
 */
public class ScanTest extends StructureTestBase
{
@Before
public void forgetScan()
  {
  ScannerEntry entry = CatapultMod.scanTracker.getScanForPlayer(TestGame.serverPlayer());
  entry.pos1 = null;
  entry.pos2 = null;
  }

/**
 * a small thing at x 7000-7001, z 2-3: stone, oak stairs (ascending east), planks, cobblestone and
 * glass on the planks; scanned from the north, so the scan faces south (facing 0)
 */
ProcessedStructure scanThing()
  {
  setBlock(7000, 64, 2, 1, 0);
  setBlock(7001, 64, 2, 53, 0);
  setBlock(7000, 64, 3, 5, 0);
  setBlock(7001, 64, 3, 4, 0);
  setBlock(7000, 65, 3, 20, 0);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemScanner));
  clickBlock(7000.5D, 0.5D, 7000, 64, 2, 1);
  clickBlock(7000.5D, 0.5D, 7001, 64, 3, 1);
  clickBlock(7000.5D, 0.5D, 7000, 64, 2, 1);
  return CatapultMod.scanTracker.toBeBuilt.structure;
  }

@Test
public void scannerMakesTemplateOfTheRegionSeenFromThePlayersFacing()
  {
  CatapultMod.scanTracker.toBeBuilt = null;
  ProcessedStructure s = scanThing();
  // two wide, 21 high (the second corner is 20 above the first), two deep; the right side is west
  assertEquals(2, s.xSize);
  assertEquals(21, s.ySize);
  assertEquals(2, s.zSize);
  int[][] cells = {{0, 0, 0, 53}, {1, 0, 0, 1}, {0, 0, 1, 4}, {1, 0, 1, 5}, {1, 1, 1, 20}, {0, 1, 0, 0}, {1, 20, 1, 0}};
  for(int i = 0; i < cells.length; i++)
    {
    assertEquals(cells[i][3], s.blockIds[s.getIndex(cells[i][0], cells[i][1], cells[i][2])]);
    }
  assertEquals(5, s.blockCounts.size());
  // the player's scan is done: his next click starts a new one
  assertNull(CatapultMod.scanTracker.getScanForPlayer(TestGame.serverPlayer()).pos1);
  }

@Test
public void sneakingScannerTakesTheCellInFrontOfTheFace()
  {
  TestGame.hold(new ItemStack(CatModItemLoader.ItemScanner));
  setBlock(7000, 64, 2, 1, 0);
  mc.field_71439_g.func_70095_a(true);
  clickBlock(7000.5D, 0.5D, 7000, 64, 2, 2);
  assertEquals(1, CatapultMod.scanTracker.getScanForPlayer(TestGame.serverPlayer()).pos1.z);
  clickBlock(7000.5D, 0.5D, 7000, 64, 2, 1);
  ScannerEntry entry = CatapultMod.scanTracker.getScanForPlayer(TestGame.serverPlayer());
  assertEquals(2, entry.pos2.z);
  assertEquals(64 + 20, entry.pos2.y);
  }

@Test
public void scanBuilderBuildsTheLastScanTurnedToThePlayersFacingOverTime()
  {
  scanThing();
  TestGame.hold(new ItemStack(CatModItemLoader.ItemScanBuilder));
  // from the east, looking west (facing 1): right is north, forward is west
  clickBlock(7006.5D, 0.5D, 7004, 63, 0, 1);
  assertEquals(1, CatapultMod.scanTracker.builders.size());
  TestGame.ticks(2);
  assertEquals(0, id(7003, 65, -1));
  TestGame.ticks(8);
  assertEquals(0, CatapultMod.scanTracker.builders.size());
  assertEquals(53, id(7004, 64, 0));
  assertEquals(2, meta(7004, 64, 0));
  assertEquals(1, id(7004, 64, -1));
  assertEquals(4, id(7003, 64, 0));
  assertEquals(5, id(7003, 64, -1));
  assertEquals(20, id(7003, 65, -1));
  assertEquals(1, held().field_77994_a);
  assertEquals(5, TestGame.client().func_72798_a(7003, 64, -1));
  }

@Test
public void scanAndBuildFacingEastMakeAnExactCopy()
  {
  // stone, stairs ascending east, stairs ascending south, cobblestone at x 7000-7001, z 2-3
  int[][] thing = {{7000, 2, 1, 0}, {7001, 2, 53, 0}, {7000, 3, 53, 2}, {7001, 3, 4, 0}};
  for(int i = 0; i < thing.length; i++)
    {
    setBlock(thing[i][0], 64, thing[i][1], thing[i][2], thing[i][3]);
    }
  TestGame.hold(new ItemStack(CatModItemLoader.ItemScanner));
  clickBlock(6997.5D, 2.5D, 7000, 64, 2, 1);
  clickBlock(6997.5D, 2.5D, 7001, 64, 3, 1);
  clickBlock(6997.5D, 2.5D, 7000, 64, 2, 1);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemScanBuilder));
  clickBlock(6997.5D, 10.5D, 7000, 63, 10, 1);
  TestGame.ticks(10);
  for(int i = 0; i < thing.length; i++)
    {
    assertEquals(thing[i][2], id(thing[i][0], 64, thing[i][1] + 8));
    assertEquals(thing[i][3], meta(thing[i][0], 64, thing[i][1] + 8));
    }
  }

@Test
public void blockScannerPrintsTheBlocksIdAndMeta()
  {
  setBlock(7000, 64, 2, 35, 14);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemBlockScanner));
  PrintStream out = System.out;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  System.setOut(new PrintStream(printed, true));
  try
    {
    clickBlock(7000.5D, 0.5D, 7000, 64, 2, 1);
    }
  finally
    {
    System.setOut(out);
    }
  assertTrue(printed.toString(), printed.toString().contains("id: 35 meta:14"));
  }
}
