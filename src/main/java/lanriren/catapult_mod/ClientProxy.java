/*
 * Client-side proxy: it loads the ID and general config files, registers tick handlers, key
 * bindings, entity, block, tile and item renderers, saves keybinds back to the config, and looks
 * up client-world entities. CatapultMod.load() calls its hooks in order: loadIDs first, then
 * registerRenderInformation (which reads render IDs from CatapultMod.IDs), then loadConfig, and
 * loadDebug only when enableDebug is true. The constructor marks the proxy as not a server.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.Configuration;

import lanriren.catapult_mod.block.TEBridgePiece;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.IDLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.network.PacketCat;
import lanriren.catapult_mod.network.TickHandlerNetwork;
import lanriren.catapult_mod.render.BlockRenderHandler;
import lanriren.catapult_mod.render.RenderBallista;
import lanriren.catapult_mod.render.RenderBallistaTurret;
import lanriren.catapult_mod.render.RenderBatteringRam;
import lanriren.catapult_mod.render.RenderBridgeTE;
import lanriren.catapult_mod.render.RenderCannon;
import lanriren.catapult_mod.render.RenderCatapult;
import lanriren.catapult_mod.render.RenderChestCart;
import lanriren.catapult_mod.render.RenderGate;
import lanriren.catapult_mod.render.RenderHwacha;
import lanriren.catapult_mod.render.RenderLandMine;
import lanriren.catapult_mod.render.RenderMissile;
import lanriren.catapult_mod.render.RenderSoldier;
import lanriren.catapult_mod.render.RenderTrebuchet;
import lanriren.catapult_mod.render.RenderWeaponBase;
import lanriren.catapult_mod.vehicle.VehicleBallista;
import lanriren.catapult_mod.vehicle.VehicleBallistaTurret;
import lanriren.catapult_mod.vehicle.VehicleBatteringRam;
import lanriren.catapult_mod.vehicle.VehicleCannon;
import lanriren.catapult_mod.vehicle.VehicleCatapult;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.VehicleHwacha;
import lanriren.catapult_mod.vehicle.VehicleLandMine;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;
import lanriren.catapult_mod.vehicle.missile.MissileHandCannon;

public class ClientProxy extends CommonProxy implements IGuiHandler
{

public ClientProxy()
    {
    super();
    isServer = false;
    }

@Override
public void loadIDs()
    {
    System.out.println("loading ID config");
    // The ID file is resolved under the directory from Minecraft.func_71380_b() and kept apart
    // from CatapultMod.cfg, which loadConfig() uses.
    File configFile = new File(Minecraft.func_71380_b(), "/config/CatapultModIDs.cfg");
    CatapultMod.IDs = new Configuration(configFile);
    CatapultMod.IDs.load();
    // Both static fields on CatapultMod are set here, before the item, block and vehicle loaders
    // in load() run.
    CatapultMod.IDLoader = new IDLoader(CatapultMod.IDs);
    System.out.println("ID config loaded");
    }

@Override
public void registerMissileRender(Class missileClass)
    {       
    // Each registered missile class gets its own RenderMissile instance.
    RenderingRegistry.registerEntityRenderingHandler(missileClass, new RenderMissile());
    }

@Override
public void loadDebug()
    {
    debugHandler = new DebugHandler();
    // Reads debug settings from config, so loadConfig() must have set config first; load() calls
    // loadConfig() before loadDebug().
    DebugHandler.setFromConfig(config);
    }

@Override
public void registerRenderInformation()
    {
    // TickHandlerNetwork is registered again here for the client; CatapultMod.load() registers a
    // separate one for the server.
    TickRegistry.registerTickHandler(new TickHandlerRender(), Side.CLIENT);
    TickRegistry.registerTickHandler(new TickHandlerNetwork(), Side.CLIENT);
    TickRegistry.registerTickHandler(new TickHandlerClient(), Side.CLIENT);
    KeyBindingRegistry.registerKeyBinding(new KeyBindHelper());
    RenderingRegistry.registerEntityRenderingHandler(VehicleCatapult.class, new RenderCatapult());
    RenderingRegistry.registerEntityRenderingHandler(VehicleBallista.class, new RenderBallista());
    RenderingRegistry.registerEntityRenderingHandler(VehicleBallistaTurret.class, new RenderBallistaTurret());
    RenderingRegistry.registerEntityRenderingHandler(VehicleLandMine.class, new RenderLandMine());
    RenderingRegistry.registerEntityRenderingHandler(VehicleTrebuchet.class, new RenderTrebuchet());
    RenderingRegistry.registerEntityRenderingHandler(VehicleBatteringRam.class, new RenderBatteringRam());
    RenderingRegistry.registerEntityRenderingHandler(EntityGate.class, new RenderGate());
    // Both gate types are drawn by RenderGate, each through its own instance.
    RenderingRegistry.registerEntityRenderingHandler(EntityGateIron.class, new RenderGate());
    RenderingRegistry.registerEntityRenderingHandler(VehicleHwacha.class, new RenderHwacha());
    RenderingRegistry.registerEntityRenderingHandler(VehicleCannon.class, new RenderCannon());
    RenderingRegistry.registerEntityRenderingHandler(MissileHandCannon.class, new RenderMissile());
    RenderingRegistry.registerEntityRenderingHandler(VehicleChestCart.class, new RenderChestCart());
    RenderingRegistry.registerEntityRenderingHandler(SoldierBase.class, new RenderSoldier(new ModelBiped(), 1.0F));

    ClientRegistry.bindTileEntitySpecialRenderer(TEBridgePiece.class, new RenderBridgeTE());
    // Block render IDs come from the RenderID category of the ID config, defaulting to 120 and
    // 121, so loadIDs() must already have run.
    RenderingRegistry.registerBlockHandler(new BlockRenderHandler(CatapultMod.IDs.get("RenderID", "BridgeRenderID", 120).getInt()));
    RenderingRegistry.registerBlockHandler(new BlockRenderHandler(CatapultMod.IDs.get("RenderID", "GatePlaceHolderBlock", 121).getInt()));
   
    // Both hand weapons use the same renderer type, keyed by each item's field_77779_bT.
    MinecraftForgeClient.registerItemRenderer(CatModItemLoader.ItemHandRocket.field_77779_bT, new RenderWeaponBase());
    MinecraftForgeClient.registerItemRenderer(CatModItemLoader.ItemHandCannon.field_77779_bT, new RenderWeaponBase());
    modelManager = new ModelManager();
    ModelManager.loadModelInformation();
    }

@Override
public void loadConfig()
    {
    File configFile = new File(Minecraft.func_71380_b(), "/config/CatapultMod.cfg");
    config = new Configuration(configFile);
    loadConfig(config);    
    }

/**
 * load() reads the file, keybinds are applied from it, and save() writes back any defaults that
 * were missing, so the file lists every binding.
 */
public static void loadConfig(Configuration config)
    {
    config.load();
    KeyBindHelper.setFromConfig(config);
    config.save();
    }

/**
 * now I set the keybinding in the keybindhandler, but the variables are still stored and accessed through the keybindhandler
 * so these keybinding variables will bleed through to every player instance!
 * @param config
 */
public static void saveConfig(Configuration config)
    {
    // Keybinds are copied into config before it is saved; debug binds are copied only when
    // enableDebug is true, which load() sets false.
    KeyBindHelper.saveKeybindsToConfig(config);
    if(CatapultMod.proxy.enableDebug)
        {
        DebugHandler.saveKeybindsToConfig(config);
        }
    config.save();
    }

@Override
public Entity getEntityByIdClient(World world_in, int id)
    {
    // A null world casts without error and the method returns null; a non-client world would fail
    // the cast.
    WorldClient world = (WorldClient)world_in;
    if(world!=null)
        {
        // Finds the entity with the given ID in the client world.
        return world.func_73045_a(id);
        }
    return null;
    }

@Override
public World getClientWorld()
    {
    return FMLClientHandler.instance().getClient().field_71441_e;
    }

@Override
public Minecraft getClient()
    {
    return FMLClientHandler.instance().getClient();
    }

@Override
public void sendPacketToServer(PacketCat packet)
    {
    // getServer() is read through the static proxy rather than this instance; the packet is sent
    // the same way whatever server type is returned.
    MinecraftServer server = CatapultMod.proxy.getServer();
    if(server instanceof IntegratedServer)
        {
        IntegratedServer integratedServer = (IntegratedServer) server;
        }
    // The packet is turned into its get250Packet() form and sent to the server through FML's
    // PacketDispatcher.
    PacketDispatcher.sendPacketToServer(packet.get250Packet());
    }

}
