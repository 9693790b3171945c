package lanriren.catapult_mod.crafting;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gui.GuiRecruiting;

/**
 * The recruiting station as a block: placed, opened, left, broken. Station at x=5503, z=0.
 */
public class RecruitingStationTest
{

static final int X = 5503;

@Before
public void setUp()
  {
  Stations.reset();
  }

@After
public void tearDown()
  {
  Stations.reset();
  Stations.remove(X, 0);
  }

/** placed from its item and opened; left or broken, its screen closes (the drops of a broken station: DraftingTableTest.breakingDropsContents) */
@Test
public void placeOpenAndBreak()
  {
  Stations.place(CatModBlockLoader.BlockRecruiting, X, 0);
  assertTrue(TestGame.server().func_72796_p(X, Stations.Y, 0) instanceof TERecruiting);
  assertTrue(TestGame.client().func_72796_p(X, Stations.Y, 0) instanceof TERecruiting);
  Stations.open(X, 0);
  assertTrue(TestGame.start().field_71462_r instanceof GuiRecruiting);
  assertTrue(TestGame.serverPlayer().field_71070_bA instanceof ContainerRecruiting);
  // the screen closes when the player walks away, and when the station is broken under it
  TestGame.stand(X + 9.5D, 0.5D, 0.0F, 0.0F);
  TestGame.ticks(2);
  assertNull(TestGame.start().field_71462_r);
  Stations.reset();
  Stations.open(X, 0);
  assertTrue(TestGame.start().field_71462_r instanceof GuiRecruiting);
  TestGame.server().func_94578_a(X, Stations.Y, 0, true);
  TestGame.ticks(1);
  assertNull(TestGame.start().field_71462_r);
  assertSame(TestGame.serverPlayer().field_71069_bz, TestGame.serverPlayer().field_71070_bA);
  }

}
