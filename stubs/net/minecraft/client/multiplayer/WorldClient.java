// Stands in for the host: Minecraft 1.5.1 WorldClient, the client's copy of a world (isRemote true); the stand-in's run-time fills it from the server world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World
{

/** mc */
public Minecraft field_73037_M;

public WorldClient(Minecraft mc, WorldInfo info, Profiler profiler)
  {
  super(info, profiler, true);
  this.field_73037_M = mc;
  }

/**
 * the integrated server's world this is the client copy of (single player; set at login), or null
 */
public World serverWorld;

/**
 * getChunkFromChunkCoords: a chunk the client does not have yet is copied from the server world (its
 * blocks, and a client tile entity for each server one, filled by its description packet) as the server
 * would send it; later changes come as block changes. A chunk the server has not made is not made here.
 */
public Chunk func_72964_e(int cx, int cz)
  {
  if(this.serverWorld == null || this.func_72916_c(cx, cz))
    {
    return super.func_72964_e(cx, cz);
    }
  if(!this.serverWorld.func_72916_c(cx, cz))
    {
    // not made by the server yet: a flat stand-in, not kept, until the server has the chunk
    Chunk flat = new Chunk(this, cx, cz);
    flat.generateFlat();
    return flat;
    }
  Chunk source = this.serverWorld.func_72964_e(cx, cz);
  Chunk chunk = new Chunk(this, cx, cz);
  chunk.blockIds = source.blockIds.clone();
  chunk.blockMetas = source.blockMetas.clone();
  this.putChunk(chunk);
  Object[] tiles = source.field_76648_i.values().toArray();
  for(int i = 0; i < tiles.length; i++)
    {
    TileEntity te = (TileEntity)tiles[i];
    this.func_72796_p(te.field_70329_l, te.field_70330_m, te.field_70327_n);
    net.minecraft.network.packet.Packet description = te.func_70319_e();
    if(description != null && this.field_73037_M.field_71439_g != null && this.field_73037_M.field_71439_g.sendQueue != null)
      {
      this.field_73037_M.field_71439_g.sendQueue.netManager.pairedConnection.func_74429_a(description);
      }
    }
  return chunk;
  }

/**
 * getEntityByID: the client's own player, or the entity with this id in the world
 */
public Entity func_73045_a(int id)
  {
  if(this.field_73037_M.field_71439_g != null && id == this.field_73037_M.field_71439_g.field_70157_k)
    {
    return this.field_73037_M.field_71439_g;
    }
  return super.func_73045_a(id);
  }

}
