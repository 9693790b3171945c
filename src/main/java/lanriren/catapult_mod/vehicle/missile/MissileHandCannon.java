/*
 * A small shot with the stone texture, drawn at renderSize 0.35, that damages the entity it hits
 * and leaves blocks untouched.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileHandCannon extends EntityMissile
{

public MissileHandCannon(World world)
  {
  super(world);

  }

/**
 * Entity damage 12 and vehicle damage 15 are set only here. The world-only constructor keeps the
 * inherited values.
 */
public MissileHandCannon(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 12;
  this.vehicleDamage = 15;
  this.renderSize= 0.35f;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_stoneShot.png";
  }

@Override
public void onImpactEntity(MovingObjectPosition mop)
  {
  if(mop.field_72308_g!=null)
    {
    this.damageEntity(mop.field_72308_g);     
    }
  }

@Override
public void onImpactBlock(MovingObjectPosition mop)
  {
  //do nothing
  }

}
