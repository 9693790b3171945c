/*
 * A large arrow-type bolt that damages any entity it hits and leaves blocks alone. Its firing
 * constructor calls func_70105_a(1.0F, 1.0F) and sets fixed damage and the arrow flag.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileBoltLarge extends EntityMissile
{

public MissileBoltLarge(World world)
  {
  super(world);

  }

/**
 * The world-only constructor sets none of these values, so an instance made with it keeps the
 * inherited ones.
 */
public MissileBoltLarge(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  func_70105_a(1.0F,1.0F);
  this.entityDamage = 22;
  this.vehicleDamage = 17;
  this.isArrow = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/bolt.png"; 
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
