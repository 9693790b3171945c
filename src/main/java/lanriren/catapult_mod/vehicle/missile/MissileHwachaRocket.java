/*
 * A rocket built on the large bolt. It reuses the bolt's texture and impact handling, lowers
 * entity damage to 17 and vehicle damage to 14, and sets isRocket.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileHwachaRocket extends MissileBoltLarge
{

public MissileHwachaRocket(World world)
  {
  super(world);
  }

public MissileHwachaRocket(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 17;
  this.vehicleDamage = 14;
  this.renderSize = 1;

  this.isRocket = true;  
  }

}
