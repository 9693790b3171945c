/*
 * Serves as the mod's entry point. On init it loads the ID and general config through the sided
 * proxy; registers items, blocks, vehicles, entities, tile entities, tick and event handlers,
 * world generation and localized strings; then saves the ID config. After all mods have loaded, it
 * scans the game's entity name map and biome array to write per-entity and per-biome options into
 * the same ID config, and builds the list of entity classes that soldiers target. Static trackers
 * and registries are shared state reached through this class. It is also the forced chunk loading
 * callback and passes ticket lists to its chunk ticket tracker.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityList;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.block.TEBridgeExtender;
import lanriren.catapult_mod.block.TEBridgePiece;
import lanriren.catapult_mod.crafting.TEDraftingTable;
import lanriren.catapult_mod.crafting.TERecruiting;
import lanriren.catapult_mod.crafting.TESiegeCrafting;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.IDLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;
import lanriren.catapult_mod.kingdom.teams.TETeamControl;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;
import lanriren.catapult_mod.kingdom.world_gen.WorldGenHandler;
import lanriren.catapult_mod.kingdom.world_gen.village_gen.VillageGenHandler;
import lanriren.catapult_mod.nei.NEIPluginLoader;
import lanriren.catapult_mod.network.ConnectionHandler;
import lanriren.catapult_mod.network.PacketHandler;
import lanriren.catapult_mod.network.TickHandlerNetwork;
import lanriren.catapult_mod.structure_generation.build.TEResourcePile;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedBuildingRegistry;
import lanriren.catapult_mod.tracker.ChunkTicketTracker;
import lanriren.catapult_mod.tracker.ClientCooldownTracker;
import lanriren.catapult_mod.tracker.ClientStatsTracker;
import lanriren.catapult_mod.tracker.GameTracker;
import lanriren.catapult_mod.tracker.GateEntityTracker;
import lanriren.catapult_mod.tracker.PlayerTracker;
import lanriren.catapult_mod.tracker.ScannerTracker;
import lanriren.catapult_mod.tracker.ServerCooldownTracker;
import lanriren.catapult_mod.tracker.SoldierFollowingTracker;
import lanriren.catapult_mod.tracker.TowTracker;
import lanriren.catapult_mod.vehicle.VehicleBallista;
import lanriren.catapult_mod.vehicle.VehicleBallistaTurret;
import lanriren.catapult_mod.vehicle.VehicleBatteringRam;
import lanriren.catapult_mod.vehicle.VehicleCannon;
import lanriren.catapult_mod.vehicle.VehicleCatapult;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.VehicleHwacha;
import lanriren.catapult_mod.vehicle.VehicleLandMine;
import lanriren.catapult_mod.vehicle.VehicleRegistry;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

@Mod(modid = "CatapultMod", name = "Catapult Mod", version = "0.8.9.137-beta-MC151")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, packetHandler = PacketHandler.class, channels = {"cat_vehicle", "cat_tile"}, connectionHandler = ConnectionHandler.class, versionBounds="[0.8.9,)")
public class CatapultMod implements ForgeChunkManager.LoadingCallback, ForgeChunkManager.OrderedLoadingCallback
{

/**
 * GATE UUID MAPPING TRACKER...this allows the doors to parse their network packet id info correctly-regardless of when it arrives.
 */
public static GateEntityTracker serverGateEntityTracker = new GateEntityTracker();

/**
 * recruits follow this entity
 */
public static SoldierFollowingTracker soldierFollowTracker = new SoldierFollowingTracker();

// Stays null until proxy.loadIDs() assigns it, which is the first step of load(); it is saved
// again at the end of both load() and checkEntities().
public static Configuration IDs;

/**
 * all ID loading should be done through this handle.
 */
public static IDLoader IDLoader;

/**
 * tracks both item and vehicle cooldown entries
 */
public static ServerCooldownTracker serverCooldownTracker = new ServerCooldownTracker();
public static ClientCooldownTracker clientCooldownTracker = new ClientCooldownTracker();

/**
 * tracks registered types of missiles for the Hand-based version
 * and can spawn registered types through static 'createTypeFromData' methods.
 */
public static MissileRegistry missileRegistry = new MissileRegistry();

/**
 * scanner tracking is performed here
 */
public static ScannerTracker scanTracker = new ScannerTracker();

/**
 * loads, stores, and refs custom kingdom buildings
 */
public static ProcessedBuildingRegistry buildingRegistry;

/**
 * tracks entities from different teams/kingdoms and retreives them based on various queries
 */
public static GameTracker gameStats = GameTracker.instance();

/**
 * team tracker tracks team information(including last made team ID) and references to all TeamControlTiles
 */
public static TeamTracker serverTeamTracker = new TeamTracker();
public static ClientStatsTracker clientStatsTracker = new ClientStatsTracker();

/**
 * player tracker tracks player gui state and otherwise keeps track of all players
 * playertracking events fire off the forge events and keep it informed(and it will inform the server-side team tracker of changes)
 */
public static PlayerTracker playerTracker = PlayerTracker.instance();

/**
 * instance of chunk loader, to loader tickets back into memory when world is loaded
 */
public ChunkTicketTracker chunkLoader = new ChunkTicketTracker();

/**
 * tow-truck tracking, kept separately for client and server
 */
public TowTracker clientTowTracker = new TowTracker();
// Unlike most trackers here, the tow trackers are instance fields, one for each side, reached
// through the mod instance.
public TowTracker serverTowTracker = new TowTracker();

/**
 * world-gen handler, handles hooking the catapult-mod structure and village generation into
 * the vanilla and modded(via api) generation code pathways.
 */
public static WorldGenHandler worldGen;

/**
 * entity classes that soldiers will treat as hostile targets
 */
public ArrayList soldierTargetClasses = new ArrayList();

//INSTANCE DECLARATIONS
@SidedProxy(clientSide="lanriren.catapult_mod.ClientProxy", serverSide="lanriren.catapult_mod.CommonProxy")
public static CommonProxy proxy;
// Forge injects the mod instance here; the proxy field above receives ClientProxy on a client and
// CommonProxy on a dedicated server.
@Mod.Instance("CatapultMod")
public static CatapultMod instance;

/**
 * NOTE -- ALWAYS ADD NEW-ENTITY-REGISTRATIONS TO END OF THIS LIST, FOR SAKE OF MAINTAINING COMPATIBILITY AND SAVE FILE INTEGRITY
 */
@Mod.Init
public void load(FMLInitializationEvent evt)
    {
    // Must run first: on the client it creates and loads CatapultMod.IDs and IDLoader, which the
    // IDs.save() call below and later steps use.
    proxy.loadIDs();
    CatModItemLoader.instance().load();
    CatModBlockLoader.instance().load();
    VehicleRegistry.instance().load();    
    // Writes back to the ID file any entries that the loaders above created with default values.
    IDs.save();
    // The proxy doubles as the GUI handler; ClientProxy implements IGuiHandler.
    NetworkRegistry.instance().registerGuiHandler(this, proxy);
    proxy.registerRenderInformation();
    TickRegistry.registerTickHandler(new TickHandlerNetwork(), Side.SERVER);
    MinecraftForge.EVENT_BUS.register(new EventHandler());
    proxy.loadConfig();
    missileRegistry.load();
    
    /**
     * debug SWITCH HERE
     */
    proxy.enableDebug = false;
    // enableDebug is forced to false on the line above, so loadDebug() is skipped whatever the
    // config says.
    if(proxy.enableDebug){proxy.loadDebug();}    
    
    buildingRegistry = new ProcessedBuildingRegistry();
    
    // This object is both the plain and the ordered loading callback: Forge first calls the
    // ordered variant so tickets can be culled, then passes the kept tickets to the plain variant.
    ForgeChunkManager.setForcedChunkLoadingCallback(this, this);
    GameRegistry.registerPlayerTracker(PlayerTracker.instance());
    
    // Mod entity IDs 1 to 14 must stay unique and in place within this mod. The trailing arguments
    // are tracking range 250, update frequency in ticks, and whether velocity updates are sent:
    // land mines and soldiers send them, and gates update every 20 ticks.
    EntityRegistry.registerModEntity(VehicleCatapult.class, "Catapult", 1, this, 250, 5, false);
    EntityRegistry.registerModEntity(VehicleBallista.class, "Ballista", 2, this, 250, 5, false);
    EntityRegistry.registerModEntity(VehicleLandMine.class, "Land Mine", 3, this, 250, 10, true);
    EntityRegistry.registerModEntity(VehicleChestCart.class, "ChestCart", 4, this, 250, 5, false);
    EntityRegistry.registerModEntity(SoldierBase.class, "Solder Base", 5, this, 250, 5, true);
    EntityRegistry.registerModEntity(VehicleTrebuchet.class, "Trebuchet", 6, this, 250, 5, false);
    EntityRegistry.registerModEntity(VehicleBatteringRam.class, "Battering Ram", 7, this, 250, 5, false);
    EntityRegistry.registerModEntity(EntityGate.class, "Vertical Gate", 8, this, 250, 20, false);
    EntityRegistry.registerModEntity(EntityGateIron.class, "Iron Vertical Gate", 9, this, 250, 20, false);
    EntityRegistry.registerModEntity(VehicleHwacha.class, "Hwacha", 10, this, 250, 5, false);        
    EntityRegistry.registerModEntity(VehicleCannon.class, "Cannon", 11, this, 250, 5, false);
    // Soldiers also get a global ID from findGlobalUniqueEntityId, with the two ints as spawn egg
    // colors, before their mod entity registration.
    EntityRegistry.registerGlobalEntityID(SoldierCommandable.class, "CommSoldier", EntityRegistry.findGlobalUniqueEntityId(), 524543, 65408);
    EntityRegistry.registerModEntity(SoldierCommandable.class, "CommSoldier", 12, this, 250, 3, true);
    EntityRegistry.registerGlobalEntityID(SoldierHostile.class, "HostSoldier", EntityRegistry.findGlobalUniqueEntityId(), 16711680, 65408);
    EntityRegistry.registerModEntity(SoldierHostile.class, "HostSoldier", 13, this, 250, 3, true);
    EntityRegistry.registerModEntity(VehicleBallistaTurret.class, "BallistaTurret", 14, this, 250, 5, false);
    
    
    // Tile entity names are the keys stored with saved tiles, so renaming one would stop existing
    // saved tiles of that type from loading.
    GameRegistry.registerTileEntity(TEBridgeExtender.class, "Bridge Extender");
    GameRegistry.registerTileEntity(TEBridgePiece.class, "Bridge Piece");
    GameRegistry.registerTileEntity(TESiegeCrafting.class, "SiegeCrafting");
    GameRegistry.registerTileEntity(TEDraftingTable.class, "DraftingTableTE");
    GameRegistry.registerTileEntity(TEResourcePile.class, "ResourcePile");
    GameRegistry.registerTileEntity(TERecruiting.class, "RecrutingTE");
    GameRegistry.registerTileEntity(TETeamControl.class, "TeamControl");
    
    /**
     * init generation handler and register handler for minecraft generator
     */
    worldGen = new WorldGenHandler();
    // The same handler is kept in the static worldGen field for later access.
    GameRegistry.registerWorldGenerator(worldGen);
    
    VillageGenHandler.instance().load();
    
    //TODO add all of this junk to a language file
    ModLoader.addLocalization("mod_CatTest.addBind", "Vehicle bound to item");
    ModLoader.addLocalization("mod_CatTest.loseBind", "Vehicle bind has been lost");
    ModLoader.addLocalization("mod_CatTest.remoteFire", "Vehicle has been fired remotely");
    ModLoader.addLocalization("mod_CatTest.noBind", "No Vehicle is bound to this trigger");
    ModLoader.addLocalization("mod_CatTest.catInventory", "Vehicle Inventory");
    ModLoader.addLocalization("mod_CatTest.debug", "Debug Message(onEntityInteract) triggered");
    ModLoader.addLocalization("mod_CatTest.towStart", "Vehicle is now following you!");
    ModLoader.addLocalization("mod_CatTest.towLink", "Vehicle is now following another entity.");
    ModLoader.addLocalization("mod_CatTest.towClear", "Vehicle is no longer being towed.");

    
    // Display strings keyed by the same names used in the soldier entity registrations.
    ModLoader.addLocalization("CommSoldier", "Soldier Recruit");
    ModLoader.addLocalization("HostSoldier", "Hostile Soldier");
    
    
    
    }

@SideOnly(Side.CLIENT)
@Mod.ServerStopping
public void saveConfig(FMLServerStoppingEvent evt)
    {
    // Runs when the server stops and is limited to the client side. It copies the current
    // keybinds, plus debug binds when debug is on, into CommonProxy.config and writes it to disk.
    ClientProxy.saveConfig(CommonProxy.config);
    }

// Names matched exactly against EntityList's name keys; any match gets no soldierHostileMobs entry
// at all, so it can never become a soldier target.
public static String[] exludeEntities = new String[]{"Arrow","CatapultMod.Ballista Bolt", "CatapultMod.Explosive Shot", "CatapultMod.Fire Shot", "CatapultMod.Flaming Ballista Bolt", "CatapultMod.HE Shot", "CatapultMod.Hand Cannon Shot", "CatapultMod.Hwacha Flame Rocket",
    													"CatapultMod.Hwacha Rocket", "CatapultMod.Land Mine", "CatapultMod.Medium Bolt", "CatapultMod.Medium Flaming Bolt", "CatapultMod.Napalm Shot", "CatapultMod.Solder Base", 
    													"CatapultMod.Stone Shot", "CommSoldier", "EnderCrystal", "EyeOfEnderSignal", "FallingSand", "Fireball", "HostSoldier", "Item", "ItemFrame", "Mob", "Painting", "PrimedTnt", "Monster",
    													"SmallFireball", "Snowball", "ThrownEnderpearl", "ThrownExpBottle", "ThrownPotion", "XPOrb"};

// Names whose soldierHostileMobs entry is created as true; every other entity that is not excluded
// starts as false.
public static String[] defaultHostileEntities = new String[]{"Zombie", "Spider", "Creeper", "CaveSpider", "Blaze", "Enderman", "Ghast", "Giant", "LavaSlime", "PigZombie", "Silverfish", "Skeleton", "Slime"};

// Runs after every mod has registered its entities and biomes, so their names also get config
// entries.
@Mod.PostInit
public void checkEntities(FMLPostInitializationEvent evt)
    {
    /** 
     * let the Generator definitions be re-written when all mods are finished loading
     */
    loadSoldierHostileEntityIDs();
    loadBiomeGenIDs();
    // Persists the soldier and biome entries just created so they appear in the file for editing.
    IDs.save();
    NEIPluginLoader.loadPlugin();
    }

// Walks every key of EntityList's name-to-class map and skips excluded names. For the rest it
// reads or creates a boolean under soldierHostileMobs, and each name whose value is true has its
// class appended to soldierTargetClasses. For example, Zombie is created as true and its class
// added, Cow starts false until edited, and Arrow gets no entry. The list is appended to without
// being cleared first.
public void loadSoldierHostileEntityIDs()
{
// Copied into ArrayLists only so contains() can test each name.
ArrayList exclude = new ArrayList(Arrays.asList(exludeEntities));
ArrayList include = new ArrayList(Arrays.asList(defaultHostileEntities));
Map nameToClass = EntityList.field_75625_b;
Iterator it = nameToClass.keySet().iterator();
String name;
Class clz;
boolean defaultValue;
while (it.hasNext())
    {
    name = (String) it.next();//String ID --> is the key value for the map
    if(exclude.contains(name)){continue;}
    defaultValue = false;
    if(include.contains(name))
        {
        defaultValue = true;
        }
    // get() returns the stored entry if one exists, otherwise it creates one with defaultValue; a
    // value edited in the file therefore overrides both default lists.
    if(IDs.get("soldierHostileMobs", name, defaultValue).getBoolean(false))
        {
        clz = (Class)EntityList.field_75625_b.get(name);
        soldierTargetClasses.add(clz);
        }
    }
}

// Creates a structuregenbiomes entry, default true, for every non-null slot of the biome array,
// keyed by the biome's field_76791_y. The returned values are discarded, so this only makes sure
// the options exist before IDs.save(); biomes with the same key share one entry.
public void loadBiomeGenIDs()
{
BiomeGenBase bio;
for(int i = 0; i < BiomeGenBase.field_76773_a.length; i++)
    {
    bio = BiomeGenBase.field_76773_a[i];
    if(bio==null){continue;}
    IDs.get("structuregenbiomes", bio.field_76791_y, true);
    }
}

@Override
public void ticketsLoaded(List tickets, World world)
    {
    // Receives the tickets kept after onCull and hands them to the chunk tracker with their world.
    chunkLoader.onLoad(tickets, world);
    }

// Forge calls this first with the saved tickets for a world; only the list returned by onCull is
// kept and later passed to the method above. maxTicketCount is not passed on.
@Override
public List ticketsLoaded(List tickets, World world, int maxTicketCount)
    {    
    return chunkLoader.onCull(tickets, world);
    }

}
