/*
 * Variant of the large bolt that keeps its texture and impact handling but lowers entity damage to
 * 10, sets fire damage, and sets renderSize to 1.0.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileBoltLargeFlame extends MissileBoltLarge
{

public MissileBoltLargeFlame(World world)
  {
  super(world);

  }

public MissileBoltLargeFlame(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 10;
  this.vehicleDamage = 14;
  this.isFireDamage = true;
  this.isArrow = true;
  this.renderSize=1.0f;
  }

}
