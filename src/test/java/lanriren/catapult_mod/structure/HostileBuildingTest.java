/*
 * Tests the creative structure generator item and the per-player construction settings it uses.
 * settings() reads the server-side tracker entry and set() writes its four byte fields directly,
 * so each test starts from known values before acting through the client. One test drives the
 * settings screen's arrow buttons and one sends a settings packet carrying only a rank. The other
 * two place a building and count the gates, vehicles, soldiers and chest loot in the area.
 */
package lanriren.catapult_mod.structure;

import static org.junit.Assert.*;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;
import lanriren.catapult_mod.gui.GuiConstructionSettings;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;
import lanriren.catapult_mod.network.Packet97ConstructionSettingUpdate;
import lanriren.catapult_mod.tracker.PlayerConstructionSettings;
import lanriren.catapult_mod.tracker.PlayerEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;

import org.junit.Test;

/**
 * The hostile-building settings screen of the creative structure item, and a hostile building built at
 * once with its gates, vehicle, soldiers and loot (x 6990-7010, z -20..20).
 */
public class HostileBuildingTest extends StructureTestBase
{
PlayerConstructionSettings settings()
  {
  // Returns the live server entry, so writes made through it by set take effect at once.
  return CatapultMod.playerTracker.getEntryForPlayer(TestGame.serverPlayer().func_70023_ak()).constructionSettings;
  }

void set(int type, int rank, int vehicleType, int gateType)
  {
  PlayerConstructionSettings s = settings();
  // Values are narrowed to byte; -1 stays -1, which the tests use for "no vehicle" and "no gate".
  s.type = (byte)type;
  s.rank = (byte)rank;
  s.vehicleType = (byte)vehicleType;
  s.gateType = (byte)gateType;
  }

@Test
public void sneakUseOpensTheSettingsScreenWhoseArrowsChangeTheServersSettings()
  {
  set(0, 9, -1, 1);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemStructureGeneratorCreative));
  // The screen opens only on sneak-use, so the client player is set sneaking before the click.
  mc.field_71439_g.func_70095_a(true);
  mc.rightClickAir();
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof GuiConstructionSettings);
  // type down from 0 wraps to the last hostile type, rank up from 9 wraps to 0, vehicle -1 up is the
  // first vehicle, gate up from iron wraps to none
  mc.clickButton(1);
  mc.clickButton(4);
  mc.clickButton(6);
  mc.clickButton(8);
  // Two ticks let the client's button presses reach the server before its settings are read.
  TestGame.ticks(2);
  PlayerConstructionSettings s = settings();
  assertEquals(CatapultMod.buildingRegistry.getLastHostileBuildingIndex(), s.type);
  assertEquals(0, s.rank);
  assertEquals(0, s.vehicleType);
  assertEquals(-1, s.gateType);
  }

@Test
public void settingsPacketChangesOnlyTheSentKeyAndKeepsThePlayersEntry()
  {
  String name = TestGame.serverPlayer().func_70023_ak();
  set(3, 0, -1, 0);
  NBTTagCompound tag = new NBTTagCompound();
  // The packet names the player whose entry should change.
  tag.func_74778_a("pN", name);
  NBTTagCompound cons = new NBTTagCompound();
  // Only the rank key "r" is sent, so the test can check that type (set to 3 above) survives
  // untouched.
  cons.func_74774_a("r", (byte)7);
  tag.func_74766_a("cons", cons);
  Packet97ConstructionSettingUpdate pkt = new Packet97ConstructionSettingUpdate();
  pkt.setDataToWrite(tag);
  CatapultMod.proxy.sendPacketToServer(pkt);
  TestGame.ticks(1);
  PlayerEntry back = CatapultMod.playerTracker.getEntryForPlayer(name);
  // The entry keeps its player's name after the partial update.
  assertEquals(name, back.name);
  assertEquals(7, back.constructionSettings.rank);
  assertEquals(3, back.constructionSettings.type);
  }

@Test
public void creativeStructureItemBuildsAHostileFortressAtOnceWithGatesVehicleSoldiersAndLoot()
  {
  set(0, 5, 0, 1);
  // The server player's capability flag is set before using the creative item.
  TestGame.serverPlayer().field_71075_bZ.field_75098_d = true;
  // A block placed where the fortress will stand; its removal, asserted below, shows the interior
  // is cleared.
  setBlock(6996, 64, 5, 4, 0);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemStructureGeneratorCreative));
  // from the north: the fortress (x 6992-7000, z 3-11) faces south, its gateway at x 6995-6997, z 3
  clickBlock(7000.5D, 0.5D, 7000, 63, 3, 1);
  assertEquals(1, id(7000, 64, 3));
  assertEquals(1, id(7000, 67, 3));
  assertEquals(1, id(6992, 67, 11));
  assertEquals(0, id(6996, 64, 5));
  assertEquals(0, id(6996, 66, 3));
  assertEquals(1, entities(EntityGate.class).size());
  EntityGate gate = (EntityGate)entities(EntityGate.class).get(0);
  assertTrue(gate instanceof EntityGateIron);
  assertTrue(gate.isHostile);
  assertEquals(6995, gate.boundsMin.x);
  assertEquals(6997, gate.boundsMax.x);
  assertEquals(66, gate.boundsMax.y);
  assertEquals(1, entities(VehicleCatapult.class).size());
  VehicleBase vehicle = (VehicleBase)entities(VehicleBase.class).get(0);
  // The vehicle is centred on the gateway's middle column x 6996.
  assertEquals(6996.5D, vehicle.field_70165_t, 0.01D);
  // it stands on the floor (top at 64) as one placed from its item does
  assertEquals(64.25D, vehicle.field_70163_u, 0.01D);
  assertEquals(6, entities(SoldierHostile.class).size());
  // Soldiers carry the rank 5 given in the settings.
  assertEquals(5, ((SoldierHostile)entities(SoldierHostile.class).get(0)).rank);
  TileEntityChest chest = (TileEntityChest)TestGame.server().func_72796_p(6996, 64, 10);
  // Loot fills the chest up to slot 7, and slot 8 stays empty.
  assertNotNull(chest.func_70301_a(7));
  assertNull(chest.func_70301_a(8));
  // The held item is still there after building.
  assertEquals(1, held().field_77994_a);
  }

@Test
public void noVehicleAndNoGatesWhenTheSettingsSayNone()
  {
  set(2, 0, -1, -1);
  TestGame.serverPlayer().field_71075_bZ.field_75098_d = true;
  TestGame.hold(new ItemStack(CatModItemLoader.ItemStructureGeneratorCreative));
  clickBlock(7000.5D, 0.5D, 7000, 63, 3, 1);
  assertEquals(1, id(7000, 67, 3));
  assertEquals(0, entities(EntityGate.class).size());
  assertEquals(0, entities(VehicleBase.class).size());
  assertEquals(3, entities(SoldierHostile.class).size());
  }
}
