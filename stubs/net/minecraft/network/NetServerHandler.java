// Stand-in for the host (Minecraft 1.5.1): the server end of a player's connection: what the player's client
// sends (mod packets, moves, clicks on blocks, entities and slots, closed windows) is handled here, with the
// player's EntityPlayerMP, as the integrated server's network tick does.
package net.minecraft.network;

import java.util.List;

import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

public class NetServerHandler extends NetHandler
{
/** mcServer */
public MinecraftServer field_72573_d;
/** playerEntity */
public EntityPlayerMP field_72574_e;
/** netManager: the server's end of the connection */
public MemoryConnection netManager;

public NetServerHandler(MinecraftServer server, MemoryConnection connection, EntityPlayerMP player)
  {
  this.field_72573_d = server;
  this.netManager = connection;
  this.field_72574_e = player;
  connection.netHandler = this;
  player.field_71135_a = this;
  }

/** sendPacketToPlayer */
public void func_72567_b(Packet packet)
  {
  this.netManager.func_74429_a(packet);
  }

/** a host message that runs on the client when it processes its queue */
public void sendToClient(Runnable message)
  {
  this.netManager.sendHostMessage(message);
  }

/** the client end's handler, for host messages run there */
public NetClientHandler client()
  {
  return (NetClientHandler)this.netManager.pairedConnection.netHandler;
  }

/** handleCustomPayload: the mod's packet handlers of the channel, with this player */
public void func_72501_a(Packet250CustomPayload packet)
  {
  List handlers = NetworkRegistry.instance().getPacketHandlers(packet.field_73630_a);
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IPacketHandler)handlers.get(i)).onPacketData(this.netManager, packet, this.field_72574_e);
    }
  }

/**
 * the client player's position, look, sneaking and held slot (a ridden player keeps the position its
 * mount gives it)
 */
public void handlePlayerState(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean sneaking, int currentItem)
  {
  EntityPlayerMP player = this.field_72574_e;
  if(player.field_70154_o == null)
    {
    player.func_70080_a(x, y, z, yaw, pitch);
    player.field_70122_E = onGround;
    }
  else
    {
    player.field_70177_z = yaw;
    player.field_70125_A = pitch;
    }
  player.func_70095_a(sneaking);
  player.field_71071_by.field_70461_c = currentItem;
  }

/**
 * Packet15Place on a block: the block's onBlockActivated (unless sneaking with an item), else the held
 * item's use on the block
 */
public void handleRightClickBlock(int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  this.field_72574_e.useOnBlock(x, y, z, side, hitX, hitY, hitZ);
  }

/**
 * Packet15Place in the air: the held item's onItemRightClick; the stack it gives back replaces the held one
 */
public void handleUseItem()
  {
  this.field_72574_e.useInAir();
  }

/** Packet7UseEntity: a left click (attack) or right click (interact) on the entity with this id */
public void handleUseEntity(int targetId, boolean attack)
  {
  EntityPlayerMP player = this.field_72574_e;
  Entity target = player.field_70170_p.func_73045_a(targetId);
  if(target == null)
    {
    return;
    }
  if(attack)
    {
    player.func_71059_n(target);
    }
  else
    {
    player.func_70998_m(target);
    }
  }

/** Packet102WindowClick: the same slot click on the player's open container, then its slots are sent back */
public void handleWindowClick(int windowId, int slot, int button, int mode)
  {
  EntityPlayerMP player = this.field_72574_e;
  if(player.field_71070_bA.field_75152_c == windowId)
    {
    player.field_71070_bA.func_75144_a(slot, button, mode, player);
    player.field_71070_bA.func_75142_b();
    }
  }

/** Packet101CloseWindow: the player's open container closes */
public void handleCloseWindow(int windowId)
  {
  this.field_72574_e.closeContainer();
  }
}
