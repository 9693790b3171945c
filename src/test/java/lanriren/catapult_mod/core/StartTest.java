/*
 * Checks what the mod's start leaves in the shared test game: its registrations and both config
 * files, key bindings read from the config and written back when the server stops, name-update
 * packets on both of the mod's channels reaching the server and coming back, and the creative
 * tab's listing. Items and blocks are gathered by reflection over the loaders' public static
 * fields, so a new public static Item or Block field is checked with no change here. The config
 * check keeps the file's text and restores it and the bindings in a finally, so later tests read
 * the original values.
 */
package lanriren.catapult_mod.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.KeyBindHelper;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.TickHandlerClient;
import lanriren.catapult_mod.TickHandlerRender;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.block.TEBridgePiece;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.CreativeTabAW;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.network.ConnectionHandler;
import lanriren.catapult_mod.network.Packet06VehicleNameUpdate;
import lanriren.catapult_mod.network.Packet35SoldierNameUpdate;
import lanriren.catapult_mod.network.PacketHandler;
import lanriren.catapult_mod.network.TickHandlerNetwork;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.Configuration;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.TickRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The start, the key bindings, the packets and the creative tab.
 */
public class StartTest
{

@Before
public void setUp()
  {
  // The player is reset 5 blocks from where the packet test spawns its vehicle and soldier.
  TestGame.reset(Here.X + 0.5D, Here.Z - 4.5D, 0.0F, 0.0F);
  }

@After
public void tearDown()
  {
  // Removes the vehicle and soldier the packet test spawns, on both sides.
  Here.clear();
  }

private static File config(String name)
  {
  // Config files are read from the config folder of the directory the client returns.
  return new File(Minecraft.func_71380_b(), "config/" + name);
  }

/** the static fields of that type in the class */
private static List statics(Class owner, Class type) throws IllegalAccessException
  {
  List values = new ArrayList();
  Field[] fields = owner.getFields();
  for(int i = 0; i < fields.length; i++)
    {
    if(Modifier.isStatic(fields[i].getModifiers()) && type.isAssignableFrom(fields[i].getType()))
      {
      values.add(fields[i].get(null));
      }
    }
  return values;
  }

private static boolean hasInstance(List list, Class type)
  {
  // True as soon as any element is an instance of the type; false for an empty list.
  for(int i = 0; i < list.size(); i++)
    {
    if(type.isInstance(list.get(i))){return true;}
    }
  return false;
  }

@Test
public void startRegistersEverythingAndWritesBothConfigs() throws Exception
  {
  TestGame.start();
  // Both configs must exist once the start is done.
  assertTrue(config("CatapultModIDs.cfg").isFile());
  assertTrue(config("CatapultMod.cfg").isFile());
  List items = statics(CatModItemLoader.class, Item.class);
  assertTrue(items.size() > 20);
  for(int i = 0; i < items.size(); i++)
    {
    Item item = (Item)items.get(i);
    // Each item must be the object stored in the global item array at its own id; a clash with
    // another item would leave a different object there.
    assertSame(item, Item.field_77698_e[item.field_77779_bT]);
    }
  List blocks = statics(CatModBlockLoader.class, Block.class);
  // Exactly nine public static Block fields on the block loader.
  assertEquals(9, blocks.size());
  for(int i = 0; i < blocks.size(); i++)
    {
    Block block = (Block)blocks.get(i);
    assertSame(block, Block.field_71973_m[block.field_71990_ca]);
    }
  Set ids = new HashSet();
  for(int i = 0; i < EntityRegistry.registrations.size(); i++)
    {
    EntityRegistry.EntityRegistration reg = (EntityRegistry.EntityRegistration)EntityRegistry.registrations.get(i);
    // add returns false for a repeated id, so two registrations sharing a mod entity id fail here.
    assertTrue(ids.add(Integer.valueOf(reg.modEntityId)));
    }
  for(int id = 1; id <= 32; id++)
    {
    // Ids 1-14 and 21-32 must be taken and 15-20 free; id 17 expects false, id 21 expects true.
    assertEquals("mod entity " + id, id <= 14 || id >= 21, ids.contains(Integer.valueOf(id)));
    }
  // 14 ids below the gap plus 12 above it make 26, so no registered id lies outside 1-32.
  assertEquals(26, ids.size());
  assertEquals("Bridge Piece", TileEntity.field_70323_b.get(TEBridgePiece.class));
  int modTiles = 0;
  for(Object c : TileEntity.field_70323_b.keySet())
    {
    // Tile entity classes are counted by package prefix, so each mod tile class in the shared map
    // adds one.
    if(((Class)c).getName().startsWith("lanriren.")){modTiles++;}
    }
  assertEquals(7, modTiles);
  assertTrue(hasInstance(TickRegistry.clientTickHandlers, TickHandlerRender.class));
  assertTrue(hasInstance(TickRegistry.clientTickHandlers, TickHandlerClient.class));
  assertTrue(hasInstance(TickRegistry.clientTickHandlers, TickHandlerNetwork.class));
  assertTrue(hasInstance(TickRegistry.serverTickHandlers, TickHandlerNetwork.class));
  assertTrue(hasInstance(KeyBindingRegistry.keyHandlers, KeyBindHelper.class));
  // The mod's proxy is the GUI handler for the mod instance.
  assertSame(CatapultMod.proxy, NetworkRegistry.instance().getGuiHandler(CatapultMod.instance));
  // One PacketHandler must be on each of the two channels the packet test below sends on.
  assertTrue(hasInstance(NetworkRegistry.instance().getPacketHandlers("cat_vehicle"), PacketHandler.class));
  assertTrue(hasInstance(NetworkRegistry.instance().getPacketHandlers("cat_tile"), PacketHandler.class));
  assertTrue(hasInstance(NetworkRegistry.instance().connectionHandlers, ConnectionHandler.class));
  // PostInit's entries, on disk
  Configuration idConfig = new Configuration(config("CatapultModIDs.cfg"));
  // A fresh Configuration reads the file as it is on disk, separate from the one the mod holds.
  idConfig.load();
  // every entity name but the excluded ones (soldiers, missiles, items...) gets an entry
  assertTrue(idConfig.hasKey("soldierHostileMobs", "CatapultMod.Catapult"));
  // The entry exists and reads false; the true passed is only the default for a missing entry.
  assertFalse(idConfig.get("soldierHostileMobs", "CatapultMod.Catapult", true).getBoolean(true));
  assertFalse(idConfig.hasKey("soldierHostileMobs", "CommSoldier"));
  assertFalse(idConfig.hasKey("soldierHostileMobs", "CatapultMod.Stone Shot"));
  assertFalse(idConfig.hasKey("soldierHostileMobs", "Arrow"));
  assertTrue(idConfig.hasKey("structuregenbiomes", "Plains"));
  // the IDs in the file are the ones the items (shifted by 256 as every item id) and blocks got
  assertEquals(idConfig.getItem("ItemCatapult", 0).getInt() + 256, CatModItemLoader.ItemCatapult.field_77779_bT);
  assertEquals(idConfig.getBlock("BlockSiegeCrafting", 0).getInt(), CatModBlockLoader.BlockSiegeCrafting.field_71990_ca);
  // The bridge's render id written to the file matches the render type the bridge block returns.
  assertEquals(idConfig.get("RenderID", "BridgeRenderID", 0).getInt(), CatModBlockLoader.BlockBridgePiece.func_71857_b());
  }

@Test
public void keyBindingsAreReadFromTheConfigAndWrittenBackWhenTheServerStops() throws Exception
  {
  File file = config("CatapultMod.cfg");
  // The file's text is kept first and written back in finally, so the edits below never outlast
  // the test.
  String original = Files.toString(file, Charsets.UTF_8);
  try
    {
    // The replace only changes the file while it holds keybind.yawLeft=36, the value checked again
    // at the end.
    Files.write(original.replace("keybind.yawLeft=36", "keybind.yawLeft=30"), file, Charsets.UTF_8);
    // Reloading makes the binding pick up 30 from the edited file.
    CatapultMod.proxy.loadConfig();
    assertEquals(30, KeyBindHelper.keyYawLeft.field_74512_d);
    // Changed in memory only; the file gets 57 only if stopping the server writes the bindings
    // back.
    KeyBindHelper.keyFireMissile.field_74512_d = 57;
    Loader.instance().serverStopping();
    Configuration saved = new Configuration(file);
    saved.load();
    assertEquals(57, saved.get("Keybinds", "keybind.fireMissile", "0").getInt());
    // The stop writes the 30 loaded from the file back as well, not only the code set in memory.
    assertEquals(30, saved.get("Keybinds", "keybind.yawLeft", "0").getInt());
    }
  finally
    {
    Files.write(original, file, Charsets.UTF_8);
    CatapultMod.proxy.loadConfig();
    KeyBinding.func_74508_b();
    }
  // 36 and 49 come from the restored file, so the reload in finally undid both the 30 and the 57.
  assertEquals(36, KeyBindHelper.keyYawLeft.field_74512_d);
  assertEquals(49, KeyBindHelper.keyFireMissile.field_74512_d);
  }

/** a packet on each channel goes to the server and is relayed back to the clients */
@Test
public void packetsOnBothChannelsGoToTheServerAndBackToTheClients()
  {
  VehicleBase vehicle = new VehicleCatapult(TestGame.server());
  VehicleBase vehicleCopy = (VehicleBase)Here.spawn(vehicle, Here.X + 0.5D, 64.0D, Here.Z + 0.5D);
  SoldierBase soldier = new SoldierCommandable(TestGame.server());
  SoldierBase soldierCopy = (SoldierBase)Here.spawn(soldier, Here.X + 2.5D, 64.0D, Here.Z + 0.5D);
  // Names are set on the client copies and written into packets from them, then blanked, so the
  // final values on the copies can only come back through the server.
  vehicleCopy.vehicleName = "Old Betsy";
  soldierCopy.soldierName = "Sergeant";
  Packet06VehicleNameUpdate vehicleNamePacket = new Packet06VehicleNameUpdate();
  vehicleNamePacket.setDataToWrite(vehicleCopy);
  Packet35SoldierNameUpdate soldierNamePacket = new Packet35SoldierNameUpdate();
  soldierNamePacket.setDataToWrite(soldierCopy);
  // Only the soldier packet sets shouldRelay; the vehicle name is still expected back on its
  // client copy.
  soldierNamePacket.shouldRelay = true;
  // Each packet goes out on its own channel, so both registered handlers are used.
  assertEquals("cat_vehicle", vehicleNamePacket.get250Packet().field_73630_a);
  assertEquals("cat_tile", soldierNamePacket.get250Packet().field_73630_a);
  CatapultMod.proxy.sendPacketToServer(vehicleNamePacket);
  CatapultMod.proxy.sendPacketToServer(soldierNamePacket);
  vehicleCopy.vehicleName = "";
  soldierCopy.soldierName = "";
  // Two ticks for the packets to reach the server and come back to the client.
  TestGame.ticks(2);
  assertEquals("Old Betsy", vehicle.vehicleName);
  assertEquals("Old Betsy", vehicleCopy.vehicleName);
  assertEquals("Sergeant", soldier.soldierName);
  assertEquals("Sergeant", soldierCopy.soldierName);
  }

@Test
public void creativeTabListsTheModItems() throws Exception
  {
  List items = statics(CatModItemLoader.class, Item.class);
  for(int i = 0; i < items.size(); i++)
    {
    Item item = (Item)items.get(i);
    // Every mod item must be in the mod's creative tab; the item's name labels a failure.
    assertSame(item.func_77658_a(), CreativeTabAW.instance(), item.func_77640_w());
    List listed = new ArrayList();
    // Each item lists its stacks for the tab; at least one, and the first must carry this item's
    // id.
    item.func_77633_a(item.field_77779_bT, CreativeTabAW.instance(), listed);
    assertFalse(item.func_77658_a(), listed.isEmpty());
    assertEquals(item.field_77779_bT, ((ItemStack)listed.get(0)).field_77993_c);
    }
  assertSame(CreativeTabAW.instance(), CatModBlockLoader.BlockSiegeCrafting.func_71882_w());
  // The tab's func_78012_e returns the catapult's item id.
  assertEquals(CatModItemLoader.ItemCatapult.field_77779_bT, CreativeTabAW.instance().func_78012_e());
  }
}
