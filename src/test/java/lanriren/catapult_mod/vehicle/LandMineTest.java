/*
 * Places each kind of land mine with placeVehicle, checks the mineType that each item gives on
 * both sides, and checks what sets each kind off. The player's field_75102_a flag is set before
 * each test and cleared after it. stepOn moves the player onto a mine and gives it ticks to react.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;

import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Land mines placed from their five items and set off by what their kind targets (x 2900-3000).
 * The player takes no damage here, so the shared game goes on.
 */
public class LandMineTest extends VehicleTestBase
{
static final int X2 = 2920;

@Before
public void shieldPlayer()
  {
  TestGame.serverPlayer().field_71075_bZ.field_75102_a = true;
  }

@After
public void unshieldPlayer()
  {
  // The flag is cleared again so that later tests in the shared game start with the player as
  // normal.
  TestGame.serverPlayer().field_71075_bZ.field_75102_a = false;
  }

/** the player steps onto the middle of the block (x, 64, z) */
void stepOn(int x, int z)
  {
  TestGame.stand(x + 0.5D, z + 0.5D, 0f, 0f);
  // Four ticks give the mine time to notice the player standing on it.
  TestGame.ticks(4);
  }

@Test
public void eachMineItemPlacesItsKindOfMine()
  {
  // The order of the items matters: the item at index i must place a mine whose mineType is i
  // (0-4).
  Item[] items = {CatModItemLoader.ItemLandMine, CatModItemLoader.ItemLandMineAP, CatModItemLoader.ItemLandMineFire, CatModItemLoader.ItemLandMineExplosive, CatModItemLoader.ItemLandMineAV};
  for(int i = 0; i < items.length; i++)
    {
    // The mines are placed 3 blocks apart along x.
    VehicleLandMine mine = (VehicleLandMine)placeVehicle(items[i], 0, X2 + 3 * i, Z + 20);
    assertEquals(i, mine.mineType);
    assertEquals(i, ((VehicleLandMine)TestGame.onClient(mine)).mineType);
    // Each placement uses up the item in hand.
    assertNull(TestGame.serverPlayer().func_71045_bC());
    }
  }

@Test
public void antiPersonnelMineIgnoresVehiclesAndGoesOffUnderThePlayerWithoutBreakingBlocks()
  {
  VehicleLandMine mine = (VehicleLandMine)placeVehicle(CatModItemLoader.ItemLandMineAP, 0, X2, Z + 30);
  // A catapult on the same block must not set off the anti-personnel mine; it is removed before
  // the player steps on, so only the player can be the trigger.
  VehicleBase cart = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2, Z + 30);
  TestGame.ticks(2);
  assertFalse(mine.field_70128_L);
  cart.func_70106_y();
  TestGame.ticks(1);
  stepOn(X2, Z + 30);
  assertTrue(mine.field_70128_L);
  assertNull(TestGame.onClient(mine));
  // The block under the mine at y 63 is still there after the blast.
  assertTrue(TestGame.server().func_72798_a(X2, 63, Z + 30) != 0);
  }

@Test
public void antiVehicleMineIgnoresThePlayerAndGoesOffUnderAVehicle()
  {
  VehicleLandMine mine = (VehicleLandMine)placeVehicle(CatModItemLoader.ItemLandMineAV, 0, X2 + 8, Z + 30);
  stepOn(X2 + 8, Z + 30);
  assertFalse(mine.field_70128_L);
  // The player stood on this mine without setting it off; a catapult on it does, and takes damage.
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 8, Z + 30);
  TestGame.ticks(2);
  assertTrue(mine.field_70128_L);
  assertTrue(vehicle.getVehicleHealth() < vehicle.maxHealth);
  }

@Test
public void plainMineGoesOffUnderThePlayer()
  {
  VehicleLandMine mine = (VehicleLandMine)placeVehicle(CatModItemLoader.ItemLandMine, 0, X2 + 16, Z + 30);
  stepOn(X2 + 16, Z + 30);
  assertTrue(mine.field_70128_L);
  }

@Test
public void mineDestroyedByDamageGoesOff()
  {
  VehicleLandMine mine = (VehicleLandMine)placeVehicle(CatModItemLoader.ItemLandMine, 0, X2 + 60, Z + 40);
  // 500 damage makes the mine go off; unlike the anti-personnel mine, it clears the ground block
  // at y 63.
  mine.func_70097_a(DamageSource.field_76377_j, 500);
  TestGame.ticks(1);
  assertTrue(mine.field_70128_L);
  assertEquals(0, TestGame.server().func_72798_a(X2 + 60, 63, Z + 40));
  }
}
