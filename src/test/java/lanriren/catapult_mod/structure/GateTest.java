/*
 * Tests gate entities placed in the gap between two stone posts that buildPosts raises before each
 * test, using StructureTestBase's area and helpers. placeGate clicks the inner faces of both posts
 * with a gate item, ticks once and returns the first live gate, or null if none was made.
 * clickGate and clientCopy act through the client so each test can compare the server gate with
 * its client copy. blocks probes collisions inside the gap to tell a closed gate from an open one.
 */
package lanriren.catapult_mod.structure;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;
import lanriren.catapult_mod.items.CatModItemLoader;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;

/**
 * Gates: placed from the gate items between two stone posts, opened and closed by right-click,
 * damaged, repaired with repair kits, destroyed; the iron gate (x 6990-7010, z -20..20).
 */
public class GateTest extends StructureTestBase
{
@Before
public void buildPosts()
  {
  // Posts fill y 64 to 66, just above the ground layer at 63, so both gate corners (y 64 and 65)
  // lie against them.
  for(int y = 64; y <= 66; y++)
    {
    // The posts at x 6999 and 7003 leave the gap x 7000 to 7002, which the tests expect back as
    // boundsMin.x and boundsMax.x.
    setBlock(6999, y, 3, 1, 0);
    setBlock(7003, y, 3, 1, 0);
    }
  }

/**
 * the player at (7001.5, 0.5) clicks the inner faces of the posts: the corners (7000, 64, 3) and
 * (7002, 65, 3), or (7002, 65, 4) when skewed
 */
EntityGate placeGate(Item item, boolean skewed)
  {
  // Two items let the tests tell a used item (count 1 left) from a refused placement (count still
  // 2).
  TestGame.hold(new ItemStack(item, 2));
  // Side 5 is the east face of the west post, so the first corner is the cell beside it, (7000,
  // 64, 3).
  clickBlock(7001.5D, 0.5D, 6999, 64, 3, 5);
  if(skewed)
    {
    // A block one step south of the east post gives the second click a corner at z 4, out of the
    // first corner's plane.
    setBlock(7003, 65, 4, 1, 0);
    clickBlock(7001.5D, 0.5D, 7003, 65, 4, 4);
    }
  else
    {
    clickBlock(7001.5D, 0.5D, 7003, 65, 3, 4);
    }
  // One tick lets the server act on both clicks before the gate is looked up.
  TestGame.ticks(1);
  List gates = entities(EntityGate.class);
  // Taking element 0 relies on at most one live gate standing in the area.
  return gates.isEmpty() ? null : (EntityGate)gates.get(0);
  }

EntityGate clientCopy(EntityGate gate)
  {
  // Returns null once the client no longer has the gate, which destroyedGateLeavesItsItem asserts.
  return (EntityGate)TestGame.onClient(gate);
  }

void clickGate(EntityGate gate)
  {
  mc.rightClickEntity(clientCopy(gate));
  TestGame.ticks(1);
  }

boolean blocks(EntityGate gate)
  {
  // The box lies strictly inside the middle column x 7001, clear of posts and ground, so only the
  // gate can give a collision there.
  AxisAlignedBB inside = AxisAlignedBB.func_72330_a(7001.2D, 64.2D, 3.2D, 7001.8D, 65.8D, 3.8D);
  return TestGame.server().func_72945_a(TestGame.serverPlayer(), inside).size() > 0;
  }

@Test
public void gateIsPlacedOpensClosesTakesDamageAndIsRepaired()
  {
  EntityGate gate = placeGate(CatModItemLoader.ItemGate, false);
  assertEquals(7000, gate.boundsMin.x);
  assertEquals(7002, gate.boundsMax.x);
  assertEquals(65, gate.boundsMax.y);
  assertEquals(48, gate.gateMaxHealth);
  assertEquals(1, held().field_77994_a);
  assertEquals(48, clientCopy(gate).gateHealth);
  assertTrue(blocks(gate));
  clickGate(gate);
  // 25 ticks are enough for the gate to travel fully open.
  TestGame.ticks(25);
  assertEquals(2.0F, gate.gatePosition, 0.001F);
  assertEquals(2.0F, clientCopy(gate).gatePosition, 0.001F);
  assertFalse(blocks(gate));
  clickGate(gate);
  TestGame.ticks(25);
  assertEquals(0.0F, gate.gatePosition, 0.001F);
  assertEquals(0.0F, clientCopy(gate).gatePosition, 0.001F);
  assertTrue(blocks(gate));
  // Ten hits are sent before any tick, so the damage is checked only after the two ticks below.
  for(int i = 0; i < 10; i++)
    {
    mc.leftClickEntity(clientCopy(gate));
    }
  TestGame.ticks(2);
  assertTrue(gate.gateHealth < 48);
  assertEquals(gate.gateHealth, clientCopy(gate).gateHealth);
  assertTrue(clientCopy(gate).healthAnimationTicks > 0);
  int damaged = gate.gateHealth;
  TestGame.hold(CatModItemLoader.stackRepairBundleHQ.func_77946_l());
  clickGate(gate);
  TestGame.ticks(1);
  // Repair adds at most 5 and is capped at the maximum: from 40 it expects 45, from 45 it expects
  // 48.
  assertEquals(Math.min(48, damaged + 5), gate.gateHealth);
  assertEquals(gate.gateHealth, clientCopy(gate).gateHealth);
  assertNull(held());
  // the kit repairs, it does not open the gate
  assertEquals(0, gate.moveDirection);
  }

@Test
public void destroyedGateLeavesItsItem()
  {
  EntityGate gate = placeGate(CatModItemLoader.ItemGate, false);
  // 100 damage is far above the wooden gate's 48 health.
  gate.func_70097_a(DamageSource.field_76377_j, 100);
  TestGame.ticks(2);
  assertTrue(gate.field_70128_L);
  assertNull(clientCopy(gate));
  List items = entities(EntityItem.class);
  assertEquals(1, items.size());
  assertEquals(CatModItemLoader.ItemGate.field_77779_bT, ((EntityItem)items.get(0)).func_92059_d().field_77993_c);
  }

@Test
public void ironGateIsStrongerAndFireProofWhileTheWoodenBurns()
  {
  EntityGate iron = placeGate(CatModItemLoader.ItemGateIron, false);
  assertTrue(iron instanceof EntityGateIron);
  assertEquals(102, iron.gateHealth);
  assertFalse(iron.func_70097_a(DamageSource.field_76372_a, 5));
  assertEquals(102, iron.gateHealth);
  // The iron gate is removed first, because placeGate returns the first live gate and dead ones
  // are filtered out.
  iron.func_70106_y();
  TestGame.ticks(1);
  EntityGate wood = placeGate(CatModItemLoader.ItemGate, false);
  // The same 5 fire damage the iron gate refused takes the wooden one from 48 to 43.
  assertTrue(wood.func_70097_a(DamageSource.field_76372_a, 5));
  assertEquals(43, wood.gateHealth);
  }

@Test
public void gateIsSavedAndLoadedBackWithItsState() throws IOException
  {
  EntityGate gate = placeGate(CatModItemLoader.ItemGate, false);
  // 6 damage leaves 42 of 48, the value the reloaded gate must still have.
  gate.func_70097_a(DamageSource.field_76377_j, 6);
  EntityGate back = (EntityGate)TestGame.reload(gate);
  assertNotNull(back);
  // Exactly one gate after reloading shows the saved one was not duplicated.
  assertEquals(1, entities(EntityGate.class).size());
  assertEquals(42, back.gateHealth);
  assertEquals(48, back.gateMaxHealth);
  assertEquals(7002, back.boundsMax.x);
  assertEquals(TestGame.serverPlayer().func_70023_ak(), back.ownerName);
  assertTrue(blocks(back));
  assertEquals(42, clientCopy(back).gateHealth);
  }

@Test
public void noGateWhenTheCornersAreNotInOnePlaneOrTheSpaceIsFull()
  {
  assertNull(placeGate(CatModItemLoader.ItemGate, true));
  assertEquals(2, held().field_77994_a);
  // A block inside the opening makes the space full, so this placement must fail too.
  setBlock(7001, 65, 3, 4, 0);
  assertNull(placeGate(CatModItemLoader.ItemGate, false));
  assertEquals(2, held().field_77994_a);
  }

@Test
public void onlyItsTeamAndOwnerOpenAGateAndNobodyAHostileOne()
  {
  EntityGate gate = placeGate(CatModItemLoader.ItemGate, false);
  // A foreign owner and team 7 must stop the player from opening it; the owner is restored next to
  // test hostility alone.
  gate.setOwnerName("someoneElse");
  gate.setTeamNum(7);
  clickGate(gate);
  assertEquals(0, gate.moveDirection);
  gate.setOwnerName(TestGame.serverPlayer().func_70023_ak());
  gate.setHostileStatus(true);
  clickGate(gate);
  assertEquals(0, gate.moveDirection);
  gate.setHostileStatus(false);
  clickGate(gate);
  assertEquals(1, gate.moveDirection);
  }
}
