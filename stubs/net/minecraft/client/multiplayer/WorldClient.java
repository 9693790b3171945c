// Stands in for the host: Minecraft 1.5.1 WorldClient, the client's copy of a world (isRemote true); the stand-in's run-time fills it from the server world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.World;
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
