/*
 * Declares three hooks: one for an impact at integer world coordinates, one for a kill involving
 * an entity, and a getter for an entity.
 */
package lanriren.catapult_mod.utility;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface MissileHitCallback
  {
public void OnMissileImpact(World world, int localX, int localY, int localZ);
public void OnMissileKill(Entity base);
public Entity getCallbackEntity();
  }
