package lanriren.catapult_mod;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.Configuration;

import lanriren.catapult_mod.crafting.ContainerDrafting;
import lanriren.catapult_mod.crafting.ContainerRecruiting;
import lanriren.catapult_mod.crafting.ContainerSiegeCrafting;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.crafting.TEDraftingTable;
import lanriren.catapult_mod.crafting.TERecruiting;
import lanriren.catapult_mod.crafting.TESiegeCrafting;
import lanriren.catapult_mod.gui.GuiChestCart;
import lanriren.catapult_mod.gui.GuiConstructionSettings;
import lanriren.catapult_mod.gui.GuiDraftingInput;
import lanriren.catapult_mod.gui.GuiDraftingSelection;
import lanriren.catapult_mod.gui.GuiRecruiting;
import lanriren.catapult_mod.gui.GuiSiegeCrafting;
import lanriren.catapult_mod.gui.GuiSoldierControl;
import lanriren.catapult_mod.gui.GuiSoldierInventory;
import lanriren.catapult_mod.gui.GuiTeamControl;
import lanriren.catapult_mod.gui.GuiVehicleMain;
import lanriren.catapult_mod.gui.GuiVehicleRemoteControl;
import lanriren.catapult_mod.gui.GuiVehicleRestock;
import lanriren.catapult_mod.gui.GuiVehicleStats;
import lanriren.catapult_mod.items.IDLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.inventory.ContainerSoldier;
import lanriren.catapult_mod.kingdom.teams.TETeamControl;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.network.PacketCat;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.inventory.ChestCartContainer;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainer;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainerBlank;

/**
 * FML picks this proxy on a dedicated server; ClientProxy extends it for the client. It is the
 * mod's only GUI handler, on both sides (ClientProxy overrides neither GUI method).
 * <p>
 * GUI ids (x is the entity id, or x,y,z the tile entity's position):<br>
 * 2 vehicle stats (y=1 when opened by remote), 3 siege crafting table, 4 drafting selection,
 * 5 recruiting station, 6 drafting input, 7 chest cart (y = chest 0-3), 8 soldier inventory,
 * 9 soldier control, 11 vehicle main, 12 vehicle restock (y=1 remote), 13 team control centre,
 * 16 construction settings, 17 vehicle remote control.<br>
 * A GUI that is only a screen gets a blank container on the server
 * (VehicleContainerBlank), since FML opens nothing on the client without a server element.
 */
public class CommonProxy implements IGuiHandler
{

public static final int GUI_VEHICLE_STATS = 2;
public static final int GUI_SIEGE_CRAFTING = 3;
public static final int GUI_DRAFTING_SELECTION = 4;
public static final int GUI_RECRUITING = 5;
public static final int GUI_DRAFTING_INPUT = 6;
public static final int GUI_CHEST_CART = 7;
public static final int GUI_SOLDIER_INVENTORY = 8;
public static final int GUI_SOLDIER_CONTROL = 9;
public static final int GUI_VEHICLE_MAIN = 11;
public static final int GUI_VEHICLE_RESTOCK = 12;
public static final int GUI_TEAM_CONTROL = 13;
public static final int GUI_CONSTRUCTION_SETTINGS = 16;
public static final int GUI_REMOTE_CONTROL = 17;

/**
 * players within this range of a vehicle (or other tracked entity) get its updates; the same as
 * the tracking range the entities are registered with
 */
public static final int TRACKING_RANGE = 250;

/**
 * CatapultMod.cfg (key bindings on the client)
 */
public static Configuration config;

public boolean enableDebug = false;
public boolean isServer = true;
public DebugHandler debugHandler;

/**
 * vehicle models for rendering; only the client makes it
 */
public static ModelManager modelManager;

/**
 * offsets for tuning models while debugging
 */
public static float debugTransX = 0;
public static float debugTransY = 0;
public static float debugTransZ = 0;
public static float debugRotX = 0;
public static float debugRotY = 0;
public static float debugRotZ = 0;

public CommonProxy()
  {
  }

/**
 * dedicated server: the id config lives in config/ under the server folder
 */
public void loadIDs()
  {
  CatapultMod.IDs = new Configuration(getServerFile("config/CatapultModIDs.cfg"));
  CatapultMod.IDs.load();
  CatapultMod.IDLoader = new IDLoader(CatapultMod.IDs);
  }

/**
 * dedicated server: CatapultMod.cfg in config/ under the server folder (it holds no key bindings
 * there)
 */
public void loadConfig()
  {
  config = new Configuration(getServerFile("config/CatapultMod.cfg"));
  config.load();
  config.save();
  }

/**
 * @return the file under the server's folder (the working folder before the server exists)
 */
protected File getServerFile(String name)
  {
  MinecraftServer server = MinecraftServer.func_71276_C();
  if(server != null)
    {
    return server.func_71209_f(name);
    }
  return new File(name);
  }

/**
 * a server draws nothing
 */
public void registerRenderInformation()
  {
  }

/**
 * a server draws nothing
 */
public void registerMissileRender(Class missileClass)
  {
  }

/**
 * the debug keys exist only on the client
 */
public void loadDebug()
  {
  }

/**
 * a server has no client world
 */
public Entity getEntityByIdClient(World world, int id)
  {
  return null;
  }

public Entity getEntityByIdServer(World world, int id)
  {
  return world.func_73045_a(id);
  }

/**
 * @return the player with this entity id in the world, or null
 */
public EntityPlayer getPlayerFromID(World world, int id)
  {
  Entity entity = this.getEntityByIdServer(world, id);
  if(entity instanceof EntityPlayer)
    {
    return (EntityPlayer)entity;
    }
  return null;
  }

/**
 * a server has no client world
 */
public World getClientWorld()
  {
  return null;
  }

/**
 * the game client (Minecraft) on the client, null on a server
 */
public Object getClient()
  {
  return null;
  }

/**
 * @return the client's own player on the client (ClientProxy answers getClient), null on a server
 */
public EntityPlayer getClientPlayer()
  {
  Object client = this.getClient();
  if(client == null)
    {
    return null;
    }
  // held as an Object: typed, the client player class would be needed to load this class on a
  // server, which has no client classes
  Object player = ((Minecraft)client).field_71439_g;
  return (EntityPlayer)player;
  }

public MinecraftServer getServer()
  {
  return MinecraftServer.func_71276_C();
  }

/**
 * only a client sends to the server (ClientProxy); a server has nowhere to send to
 */
public void sendPacketToServer(PacketCat packet)
  {
  }

public void sendPacketToPlayer(PacketCat packet, Player player)
  {
  PacketDispatcher.sendPacketToPlayer(packet.get250Packet(), player);
  }

public void sendPacketToAllPlayers(PacketCat packet)
  {
  PacketDispatcher.sendPacketToAllPlayers(packet.get250Packet());
  }

/**
 * sends to the players who track the entity: the players of its (server) world within
 * TRACKING_RANGE of it
 */
public void sendPacketToAllClientsTracking(Entity entity, PacketCat packet)
  {
  this.sendPacketToPlayersNear(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, TRACKING_RANGE, null, packet);
  }

public void sendPacketToPlayersAroundVehicle(VehicleBase vehicle, PacketCat packet)
  {
  this.sendPacketToPlayersNear(vehicle.field_70170_p, vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v, TRACKING_RANGE, null, packet);
  }

public void sendPacketToPlayersAroundVehicleExcept(VehicleBase vehicle, PacketCat packet, Player except)
  {
  this.sendPacketToPlayersNear(vehicle.field_70170_p, vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v, TRACKING_RANGE, except, packet);
  }

/**
 * sends to the players within range of the excepted player (in his world), except him
 */
public void sendPacketToNearbyPlayersExcept(PacketCat packet, int range, Player except)
  {
  if(!(except instanceof EntityPlayer))
    {
    return;
    }
  EntityPlayer player = (EntityPlayer)except;
  this.sendPacketToPlayersNear(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, range, except, packet);
  }

public void sendPacketToNearbyPlayers(int x, int y, int z, int range, int dimension, PacketCat packet)
  {
  PacketDispatcher.sendPacketToAllAround(x, y, z, range, dimension, packet.get250Packet());
  }

/**
 * sends to every player of the server world within range of (x,y,z), but the excepted one (may
 * be null); does nothing for a client world
 */
protected void sendPacketToPlayersNear(World world, double x, double y, double z, int range, Player except, PacketCat packet)
  {
  if(world == null || world.field_72995_K)
    {
    return;
    }
  double rangeSq = (double)range * (double)range;
  Object[] players = world.field_73010_i.toArray();
  for(Object obj : players)
    {
    if(obj == except || !(obj instanceof EntityPlayer))
      {
      continue;
      }
    if(((EntityPlayer)obj).func_70092_e(x, y, z) <= rangeSq)
      {
      PacketDispatcher.sendPacketToPlayer(packet.get250Packet(), (Player)obj);
      }
    }
  }

@Override
public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
  {
  Entity entity;
  TileEntity te;
  switch(ID)
    {
    case GUI_VEHICLE_STATS:
    case GUI_VEHICLE_RESTOCK:
    case GUI_REMOTE_CONTROL:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new VehicleContainerBlank() : null;

    case GUI_VEHICLE_MAIN:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new VehicleContainer(player.field_71071_by, (VehicleBase)entity) : null;

    case GUI_CHEST_CART:
    entity = world.func_73045_a(x);
    if(entity instanceof VehicleChestCart)
      {
      return new ChestCartContainer(player.field_71071_by, (InventoryStorage)((VehicleChestCart)entity).chests.get(y), y);
      }
    return null;

    case GUI_SOLDIER_CONTROL:
    entity = world.func_73045_a(x);
    return entity instanceof SoldierBase ? new VehicleContainerBlank() : null;

    case GUI_SOLDIER_INVENTORY:
    entity = world.func_73045_a(x);
    return entity instanceof SoldierBase ? new ContainerSoldier(player.field_71071_by, (SoldierBase)entity) : null;

    case GUI_DRAFTING_SELECTION:
    te = world.func_72796_p(x, y, z);
    return te instanceof TEDraftingTable ? new VehicleContainerBlank() : null;

    case GUI_DRAFTING_INPUT:
    te = world.func_72796_p(x, y, z);
    return te instanceof TEDraftingTable ? new ContainerDrafting(player.field_71071_by, (TEDraftingTable)te) : null;

    case GUI_SIEGE_CRAFTING:
    te = world.func_72796_p(x, y, z);
    return te instanceof TESiegeCrafting ? new ContainerSiegeCrafting(player.field_71071_by, (TESiegeCrafting)te) : null;

    case GUI_RECRUITING:
    te = world.func_72796_p(x, y, z);
    return te instanceof TERecruiting ? new ContainerRecruiting(player.field_71071_by, (TERecruiting)te) : null;

    case GUI_TEAM_CONTROL:
    te = world.func_72796_p(x, y, z);
    return te instanceof TETeamControl ? new VehicleContainerBlank() : null;

    case GUI_CONSTRUCTION_SETTINGS:
    return new VehicleContainerBlank();
    }
  return null;
  }

@Override
public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
  {
  Entity entity;
  TileEntity te;
  switch(ID)
    {
    case GUI_VEHICLE_STATS:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new GuiVehicleStats((VehicleBase)entity, player, y == 1) : null;

    case GUI_VEHICLE_RESTOCK:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new GuiVehicleRestock(new VehicleContainerBlank(), (VehicleBase)entity, y == 1) : null;

    case GUI_REMOTE_CONTROL:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new GuiVehicleRemoteControl((VehicleBase)entity) : null;

    case GUI_VEHICLE_MAIN:
    entity = world.func_73045_a(x);
    return entity instanceof VehicleBase ? new GuiVehicleMain(new VehicleContainer(player.field_71071_by, (VehicleBase)entity), (VehicleBase)entity) : null;

    case GUI_CHEST_CART:
    entity = world.func_73045_a(x);
    if(entity instanceof VehicleChestCart)
      {
      return new GuiChestCart(new ChestCartContainer(player.field_71071_by, (InventoryStorage)((VehicleChestCart)entity).chests.get(y), y), (VehicleBase)entity);
      }
    return null;

    case GUI_SOLDIER_CONTROL:
    entity = world.func_73045_a(x);
    return entity instanceof SoldierBase ? new GuiSoldierControl((SoldierBase)entity, player) : null;

    case GUI_SOLDIER_INVENTORY:
    entity = world.func_73045_a(x);
    return entity instanceof SoldierBase ? new GuiSoldierInventory(new ContainerSoldier(player.field_71071_by, (SoldierBase)entity)) : null;

    case GUI_DRAFTING_SELECTION:
    te = world.func_72796_p(x, y, z);
    return te instanceof TEDraftingTable ? new GuiDraftingSelection((TEDraftingTable)te, player) : null;

    case GUI_DRAFTING_INPUT:
    te = world.func_72796_p(x, y, z);
    return te instanceof TEDraftingTable ? new GuiDraftingInput(player.field_71071_by, (TEDraftingTable)te) : null;

    case GUI_SIEGE_CRAFTING:
    te = world.func_72796_p(x, y, z);
    return te instanceof TESiegeCrafting ? new GuiSiegeCrafting(player.field_71071_by, (TESiegeCrafting)te) : null;

    case GUI_RECRUITING:
    te = world.func_72796_p(x, y, z);
    return te instanceof TERecruiting ? new GuiRecruiting(new ContainerRecruiting(player.field_71071_by, (TERecruiting)te), (TERecruiting)te) : null;

    case GUI_TEAM_CONTROL:
    te = world.func_72796_p(x, y, z);
    return te instanceof TETeamControl ? new GuiTeamControl(player, (TETeamControl)te) : null;

    case GUI_CONSTRUCTION_SETTINGS:
    return new GuiConstructionSettings();
    }
  return null;
  }

}
