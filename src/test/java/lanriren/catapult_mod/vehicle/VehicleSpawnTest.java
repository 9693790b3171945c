/*
 * Places every vehicle item on the ground as a player does and checks both the server vehicle and
 * its client copy. The first test walks two parallel arrays of eight items and classes, placing
 * them four blocks apart. The second test checks the team that an item without a flag gives.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;

import net.minecraft.item.Item;

import org.junit.Test;

/**
 * Each vehicle item placed on a block gives its vehicle there, on both sides, uses up the item and
 * applies the item's meta (team flag and colour, spikes, variant).
 */
public class VehicleSpawnTest extends VehicleTestBase
{

@Test
public void eachItemSpawnsItsVehicleWithTheItemMeta()
  {
  Item[] items = {CatModItemLoader.ItemCatapult, CatModItemLoader.ItemBallista, CatModItemLoader.ItemBallistaTurret, CatModItemLoader.ItemTrebuchet, CatModItemLoader.ItemCannon, CatModItemLoader.ItemBatteringRam, CatModItemLoader.ItemChestCart, CatModItemLoader.ItemHwacha};
  Class[] classes = {VehicleCatapult.class, VehicleBallista.class, VehicleBallistaTurret.class, VehicleTrebuchet.class, VehicleCannon.class, VehicleBatteringRam.class, VehicleChestCart.class, VehicleHwacha.class};
  // flag set with team 3, spikes, variant 2 (speed)
  int meta = 1 | 3 << 1 | 1 << 5 | 1 << 10 | 2 << 11;
  for(int i = 0; i < items.length; i++)
    {
    VehicleBase vehicle = placeVehicle(items[i], meta, X + 4 * i, Z + 10);
    String name = classes[i].getSimpleName();
    assertNotNull(name, vehicle);
    assertEquals(name, classes[i], vehicle.getClass());
    // A box bottom at y 64 puts the vehicle on top of ground block 63.
    assertEquals(name, 64.0D, vehicle.field_70121_D.field_72338_b, 0.01D);
    // The held item is used up by placing.
    assertNull(name + " item used", TestGame.serverPlayer().func_71045_bC());
    assertTrue(name, vehicle.hasFlag());
    assertEquals(name, 3, vehicle.getTeamNum());
    assertTrue(name, vehicle.metaData.getBit(5));
    // The test expects variant 2 to bring a damage bonus of -2.
    assertEquals(name, -2, vehicle.damageBonus);
    VehicleBase copy = (VehicleBase)TestGame.onClient(vehicle);
    assertNotNull(name + " client copy", copy);
    assertEquals(name, classes[i], copy.getClass());
    // The whole meta reaches the client copy.
    assertEquals(name, meta, copy.metaData.currentMeta);
    assertEquals(name, vehicle.maxHealth, copy.maxHealth, 0.001f);
    }
  }

@Test
public void aPlayerOnATeamGivesAnUnflaggedVehicleHisTeamAndNoTeamLeavesItPlain()
  {
  VehicleBase plain = placeVehicle(CatModItemLoader.ItemCatapult, 0, X, Z + 20);
  assertFalse(plain.hasFlag());
  // Meta 0 gives the same max health as a newly built catapult.
  assertEquals(new VehicleCatapult(TestGame.server()).maxHealth, plain.maxHealth, 0.001f);
  // After the player joins team 4, an item without a flag gives a vehicle flagged for team 4.
  TestGame.joinTeam(4);
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 4, Z + 20);
  assertTrue(vehicle.hasFlag());
  assertEquals(4, vehicle.getTeamNum());
  }
}
