package lanriren.catapult_mod.vehicle.missile;

import net.minecraft.block.Block;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

/**
 * The five-argument constructor's boxed Float and Integer parameters are what MissileRegistry
 * looks up by reflection.
 */
public class MissileStoneShot extends EntityMissile
{

public MissileStoneShot(World world)
  {
  super(world);
  }

/**
 * @param world world the missile is being spawned in
 * @param pos position in world for missile to spawn
 * @param vec initial velocity vector of missile
 * @param pwr the power (exit velocity) that is applied
 * @param timeDelay the fuse time
 */
public MissileStoneShot(World world, Pos3f pos, Pos3f vec, Float pwr, Integer timeDelay)
  {
  super(world, pos, vec, pwr, timeDelay);
  this.entityDamage = 20;
  this.vehicleDamage = 25;
  }

@Override
public String getTextureName()
  {
  return "/Catapult_Mod/model/missile/missile_stoneShot.png";
  }

@Override
public void onImpactEntity(MovingObjectPosition hitLoc)
  {
  if(hitLoc.field_72308_g != null)
    {
    this.damageEntity(hitLoc.field_72308_g);
    }
  }

public int getAbsoluteDifference(int x1, int x2)
  {
  if(x1 > x2){return x1-x2;}
  else if(x2>x1){return x2-x1;}
  else{return 0;}
  }

/**
 * Steps base one unit toward toNormalize. For example, (5,9) gives 6, (5,2) gives 4, and (5,5)
 * gives 5.
 */
public int normalizeToOneOff(int base, int toNormalize)
  {
  if(toNormalize > base)
    {
    return base+1;
    }
  else if(base > toNormalize)
    {
    return base-1;
    }
  else
    {
    return toNormalize;
    }
  }

@Override
public void onImpactBlock(MovingObjectPosition hitLoc)
  {
  int hitX = hitLoc.field_72311_b;
  int hitY = hitLoc.field_72312_c;
  int hitZ = hitLoc.field_72309_d;
  int blockId = this.field_70170_p.func_72798_a(hitX, hitY, hitZ);
  if(!this.field_70170_p.func_72799_c(hitX, hitY, hitZ) && blockId!=Block.field_71986_z.field_71990_ca)
    {
    int x2, y2, z2;
    Pos3f pos = new Pos3f(hitX+0.5d, hitY+0.5d, hitZ+0.5d);
    Pos3f motion = new Pos3f(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    // A unit-length step from the hit block's centre lands one block further along the flight. For
    // example, hit block (10, 63, 3) with the shot falling straight down gives (10.5, 62.5, 3.5),
    // which floors to (10, 62, 3).
    motion = Pos3f.normalizeVector(motion);
    motion.addToThis(pos);
    x2 = motion.floorX();
    y2 = motion.floorY();
    z2 = motion.floorZ();
    
    // break the block directly behind the hit block along the flight path as well
    x2 = this.normalizeToOneOff(hitX, x2);
    y2 = this.normalizeToOneOff(hitY, y2);
    z2 = this.normalizeToOneOff(hitZ, z2);
    int blockId2 = this.field_70170_p.func_72798_a(x2, y2, z2);
    if(blockId2!=Block.field_71986_z.field_71990_ca && !this.field_70170_p.func_72799_c(x2, y2, z2))
      {
      Block.field_71973_m[blockId2].func_71914_a(this.field_70170_p, x2, y2, z2, this.field_70170_p.func_72805_g(x2, y2, z2), 0.3F, 0);
      this.field_70170_p.func_72832_d(x2, y2, z2, 0, 0, 3);
      }
    
    // blockId was read before the block behind was changed.
    Block.field_71973_m[blockId].func_71914_a(this.field_70170_p, hitX, hitY, hitZ, this.field_70170_p.func_72805_g(hitX, hitY, hitZ), 0.3F, 0);
    this.field_70170_p.func_72832_d(hitX, hitY, hitZ, 0, 0, 3);
    }
  }

}
