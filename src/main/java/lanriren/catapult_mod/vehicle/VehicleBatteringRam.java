/*
 * Defines a driveable battering ram that strikes instead of firing missiles. fireMissile starts a
 * three-phase arm swing and sets the cooldown at once. onFiringUpdate drives armPos back to -8,
 * forward to 10 where launchMissile strikes, and back to 0. Each strike sweeps four points forward
 * over three one-block steps. Entities are damaged by how early they are reached. Each cell where
 * func_72798_a is non-zero adds 5 to an entry in blocksBeingDestroyed while field_70153_n is an
 * EntityPlayer. Every tick func_70071_h_ ages those entries, drops stale ones and clears blocks
 * whose damage reaches 10.
 */
package lanriren.catapult_mod.vehicle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.block.BlockDamageInformation;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.items.CatModItemLoader;

public class VehicleBatteringRam extends VehicleBase
{

public VehicleBatteringRam(World world)
  {
  super(world);
  this.aimPitch = 0;
  this.desiredPitch = this.aimPitch;
  this.aimYaw = 180;
  // Power is locked at 100 by equal min and max, and pitch is locked at 0 by equal turret limits.
  this.aimPower = 100;
  this.aimPowerMax = 100;
  this.aimPowerMin = 100;
  this.calcAngles();

  this.turretMaxPitch = 0;
  this.turretMinPitch = 0;
  armPos = 0;
  this.accuracy = 0.95f;

  this.maxForwardVelocityBase = (float) (10 * 0.06);
  this.maxForwardVelocity = maxForwardVelocityBase;
  this.maxBackwardVelocity = this.maxForwardVelocity * 0.6f;

  // No ammo entries are added, and neither fireMissile nor launchMissile checks or uses ammo.
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Speed").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());

  this.stats = new VehicleStats(this);
  }


@Override
public float getMaxRange()
  {
  return 5;
  }

@Override
public float getMinRange()
  {
  return 0;
  }


@Override
public void func_70043_V()
  {
  super.func_70043_V();
  if(this.field_70153_n!=null)
    {
    // field_70153_n is placed 0.4 blocks along field_70177_z, closer in than the ballista's 1.3.
    double offsetX = Math.cos(this.field_70177_z * Math.PI / 180D) *0.4;
    double offsetZ = Math.sin(this.field_70177_z * Math.PI / 180D) *0.4;
    
    
    this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
    }
  }


@Override
public boolean getDrivableStatus()
  {
  return true;
  }


/**
 * Walks the list by index so that each removal can step i back by one without skipping the next
 * entry. An entry idle for more than 200 ticks is dropped with no effect. Otherwise its idle count
 * rises, and at 10 or more damage func_72832_d is called at its position where field_72995_K is
 * false, and the entry is removed on both sides. Two additions of 5 within 200 ticks are enough.
 */
public void updateBlocksBeingDestroyed()
  {
  BlockDamageInformation dmg;
  for(int i = 0; i < blocksBeingDestroyed.size(); i++)
    {
    dmg = (BlockDamageInformation) blocksBeingDestroyed.get(i);
    if(dmg.ticksSinceLastDamage>200)
      {
      blocksBeingDestroyed.remove(dmg);
      i--;
      }
    else
      {
      dmg.ticksSinceLastDamage++;
      if(dmg.damage >=10)
        {
          {  
          if(!this.field_70170_p.field_72995_K)
            {
            this.field_70170_p.func_72832_d(dmg.pos.x, dmg.pos.y, dmg.pos.z, 0, 0, 3);
            }
          blocksBeingDestroyed.remove(dmg);
          i--;
          }
        }
      } 
    }
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  // Block entries are aged after the parent update on every tick.
  this.updateBlocksBeingDestroyed();
  }

/**
 * Every entry with matching coordinates has its idle count reset and dmgAmt added. A new entry is
 * only created when field_70153_n is an EntityPlayer, and it records field_70157_k of
 * field_70153_n.
 */
public void addBlockToDestroyingList(BlockPosition pos, int dmgAmt)
  {
  boolean updated = false;
  for(BlockDamageInformation dmg : (ArrayList<BlockDamageInformation>) this.blocksBeingDestroyed)
    {
    if(dmg.pos.x==pos.x && dmg.pos.y==pos.y && dmg.pos.z == pos.z)
      {
      dmg.ticksSinceLastDamage=0;
      dmg.damage+=dmgAmt;
      updated = true;
      }
    }
  if(updated==false)//no entries, need to add new entry
    {
    if(this.field_70153_n !=null && this.field_70153_n instanceof EntityPlayer)
      {
      this.blocksBeingDestroyed.add(new BlockDamageInformation(pos, dmgAmt, this.field_70153_n.field_70157_k));
      }
    }
  }

@Override
public boolean fireMissile()
  {
  if(this.isFiring){return false;}
  // Unlike the ballista, the cooldown starts here when the swing begins rather than when the
  // strike lands.
  if(!this.isFiring && this.timeUntilCanFire==0)
    {
    this.sendFirePacket();
    isFiring = true;
    armPos = 00;
    armPosInc = 1.0F;
    firingFirstPhase=true;
    this.timeUntilCanFire = firingCooldown;
    return true;
    }
  return false;
  }

public ArrayList blocksBeingDestroyed = new ArrayList();

@Override
public boolean launchMissile()
  {
  if(this.field_70170_p.field_72995_K)
    {
    }
  float pwr = this.aimPower / 45f * 1.15f;

  if(this.upgradeStatus.getUpgrade("Power").status)
    {
    pwr +=0.2f;
    }
 
  Pos3f posThis = new Pos3f((float)this.field_70165_t, (float)this.field_70163_u, (float)this.field_70161_v);
  // forwardOffset is the step between this position and a point one block along field_70177_z, and
  // it is added to every check point on each pass.
  Pos3f forwardOneBlock = Trig.translatePos(posThis, this.field_70177_z, 0, 1.f);
  Pos3f forwardOffset = Pos3f.getOffset(posThis, forwardOneBlock);
  
  // Two points 0.5 out at angles 90 and -90, each a net 0.5 up, plus copies 0.5 higher, make the
  // four check points.
  Pos3f pos1 = Trig.translatePos(posThis, this.field_70177_z, 90, 0.5f);
  pos1.y-=0.5f;
  pos1.y+=1.0f;
  Pos3f pos2 = Trig.translatePos(posThis, this.field_70177_z, -90, 0.5f);  
  pos2.y-=0.5f;
  pos2.y+=1.0f;
  Pos3f pos3 = pos1.copy();
  pos3.y+=0.5f;
  Pos3f pos4 = pos2.copy();
  pos4.y+=0.5f;
  
  ArrayList<Pos3f> positions = new ArrayList<Pos3f>();
  positions.clear();
  positions.add(pos1);
  positions.add(pos2);
  positions.add(pos3);
  positions.add(pos4);
  
  Pos3f pos;
  DamageSource dmg = DamageSource.field_76377_j;
  HashMap<Entity, Integer> hits = new HashMap<Entity, Integer>();
  hits.clear();
  // Each pass moves every point one more block forward, because addToThis changes the stored point
  // itself, so passes 0, 1 and 2 test 1, 2 and 3 blocks out.
  for(int i = 0; i<3; i++)
    {
    // Entities already hit gain one count at the start of each later pass. An entity first met on
    // pass 0 ends with at least 3 (30 damage), while one first met on pass 2 ends with 1 (10
    // damage).
    for(Entity entity : hits.keySet())
      {
      int hitCount = hits.get(entity);
      hitCount++;
      hits.put(entity, hitCount);
      }
    for(Pos3f checkPos : positions)
      {
      pos = checkPos;
      pos.addToThis(forwardOffset);
      // A non-zero func_72798_a result queues 5 block damage and skips the entity search for that
      // point on this pass.
      if(this.field_70170_p.func_72798_a(pos.floorX(), pos.floorY(), pos.floorZ())!=0)
        {        
        if(this.field_70153_n!=null && this.field_70153_n instanceof EntityPlayer)
          {
          this.addBlockToDestroyingList(new BlockPosition(pos.floorX(), pos.floorY(), pos.floorZ()), 5);
          }
        continue;
        }
      // Entities are searched in a one-block cube centred on the point, and each one found there
      // adds 1 to its count.
      AxisAlignedBB box = AxisAlignedBB.func_72330_a(pos.x-0.5, pos.y-0.5, pos.z-0.5, pos.x+0.5, pos.y+0.5, pos.z+0.5);
      List entities = this.field_70170_p.func_72839_b(this, box);
      if(entities.size()>0)
        {
        for(Entity entity : (List<Entity>)entities)
          {
          if(hits.containsKey(entity))
            {
            int hitCount = hits.get(entity);
            hitCount++;
            hits.put(entity, hitCount);
            }
          else
            {
            hits.put(entity, 1);
            }
          }
        }
      }
    }
  // Hit counting and block queuing run on both sides, but entity damage is only dealt where
  // field_72995_K is false.
  if(this.field_70170_p.field_72995_K){return true;}
  for(Entity entity : hits.keySet())
    {
    int hitCount = hits.get(entity);    
    // Damage is 10 per count, using DamageSource.field_76377_j.
    entity.func_70097_a(dmg, (hitCount*10));
    }
  return true;
  }

public float armPos;
public float armPosInc;

public boolean firingFirstPhase = false;
public boolean firingSecondPhase = false;
public boolean firingThirdPhase = false;

@Override
public void onFiringUpdate()
  {  
  // Phase one moves the arm back by 1 per tick. At -8, after 8 ticks, the step flips to -1 and
  // phase two runs in the same tick, so armPos goes straight to -7.
  if(this.firingFirstPhase)
    {
    this.armPos -= this.armPosInc;
    if(this.armPos<=-8)
      {
      this.armPosInc *=-1;
      this.firingSecondPhase = true;
      }
    }
  if(this.firingSecondPhase)
    {
    this.firingFirstPhase=false;
    this.armPos -= this.armPosInc;
    // From -7 the arm needs 17 more ticks to reach 10. There the step flips back, the strike
    // happens, and phase three starts, moving armPos to 9 in that same tick.
    if(this.armPos >=10)
      {
      this.armPosInc *=-1;      
      this.launchMissile();
      this.firingThirdPhase=true;
      }
    }
  if(this.firingThirdPhase)
    {
    this.firingSecondPhase = false;
    this.armPos -= this.armPosInc;
    }
  // Steps of 1.0f keep armPos on whole numbers, so this exact test for 0 ends the swing 10 ticks
  // after the strike tick.
  if(this.armPos==0 && this.firingThirdPhase){this.isFiring = false;}
  // Clearing all three flags leaves no phase running until fireMissile sets the first one again.
  if(!this.isFiring)
    {
    this.firingSecondPhase=false;
    this.firingFirstPhase=false;
    this.firingThirdPhase=false;
    }
  }

@Override
public int getVehicleType()
  {
  return 4;
  }

@Override
public float getFirePower(int pwr)
  {
  return 0;
  }

@Override
public float getUpgradedFirePower(int pwr)
  {
  return 0;
  }

@Override
public float getHorizontalMissileOffset(float clientYaw)
  {
  return 0;
  }

@Override
public float getVerticalMissileOffset(float clientPitch)
  {
  return 0;
  }

@Override
public float getRotationOffsetForRender()
  {
  return -180.f;
  }

}
