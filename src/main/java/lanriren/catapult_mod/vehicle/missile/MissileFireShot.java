/*
 * A fire shot. An entity hit calls func_70106_y, damages the entity and, unless func_70045_F is
 * true for it, calls func_70015_d(5). A block hit places the Block.field_72067_ar block around the
 * struck face. Both constructors set damage 20 and 25, but only the full one sets isFireDamage.
 */
package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.block.Block;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class MissileFireShot extends EntityMissile
{

public MissileFireShot(World world)
  {
  super(world);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  }

public MissileFireShot(World world, Pos3f spawnPos, Pos3f originVector, Float power, Integer fuseTime)
  {   
  super(world, spawnPos, originVector, power, fuseTime);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  this.isFireDamage = true;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_fireShot.png";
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
      mop.field_72308_g.func_70015_d(5);
      }
    }
  }

@Override
public void onImpactBlock(MovingObjectPosition mop)
  {
  int x = mop.field_72311_b;
  int y = mop.field_72312_c;
  int z = mop.field_72309_d;
  // Steps one block from the hit block according to field_72310_e: values 0/1 change y, 2/3 change
  // z, and 4/5 change x. For example, (10,64,5) with value 1 becomes (10,65,5).
  switch(mop.field_72310_e)
    {
    case 0:y--;break;
    case 1:y++;break;
    case 2:z--;break;
    case 3:z++;break;
    case 4:x--;break;
    case 5:x++;break;
    }
  // The five checks are independent, so the centre and each of its four horizontal neighbours that
  // passes func_72799_c gets the block. The napalm shot places only one.
  if(this.field_70170_p.func_72799_c(x, y, z))
    {
    this.field_70170_p.func_72832_d(x, y, z, Block.field_72067_ar.field_71990_ca, 0, 3);
    }
  if(this.field_70170_p.func_72799_c(x+1, y, z))
    {
    this.field_70170_p.func_72832_d(x+1, y, z, Block.field_72067_ar.field_71990_ca, 0, 3);
    }
  if(this.field_70170_p.func_72799_c(x-1, y, z))
    {
    this.field_70170_p.func_72832_d(x-1, y, z, Block.field_72067_ar.field_71990_ca, 0, 3);
    }
  if(this.field_70170_p.func_72799_c(x, y, z+1))
    {
    this.field_70170_p.func_72832_d(x, y, z+1, Block.field_72067_ar.field_71990_ca, 0, 3);
    }
  if(this.field_70170_p.func_72799_c(x, y, z-1))
    {
    this.field_70170_p.func_72832_d(x, y, z-1, Block.field_72067_ar.field_71990_ca, 0, 3);
    }
  }

}
