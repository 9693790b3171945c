/*
 * Tests of soldier AI, each building its own scene with helpers inherited from SoldierTestBase
 * (passive soldiers, vehicles, dummy targets) at offsets from X, Y, Z. Each test then runs the
 * game for a fixed number of ticks with TestGame.ticks and checks positions, inventories or ammo
 * counts. Wherever a test changes AI stats or inventory before the run, it calls resetAI after
 * those changes.
 */
package lanriren.catapult_mod.soldier;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.AITrajectoryHelper;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

/**
 * The soldier AI at work: staying near home or the followed player, restocking itself and
 * vehicles from a chest cart, and attacking with hand weapons, bows and a mounted vehicle (the melee
 * strike: SoldierRulesTest.orderedSoldierWalksUpToAVehicleAndStrikesIt).
 */
public class SoldierAITest extends SoldierTestBase
{

/** the first live entity of the class near this area */
private Entity find(Class clz)
  {
  // Searches 200 blocks around the test area and takes the first entity in list order, or null
  // when none is found.
  List list = TestGame.near(clz, X, Y, Z, 200);
  return list.isEmpty() ? null : (Entity)list.get(0);
  }

@Test
public void walksBackHomeAndFollowsThePlayer()
  {
  SoldierCommandable s = passive(0, 0);
  // The home point is set at the spawn point, before the soldier is moved away.
  s.setHomePoint();
  s.getAIStats().setHomeRange(5);
  s.resetAI();
  // Fifteen blocks is three times the home range of 5, so the AI must walk back within the 200
  // ticks.
  s.func_70107_b(X + 15, Y, Z);
  TestGame.ticks(200);
  assertTrue(s.func_70011_f(s.homeX, s.homeY, s.homeZ) < 5);
  // The right-click goes to the client copy of the soldier; after it, the player stands 20 blocks
  // away and the soldier must end within its player range.
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.stand(X - 20, Z, 0, 0);
  TestGame.ticks(200);
  assertTrue(s.func_70032_d(player) < s.getAIStats().getPlayerRange());
  }

@Test
public void drivesMountedVehicleAfterFollowedPlayer()
  {
  VehicleBase catapult = vehicle(0, 2, 0);
  SoldierCommandable s = passive(2, 0);
  catapult.mount(s);
  // Two ticks let the mount settle before the player gives the order.
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.stand(X - 25, Z, 0, 0);
  TestGame.ticks(300);
  // The soldier must still be riding after 300 ticks, and the catapult itself must come within
  // player range.
  assertSame(catapult, s.field_70154_o);
  assertTrue(catapult.func_70032_d(player) < s.getAIStats().getPlayerRange());
  }

@Test
public void restocksItselfFromChestCart()
  {
  // Food goes in chest 0 and hand cannon shots in chest 1; the stone the soldier carries is
  // expected to end up in chest 3.
  VehicleChestCart cart = (VehicleChestCart)vehicle(6, 8, 0);
  ((InventoryStorage)cart.chests.get(0)).putInFirstOpenSlot(new ItemStack(Item.field_77684_U, 32));
  ItemStack shots = CatModItemLoader.stackAmmoHandCannonShot.func_77946_l();
  shots.field_77994_a = 40;
  ((InventoryStorage)cart.chests.get(1)).putInFirstOpenSlot(shots);
  SoldierCommandable s = passive(-4, 0);
  s.getAIStats().setStorage(2);
  s.inventory.toolSlots.func_70299_a(0, new ItemStack(CatModItemLoader.ItemHandCannon));
  s.inventory.toolSlots.func_70299_a(1, CatModItemLoader.stackAmmoHandCannonShot.func_77946_l());
  s.inventory.storage.func_70299_a(0, new ItemStack(Block.field_71981_t, 5));
  s.resetAI();
  TestGame.ticks(100);
  // 32 is the whole food stack placed in chest 0.
  assertEquals(32, s.inventory.helper.getFoodCount());
  assertEquals(40, s.inventory.helper.getAmmoCount());
  assertTrue(((InventoryStorage)cart.chests.get(3)).hasStackOf(Block.field_71981_t.field_71990_ca, 0, 5));
  assertTrue(s.func_70032_d(cart) < 7);
  }

@Test
public void engineerKeepsVehicleAmmoAndDropsTheRestAtChestCart()
  {
  VehicleChestCart cart = (VehicleChestCart)vehicle(6, 8, 0);
  ItemStack rocket = CatModItemLoader.stackAmmoRocket;
  SoldierCommandable s = passive(-4, 0);
  // With class number 1 the soldier keeps the rocket, which is vehicle ammo, in its own storage
  // while still dropping the stone at the cart.
  s.getAIStats().setClassNum(1);
  s.getAIStats().setStorage(2);
  s.inventory.storage.func_70299_a(0, new ItemStack(Block.field_71981_t, 5));
  s.inventory.storage.func_70299_a(1, rocket.func_77946_l());
  s.resetAI();
  TestGame.ticks(100);
  assertTrue(((InventoryStorage)cart.chests.get(3)).hasStackOf(Block.field_71981_t.field_71990_ca, 0, 5));
  assertTrue(s.inventory.storage.hasStackOf(rocket.field_77993_c, rocket.func_77960_j(), 1));
  }

@Test
public void restocksVehiclesFromChestCart()
  {
  VehicleChestCart cart = (VehicleChestCart)vehicle(6, 4, 0);
  VehicleBase catapult = vehicle(0, -6, 6);
  AmmoEntry ammo = catapult.getAmmoEntryFor(0);
  // Restock level 10 on ammo entry 0 and 20 of that ammo in the cart, so the assertion checks the
  // catapult holds at least the restock level.
  catapult.ammoStatus.getEntryForIndex(0).setRestockLevel(10);
  ((InventoryStorage)cart.chests.get(1)).putInFirstOpenSlot(new ItemStack(ammo.itemIndex, 20, ammo.itemDamage));
  ((InventoryStorage)cart.chests.get(0)).putInFirstOpenSlot(new ItemStack(Item.field_77684_U, 64));
  SoldierCommandable s = passive(0, 0);
  s.getAIStats().setStorage(2);
  s.getAIStats().setHealRange(10);
  s.resetAI();
  TestGame.ticks(300);
  assertTrue(catapult.getAmmoCount(0).intValue() >= 10);
  }

@Test
public void firesHandCannonAndBowAtDistantTarget()
  {
  SoldierCommandable s = passive(0, 0);
  Dummy target = dummy(20, -8);
  // The target's health is set to 5 so the shot can kill it inside the 60 ticks.
  target.func_70606_j(5);
  s.getAIStats().setRangedWeap(1);
  s.inventory.toolSlots.func_70299_a(0, new ItemStack(CatModItemLoader.ItemHandCannon));
  s.inventory.toolSlots.func_70299_a(1, CatModItemLoader.stackAmmoHandCannonShot.func_77946_l());
  ItemStack shots = CatModItemLoader.stackAmmoHandCannonShot.func_77946_l();
  shots.field_77994_a = 10;
  s.inventory.storage.func_70299_a(0, shots);
  s.aiManager.setAiTarget(target);
  TestGame.ticks(60);
  assertEquals(9, s.inventory.helper.getAmmoCount());
  // The soldier stays within a block of its start, so it fires from where it stands.
  assertTrue(s.func_70011_f(X, Y, Z) < 1);
  assertTrue(target.func_70630_aN() <= 0);
  assertEquals(10, s.experience);
  // For the second part the soldier gets a fresh target at the same spot, a bow, and arrows in its
  // tool and storage slots.
  s.aiManager.setAiTarget(dummy(20, -8));
  s.inventory.toolSlots.func_70299_a(0, new ItemStack(Item.field_77707_k));
  s.inventory.toolSlots.func_70299_a(1, new ItemStack(Item.field_77704_l));
  s.inventory.storage.func_70299_a(0, new ItemStack(Item.field_77704_l, 10));
  TestGame.ticks(100);
  EntityArrow arrow = (EntityArrow)find(EntityArrow.class);
  // The target sits at +20 x and -8 z, so an arrow aimed at it moves with positive x and negative
  // z velocity.
  assertTrue(arrow.field_70159_w > 0 && arrow.field_70179_y < 0);
  assertTrue(s.inventory.helper.getAmmoCount() < 10);
  }

@Test
public void aimsAndFiresMountedVehicleAtTarget()
  {
  VehicleBase catapult = vehicle(0, 0, 0);
  AmmoEntry ammo = catapult.getAmmoEntryFor(0);
  catapult.inventory.putInFirstOpenAmmoSlot(new ItemStack(ammo.itemIndex, 5, ammo.itemDamage));
  catapult.accuracy = 1f; // no random spread: the soldier's aim alone decides where it lands
  SoldierCommandable s = passive(1, 0);
  catapult.mount(s);
  Dummy target = dummy(30, 10);
  s.aiManager.setAiTarget(target);
  Entity shot = null;
  double x = 0, z = 0;
  // Runs up to 300 ticks, until the missile has appeared and then died, keeping its last position
  // before it was removed.
  for(int t = 0; t < 300 && (shot == null || !shot.field_70128_L); t++)
    {
    TestGame.ticks(1);
    shot = shot == null ? find(EntityMissile.class) : shot;
    x = shot == null ? 0 : shot.field_70165_t;
    z = shot == null ? 0 : shot.field_70161_v;
    }
  assertEquals(4, catapult.getAmmoCount(0).intValue());
  // The landing point must be within 3 blocks of the target on each axis.
  assertEquals(target.field_70165_t, x, 3);
  assertEquals(target.field_70161_v, z, 3);
  }

/**
 * the mounted aim search ends at the limits of pitch and power too (out of reach, too close), and
 * the logging search after its first pass
 */
@Test
public void mountedAimSearchEndsAtItsLimits()
  {
  VehicleBase ballista = vehicle(1, 0, 0);
  VehicleBase trebuchet = vehicle(3, 0, 30);
  SoldierCommandable far = passive(-1, 0);
  SoldierCommandable near = passive(-1, 30);
  ballista.mount(far);
  trebuchet.mount(near);
  // The far target is 119 blocks from the ballista, so the mount range is raised to 130 to keep it
  // in reach; the trebuchet's target is only 5 blocks away.
  far.getAIStats().setMountTRange(130);
  far.aiManager.setAiTarget(dummy(-120, 0));
  near.aiManager.setAiTarget(dummy(-6, 30));
  for(VehicleBase v : new VehicleBase[]{ballista, trebuchet})
    {
    AmmoEntry ammo = v.getAmmoEntryFor(0);
    v.inventory.putInFirstOpenAmmoSlot(new ItemStack(ammo.itemIndex, 5, ammo.itemDamage));
    }
  TestGame.ticks(200);
  // Each vehicle must have fired at least once, so neither search may stall at its limits.
  assertTrue(ballista.getAmmoCount(0).intValue() < 5);
  assertTrue(trebuchet.getAmmoCount(0).intValue() < 5);
  VehicleBase catapult = vehicle(0, 0, -30);
  SoldierCommandable logging = passive(-1, -30);
  catapult.mount(logging);
  AITrajectoryHelper aim = logging.aiManager.trajectoryHelper;
  Entity target = dummy(-120, -30);
  // Calls the logged search up to 100 times, stopping as soon as it reports finished.
  for(int i = 0; i < 100 && !aim.finishedSimulating; i++)
    {
    aim.findBestShotMountedLogged(target);
    }
  assertTrue(aim.finishedSimulating);
  }
}
