/*
 * An explosive shot with entity damage 20 and vehicle damage 25 that calls doExplosion when it
 * hits a block. Entity hits fall back to the inherited handling.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileExplosiveShot extends EntityMissile
{

public MissileExplosiveShot(World world)
  {
  super(world);

  }

public MissileExplosiveShot(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {   
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  this.isExplosiveDamage = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_explosiveShot.png";
  }

@Override
public void onImpactBlock(MovingObjectPosition mop)
  {
  if(this.field_70170_p.field_72995_K){return;/*only process server side*/}     
  // Passes true, true, 1.0f, while the HE shot passes false, true, 4.0F.
  doExplosion(true, true, 1.0f);
  }

}
