/*
 * Models a stationary trebuchet whose shot is a timed swing followed by a launch. fireMissile
 * checks the cooldown and ammo and starts the swing. Each onFiringUpdate then raises armAngle by
 * armAngleInc and moves the string in two phases. At 120 degrees it sets isReArming and calls
 * launchMissile, which spends ammo, spawns missiles 11.25 above the vehicle and starts the
 * cooldown. The tick override then clears isFiring and runs onReArmUpdate until the arm is back at
 * 0, with the flags, angles and timeUntilCanFire shared by all of these methods.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class VehicleTrebuchet extends VehicleBase
{  
 
/**
 * The constructor, fireMissile and onReArmUpdate all set it to -90, its rest angle.
 */
public float stringAngle = 0;
/**
 * Arm angle in degrees: it climbs from 0 to 120 while firing and falls back to 0 while rearming.
 */
public float armAngle = 0;

/**
 * Step per update, set to 4 by fireMissile: that gives 30 firing updates from 0 to 120 and, at a
 * quarter step, 120 rearming ticks.
 */
public float armAngleInc = 0;
public float stringAccelFactor = 0;
/**
 * Amount added to stringAngle on each second-phase update; it grows by stringAccelFactor every
 * time.
 */
public float stringCurrentAccel = 0;

/**
 * While true, the tick override clears isFiring and lowers the arm each tick; onReArmUpdate clears
 * it once armAngle is back at 0.
 */
public boolean isReArming = false;

/**
 * In the first phase the string moves slowly with the arm and in the second it accelerates;
 * onFiringUpdate switches once, when armAngle first reaches 32 with a step of 4.
 */
public boolean firingFirstPhase = false;
public boolean firingSecondPhase = false;

public VehicleTrebuchet(World par1World)
    {
    super(par1World);
    this.field_70170_p.MAX_ENTITY_RADIUS=4D;
    this.func_70105_a(3.5F, 2.0F);
    this.stringAngle=-90;
    this.maxForwardVelocity=0.0f;//no movement under its own power
    this.maxForwardVelocityBase=0.0f;
    
    //ammunition types supported by this vehicle
    
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(0).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(1).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(2).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(3).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(4).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(6).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(8).copy());

    
    
    //upgrades supported by this vehicle
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Explosive").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Napalm").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("TripleShot").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Trajectory").copy());

    stats = new VehicleStats(this);
    
    }

@Override
public String getTextureForArmorTypeAndSlot(int type, int slot)
  {
  // Slots 0 and 1 share the front texture and slot 2 uses the mid one; types 0-2, 3-5 and 6-8 pick
  // iron, stone or obs. Any other slot or type, such as slot 3 or type 9, falls through to the
  // empty string.
  if(slot==0 || slot ==1)
    {
    if(type == 0 || type == 1 || type ==2)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-front-iron.png";
      }
    else if(type==3 || type ==4 || type==5)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-front-stone.png";
      }
    else if(type ==6 || type ==7 || type==8)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-front-obs.png";
      }
    }
  else if(slot==2)
    {
    if(type == 0 || type == 1 || type ==2)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-mid-iron.png";
      }
    else if(type==3 || type ==4 || type==5)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-mid-stone.png";
      }
    else if(type ==6 || type ==7 || type==8)
      {
      return "/Catapult_Mod/model/extra/trebuchet-armor-mid-obs.png";
      }
    }
  return "";//no texture
  }

@Override
public boolean fireMissile()
  {
  // The fire packet is sent whenever the cooldown is zero and no swing is running, even with no
  // ammo; in that case no swing starts and false is returned.
  if(!isFiring && timeUntilCanFire==0)
    {
    this.sendFirePacket();
    if(getAmmoCount(this.fireType)>0)
      {
      isFiring=true;
      this.firingFirstPhase=true;
      // Resets the animation so onFiringUpdate starts from a lowered arm and a resting string.
      this.armAngle=0;
      this.stringAngle=-90;
      isReArming=false;
      armAngleInc=4.0f;
      return true;
      }
    }
  return false;
  }

@Override
public void func_70043_V()
  {
  super.func_70043_V();
  // Runs only with a rider, who is placed 0.4 along the direction of field_70177_z in degrees (at
  // 0 degrees that is x+0.4 with no z shift) and raised by func_70042_X plus the rider's
  // func_70033_W.
  if(this.field_70153_n!=null)
    {
    double posX = Math.cos((this.field_70177_z * Math.PI) / 180.0D) * 0.4D;
    double posZ = Math.sin((this.field_70177_z * Math.PI) / 180.0D) * 0.4D;
    this.field_70153_n.func_70107_b(this.field_70165_t + posX, this.field_70163_u + this.func_70042_X() + field_70153_n.func_70033_W(), this.field_70161_v + posZ);
    }
  }

/**
 * Missile offset is a fixed vertical offset, independent of the given angles.
 */
@Override
public Pos3f getMissileOffsetFor(float yaw, float pitch,float rotationYaw)
  {
  // The 11.25 height matches the launchMissile spawn point and getVerticalMissileOffset at angle
  // 0.
  Pos3f pos = new Pos3f(0.0F, 0.0F, 0.0F);
  pos.y = 11.25F;
  return pos;
  }

/**
 * HANDLES LAUNCHING OF ALL TYPES OF MISSILES STORED
 */
@Override
public boolean launchMissile()
  {
  if(timeUntilCanFire>0)
    {
    return false;
    }
  else
    {
    float acc = this.accuracy;//base accuracy from vehicle
    float pwr = getAdjustedFirePower(aimPower);
      
    if(this.upgradeStatus.getUpgrade("Aim").status)
      {
      acc+=0.025F;
      }
       
    double aimYawRadians = Math.toRadians(this.aimYaw);
    // Pitch is fixed at 0, so sin is 0 and cos is 1: the spawn point is 11.25 straight above the
    // vehicle, with no x or z shift for any aimYaw.
    double aimPitchRadians = Math.toRadians(0.0D);
    double posX1 = this.field_70165_t - 11.25*(Math.cos(aimYawRadians) * Math.sin(aimPitchRadians));
    double posY1 = this.field_70163_u + 11.25*(Math.cos(aimPitchRadians));
    double posZ1 = this.field_70161_v - 11.25*( Math.sin(aimYawRadians) * Math.sin(aimPitchRadians));
        
    // TripleShot costs 0.04 accuracy (its 0.2 power is already taken off by getFirePower), and is
    // capped at the ammo held. With no ammo no missile spawns, but the cooldown is still set.
    byte missileNumber = 1;
    if(this.upgradeStatus.getUpgrade("TripleShot").status)
      {      
      acc = (float) (acc-0.04);
      missileNumber = 3;
      if(missileNumber > this.getAmmoCount(fireType))
        {
        missileNumber = (byte) this.getAmmoCount(fireType).intValue();
        }
      }
        
    // Ammo is taken once for the whole shot, before anything spawns, so a scatter volley of 10
    // missiles still costs one unit.
    decreaseAmmoCount(fireType, missileNumber);
      
    for(int j=0;j<missileNumber;j++)
      {
      // Types 5 and 6 spawn 10 missiles per volley, and acc drops another 0.07 before each volley,
      // so with TripleShot 30 missiles fly with accuracy lowered by 0.07, 0.14 and 0.21.
      if(fireType == 5 || fireType ==6)//scatter
        {
        acc-=0.07f;
        // Missiles are built and added to the world only when field_72995_K is false; the ammo,
        // accuracy and cooldown changes run either way.
        if(!this.field_70170_p.field_72995_K)
          {
          for(int i=0;  i < 10;i++)
            {
            Pos3f spawnPos = new Pos3f(posX1,posY1,posZ1);
            Pos3f originVector = new Pos3f(this.aimX,this.aimY,this.aimZ);        
            EntityMissile missile = MissileRegistry.getMissileForType(this.field_70170_p, this.getAmmoEntryFor(this.fireType).globalAmmoType, spawnPos, originVector, pwr, this.getFuseTime());
            
            missile.func_70012_b(spawnPos.x, spawnPos.y, spawnPos.z, 0.0F,0.0F);      
            missile.offsetMotionForAccuracy(acc,this.shootingEntity);                    
            missile.entityDamage+=this.damageBonus;
            missile.vehicleDamage+=this.damageBonus;
            this.field_70170_p.func_72838_d(missile);
            this.applyCallbackToMissile(missile);
            }
          }          
        }  
      else//not scatter
        {
        if(!this.field_70170_p.field_72995_K)
          {  
          Pos3f spawnPos = new Pos3f(posX1,posY1,posZ1);
          Pos3f originVector = new Pos3f(this.aimX,this.aimY,this.aimZ);
          EntityMissile missile = MissileRegistry.getMissileForType(this.field_70170_p, this.getAmmoEntryFor(this.fireType).globalAmmoType, spawnPos, originVector, pwr, this.getFuseTime());
          
          missile.func_70012_b(spawnPos.x, spawnPos.y, spawnPos.z, 0.0F,0.0F);      
          missile.offsetMotionForAccuracy(acc,this.shootingEntity);   
          
          missile.entityDamage+=this.damageBonus;
          missile.vehicleDamage+=this.damageBonus;
          this.field_70170_p.func_72838_d(missile); 
          this.applyCallbackToMissile(missile);
          }
        }
      }
      
    this.timeUntilCanFire=this.firingCooldown;
    return true;
    }
       
  }

/**
 * Lowers the arm and string back to rest position after a shot.
 */
public void onReArmUpdate()
  {
  // Each tick lowers the arm by a quarter step and the string by three quarters. With a step of 4
  // the arm goes from 120 to 0 in 120 ticks, while the string drops from 262 to -90 in about 118
  // ticks and the clamp below then holds it there.
  if(armAngle>0)
    {
    armAngle-=(0.25f*armAngleInc);
    if(stringAngle > -90)
      {
      stringAngle-=(0.75f*armAngleInc);
      }
    if(stringAngle<-90)
      {
      stringAngle=-90;
      }
    }   
  else
    {
    // Once the arm is at or below 0, everything snaps to rest and both flags clear, which ends the
    // shot.
    this.stringAngle=-90;
    this.armAngle=0;
    isFiring=false;
    isReArming=false;    
    }
  }

/**
 * Swings the arm up; launches the missile once the arm reaches its end position.
 */
@Override
public void onFiringUpdate()
  {
  // With a step of 4 the arm passes 4, 8 … 120. The first seven updates add 1 each, taking the
  // string to -83. The 23 updates from 32 to 120 add 11.7 rising to 18.3, 345 in total, which
  // leaves the string at 262.
  if(armAngle<120)
    {
    this.armAngle+=armAngleInc;
    // This runs once, when the arm first reaches 30. It sets stringCurrentAccel to 4 * 2.85 = 11.4,
    // so with the +0.3 below the string gains 11.7, 12.0, 12.3 ... per update.
    if(this.armAngle>=30 && this.firingFirstPhase)
      {
      this.firingFirstPhase=false;
      this.firingSecondPhase=true;     
      this.stringAccelFactor=0.3F;
      this.stringCurrentAccel = armAngleInc*2.85f;
      }
    // The switch above runs first, so the update that reaches 32 already takes the second-phase
    // branch.
    if(this.firingFirstPhase)
      {
      stringAngle += 0.25f*armAngleInc;      
      }    
    else if(this.firingSecondPhase)
      {
      stringCurrentAccel+=this.stringAccelFactor;      
      stringAngle += stringCurrentAccel;      
      }
    }
  else//ending launch
    {   
    // This branch runs on every update while the arm is at 120. If firingCooldown is above zero,
    // later launchMissile calls return false, and isReArming hands control to the tick override.
    isReArming=true;
    launchMissile();
    }
  }

@Override
public boolean getDrivableStatus()
  {
  return false;
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  if(this.isReArming)
    {
    // With isFiring cleared, fireMissile can start a new swing as soon as timeUntilCanFire is 0,
    // even mid-rearm, and that resets armAngle and isReArming.
    this.isFiring=false;
    onReArmUpdate();
    }  
  }

@Override
public int getVehicleType()
  {  
  return 3;
  }

@Override
public float getFirePower(int aimPower)
  {
  // For example, aimPower 100 gives 1.07, or 0.87 with TripleShot.
  float pwr = aimPower * 0.0107f;
  if(this.upgradeStatus.getUpgrade("TripleShot").status)
    {      
    pwr -= 0.2F;
    }
  return pwr;
  }

@Override
public float getUpgradedFirePower(int aimPower)
  {  
  // For example, aimPower 100 gives 1.17 without TripleShot.
  return getFirePower(aimPower)+0.1F;
  }

@Override
public float getHorizontalMissileOffset(float angle)
  {
  // Constant 3 for every angle, unlike the vertical offset.
  return 3;
  }

@Override
public float getVerticalMissileOffset(float angle)
  {  
  // Angle 0 gives 11.25 and angle 60 gives 5.625.
  return 11.25F*Trig.cosDegrees(angle);
  }

@Override
public float getRotationOffsetForRender()
  {
  return -90;
  }

}
