/*
 * A burning medium bolt, written as its own EntityMissile subclass. It has the same texture,
 * damage, size and impact handling as the medium bolt, plus isFireDamage and needsBurningCheck.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileMediumBoltFlame extends EntityMissile
{

public MissileMediumBoltFlame(World world)
  {
  super(world);

  }

/**
 * These flags, like the damage values, are set only when this full constructor is used.
 */
public MissileMediumBoltFlame(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 10;
  this.vehicleDamage = 14; 
  this.renderSize=0.6f;
  this.needsBurningCheck =true;
  this.isArrow = true;
  this.isFireDamage = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/arrow.png"; 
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
  if(this.field_70170_p.field_72995_K){return;/*only process server side*/}      
  }

}
