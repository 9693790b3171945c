// Stand-in for the host (Forge for Minecraft 1.5.1): events about an entity.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

import net.minecraftforge.event.Event;

public class EntityEvent extends Event
{
public final Entity entity;

public EntityEvent(Entity entity)
  {
  this.entity = entity;
  }

/**
 * posted when an entity moves from one chunk into another
 */
public static class EnteringChunk extends EntityEvent
  {
  public int newChunkX;
  public int newChunkZ;
  public int oldChunkX;
  public int oldChunkZ;

  public EnteringChunk(Entity entity, int newChunkX, int newChunkZ, int oldChunkX, int oldChunkZ)
    {
    super(entity);
    this.newChunkX = newChunkX;
    this.newChunkZ = newChunkZ;
    this.oldChunkX = oldChunkX;
    this.oldChunkZ = oldChunkZ;
    }
  }
}
