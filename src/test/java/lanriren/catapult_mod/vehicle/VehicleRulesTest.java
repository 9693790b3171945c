/*
 * Checks single rules of firing, aim and upgrades: a hwacha's next volley after one that ran dry,
 * a yaw key leaving pitch alone, the cannon's and trebuchet's landing distance, the Aim upgrade's
 * effect on a bolt's heading, RapidFire's cooldown, and the upgrade HE and napalm shot need. Most
 * tests write slots directly, tick so the vehicle takes up the change, then call fireMissile and
 * watch the missiles with the VehicleTestBase helpers. countLaunches gathers each distinct missile
 * over a span of ticks, since a volley launches across many ticks.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * Rules the vehicles rest on, where a fault would slip past the other vehicle tests.
 */
public class VehicleRulesTest extends VehicleTestBase
{

/** new missiles seen while ticking that long */
private int countLaunches(int ticks)
  {
  // seen holds each missile once, so one that stays alive over many ticks counts once.
  List seen = new ArrayList();
  for(int i = 0; i < ticks; i++)
    {
    TestGame.ticks(1);
    List now = missiles();
    for(int k = 0; k < now.size(); k++)
      {
      if(!seen.contains(now.get(k)))
        {
        seen.add(now.get(k));
        }
      }
    }
  // The number of distinct missiles seen, not the number alive at the end.
  return seen.size();
  }

@Test
public void aHwachaVolleyAfterOneThatRanDryIsStillTwentyFourRockets()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemHwacha, 0, X + 200, Z + 40);
  vehicle.inventory.func_70299_a(0, ammo(10, 3));
  TestGame.ticks(1);
  assertTrue(vehicle.fireMissile());
  // Only 3 rockets were loaded, so the volley runs dry at 3.
  assertEquals(3, countLaunches(40));
  // Waits out the first volley before reloading with 30.
  TestGame.ticks(120);
  vehicle.inventory.func_70299_a(0, ammo(10, 30));
  TestGame.ticks(1);
  assertTrue(vehicle.fireMissile());
  // A full volley of 24 must follow, so running dry must not carry over to the next volley.
  assertEquals(24, countLaunches(130));
  }

@Test
public void yawKeyOnABallistaKeepsItsPitch()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemBallista, 0, X + 210, Z + 40);
  clickVehicle(vehicle, false);
  float pitch = vehicle.aimPitch;
  // Key L held 3 ticks turns the ballista; pitch must stay within 0.01 of its earlier value, on
  // the server and on the client copy.
  holdKey(Keyboard.KEY_L, 3);
  TestGame.ticks(10);
  assertEquals(pitch, vehicle.aimPitch, 0.01f);
  assertEquals(pitch, ((VehicleBase)TestGame.onClient(vehicle)).aimPitch, 0.01f);
  }

private static net.minecraft.item.ItemStack upgrade(String name)
  {
  lanriren.catapult_mod.tracker.UpgradeEntry entry = CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry(name);
  // One item of the named upgrade, built from the registry entry's item index and damage.
  return new net.minecraft.item.ItemStack(entry.upgradeItemIndex, 1, entry.upgradeItemDamage);
  }

@Test
public void everyVehiclesShotLandsAtItsShotDistance()
  {
  // the ballista's and the turret's aim is ballistaAndTurretAimUpgradeAddsToTheirAccuracy's, the
  // catapult's shot is VehicleFireTest's
  net.minecraft.item.Item[] items = {CatModItemLoader.ItemCannon, CatModItemLoader.ItemTrebuchet};
  for(int i = 0; i < items.length; i++)
    {
    VehicleBase vehicle = placeVehicle(items[i], 0, X + 450, Z + 150 + 10 * i);
    String name = vehicle.getClass().getSimpleName();
    // Five of the ammo the vehicle takes in slot 0, found through its global type.
    vehicle.inventory.func_70299_a(0, ammo(vehicle.getAmmoEntryFor(0).globalAmmoType, 5));
    vehicle.accuracy = 1.0f;
    if(vehicle instanceof VehicleTrebuchet)
      {
      vehicle.inventory.func_70299_a(6, upgrade("TripleShot"));
      // The trebuchet is tested with a TripleShot upgrade in slot 6 and accuracy 1.04 instead of
      // 1.
      vehicle.accuracy = 1.04f;
      }
    TestGame.ticks(2);
    // The current power is set again after the two ticks, before firing.
    vehicle.setAimPower(vehicle.getAimPower());
    TestGame.ticks(1);
    assertTrue(name, vehicle.fireMissile());
    List shots = waitForMissiles();
    assertFalse(name, shots.isEmpty());
    net.minecraft.entity.Entity shot = (net.minecraft.entity.Entity)shots.get(0);
    waitForImpact(shot);
    double distance = Math.hypot(shot.field_70165_t - vehicle.field_70165_t, shot.field_70161_v - vehicle.field_70161_v);
    // Allows 2.5 blocks here, against 2 in VehicleFireTest.
    assertEquals(name, vehicle.shotDistance, distance, 2.5D);
    }
  }

@Test
public void ballistaAndTurretAimUpgradeAddsToTheirAccuracy()
  {
  net.minecraft.item.Item[] items = {CatModItemLoader.ItemBallista, CatModItemLoader.ItemBallistaTurret};
  for(int i = 0; i < items.length; i++)
    {
    VehicleBase vehicle = placeVehicle(items[i], 0, X + 240, Z + 40 + 10 * i);
    vehicle.inventory.func_70299_a(0, ammo(vehicle.getAmmoEntryFor(0).globalAmmoType, 2));
    vehicle.inventory.func_70299_a(6, upgrade("Aim"));
    // Below 1, so without the Aim upgrade the bolt's heading could spread.
    vehicle.accuracy = 0.975f;
    TestGame.ticks(2);
    assertTrue(vehicle.fireMissile());
    net.minecraft.entity.Entity bolt = (net.minecraft.entity.Entity)waitForMissiles().get(0);
    // 0.975 + 0.025 leaves no spread: the bolt flies along the vehicle's aim
    double side = bolt.field_70179_y / Math.hypot(bolt.field_70159_w, bolt.field_70179_y);
    assertEquals(vehicle.getClass().getSimpleName(), vehicle.aimZ / Math.hypot(vehicle.aimX, vehicle.aimZ), side, 1e-5D);
    }
  }

@Test
public void removingRapidFireRestoresTheCooldown()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 220, Z + 40);
  vehicle.inventory.func_70299_a(6, upgrade("RapidFire"));
  TestGame.ticks(2);
  // RapidFire takes 40 ticks off the base cooldown, and clearing slot 6 must give them back.
  assertEquals(vehicle.firingCooldownBase - 40, vehicle.firingCooldown);
  vehicle.inventory.func_70299_a(6, null);
  TestGame.ticks(2);
  assertEquals(vehicle.firingCooldownBase, vehicle.firingCooldown);
  }

@Test
public void heAndNapalmShotNeedTheirUpgrade()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 230, Z + 40);
  // HE (type 3) in slot 0 and napalm (type 4) in slot 1, two of each.
  vehicle.inventory.func_70299_a(0, ammo(3, 2));
  vehicle.inventory.func_70299_a(1, ammo(4, 2));
  vehicle.fireType = 3;
  TestGame.ticks(2);
  // Without the Explosive upgrade neither kind fires.
  assertFalse(vehicle.fireMissile());
  vehicle.fireType = 4;
  assertFalse(vehicle.fireMissile());
  vehicle.inventory.func_70299_a(6, upgrade("Explosive"));
  TestGame.ticks(2);
  vehicle.fireType = 3;
  assertTrue(vehicle.fireMissile());
  assertEquals(1, waitForMissiles().size());
  // One HE shot left of the two.
  assertEquals(1, vehicle.getAmmoCount(3).intValue());
  }
}
