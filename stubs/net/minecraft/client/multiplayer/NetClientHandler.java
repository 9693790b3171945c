// Stand-in for the host (Minecraft 1.5.1): the client end of the connection to the integrated server: the
// mod's packets, tile entity data and the server's own messages (login, entity spawns, moves, riding,
// deaths, block changes, windows and slots) are handled here, in the client world with the client player.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.Map;

import com.google.common.io.ByteStreams;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.MemoryConnection;
import net.minecraft.network.NetServerHandler;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.network.packet.Packet1Login;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

public class NetClientHandler extends NetHandler
{
/** mc */
public Minecraft field_72563_h;
/** netManager: the client's end of the connection */
public MemoryConnection netManager;

public NetClientHandler(Minecraft mc, MemoryConnection connection)
  {
  this.field_72563_h = mc;
  this.netManager = connection;
  connection.netHandler = this;
  }

/** addToSendQueue */
public void func_72552_c(net.minecraft.network.packet.Packet packet)
  {
  this.netManager.func_74429_a(packet);
  }

/** a host message that runs on the server when it processes its queue */
public void sendToServer(Runnable message)
  {
  this.netManager.sendHostMessage(message);
  }

/** the server end's handler, for host messages run there */
public NetServerHandler server()
  {
  return (NetServerHandler)this.netManager.pairedConnection.netHandler;
  }

/** handleCustomPayload: the mod's packet handlers of the channel, with the client's own player */
public void func_72501_a(Packet250CustomPayload packet)
  {
  List handlers = NetworkRegistry.instance().getPacketHandlers(packet.field_73630_a);
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IPacketHandler)handlers.get(i)).onPacketData(this.netManager, packet, this.field_72563_h.field_71439_g);
    }
  }

/** handleTileEntityData: the client tile entity at the spot (made if the block has one) gets the data */
public void func_72468_a(Packet132TileEntityData packet)
  {
  World world = this.field_72563_h.field_71441_e;
  if(world == null)
    {
    return;
    }
  TileEntity te = world.func_72796_p(packet.field_73334_a, packet.field_73332_b, packet.field_73333_c);
  if(te != null)
    {
    te.onDataPacket(this.netManager, packet);
    }
  }

/**
 * handleLogin: the client world (a copy of the server world, block storage copied chunk by chunk as the
 * client reaches it) and the client player, with the server player's entity id and place (y is the feet;
 * the client player's posY is raised by its yOffset, to the eyes)
 */
public void handleLogin(World serverWorld, int entityId, double x, double y, double z, float yaw, float pitch)
  {
  Minecraft mc = this.field_72563_h;
  WorldClient world = new WorldClient(mc, serverWorld.func_72912_H(), new Profiler());
  world.serverWorld = serverWorld;
  EntityClientPlayerMP player = new EntityClientPlayerMP(mc, world, mc.username);
  player.field_70157_k = entityId;
  player.sendQueue = this;
  player.func_70012_b(x, y, z, yaw, pitch);
  mc.field_71441_e = world;
  mc.field_71439_g = player;
  world.func_72838_d(player);
  List handlers = NetworkRegistry.instance().connectionHandlers;
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IConnectionHandler)handlers.get(i)).clientLoggedIn(this, this.netManager, new Packet1Login(entityId, world.field_73011_w.field_76574_g));
    }
  }

/**
 * a server entity's spawn: a new entity of the class registered under the same mod id (or entity
 * name), made by its (World) constructor, with the server entity's id, place, motion, watched values and
 * additional spawn data
 */
public void handleEntitySpawn(int entityId, String modId, int modEntityId, String entityName, double x, double y, double z, float yaw, float pitch, double motionX, double motionY, double motionZ, Map watched, byte[] spawnData)
  {
  WorldClient world = this.field_72563_h.field_71441_e;
  if(world == null)
    {
    return;
    }
  Entity entity;
  if(modId != null)
    {
    EntityRegistry.EntityRegistration reg = EntityRegistry.lookupModSpawn(modId, modEntityId);
    entity = reg == null ? null : EntityList.create(reg.entityClass, world);
    }
  else
    {
    entity = EntityList.func_75620_a(entityName, world);
    }
  if(entity == null)
    {
    System.out.println("Cannot make a client copy of entity " + (modId != null ? modId + ":" + modEntityId : entityName));
    return;
    }
  entity.field_70157_k = entityId;
  entity.func_70080_a(x, y, z, yaw, pitch);
  entity.field_70159_w = motionX;
  entity.field_70181_x = motionY;
  entity.field_70179_y = motionZ;
  entity.func_70096_w().updateFrom(watched);
  if(spawnData != null && entity instanceof IEntityAdditionalSpawnData)
    {
    ((IEntityAdditionalSpawnData)entity).readSpawnData(ByteStreams.newDataInput(spawnData));
    }
  Entity old = world.func_73045_a(entityId);
  if(old != null && old != this.field_72563_h.field_71439_g)
    {
    world.unloadEntity(old);
    }
  world.func_72838_d(entity);
  }

/** the server entity is gone: its client copy is removed */
public void handleEntityDestroy(int entityId)
  {
  WorldClient world = this.field_72563_h.field_71441_e;
  Entity entity = world == null ? null : world.func_73045_a(entityId);
  if(entity != null && entity != this.field_72563_h.field_71439_g)
    {
    world.func_72900_e(entity);
    world.unloadEntity(entity);
    }
  }

/** the server entity's place and look, given to its copy through setPositionAndRotation2 */
public void handleEntityMove(int entityId, double x, double y, double z, float yaw, float pitch)
  {
  Entity entity = this.clientEntity(entityId);
  if(entity != null)
    {
    entity.func_70056_a(x, y, z, yaw, pitch, 3);
    }
  }

/** the server entity's motion, given to its copy through setVelocity */
public void handleEntityVelocity(int entityId, double motionX, double motionY, double motionZ)
  {
  Entity entity = this.clientEntity(entityId);
  if(entity != null)
    {
    entity.func_70016_h(motionX, motionY, motionZ);
    }
  }

/** the server entity's changed watched values */
public void handleEntityMetadata(int entityId, Map watched)
  {
  Entity entity = this.clientEntity(entityId);
  if(entity != null)
    {
    entity.func_70096_w().updateFrom(watched);
    }
  }

/** the server entity (the client's own player included) mounted the entity with vehicleId, or dismounted (-1) */
public void handleAttachEntity(int entityId, int vehicleId)
  {
  WorldClient world = this.field_72563_h.field_71441_e;
  Entity entity = world == null ? null : world.func_73045_a(entityId);
  if(entity == null)
    {
    return;
    }
  Entity vehicle = vehicleId < 0 ? null : world.func_73045_a(vehicleId);
  if(entity.field_70154_o != vehicle)
    {
    entity.func_70078_a(vehicle);
    }
  }

private Entity clientEntity(int entityId)
  {
  WorldClient world = this.field_72563_h.field_71441_e;
  Entity entity = world == null ? null : world.func_73045_a(entityId);
  return entity == this.field_72563_h.field_71439_g ? null : entity;
  }

/** handleBlockChange: the block at the spot as the server has it (a tile entity block gets its client tile entity) */
public void handleBlockChange(int x, int y, int z, int blockId, int meta)
  {
  WorldClient world = this.field_72563_h.field_71441_e;
  if(world != null)
    {
    world.func_72832_d(x, y, z, blockId, meta, 0);
    }
  }

/**
 * the server opened GUI modGuiId of the mod with a container of this window id: the client element is
 * shown and its container takes the window id
 */
public void handleOpenWindow(int windowId, Object mod, int modGuiId, int x, int y, int z)
  {
  Minecraft mc = this.field_72563_h;
  EntityClientPlayerMP player = mc.field_71439_g;
  IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
  Object gui = handler == null ? null : handler.getClientGuiElement(modGuiId, player, mc.field_71441_e, x, y, z);
  if(gui != null)
    {
    mc.func_71373_a((GuiScreen)gui);
    if(player.field_71070_bA != player.field_71069_bz)
      {
      player.field_71070_bA.field_75152_c = windowId;
      }
    }
  }

/** the server closed the player's window: the screen closes without telling the server again */
public void handleCloseWindow()
  {
  this.field_72563_h.field_71439_g.closeScreenLocally();
  }

/** handleSetSlot: a slot of the player's inventory container (window 0) or of the open container */
public void handleSetSlot(int windowId, int slot, ItemStack stack)
  {
  EntityClientPlayerMP player = this.field_72563_h.field_71439_g;
  Container container = null;
  if(windowId == 0)
    {
    container = player.field_71069_bz;
    }
  else if(player.field_71070_bA.field_75152_c == windowId)
    {
    container = player.field_71070_bA;
    }
  if(container != null && slot >= 0 && slot < container.field_75151_b.size())
    {
    container.func_75141_a(slot, stack);
    }
  }
}
