/*
 * Flame version of the Hwacha rocket. It repeats the parent's damage, rocket flag and size, and
 * adds isFireDamage and needsBurningCheck on top of the bolt's impact handling.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileHwachaRocketFlame extends MissileHwachaRocket
{

public MissileHwachaRocketFlame(World world)
  {
  super(world);

  }

public MissileHwachaRocketFlame(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 17;
  this.vehicleDamage = 14;
  this.isRocket = true;
  this.isFireDamage = true;
  this.needsBurningCheck = true;
  this.renderSize = 1;
  }

}
