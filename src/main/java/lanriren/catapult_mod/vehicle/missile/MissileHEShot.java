/*
 * A high-explosive shot. An entity hit calls func_70106_y, damages the entity if there is one,
 * then calls the world's func_72885_a at the hit point with 4.0f. A block hit runs
 * doExplosion(false, true, 4.0F) on the server side only.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileHEShot extends EntityMissile
{

public MissileHEShot(World world)
  {
  super(world);

  }

public MissileHEShot(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {   
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  this.isExplosiveDamage = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_HEShot.png";
  }

@Override
public void onImpactEntity(MovingObjectPosition mop)
  {
  this.func_70106_y();
  if(mop.field_72308_g!=null)
    {
    this.damageEntity(mop.field_72308_g);          
    }
  // The position comes from the three components of mop.field_72307_f, and this call sits outside
  // the null check, so it runs even when no entity was recorded.
  this.field_70170_p.func_72885_a(this, mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c, 4.0f, false, true);
  }

@Override
public void onImpactBlock(MovingObjectPosition mop)
  {
  if(this.field_70170_p.field_72995_K){return;/*only process server side*/}      
  doExplosion(false, true, 4.0F);
  }

}
