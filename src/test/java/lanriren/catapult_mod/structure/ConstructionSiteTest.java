package lanriren.catapult_mod.structure;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.structure_generation.build.TEResourcePile;
import lanriren.catapult_mod.vehicle.missile.MissileStoneShot;

import net.minecraft.item.ItemStack;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;

import org.junit.Test;

/**
 * A drafted building from its structure item: a resource pile raises it over time; a construction
 * site, and a flying missile, go on after the world is saved and loaded back (x 6990-7010, z -20..20).
 */
public class ConstructionSiteTest extends StructureTestBase
{
static final ChunkCoordIntPair PILE_CHUNK = new ChunkCoordIntPair(7000 >> 4, 3 >> 4);

/** the player, north of it, right-clicks the top of the ground at (7000, 63, 3) with the item: the building faces south */
void placeStructure(ItemStack item)
  {
  TestGame.hold(item);
  clickBlock(7000.5D, 0.5D, 7000, 63, 3, 1);
  }

void placeWatchTower()
  {
  placeStructure(CatModItemLoader.stackStructWatchTower.func_77946_l());
  }

TEResourcePile pile()
  {
  return (TEResourcePile)TestGame.server().func_72796_p(7000, 64, 3);
  }

@Test
public void structureItemMakesAPileThatRaisesTheBuildingOverTime()
  {
  placeWatchTower();
  assertEquals(CatModBlockLoader.BlockResourcePile.field_71990_ca, id(7000, 64, 3));
  assertEquals("Watch Tower", pile().buildingName);
  assertNull(held());
  assertTrue(ForgeChunkManager.isChunkForced(TestGame.server(), PILE_CHUNK));
  TestGame.ticks(20);
  // the tower (x 6996-7000, z 3-7, y 64-70) rises from the bottom
  assertEquals(1, id(6999, 64, 3));
  assertEquals(0, id(7000, 70, 3));
  TestGame.ticks(150);
  assertEquals(1, id(7000, 64, 3));
  assertEquals(5, id(7000, 70, 3));
  assertEquals(5, id(6996, 70, 7));
  assertEquals(65, id(6998, 67, 6));
  assertEquals(0, id(6998, 64, 3));
  assertFalse(ForgeChunkManager.isChunkForced(TestGame.server(), PILE_CHUNK));
  // the doorway got its gate, of the player's (no) team
  assertEquals(1, entities(EntityGate.class).size());
  EntityGate gate = (EntityGate)entities(EntityGate.class).get(0);
  assertEquals(6998, gate.boundsMin.x);
  assertEquals(65, gate.boundsMax.y);
  assertFalse(gate.isHostile);
  }

@Test
public void structureItemStillBuildsWhenTheModHasNoTicketLeft()
  {
  List taken = new ArrayList();
  ForgeChunkManager.Ticket t;
  while((t = ForgeChunkManager.requestTicket(CatapultMod.instance, TestGame.server(), ForgeChunkManager.Type.NORMAL)) != null)
    {
    taken.add(t);
    }
  try
    {
    placeWatchTower();
    assertNull(held());
    assertNull(pile().ticket);
    TestGame.ticks(170);
    assertEquals(5, id(7000, 70, 3));
    }
  finally
    {
    for(int i = 0; i < taken.size(); i++)
      {
      ForgeChunkManager.releaseTicket((ForgeChunkManager.Ticket)taken.get(i));
      }
    }
  }

@Test
public void constructionSiteGetsItsTicketBackAndGoesOnAfterAReload() throws IOException
  {
  placeWatchTower();
  TestGame.ticks(20);
  TEResourcePile before = pile();
  mc.field_71437_Z.saveWorlds();
  mc.field_71437_Z.reloadChunkTilesAndTickets(TestGame.server(), PILE_CHUNK.field_77276_a, PILE_CHUNK.field_77275_b);
  TEResourcePile after = pile();
  assertNotSame(before, after);
  assertNotNull(after.ticket);
  assertTrue(ForgeChunkManager.getTickets(TestGame.server()).contains(after.ticket));
  assertTrue(ForgeChunkManager.isChunkForced(TestGame.server(), PILE_CHUNK));
  // only the loaded pile's builder can finish the tower
  TestGame.ticks(150);
  assertEquals(5, id(7000, 70, 3));
  assertEquals(1, id(7000, 64, 3));
  assertFalse(ForgeChunkManager.isChunkForced(TestGame.server(), PILE_CHUNK));
  }

@Test
public void flyingMissileGetsItsTicketBackAfterAReload() throws IOException
  {
  MissileStoneShot missile = new MissileStoneShot(TestGame.server());
  missile.func_70107_b(7005.5D, 200.0D, 0.5D);
  TestGame.server().func_72838_d(missile);
  TestGame.ticks(1);
  assertNotNull(missile.missileTicket);
  mc.field_71437_Z.saveWorlds();
  mc.field_71437_Z.reloadChunkEntities(TestGame.server(), 7005 >> 4, 0);
  mc.field_71437_Z.reloadChunkTilesAndTickets(TestGame.server(), 7005 >> 4, 0);
  List back = entities(MissileStoneShot.class);
  assertEquals(1, back.size());
  MissileStoneShot after = (MissileStoneShot)back.get(0);
  assertNotSame(missile, after);
  assertNotNull(after.missileTicket);
  assertSame(after, after.missileTicket.getEntity());
  assertTrue(ForgeChunkManager.isChunkForced(TestGame.server(), after.getCurrentChunk()));
  ForgeChunkManager.Ticket ticket = after.missileTicket;
  double y = after.field_70163_u;
  TestGame.ticks(2);
  assertTrue(after.field_70163_u < y);
  for(int i = 0; i < 600 && !after.field_70128_L; i++)
    {
    TestGame.ticks(1);
    }
  assertTrue(after.field_70128_L);
  assertFalse(ForgeChunkManager.getTickets(TestGame.server()).contains(ticket));
  }

@Test
public void undergroundBunkerIsDugBelowThePileAndKeepsTheGroundBesideItsTrench()
  {
  placeStructure(CatModItemLoader.stackStructUGBunkerSmall.func_77946_l());
  TestGame.ticks(300);
  // the room (x 6996-7000, z 6-11) from y 61 to its roof at 64, the trench down to it at x 6998
  assertEquals(1, id(6998, 61, 8));
  assertEquals(0, id(6998, 62, 8));
  assertEquals(0, id(6998, 63, 8));
  assertEquals(1, id(6998, 64, 8));
  assertEquals(53, id(6998, 63, 3));
  assertEquals(53, id(6998, 62, 4));
  assertEquals(0, id(6998, 64, 4));
  // beside the trench the ground is kept; the pile stood on a kept cell and is gone
  assertEquals(2, id(7000, 63, 4));
  assertEquals(0, id(7000, 64, 3));
  assertNull(pile());
  assertEquals(1, entities(EntityGate.class).size());
  assertEquals(62, ((EntityGate)entities(EntityGate.class).get(0)).boundsMin.y);
  }

@Test
public void structureItemOfUnknownDamageMakesNoPileAndIsKept()
  {
  placeStructure(new ItemStack(CatModItemLoader.ItemStructureGenerator, 1, 50));
  assertEquals(0, id(7000, 64, 3));
  assertEquals(1, held().field_77994_a);
  }
}
