/*
 * Drives the remote trigger and the tow rope as a player does, clicking vehicles on the client and
 * reading the results on the server: the bind stored in the held item's NBT, chat replies, and the
 * vehicle's firing and towing state. Each test places its vehicles in its own stretch past X2 and
 * stands the player beside them before clicking. Changes pass between client and server only in
 * the ticks after an action, so every click is followed by at least one tick before anything is
 * read.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;


import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gui.GuiRemoteInfo;
import lanriren.catapult_mod.gui.GuiVehicleRemoteControl;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Test;

/**
 * The remote control and the tow rope (x 2600-2700).
 */
public class VehicleRemoteTowTest extends VehicleTestBase
{
/**
 * Base x of this class; the vehicles of these tests stand at X2 and beyond.
 */
static final int X2 = 2650;

@Before
public void movePlayer()
  {
  // JUnit runs this after the base class's set-up, which put the player at X, so the player ends
  // up here.
  TestGame.stand(X2 + 0.5D, Z + 0.5D, 0f, 0f);
  }

void sneak(boolean sneaking)
  {
  // Sneaking is set on the client player, and the tick lets the server see it before the next
  // click.
  mc.field_71439_g.func_70095_a(sneaking);
  TestGame.ticks(1);
  }

@Test
public void remoteBindsByLeftClickFiresByRightClickOpensItsScreenSneakingAndResets()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2, Z + 4);
  // The ammo item the vehicle takes in slot 0, so the stack put there counts as ammo.
  AmmoEntry ammo = vehicle.getAmmoEntryFor(0);
  vehicle.inventory.func_70299_a(0, new ItemStack(ammo.itemIndex, 4, ammo.itemDamage));
  // The slot was written directly, so the count is redone for getAmmoCount to read 4.
  vehicle.updateAmmoCount();
  TestGame.stand(X2 + 0.5D, Z + 2.5D, 0f, 30f);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemCatRemote));
  // With nothing bound, the right-click only answers in chat.
  mc.rightClickAir();
  TestGame.ticks(1);
  assertEquals("No Vehicle is bound to this trigger", TestGame.lastChat());
  // Left-clicking binds the vehicle: the held remote gets a remoteID tag with valid set and the
  // vehicle's persistent id.
  mc.leftClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(1);
  NBTTagCompound bind = TestGame.serverPlayer().func_71045_bC().func_77978_p().func_74775_l("remoteID");
  assertTrue(bind.func_74767_n("valid"));
  assertEquals(vehicle.getPersistentID().getLeastSignificantBits(), bind.func_74763_f("lsb"));
  // fire from afar
  TestGame.stand(X2 + 20.5D, Z + 0.5D, 0f, 0f);
  // Firing still works 20 blocks from the vehicle.
  mc.rightClickAir();
  TestGame.ticks(1);
  assertTrue(vehicle.isFiring);
  TestGame.ticks(20);
  // One shot spent: 4 down to 3.
  assertEquals(3, vehicle.getAmmoCount(0).intValue());
  sneak(true);
  // A sneaking right-click opens the control screen instead of firing.
  mc.rightClickAir();
  TestGame.ticks(2);
  sneak(false);
  assertTrue(mc.field_71462_r instanceof GuiVehicleRemoteControl);
  // Button 3 clears the bind and closes the screen; the tag stays, but valid turns false.
  assertTrue(mc.clickButton(3));
  TestGame.ticks(2);
  assertNull(mc.field_71462_r);
  assertFalse(TestGame.serverPlayer().func_71045_bC().func_77978_p().func_74775_l("remoteID").func_74767_n("valid"));
  }

/** the remote's info screen draws for an id that names no vehicle, and for a vehicle without ammo */
@Test
public void remoteInfoScreenDrawsForAnyEntityIdOnTheRemote()
  {
  VehicleBase ram = placeVehicle(CatModItemLoader.ItemBatteringRam, 0, X2 + 60, Z + 4);
  TestGame.Text seen = TestGame.Text.install();
  try
    {
    // The remote's damage value carries an entity id; the player's own id names an entity that is
    // not a vehicle.
    TestGame.hold(new ItemStack(CatModItemLoader.ItemCatRemote, 1, mc.field_71439_g.field_70157_k));
    mc.func_71373_a(new GuiRemoteInfo(mc.field_71439_g));
    mc.runFrame(0f);
    assertTrue(seen.text.contains("no reference"));
    // The ram's id names a real vehicle, and since it holds no ammo the screen says so.
    TestGame.hold(new ItemStack(CatModItemLoader.ItemCatRemote, 1, ram.field_70157_k));
    mc.func_71373_a(new GuiRemoteInfo(mc.field_71439_g));
    mc.runFrame(0f);
    assertTrue(seen.text.contains("No Ammo"));
    }
  finally
    {
    // Runs even when an assertion fails, so the text capture does not outlive this test.
    TestGame.Text.uninstall();
    }
  }

@Test
public void towedVehicleFollowsThePlayerAndIsReleasedByASecondClick()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 10, Z + 4);
  TestGame.stand(X2 + 10.5D, Z + 2.5D, 0f, 30f);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemTowRope));
  EntityPlayerMP player = TestGame.serverPlayer();
  // Right-clicking with the tow rope makes the vehicle follow the server player.
  mc.rightClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(1);
  assertSame(player, vehicle.towingEntity);
  assertEquals("Vehicle is now following you!", TestGame.lastChat());
  // walk 12 blocks north (-z), away from the vehicle
  for(int i = 0; i < 24; i++)
    {
    // Yaw 180 faces -z; 24 steps of half a block take the player from Z + 2.5 to Z - 9.
    TestGame.stand(X2 + 10.5D, Z + 2.5D - i * 0.5D, 180f, 0f);
    }
  TestGame.ticks(150);
  double distance = vehicle.func_70032_d(player);
  // After 150 ticks the vehicle must be within 7 blocks and north of its start at Z + 4.
  assertTrue("still " + distance + " away", distance < 7D);
  assertTrue(vehicle.field_70161_v < Z + 4D);
  // A second rope click on the towed vehicle releases it.
  mc.rightClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(1);
  assertNull(vehicle.towingEntity);
  assertEquals("Vehicle is no longer being towed.", TestGame.lastChat());
  }

@Test
public void boundRemoteIsNotReboundByHittingAnotherVehicleAndTheHitStillLands()
  {
  VehicleBase first = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 30, Z + 4);
  VehicleBase second = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 33, Z + 4);
  TestGame.stand(X2 + 31.5D, Z + 2.5D, 0f, 30f);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemCatRemote));
  mc.leftClickEntity(TestGame.onClient(first));
  TestGame.ticks(1);
  // The remote is already bound to first, so hitting second must keep that bind.
  mc.leftClickEntity(TestGame.onClient(second));
  TestGame.ticks(1);
  NBTTagCompound bind = TestGame.serverPlayer().func_71045_bC().func_77978_p().func_74775_l("remoteID");
  assertEquals(first.getPersistentID().getMostSignificantBits(), bind.func_74763_f("msb"));
  assertEquals(first.getPersistentID().getLeastSignificantBits(), bind.func_74763_f("lsb"));
  // The hit still lands as damage on second: 100 down to 99.
  assertEquals(99f, second.getVehicleHealth(), 0.001f);
  }

@Test
public void towRopeOnAnotherEntityHandsTheTowOverAndTheTowBreaksBeyondFortyBlocks()
  {
  VehicleBase first = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 40, Z + 4);
  VehicleBase second = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2 + 44, Z + 4);
  TestGame.stand(X2 + 42.5D, Z + 1.5D, 0f, 30f);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemTowRope));
  mc.rightClickEntity(TestGame.onClient(first));
  TestGame.ticks(1);
  // While first follows the player, a rope click on second hands first's tow over to second, and
  // second tows nothing itself.
  mc.rightClickEntity(TestGame.onClient(second));
  TestGame.ticks(1);
  assertSame(second, first.towingEntity);
  assertNull(second.towingEntity);
  assertEquals("Vehicle is now following another entity.", TestGame.lastChat());
  // Teleporting second 45 blocks in z puts it beyond forty blocks from first.
  second.func_70107_b(second.field_70165_t, second.field_70163_u, second.field_70161_v + 45D);
  TestGame.ticks(2);
  assertNull(first.towingEntity);
  // Breaking the tow also zeroes first's forward motion.
  assertEquals(0, first.forwardMotionDirection);
  }
}
