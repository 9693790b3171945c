/*
 * A napalm shot. An entity hit calls func_70106_y, damages the entity and, unless func_70045_F is
 * true for it, calls func_70015_d(15). A block hit steps one block out from the struck face and
 * places a single Block.field_71944_C block.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.block.Block;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileNapalmShot extends EntityMissile
{

public MissileNapalmShot(World world)
  {
  super(world);

  }

public MissileNapalmShot(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  this.isFireDamage = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_napalmShot.png";
  }

@Override
public void onImpactEntity(MovingObjectPosition mop)
  {
  this.func_70106_y();
  if(mop.field_72308_g!=null)
    {
    this.damageEntity(mop.field_72308_g);     
    if(!mop.field_72308_g.func_70045_F())
      {
      mop.field_72308_g.func_70015_d(15);
      }
    }
  }

@Override
public void onImpactBlock(MovingObjectPosition mop)
  {
  int x = mop.field_72311_b;
  int y = mop.field_72312_c;
  int z = mop.field_72309_d;
  // field_72310_e values 0–5 pick the axis and direction of the step. For example, a hit at
  // (4,70,9) with value 5 starts from (5,70,9). Any other value keeps the hit block's own
  // coordinates.
  switch(mop.field_72310_e)
    {
    case 0:y--;break;
    case 1:y++;break;
    case 2:z--;break;
    case 3:z++;break;
    case 4:x--;break;
    case 5:x++;break;
    }
  // The else-if chain checks centre, x+1, x-1, z+1, z-1 and stops at the first position that
  // passes func_72799_c, so at most one block is placed.
  if(this.field_70170_p.func_72799_c(x, y, z))
    {
    this.field_70170_p.func_72832_d(x, y, z, Block.field_71944_C.field_71990_ca, 0, 3);
    }
  else if(this.field_70170_p.func_72799_c(x+1, y, z))
    {
    this.field_70170_p.func_72832_d(x+1, y, z, Block.field_71944_C.field_71990_ca, 0, 3);
    }
  else if(this.field_70170_p.func_72799_c(x-1, y, z))
    {
    this.field_70170_p.func_72832_d(x-1, y, z, Block.field_71944_C.field_71990_ca, 0, 3);
    }
  else if(this.field_70170_p.func_72799_c(x, y, z+1))
    {
    this.field_70170_p.func_72832_d(x, y, z+1, Block.field_71944_C.field_71990_ca, 0, 3);
    }
  else if(this.field_70170_p.func_72799_c(x, y, z-1))
    {
    this.field_70170_p.func_72832_d(x, y, z-1, Block.field_71944_C.field_71990_ca, 0, 3);
    }
  }

}
