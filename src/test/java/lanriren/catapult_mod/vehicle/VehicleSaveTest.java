/*
 * Checks that a vehicle's state survives a world save and reload and reaches the client copy made
 * afterwards. It uses the chest cart's four chests, a flagged catapult with ammo, aim, name and
 * damage, and a land mine's kind. saveAndReload passes the vehicle to TestGame.reload and fails at
 * once if no entity comes back. The chest cart test also works the chest screen as a player does,
 * switching chests with buttons and shift-clicking into them.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import java.io.IOException;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.gui.GuiChestCart;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.inventory.ChestCartContainer;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;

/**
 * The chest cart's chests; a vehicle saved and loaded back, and its client copy (x 2400-2600).
 */
public class VehicleSaveTest extends VehicleTestBase
{
/**
 * Base x of this class; the player is stood here before each test.
 */
static final int X2 = 2500;

@Before
public void movePlayer()
  {
  TestGame.stand(X2 + 0.5D, Z + 0.5D, 0f, 0f);
  }

/** the world saved, then the chunk of the vehicle loaded from the save: the vehicle loaded back */
VehicleBase saveAndReload(VehicleBase vehicle) throws IOException
  {
  // The result is the entity read back, so later checks must use it and not the vehicle passed in.
  VehicleBase back = (VehicleBase)TestGame.reload(vehicle);
  assertNotNull(back);
  return back;
  }

@Test
public void chestCartOpensFourChestsThatKeepTheirItemsAndSurviveAReload() throws IOException
  {
  VehicleChestCart cart = (VehicleChestCart)placeVehicle(CatModItemLoader.ItemChestCart, 0, X2, Z + 4);
  TestGame.stand(X2 + 0.5D, Z + 2.5D, 0f, 30f);
  TestGame.hold(new ItemStack(Item.field_77684_U, 5));
  mc.rightClickEntity(TestGame.onClient(cart));
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof GuiChestCart);
  // The screen opens on chest 0.
  assertEquals(0, ((ChestCartContainer)TestGame.serverPlayer().field_71070_bA).chestNum);
  // Button 2 switches both the server's and the client's container to chest 2.
  mc.clickButton(2);
  TestGame.ticks(2);
  ChestCartContainer tools = (ChestCartContainer)TestGame.serverPlayer().field_71070_bA;
  assertEquals(2, tools.chestNum);
  assertEquals(2, ((ChestCartContainer)mc.field_71439_g.field_71070_bA).chestNum);
  // shift-click the held stack (hotbar slot 0 is container slot 81) into the tools chest
  mc.clickSlot(81, 0, 1);
  TestGame.ticks(1);
  // The five held items land in slot 0 of chest 2.
  assertEquals(Item.field_77684_U.field_77779_bT, ((InventoryStorage)cart.chests.get(2)).func_70301_a(0).field_77993_c);
  // Switching to chest 0 and back to chest 2 must show the same five items.
  mc.clickButton(0);
  TestGame.ticks(2);
  mc.clickButton(2);
  TestGame.ticks(2);
  assertEquals(5, TestGame.serverPlayer().field_71070_bA.func_75139_a(0).func_75211_c().field_77994_a);
  mc.closeScreen();
  ((InventoryStorage)cart.chests.get(3)).func_70299_a(53, new ItemStack(Block.field_71981_t, 7));
  VehicleChestCart back = (VehicleChestCart)saveAndReload(cart);
  assertEquals(5, ((InventoryStorage)back.chests.get(2)).func_70301_a(0).field_77994_a);
  assertEquals(7, ((InventoryStorage)back.chests.get(3)).func_70301_a(53).field_77994_a);
  // Chest 0 still has 54 slots after the reload.
  assertEquals(54, ((InventoryStorage)back.chests.get(0)).func_70302_i_());
  }

@Test
public void vehicleKeepsItsStateThroughAReloadAndItsNewClientCopyStartsWithIt() throws IOException
  {
  // flag of team 5, health variant (+20)
  int meta = 1 | 5 << 1 | 1 << 10 | 1 << 11;
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, meta, X2 + 6, Z + 4);
  AmmoEntry ammo = vehicle.getAmmoEntryFor(1);
  vehicle.inventory.func_70299_a(2, new ItemStack(ammo.itemIndex, 9, ammo.itemDamage));
  vehicle.updateAmmoCount();
  vehicle.aimYaw = 40f;
  vehicle.aimPitch = 35f;
  vehicle.aimPower = 70;
  vehicle.setFireType(1);
  vehicle.vehicleName = "Bertha";
  // 15 points of damage bring health below 100.
  vehicle.func_70097_a(DamageSource.field_76377_j, 15);
  float health = vehicle.getVehicleHealth();
  assertTrue(health < 100f);
  VehicleBase back = saveAndReload(vehicle);
  assertEquals(VehicleCatapult.class, back.getClass());
  assertEquals(health, back.getVehicleHealth(), 0.001f);
  // Base 100 plus the variant's 20.
  assertEquals(120f, back.maxHealth, 0.001f);
  assertEquals(meta, back.metaData.currentMeta);
  assertEquals(5, back.getTeamNum());
  assertEquals(9, back.inventory.func_70301_a(2).field_77994_a);
  assertEquals(1, back.fireType);
  assertEquals(70, back.aimPower);
  assertEquals("Bertha", back.vehicleName);
  // desiredPitch comes back equal to the saved pitch of 35.
  assertEquals(35f, back.desiredPitch, 0.001f);
  // The client copy made for the reloaded entity must start with the saved values.
  VehicleBase copy = (VehicleBase)TestGame.onClient(back);
  assertNotNull(copy);
  assertEquals(health, copy.getVehicleHealth(), 0.001f);
  assertEquals(120f, copy.maxHealth, 0.001f);
  assertEquals(40f, copy.aimYaw, 0.001f);
  assertEquals(35f, copy.aimPitch, 0.001f);
  assertEquals(35f, copy.desiredPitch, 0.001f);
  assertEquals(1, copy.fireType);
  assertEquals(9, copy.inventory.func_70301_a(2).field_77994_a);
  assertEquals("Bertha", copy.vehicleName);
  assertEquals(back.field_70165_t, copy.field_70165_t, 0.01D);
  }

@Test
public void landMineKeepsItsKindThroughAReload() throws IOException
  {
  VehicleBase mine = placeVehicle(CatModItemLoader.ItemLandMineAV, 0, X2 + 12, Z + 4);
  VehicleLandMine back = (VehicleLandMine)saveAndReload(mine);
  // The kind comes from the AV mine item, placed with meta 0, and must read 4 after the reload and
  // on the client copy.
  assertEquals(4, back.mineType);
  assertEquals(4, ((VehicleLandMine)TestGame.onClient(back)).mineType);
  }
}
