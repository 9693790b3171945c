// Stand-in for the host (Minecraft 1.5.1): a watcher of a world (the host's renderer and entity tracker); the stand-in's runtime registers these.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public interface IWorldAccess
{
/** the block at the spot changed, or its tile entity wants to be sent to clients */
public void markBlockForUpdate(int x, int y, int z);
/** an entity was added to the world */
public void onEntityCreate(Entity entity);
/** an entity was removed from the world */
public void onEntityDestroy(Entity entity);
}
