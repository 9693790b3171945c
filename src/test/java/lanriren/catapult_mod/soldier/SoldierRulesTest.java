/*
 * Puts soldiers, dummies and vehicles beside the player. Each check either calls damage on the
 * server directly or lets the world run a set number of ticks. It then checks targets, health,
 * vehicle health, riding and dropped items. The tick counts are upper bounds on how long each
 * behaviour may take, so slowing the AI can make these checks fail. Soldiers made with passive()
 * pick no targets of their own, so the targets seen come from the rule under check.
 */
package lanriren.catapult_mod.soldier;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * The soldier rules: retaliation and calls for help by hostile status and com
 * range, medics and engineers, mounting and dismounting by the mount settings, the follow toggle and
 * the team check, starving, and the inventory dropped at death; the soldier AI's melee strike, on a vehicle.
 */
public class SoldierRulesTest extends SoldierTestBase
{

@Test
public void attackedSoldierAndAlliesInComRangeTurnOnAttackerUnlessPassive()
  {
  // The hit soldier and its ally stand 7 blocks apart, inside com range; the distant one is 37
  // blocks from the hit soldier and must not hear the call.
  SoldierCommandable hit = soldier(0, 3);
  SoldierCommandable ally = soldier(0, 10);
  SoldierCommandable passive = passive(0, -3);
  SoldierCommandable distant = soldier(0, 40);
  Dummy attacker = dummy(3, 0);
  // No ticks run between these hits and the checks, so the targets must be set while the damage is
  // handled.
  hit.func_70097_a(DamageSource.func_76358_a(attacker), 1);
  passive.func_70097_a(DamageSource.func_76358_a(attacker), 1);
  assertSame(attacker, hit.aiManager.getAiTarget());
  assertSame(attacker, ally.aiManager.getAiTarget());
  assertNull(passive.aiManager.getAiTarget());
  assertNull(distant.aiManager.getAiTarget());
  // A later hit by the player must not pull the soldier off the attacker it already has.
  hit.func_70097_a(DamageSource.func_76365_a(player), 1);
  assertSame(attacker, hit.aiManager.getAiTarget());
  }

@Test
public void orderedSoldierWalksUpToAVehicleAndStrikesIt()
  {
  VehicleBase catapult = vehicle(0, 8, 0);
  float full = catapult.getVehicleHealth();
  SoldierCommandable s = passive(0, 0);
  // The order is given directly; 150 ticks must cover walking 8 blocks to the catapult and at
  // least one strike.
  s.aiManager.setAiTarget(catapult);
  TestGame.ticks(150);
  assertTrue(catapult.getVehicleHealth() < full);
  }

@Test
public void medicBandagesWoundedFriendBelowThreshold()
  {
  SoldierCommandable medic = passive(0, 0);
  medic.getAIStats().setClassNum(2);
  medic.getAIStats().setHealRange(10);
  // Tool slot 3 holds the bandage kind, and the five in storage are what gets used up.
  medic.inventory.toolSlots.func_70299_a(3, CatModItemLoader.stackBandageHQ.func_77946_l());
  ItemStack bandages = CatModItemLoader.stackBandageHQ.func_77946_l();
  bandages.field_77994_a = 5;
  medic.inventory.storage.func_70299_a(0, bandages);
  SoldierCommandable wounded = passive(2, 0);
  wounded.func_70606_j(4);
  wounded.foodStats.setFoodLevel(90); // below half: no healing from food
  TestGame.ticks(100);
  // Two high quality bandages are used, 5 down to 3 in storage, taking health from 4 to 14, so 5
  // each.
  assertEquals(14, wounded.func_70630_aN());
  assertEquals(3, medic.inventory.storage.func_70301_a(0).field_77994_a);
  }

@Test
public void engineerRepairsDamagedVehicle()
  {
  VehicleBase catapult = vehicle(0, 3, 0);
  catapult.func_70097_a(DamageSource.field_76377_j, 20);
  float damaged = catapult.getVehicleHealth();
  SoldierCommandable engineer = passive(0, 0);
  engineer.getAIStats().setClassNum(1);
  engineer.getAIStats().setHealRange(10);
  engineer.getAIStats().setHealThresh(0);
  engineer.inventory.toolSlots.func_70299_a(3, CatModItemLoader.stackRepairBundleMQ.func_77946_l());
  engineer.inventory.storage.func_70299_a(0, CatModItemLoader.stackRepairBundleMQ.func_77946_l());
  TestGame.ticks(40);
  // One medium quality bundle, taken from storage, which is then empty, restores 3 vehicle health.
  assertEquals(damaged + 3, catapult.getVehicleHealth(), 0.01);
  assertNull(engineer.inventory.storage.func_70301_a(0));
  }

@Test
public void mountsVehicleForFarTargetAndDismountsWhenItComesClose()
  {
  VehicleBase catapult = vehicle(0, 6, 0);
  AmmoEntry ammo = catapult.getAmmoEntryFor(0);
  // Loads five rounds of the catapult's first ammo type, built from its ammo entry's item id and
  // damage.
  catapult.inventory.putInFirstOpenAmmoSlot(new ItemStack(ammo.itemIndex, 5, ammo.itemDamage));
  SoldierCommandable s = passive(0, 0);
  // Mount setting 1 lets the soldier board the catapult 6 blocks away for a target 30 blocks off.
  s.getAIStats().setMount(1);
  Dummy target = dummy(-30, 0);
  s.aiManager.setAiTarget(target);
  TestGame.ticks(60);
  assertSame(catapult, s.field_70154_o);
  // The riding link must also show between the client copies.
  assertSame(TestGame.onClient(catapult), TestGame.onClient(s).field_70154_o);
  // Putting the target 3 blocks past the catapult brings it close, and the soldier must dismount
  // within two ticks.
  target.func_70107_b(catapult.field_70165_t + 3, Y, Z);
  TestGame.ticks(2);
  assertNull(s.field_70154_o);
  }

@Test
public void rightClickTogglesFollowingForOwnTeamOnly()
  {
  SoldierCommandable s = soldier(2, 0);
  TestGame.ticks(2);
  // The first right-click makes the soldier follow and says so in chat; the second stops it and
  // gives it a home, as hasHome shows.
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.ticks(1);
  assertSame(player, s.aiManager.getFollowingEntity());
  assertEquals("Soldier is now following you.", TestGame.lastChat());
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.ticks(1);
  assertNull(s.aiManager.getFollowingEntity());
  assertTrue(s.hasHome);
  SoldierCommandable foreign = soldier(-2, 0);
  // A soldier of team 9 must ignore the player's right-click.
  foreign.setTeamNum(9);
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(foreign));
  TestGame.ticks(1);
  assertNull(foreign.aiManager.getFollowingEntity());
  }

@Test
public void starvingSoldierLosesHealthAndDropsInventoryAtDeath()
  {
  SoldierCommandable s = passive(2, 0);
  // With food at 0, 81 ticks must leave health at 19.
  s.foodStats.setFoodLevel(0);
  s.inventory.storage.func_70299_a(3, new ItemStack(Item.field_77704_l, 9));
  TestGame.ticks(81);
  assertEquals(19, s.func_70630_aN());
  // 50 damage kills the soldier; one tick later the nine items from storage slot 3 must lie as
  // item entities within 3 blocks of where it stood.
  s.func_70097_a(DamageSource.field_76377_j, 50);
  TestGame.ticks(1);
  int dropped = 0;
  for(Object o : TestGame.near(EntityItem.class, X + 2, Y, Z, 3))
    {
    dropped += ((EntityItem)o).func_92059_d().field_77994_a;
    }
  assertEquals(9, dropped);
  }
}
