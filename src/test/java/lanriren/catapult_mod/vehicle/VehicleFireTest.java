/*
 * Fires vehicles with key N as a riding player does and checks the result on the server: ammo
 * used, the missile's kind, where it lands and what it does there. fireByKey places, loads, mounts
 * and fires in one step. The tests then tick through the VehicleTestBase helpers until a missile
 * appears and until it dies, and compare its landing point with shotDistance.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileStoneShot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * A rider fires with key N: one ammo item is used, the missile flies and lands where the vehicle's
 * shotDistance says, and its kind acts where it lands.
 */
public class VehicleFireTest extends VehicleTestBase
{

/** the vehicle placed at (X + 60, z), loaded with the ammo, ridden and fired with key N */
VehicleBase fireByKey(Item item, int z, ItemStack ammo)
  {
  // Only z varies, so each test keeps its own lane at X + 60, inside the x range 1000 to 2000 that
  // missiles() looks at.
  VehicleBase vehicle = placeVehicle(item, 0, X + 60, z);
  vehicle.inventory.func_70299_a(0, ammo);
  // With accuracy 1 the tests expect no spread, so the landing point depends on shotDistance
  // alone.
  vehicle.accuracy = 1.0f;
  // The plain right-click mounts the player, since key N fires for a rider.
  clickVehicle(vehicle, false);
  holdKey(Keyboard.KEY_N, 1);
  return vehicle;
  }

@Test
public void keyNFiresAStoneShotThatLandsAtTheShotDistanceAndBreaksTheBlock()
  {
  VehicleBase vehicle = fireByKey(CatModItemLoader.ItemCatapult, Z + 40, ammo(0, 4));
  List list = waitForMissiles();
  assertEquals(1, list.size());
  EntityMissile missile = (EntityMissile)list.get(0);
  assertTrue(missile instanceof MissileStoneShot);
  // Four stone shots (global type 0) went in, so one shot leaves 3 in slot 0.
  assertEquals(3, vehicle.inventory.func_70301_a(0).field_77994_a);
  waitForImpact(missile);
  assertTrue(missile.field_70128_L);
  double distance = Math.hypot(missile.field_70165_t - vehicle.field_70165_t, missile.field_70161_v - vehicle.field_70161_v);
  // Horizontal distance, y ignored, must be within 2 blocks of shotDistance: shotDistance 30
  // accepts 28 to 32.
  assertEquals(vehicle.shotDistance, distance, 2.0D);
  int x = MathHelper.func_76128_c(missile.field_70165_t), z = MathHelper.func_76128_c(missile.field_70161_v);
  // The ground block at y 63 under the landing point must be air (id 0).
  assertEquals(0, TestGame.server().func_72798_a(x, 63, z));
  // the block behind the hit one on the shot's downward path breaks too
  int broken = 0;
  for(int i = -1; i <= 1; i++)
    {
    for(int k = -1; k <= 1; k++)
      {
      broken += TestGame.server().func_72799_c(x + i, 62, z + k) ? 1 : 0;
      }
    }
  // Exactly one of the nine blocks at y 62 around the landing column is air, not none and not
  // several.
  assertEquals(1, broken);
  }

@Test
public void hwachaVolleyFires24RocketsThatLandAtTheShotDistance()
  {
  VehicleBase vehicle = fireByKey(CatModItemLoader.ItemHwacha, Z + 50, ammo(10, 30));
  EntityMissile first = (EntityMissile)waitForMissiles().get(0);
  assertTrue(first.isRocket);
  List seen = new java.util.ArrayList();
  // A volley launches over many ticks and early rockets may be gone before later ones fly, so each
  // missile is gathered once into seen over 120 ticks.
  for(int i = 0; i < 120; i++)
    {
    List now = missiles();
    for(int k = 0; k < now.size(); k++)
      {
      if(!seen.contains(now.get(k)))
        {
        seen.add(now.get(k));
        }
      }
    TestGame.ticks(1);
    }
  // first may have died before the loop's first look, so it is counted back once; 24 rockets in
  // all.
  assertEquals(24, seen.size() + (seen.contains(first) ? 0 : 1));
  // 30 loaded minus 24 fired leaves 6.
  assertEquals(6, vehicle.inventory.func_70301_a(0).field_77994_a);
  assertTrue(first.field_70128_L);
  double distance = Math.hypot(first.field_70165_t - vehicle.field_70165_t, first.field_70161_v - vehicle.field_70161_v);
  assertEquals(vehicle.shotDistance, distance, 2.0D);
  }

@Test
public void ramStrikesBreakTheBlocksAheadAndHurtWhatStandsThere()
  {
  net.minecraft.world.World world = TestGame.server();
  int x = X + 300, z = Z + 40;
  VehicleBase ram = placeVehicle(CatModItemLoader.ItemBatteringRam, 0, x, z);
  // A catapult three blocks west of the ram (x - 2.5 against x + 0.5), as something to hit.
  VehicleBase target = (VehicleBase)TestGame.spawn(new VehicleCatapult(world), x - 2.5D, 64.0D, z + 0.5D);
  clickVehicle(ram, false);
  for(int y = 64; y <= 65; y++)
    {
    // A stone wall two high and two wide at x - 1, between ram and target.
    world.func_72832_d(x - 1, y, z, net.minecraft.block.Block.field_71981_t.field_71990_ca, 0, 3);
    world.func_72832_d(x - 1, y, z + 1, net.minecraft.block.Block.field_71981_t.field_71990_ca, 0, 3);
    }
  holdKey(Keyboard.KEY_N, 1);
  TestGame.ticks(40);
  assertTrue(target.getVehicleHealth() < target.maxHealth);
  // The first strike hurts the target but leaves the wall block at y 64 standing.
  assertEquals(net.minecraft.block.Block.field_71981_t.field_71990_ca, world.func_72798_a(x - 1, 64, z));
  // Waits out the ram's cooldown before the second strike.
  TestGame.ticks(ram.firingCooldown);
  holdKey(Keyboard.KEY_N, 1);
  TestGame.ticks(40);
  for(int y = 64; y <= 65; y++)
    {
    // After the second strike all four wall blocks are air.
    assertTrue(world.func_72799_c(x - 1, y, z));
    assertTrue(world.func_72799_c(x - 1, y, z + 1));
    }
  }
}
