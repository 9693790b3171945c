/*
 * Opens a vehicle's screens with a sneaking right-click and works them through slot and button
 * clicks. It then checks the server vehicle and, where it matters, its client copy: ammo, upgrade
 * and armor loading and their effect on stats, the aim and fire type buttons, firing, renaming,
 * packing the vehicle into its item, restock levels and priority, and the stats readout. Each
 * action is followed by ticks so server and client have traded the change before it is read.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gui.GuiVehicleMain;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.UpgradeEntry;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/**
 * The vehicle's screens, opened and used as a player does.
 */
public class VehicleScreenTest extends VehicleTestBase
{

@Test
public void inventoryScreenLoadsAmmoUpgradeAndArmorAndTheStatsFollow()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 20, Z + 100);
  EntityPlayerMP player = TestGame.serverPlayer();
  UpgradeEntry rapid = CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire");
  // Three stacks go straight into hotbar slots 0 to 2: 8 stone shots, a RapidFire upgrade and iron
  // armor.
  player.field_71071_by.field_70462_a[0] = ammo(0, 8);
  player.field_71071_by.field_70462_a[1] = new ItemStack(rapid.upgradeItemIndex, 1, rapid.upgradeItemDamage);
  player.field_71071_by.field_70462_a[2] = CatModItemLoader.stackArmorIron1.func_77946_l();
  clickVehicle(vehicle, true);
  assertTrue(mc.field_71462_r instanceof GuiVehicleMain);
  assertTrue(player.field_71070_bA instanceof VehicleContainer);
  float speed = vehicle.maxForwardVelocity;
  for(int slot = 39; slot <= 41; slot++)
    {
    // Shift-clicks (mode 1) container slots 39 to 41, where the test expects the three hotbar
    // stacks; each goes to its own vehicle slot: ammo to 0, upgrade to 6, armor to 9.
    mc.clickSlot(slot, 0, 1);
    }
  TestGame.ticks(3);
  assertNotNull(vehicle.inventory.func_70301_a(0));
  assertNotNull(vehicle.inventory.func_70301_a(6));
  assertNotNull(vehicle.inventory.func_70301_a(9));
  assertEquals(8, vehicle.getAmmoCount(0).intValue());
  // The stats follow the slots: RapidFire takes 40 off the cooldown, and the armor gives kinetic
  // resist 8 and lowers top speed.
  assertEquals(vehicle.firingCooldownBase - 40, vehicle.firingCooldown);
  assertEquals(8, vehicle.armorStatus.kineticResist);
  assertTrue(vehicle.maxForwardVelocity < speed);
  VehicleBase copy = (VehicleBase)TestGame.onClient(vehicle);
  assertEquals(8, copy.getAmmoCount(0).intValue());
  assertTrue(copy.upgradeStatus.getUpgrade("RapidFire").status);
  assertEquals(8, copy.armorStatus.kineticResist);
  }

@Test
public void mainScreenAimsSelectsAmmoFiresRenamesAndPacks()
  {
  // Bit 5 (value 32), which VehicleSpawnTest reads with getBit(5); the packed item must keep it.
  int meta = 1 << 5;
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, meta, X + 30, Z + 100);
  vehicle.inventory.func_70299_a(0, ammo(0, 3));
  vehicle.accuracy = 1.0f;
  clickVehicle(vehicle, true);
  int power = vehicle.getAimPower();
  float pitch = vehicle.aimPitch, yaw = vehicle.aimYaw;
  // Buttons 8, 14, 23 and 26 lower power by 10, lower pitch by 10, raise yaw by 10 and set fire
  // type 1, as the checks below expect.
  mc.clickButton(8);
  mc.clickButton(14);
  mc.clickButton(23);
  mc.clickButton(26);
  TestGame.ticks(15);
  assertEquals(power - 10, vehicle.getAimPower());
  assertEquals(pitch - 10f, vehicle.aimPitch, 0.01f);
  assertEquals(yaw + 10f, vehicle.aimYaw, 0.01f);
  assertEquals(1, vehicle.fireType);
  // Button 25 brings the fire type back to 0, and button 4 fires one stone shot, taking the ammo
  // from 3 to 2.
  mc.clickButton(25);
  mc.clickButton(4);
  assertEquals(1, waitForMissiles().size());
  assertEquals(0, vehicle.fireType);
  assertEquals(2, vehicle.getAmmoCount(0).intValue());
  GuiVehicleMain screen = (GuiVehicleMain)mc.field_71462_r;
  // Clicks 70 right and 18 down from the screen's top-left corner to focus the name field, then
  // types the name.
  mc.clickScreen(screen.field_74198_m + 70, screen.field_74197_n + 18, 0);
  for(char c : "Bessie".toCharArray())
    {
    mc.typeKey(c, 0);
    }
  // Closing the screen sends the name, so both the server vehicle and its client copy carry it.
  mc.closeScreen();
  TestGame.ticks(2);
  assertEquals("Bessie", vehicle.vehicleName);
  assertEquals("Bessie", ((VehicleBase)TestGame.onClient(vehicle)).vehicleName);
  clickVehicle(vehicle, true);
  // Button 5 packs the vehicle: it dies on the server, its client copy goes, and two item stacks
  // drop within 3 blocks, one of them the catapult item with meta 32.
  mc.clickButton(5);
  TestGame.ticks(2);
  assertTrue(vehicle.field_70128_L);
  assertNull(TestGame.onClient(vehicle));
  java.util.List items = TestGame.near(net.minecraft.entity.item.EntityItem.class, vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v, 3.0D);
  assertEquals(1, TestGame.count(items, CatModItemLoader.ItemCatapult.field_77779_bT, meta));
  assertEquals(2, items.size());
  }

@Test
public void restockScreenStoresAmountsAndPriorityOnTheServerNeverBelowZero()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 40, Z + 100);
  clickVehicle(vehicle, true);
  // Button 2 opens the restock screen.
  mc.clickButton(2);
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof lanriren.catapult_mod.gui.GuiVehicleRestock);
  int restock = vehicle.ammoStatus.getEntryForIndex(1).getRestockLevel();
  int priority = vehicle.ammoStatus.getEntryForIndex(0).getPriority();
  mc.clickButton(21);
  TestGame.ticks(2);
  // Two clicks on button 21 add 128 to the restock level of ammo index 1, and button 40 raises
  // index 0's priority by 1.
  mc.clickButton(21);
  mc.clickButton(40);
  TestGame.ticks(2);
  assertEquals(restock + 128, vehicle.ammoStatus.getEntryForIndex(1).getRestockLevel());
  assertEquals(priority + 1, vehicle.ammoStatus.getEntryForIndex(0).getPriority());
  VehicleBase copy = (VehicleBase)TestGame.onClient(vehicle);
  assertEquals(restock + 128, copy.ammoStatus.getEntryForIndex(1).getRestockLevel());
  // Index 0's restock level is 0, so button 10 lowering it must leave 0 on both sides.
  assertEquals(0, vehicle.ammoStatus.getEntryForIndex(0).getRestockLevel());
  mc.clickButton(10);
  TestGame.ticks(2);
  assertEquals(0, vehicle.ammoStatus.getEntryForIndex(0).getRestockLevel());
  assertEquals(0, copy.ammoStatus.getEntryForIndex(0).getRestockLevel());
  // Button 3 goes back to the main screen.
  mc.clickButton(3);
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof GuiVehicleMain);
  }

@Test
public void statsScreenShowsTheVehiclesNumbers()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 50, Z + 100);
  vehicle.inventory.func_70299_a(0, ammo(0, 5));
  clickVehicle(vehicle, true);
  mc.clickButton(1);
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof lanriren.catapult_mod.gui.GuiVehicleStats);
  // The stats strings are filled on the client copy when a frame is drawn.
  mc.runFrame(1.0f);
  VehicleStats stats = ((VehicleBase)TestGame.onClient(vehicle)).stats;
  assertEquals(String.valueOf(vehicle.getAimPower()), stats.powerString);
  assertEquals(String.valueOf(vehicle.aimPitch), stats.pitchString);
  assertEquals(String.valueOf(vehicle.field_70157_k), stats.instanceString);
  // A fresh catapult shows 100 of 100 health, and its slot 0 holds 5 stone shots.
  assertEquals("100/100", stats.healthString);
  assertEquals("Stone Shot", stats.ammoTypes[0]);
  assertEquals(5, stats.ammoCounts[0]);
  }
}
