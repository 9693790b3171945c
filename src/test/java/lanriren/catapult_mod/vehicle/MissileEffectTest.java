package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.utility.Trajectory3D;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

import net.minecraft.block.Block;
import net.minecraft.world.World;

import org.junit.Test;

/**
 * Each kind of missile where it lands: stone breaks blocks, fire lights them, explosive and HE
 * blow a crater (HE the larger), napalm leaves lava; on a vehicle every kind deals its vehicle damage,
 * fire and napalm set it burning.
 */
public class MissileEffectTest extends VehicleTestBase
{

/** a missile of that global type dropped from 8 blocks up onto (x, 64, z), flown to its end */
private EntityMissile drop(int type, int x, int z)
  {
  World world = TestGame.server();
  EntityMissile missile = MissileRegistry.getMissileForType(world, type, new Pos3f(x + 0.5f, 72f, z + 0.5f), new Pos3f(0, -1, 0), 0.3f, 0);
  world.func_72838_d(missile);
  waitForImpact(missile);
  assertTrue("type " + type + " landed", missile.field_70128_L);
  return missile;
  }

/** air blocks at y 63 and 62 within 3 of (x, z) */
private int crater(int x, int z)
  {
  int count = 0;
  for(int i = -3; i <= 3; i++)
    {
    for(int k = -3; k <= 3; k++)
      {
      for(int y = 62; y <= 63; y++)
        {
        count += TestGame.server().func_72799_c(x + i, y, z + k) ? 1 : 0;
        }
      }
    }
  return count;
  }

@Test
public void eachShotActsOnTheGroundItHits()
  {
  World world = TestGame.server();
  int x = X + 120, z = Z + 60;
  drop(0, x, z);
  assertTrue(world.func_72799_c(x, 63, z));
  drop(1, x + 10, z);
  assertEquals(Block.field_72067_ar.field_71990_ca, world.func_72798_a(x + 10, 64, z));
  assertEquals(Block.field_72067_ar.field_71990_ca, world.func_72798_a(x + 11, 64, z));
  drop(2, x + 20, z);
  int small = crater(x + 20, z);
  assertTrue("explosive crater " + small, small > 0);
  drop(3, x + 40, z);
  int large = crater(x + 40, z);
  assertTrue("HE crater " + large + " vs " + small, large > small);
  drop(4, x + 60, z);
  assertTrue(world.func_72798_a(x + 60, 64, z) == Block.field_71944_C.field_71990_ca);
  }

@Test
public void eachMissileHurtsTheVehicleItHitsAndFireSetsItBurning()
  {
  World world = TestGame.server();
  for(int type = 0; type <= 11; type++)
    {
    int x = X + 120 + 6 * type, z = Z + 80;
    VehicleBase target = (VehicleBase)TestGame.spawn(new VehicleCatapult(world), x + 0.5D, 64.0D, z + 0.5D);
    TestGame.ticks(1);
    EntityMissile missile = drop(type, x, z);
    if(type == 2 || type == 3)
      {
      assertTrue("type " + type, target.getVehicleHealth() < target.maxHealth);
      continue;
      }
    assertEquals("type " + type, target.maxHealth - missile.vehicleDamage, target.getVehicleHealth(), 0.01f);
    assertEquals("type " + type, type == 1 || type == 4, target.func_70027_ad());
    }
  }

@Test
public void armorResistsEachMissileByItsKindOfDamage()
  {
  World world = TestGame.server();
  // kinetic bolt, fire bolt, explosive shot (on the vehicle: the "explosion" source)
  int[] types = {5, 7, 2};
  for(int i = 0; i < types.length; i++)
    {
    int x = X + 120 + 8 * i, z = Z + 95;
    VehicleBase target = new VehicleCatapult(world);
    target.inventory.func_70299_a(9, net.minecraft.item.ItemStack.func_77944_b(lanriren.catapult_mod.items.CatModItemLoader.stackArmorIron3));
    TestGame.spawn(target, x + 0.5D, 64.0D, z + 0.5D);
    TestGame.ticks(2);
    int resist = i == 0 ? target.armorStatus.kineticResist : i == 1 ? target.armorStatus.fireResist : target.armorStatus.blastResist;
    assertTrue(resist > 0);
    EntityMissile missile = MissileRegistry.getMissileForType(world, types[i], new Pos3f(x + 0.5f, 72f, z + 0.5f), new Pos3f(0, -1, 0), 0.3f, 0);
    world.func_72838_d(missile);
    waitForImpact(missile);
    assertEquals("type " + types[i], target.maxHealth - missile.vehicleDamage * (1.0f - resist * 0.01f), target.getVehicleHealth(), 0.01f);
    }
  }

@Test
public void theClientCopyOfAMissileFliesTheSamePath()
  {
  World world = TestGame.server();
  EntityMissile missile = MissileRegistry.getMissileForType(world, 0, new Pos3f(X + 140.5f, 66f, Z + 110.5f), new Pos3f(-0.6f, 0.8f, 0f), 0.6f, 0);
  world.func_72838_d(missile);
  TestGame.ticks(10);
  EntityMissile copy = (EntityMissile)TestGame.onClient(missile);
  assertNotNull(copy);
  // the copy starts from the place the server sent at the end of its tick, then flies on in the
  // client's part of the same tick: one step ahead
  assertEquals(missile.field_70165_t + missile.field_70159_w, copy.field_70165_t, 0.05D);
  assertEquals(missile.field_70163_u + missile.field_70181_x, copy.field_70163_u, 0.05D);
  assertEquals(missile.field_70181_x * Trajectory3D.DRAG - Trajectory3D.GRAVITY, copy.field_70181_x, 0.01D);
  waitForImpact(missile);
  TestGame.ticks(1);
  assertNull(TestGame.onClient(missile));
  }
}
