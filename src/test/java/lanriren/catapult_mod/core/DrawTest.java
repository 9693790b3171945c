/*
 * Checks what the client draws in frames of the shared test game: every registered entity through
 * its renderer, the bridge tile and the hand weapons, the block handlers, the siege crafting
 * preview with and without tool-slot extras, vehicle armor and extras, land mine and missile
 * textures, the gate's health bar and the riding overlay. Each check places or spawns things near
 * X and Z, runs one frame, and compares counts taken before and after it. The counts are model
 * part draws from Drawn.parts, Tessellator vertices from frame, texture paths from frameTextures
 * and strings from frameStrings. setUp puts the player at the same spot before every test, and
 * tearDown closes any screen and clears the area, so no test sees entities left by the one before.
 */
package lanriren.catapult_mod.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gui.GuiHealthBar;
import lanriren.catapult_mod.gui.GuiSiegeCrafting;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.model.ModelCatapult;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.render.RenderVehicleBase;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.tracker.ArmorEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCatapult;
import lanriren.catapult_mod.utility.BitField;
import lanriren.catapult_mod.vehicle.VehicleHelperCommonProxy;
import lanriren.catapult_mod.vehicle.VehicleLandMine;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileBoltLarge;
import lanriren.catapult_mod.vehicle.missile.MissileHwachaRocket;
import lanriren.catapult_mod.vehicle.missile.MissileStoneShot;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drawing: each renderer in a frame, the siege crafting preview, the riding overlay.
 */
public class DrawTest
{
/**
 * The shared spot every position below is offset from; it lies inside the x range Here.clear
 * empties, so whatever is spawned here is removed after each test.
 */
private static final int X = Here.X;
private static final int Z = Here.Z;

/**
 * The client from TestGame.start, used for every screen, click and frame in the tests.
 */
private Minecraft mc;

@Before
public void setUp()
  {
  this.mc = TestGame.start();
  // Every test starts from the same player placement, so what a frame shows depends only on what
  // that test set up.
  TestGame.reset(X + 0.5D, Z - 1.5D, 0.0F, 0.0F);
  }

@After
public void tearDown()
  {
  // Closing the screen comes first because a screen left open by a crafting or inventory test
  // would hide the riding overlay in a later test's frames.
  this.mc.closeScreen();
  // Removes entities and set blocks in the core x range on both sides, so the next test's
  // Here.find and part counts see only its own things.
  Here.clear();
  }

/** a frame, counting the vertices given to the Tessellator in it */
private int frame()
  {
  // Constructing Vertices swaps it in as the game's Tessellator, so every vertex sent during the
  // frame below is counted.
  Drawn.Vertices counted = new Drawn.Vertices();
  try
    {
    this.mc.runFrame(0.5F);
    }
  finally
    {
    // Restored in finally, so a frame that throws does not leave the counting Tessellator in place
    // for later tests.
    counted.restore();
    }
  return counted.vertices;
  }

/**
 * Only finds a field declared on the object's own runtime class; a field inherited from a
 * superclass throws NoSuchFieldException, so "spikes", "flag", "shot" and "arrow" must be declared
 * on the concrete class.
 */
private static Object field(Object o, String name) throws Exception
  {
  Field f = o.getClass().getDeclaredField(name);
  f.setAccessible(true);
  return f.get(o);
  }

@Test
public void aFrameDrawsEveryRegisteredEntityWithItsRenderer() throws Exception
  {
  for(int i = 0; i < EntityRegistry.registrations.size(); i++)
    {
    EntityRegistry.EntityRegistration reg = (EntityRegistry.EntityRegistration)EntityRegistry.registrations.get(i);
    // The renderer is looked up by the registered class; the assertion names the entity when it
    // has none.
    Render render = RenderManager.field_78727_a.func_78715_a(reg.entityClass);
    assertNotNull(reg.entityName, render);
    // Each registered class needs a public constructor taking a World, or getConstructor throws
    // and the test fails on that entity.
    Entity entity = (Entity)reg.entityClass.getConstructor(World.class).newInstance(TestGame.server());
    Entity client;
    // A gate gets its bounds before spawning and is spawned at the coordinates held in the entity
    // itself instead of the fixed spot.
    if(entity instanceof EntityGate)
      {
      ((EntityGate)entity).setGateBounds(new BlockPosition(X, 64, Z + 3), new BlockPosition(X + 2, 66, Z + 3));
      client = Here.spawn(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
      }
    else
      {
      // Missiles go to y 90, far above the ground at 63, so they are still in the air during the
      // frame; everything else stands on the ground at 64.
      client = Here.spawn(entity, X + 0.5D, entity instanceof EntityMissile ? 90.0D : 64.0D, Z + 3.5D);
      }
    assertNotNull(reg.entityName, client);
    // Vehicles are checked through the model their renderer picks for the client copy; any other
    // renderer is searched directly, since Drawn.parts walks its model fields.
    Object model = render instanceof RenderVehicleBase ? ((RenderVehicleBase)render).getModelFor((VehicleBase)client) : render;
    int before = Drawn.parts(model);
    int vertices = this.frame();
    // Either kind of drawing passes: model parts drawn more often, or any vertex sent. A renderer
    // with no model fields gives before = 0 and after = 0, so it must send vertices.
    assertTrue(reg.entityName, Drawn.parts(model) > before || vertices > 0);
    // Cleared inside the loop so each frame holds only this entity and its counts are not mixed
    // with the previous one's.
    Here.clear();
    }
  }

@Test
public void aFrameDrawsTheBridgeTileAndTheHeldHandWeapons()
  {
  // The bridge piece gives the first frame something drawn through the Tessellator.
  TestGame.setBlock(X, 64, Z + 3, CatModBlockLoader.BlockBridgePiece, 0);
  assertTrue(this.frame() > 0);
  Item[] weapons = new Item[] {CatModItemLoader.ItemHandRocket, CatModItemLoader.ItemHandCannon};
  for(int i = 0; i < weapons.length; i++)
    {
    TestGame.hold(new ItemStack(weapons[i]));
    // The hand weapon's renderer is looked up by the item's id, the key the custom item renderer
    // map is read with here.
    Object renderer = MinecraftForgeClient.customItemRenderers.get(Integer.valueOf(weapons[i].field_77779_bT));
    int before = Drawn.parts(renderer);
    this.frame();
    // The renderer counts as used once any part of its models is drawn more often than before the
    // frame; the item's name labels a failure.
    assertTrue(weapons[i].func_77658_a(), Drawn.parts(renderer) > before);
    }
  }

@Test
public void blockHandlersAreFoundByTheBlocksRenderTypesAndDrawThem()
  {
  Block[] drawn = new Block[] {CatModBlockLoader.BlockBridgePiece, CatModBlockLoader.BlockGatePlaceHolder};
  for(int i = 0; i < drawn.length; i++)
    {
    // Blocks are set two apart along x so the second does not sit next to the first.
    TestGame.setBlock(X + i * 2, 64, Z + 3, drawn[i], 0);
    // The handler is found by the id each block returns as its render type, the same id the call
    // below passes on.
    ISimpleBlockRenderingHandler handler = RenderingRegistry.getBlockHandler(drawn[i].func_71857_b());
    assertNotNull(drawn[i].func_71917_a(), handler);
    Drawn.Vertices counted = new Drawn.Vertices();
    try
      {
      // The handler is called directly, outside a frame, on the client world with a new
      // RenderBlocks, and must report that it drew; the 20 checked after is five faces of 4
      // vertices each.
      assertTrue(handler.renderWorldBlock(TestGame.client(), X + i * 2, 64, Z + 3, drawn[i], drawn[i].func_71857_b(), new RenderBlocks(TestGame.client())));
      }
    finally
      {
      counted.restore();
      }
    // the five faces not on the ground
    assertEquals(20, counted.vertices);
    }
  }

/** binds nothing, keeps the paths bound */
private static class Textures extends RenderEngine
{
/**
 * Keeps every path in call order, repeats included, so the tests only ask whether a path is in it.
 */
List bound = new ArrayList();

/**
 * Records the path and never calls the super method.
 */
public void func_98187_b(String path)
  {
  this.bound.add(path);
  }
}

/**
 * the siege crafting table's screen, opened by the player, with a catapult in its grid (and, with
 * tools, red wool and the spikes schematic in the tool slots); returns the result on the client
 */
private ItemStack craftCatapult(boolean tools)
  {
  // The table is set one block from the test spot along z, near the player, so the right click
  // below reaches it.
  TestGame.setBlock(X, 64, Z + 1, CatModBlockLoader.BlockSiegeCrafting, 0);
  // Server inventory slots 0-4 show up as hotbar container slots 47-51 once the crafting screen is
  // open.
  ItemStack[] inv = TestGame.serverPlayer().field_71071_by.field_70462_a;
  // Five of them, one for each S of the pattern.
  inv[0] = new ItemStack(Item.field_77669_D, 5);
  inv[1] = CatModItemLoader.stackUpgradePulley.func_77946_l();
  inv[2] = CatModItemLoader.stackComponentAmmoBay.func_77946_l();
  inv[3] = new ItemStack(Block.field_72101_ab, 1, 14);
  inv[4] = CatModItemLoader.stackSchematicSpikes.func_77946_l();
  // One tick before the click and one after it, so the screen is open on the client before it is
  // checked.
  TestGame.ticks(1);
  this.mc.rightClickBlock(X, 64, Z + 1, 1, 0.5F, 1.0F, 0.5F);
  TestGame.ticks(1);
  assertTrue(this.mc.field_71462_r instanceof GuiSiegeCrafting);
  // " S ", "SPS", "SAS" in the 4x4 grid (slot 1 + x + 4y); the hotbar is slots 47-55, tools 17-19
  this.mc.clickSlot(47, 0, 0);
  int[] sticks = new int[] {2, 5, 7, 9, 11};
  for(int i = 0; i < sticks.length; i++)
    {
    this.mc.clickSlot(sticks[i], 1, 0);
    }
  // 6 is (1,1), the P, and 10 is (1,2), the A: the pulley from slot 48 and the ammo bay from 49;
  // with tools, the wool from 50 goes to 17 and the schematic from 51 to 19.
  int[][] moves = tools ? new int[][] {{48, 6}, {49, 10}, {50, 17}, {51, 19}} : new int[][] {{48, 6}, {49, 10}};
  for(int i = 0; i < moves.length; i++)
    {
    // Each move is two clicks: pick up the whole stack from the hotbar slot, then drop it in the
    // target slot.
    this.mc.clickSlot(moves[i][0], 0, 0);
    this.mc.clickSlot(moves[i][1], 0, 0);
    }
  // A tick so the crafted result is filled in on the client before it is read.
  TestGame.ticks(1);
  // Slot 0 of the client player's open container is the result slot.
  ItemStack result = TestGame.clientPlayer().field_71070_bA.func_75139_a(0).func_75211_c();
  assertNotNull(result);
  assertSame(CatModItemLoader.ItemCatapult, result.func_77973_b());
  return result;
  }

/** a frame with the texture paths bound in it kept */
private List frameTextures()
  {
  // The client and the RenderManager each hold their own engine reference, so both are swapped to
  // record every binding in the frame.
  RenderEngine engine = this.mc.field_71446_o;
  Textures textures = new Textures();
  this.mc.field_71446_o = textures;
  RenderManager.field_78727_a.field_78724_e = textures;
  try
    {
    this.frame();
    }
  finally
    {
    // Restored in finally, so a frame that throws does not leave Textures in place and stop later
    // frames from binding anything.
    this.mc.field_71446_o = engine;
    RenderManager.field_78727_a.field_78724_e = engine;
    }
  return textures.bound;
  }

@Test
public void siegeCraftingPreviewsTheVehicleWithItsSpikesAndFlag() throws Exception
  {
  // The model the manager picks for the crafted stack is the one the preview draws, so its counts
  // show what the screen drew.
  ModelVehicleBase model = CommonProxy.modelManager.getModel(this.craftCatapult(true));
  Object spikes = field(model, "spikes");
  Object flag = field(model, "flag");
  // The body count leaves out spikes and flag, so a frame that drew only those two cannot pass the
  // first check.
  int body = Drawn.parts(model) - Drawn.parts(spikes) - Drawn.parts(flag);
  int spikesBefore = Drawn.parts(spikes);
  int flagBefore = Drawn.parts(flag);
  List bound = this.frameTextures();
  assertTrue(Drawn.parts(model) - Drawn.parts(spikes) - Drawn.parts(flag) > body);
  assertTrue(Drawn.parts(spikes) > spikesBefore);
  assertTrue(Drawn.parts(flag) > flagBefore);
  assertTrue(bound.contains("/Catapult_Mod/model/extra/spikes.png"));
  assertTrue(bound.contains("/Catapult_Mod/model/extra/flag.png"));
  }

@Test
public void siegeCraftingPreviewWithoutToolsHasNoSpikesOrFlag() throws Exception
  {
  ModelVehicleBase model = CommonProxy.modelManager.getModel(this.craftCatapult(false));
  int all = Drawn.parts(model);
  int spikes = Drawn.parts(field(model, "spikes"));
  int flag = Drawn.parts(field(model, "flag"));
  List bound = this.frameTextures();
  // Without tools the model is still drawn, while the spikes and flag counts must stay exactly as
  // they were.
  assertTrue(Drawn.parts(model) > all);
  assertEquals(spikes, Drawn.parts(field(model, "spikes")));
  assertEquals(flag, Drawn.parts(field(model, "flag")));
  // Without extras the preview binds the texture the manager gives for a plain catapult stack.
  assertTrue(bound.contains(ModelManager.getTextureForStack(new ItemStack(CatModItemLoader.ItemCatapult))));
  }

@Test
public void vehicleFromAnItemWithFlagAndDiamondSpikesDrawsThemInTheWorld() throws Exception
  {
  // The item's damage carries the vehicle's options as bits; the texture checks below need the
  // values set here to give a flag and diamond spikes.
  BitField meta = new BitField();
  meta.setBit(0, true);
  meta.setRangeForMeta(1, 4, 3);
  meta.setBit(5, true);
  meta.setRangeForMeta(6, 9, 1);
  // Same as setUp's reset except for the last argument, 45 instead of 0.
  TestGame.reset(X + 0.5D, Z - 1.5D, 0.0F, 45.0F);
  TestGame.hold(new ItemStack(CatModItemLoader.ItemCatapult, 1, meta.currentMeta));
  // The vehicle is placed by using the held item, not spawned by the test, so Here.find has to
  // locate its client copy.
  this.mc.rightClickAir();
  TestGame.ticks(2);
  VehicleBase client = (VehicleBase)Here.find(VehicleCatapult.class);
  assertNotNull(client);
  ModelVehicleBase model = ((RenderVehicleBase)RenderManager.field_78727_a.func_78713_a(client)).getModelFor(client);
  Object spikes = field(model, "spikes");
  Object flag = field(model, "flag");
  int spikesBefore = Drawn.parts(spikes);
  int flagBefore = Drawn.parts(flag);
  List bound = this.frameTextures();
  assertTrue(Drawn.parts(spikes) > spikesBefore);
  assertTrue(Drawn.parts(flag) > flagBefore);
  assertTrue(bound.contains("/Catapult_Mod/model/extra/spikes_diamond.png"));
  assertTrue(bound.contains("/Catapult_Mod/model/extra/flag.png"));
  }

/**
 * the vehicle's inventory screen opened by the player (sneak right-click), the held stack (hotbar
 * slot 0, container slot 39) put into the vehicle's slot (ammo 0-5, upgrades 6-8, armor 9-11)
 */
private void putHeldIntoVehicle(VehicleBase client, int slot)
  {
  // True makes this the sneaking right-click that opens the vehicle's inventory screen.
  TestGame.rightClick(client, true);
  // Picks up the held stack from container slot 39, then drops it into the given vehicle slot.
  this.mc.clickSlot(39, 0, 0);
  this.mc.clickSlot(slot, 0, 0);
  this.mc.closeScreen();
  // Ticks after closing give both sides time to catch up before the test reads the client copy.
  TestGame.ticks(2);
  }

@Test
public void vehicleWithArmorInItsInventoryDrawsTheArmor() throws Exception
  {
  // The first registered armor type; the texture checked below names it iron.
  ArmorEntry iron = (ArmorEntry)CatModItemLoader.instance().armorRegistry.armorTypes.get(0);
  TestGame.hold(new ItemStack(iron.itemIndex, 1, iron.itemDamage));
  VehicleCatapult client = (VehicleCatapult)Here.spawn(new VehicleCatapult(TestGame.server()), X + 0.5D, 64.0D, Z + 0.5D);
  // Slot 9 is the first of the armor slots 9-11.
  this.putHeldIntoVehicle(client, 9);
  ModelCatapult model = (ModelCatapult)((RenderVehicleBase)RenderManager.field_78727_a.func_78713_a(client)).getModelFor(client);
  int armor = Drawn.parts(model.armor);
  List bound = this.frameTextures();
  assertTrue(bound.contains("/Catapult_Mod/model/extra/armor_catapult_iron.png"));
  assertTrue(Drawn.parts(model.armor) > armor);
  }

@Test
public void eachKindOfLandMineDrawsWithItsOwnTexture()
  {
  // Indexed by mineType, so mine type 0 must bind landmine.png, type 1 landmineap.png and so on.
  String[] textures = new String[] {"landmine.png", "landmineap.png", "landminefire.png", "landmineexplosive.png", "landmineav.png"};
  for(int type = 0; type < textures.length; type++)
    {
    VehicleLandMine mine = new VehicleLandMine(TestGame.server());
    mine.mineType = type;
    // Mines are spaced two blocks apart along x so one frame draws all five.
    Here.spawn(mine, X + 0.5D + type * 2, 64.0D, Z + 3.5D);
    }
  // A single frame draws all five mines, so each texture has to show up in that frame's bound
  // list.
  List bound = this.frameTextures();
  for(int type = 0; type < textures.length; type++)
    {
    assertTrue(textures[type], bound.contains("/Catapult_Mod/model/vehicle/" + textures[type]));
    }
  }

@Test
public void missilesDrawWithTheModelOfTheirKind() throws Exception
  {
  // as a vehicle fires them (at rest here, so they stay in the air for the frame)
  World world = TestGame.server();
  Pos3f at = new Pos3f(X + 0.5F, 90.0F, Z + 3.5F);
  Pos3f up = new Pos3f(0.0F, 1.0F, 0.0F);
  Float still = Float.valueOf(0.0F);
  Integer fuse = Integer.valueOf(0);
  EntityMissile[] missiles = new EntityMissile[] {new MissileStoneShot(world, at, up, still, fuse), new MissileBoltLarge(world, at, up, still, fuse), new MissileHwachaRocket(world, at, up, still, fuse)};
  // True where the renderer must draw its arrow model instead of its shot model: the stone shot
  // uses shot, the bolt and the rocket use arrow.
  boolean[] arrow = new boolean[] {false, true, true};
  for(int i = 0; i < missiles.length; i++)
    {
    Entity client = Here.spawn(missiles[i], X + 0.5D, 90.0D, Z + 3.5D);
    Render render = RenderManager.field_78727_a.func_78713_a(client);
    // Both model fields are read from the renderer's own class before the frame.
    int shot = Drawn.parts(field(render, "shot"));
    int arrows = Drawn.parts(field(render, "arrow"));
    this.frame();
    // Exactly one of the two models must grow; for the bolt, arrow[1] is true, so shot must keep
    // its count and arrow must rise.
    assertEquals(!arrow[i], Drawn.parts(field(render, "shot")) > shot);
    assertEquals(arrow[i], Drawn.parts(field(render, "arrow")) > arrows);
    Here.clear();
    }
  }

@Test
public void gateShowsItsHealthBarAfterAHit()
  {
  EntityGate gate = new EntityGate(TestGame.server());
  gate.setGateBounds(new BlockPosition(X, 64, Z + 3), new BlockPosition(X + 2, 66, Z + 3));
  EntityGate client = (EntityGate)Here.spawn(gate, gate.field_70165_t, gate.field_70163_u, gate.field_70161_v);
  // The intact gate alone sends 24 vertices in a frame.
  assertEquals(24, this.frame());
  // The hit lands on the client copy; the health drop is checked on the server gate, the animation
  // timer on the client copy.
  this.mc.leftClickEntity(client);
  TestGame.ticks(2);
  assertTrue(gate.gateHealth < gate.gateMaxHealth);
  assertTrue(client.healthAnimationTicks > 0);
  // After the hit the health bar adds 8 vertices to the gate's 24 while healthAnimationTicks is
  // above zero.
  assertEquals(24 + 8, this.frame());
  }

@Test
public void ridingOverlayShowsRangeAimPowerAmmoAndHealth() throws Exception
  {
  VehicleBase server = new VehicleCatapult(TestGame.server());
  VehicleBase client = (VehicleBase)Here.spawn(server, X + 0.5D, 64.0D, Z + 0.5D);
  AmmoEntry stone = CatModItemLoader.instance().ammoTypes.getAmmoType(0);
  TestGame.hold(new ItemStack(stone.itemIndex, 7, stone.itemDamage));
  // Slot 0 is the first ammo slot; the 7 held stones come back below as the shown ammo count.
  this.putHeldIntoVehicle(client, 0);
  // Damage is dealt on the server copy, so health is below its maximum and the bar's percentage is
  // under 100 once the client catches up.
  server.func_70097_a(DamageSource.field_76377_j, 10);
  this.mc.rightClickEntity(client);
  TestGame.ticks(2);
  // The client player rides the vehicle's client copy after the right click.
  assertSame(client, TestGame.clientPlayer().field_70154_o);
  assertTrue(client.getVehicleHealth() < client.maxHealth);
  List shown = this.frameStrings();
  assertTrue(shown.contains("Rangetest:"));
  assertTrue(shown.contains(String.valueOf(client.shotDistance)));
  assertTrue(shown.contains(String.valueOf(client.aimPitch)));
  assertTrue(shown.contains(String.valueOf(client.aimYaw)));
  assertTrue(shown.contains(String.valueOf(client.getAimPower())));
  assertTrue(shown.contains(client.getStringNameForAmmoType(client.fireType)));
  assertTrue(shown.contains(String.valueOf(client.getAmmoCount(client.fireType))));
  assertEquals(7, client.getAmmoCount(client.fireType).intValue());
  GuiHealthBar bar = (GuiHealthBar)field(VehicleHelperCommonProxy.overlay, "healthBar");
  // The bar's percentage is the health ratio times 100, truncated to an int.
  assertEquals((int)(client.getVehicleHealth() / client.maxHealth * 100.0F), bar.healthPercent);
  }

/** the strings drawn in a frame */
private List frameStrings()
  {
  // Strings drawn from here on are collected into strings.text.
  TestGame.Text strings = TestGame.Text.install();
  try
    {
    this.frame();
    }
  finally
    {
    // Uninstalled in finally, so a frame that throws does not keep collecting strings into later
    // tests.
    TestGame.Text.uninstall();
    }
  return strings.text;
  }

@Test
public void ridingOverlayShowsOnlyWhileRidingWithNoScreenOpen()
  {
  VehicleBase client = (VehicleBase)Here.spawn(new VehicleCatapult(TestGame.server()), X + 0.5D, 64.0D, Z + 0.5D);
  // Not riding yet, so no overlay.
  assertFalse(this.frameStrings().contains("Rangetest:"));
  this.mc.rightClickEntity(client);
  TestGame.ticks(2);
  // Any screen, even a plain GuiScreen, hides the overlay while riding.
  this.mc.func_71373_a(new GuiScreen());
  assertFalse(this.frameStrings().contains("Rangetest:"));
  this.mc.closeScreen();
  // With the screen closed and the player still riding, the overlay is back.
  assertTrue(this.frameStrings().contains("Rangetest:"));
  }
}
