/*
 * Defines a driveable ballista that fires one missile per shot through a two-stage bow animation.
 * fireMissile checks the cooldown and ammo, then arms the animation. onFiringUpdate lowers
 * bowPullAngle each tick, calls launchMissile when it reaches 0, and pulls it back to
 * bowPullAngleMax before isFiring clears. launchMissile uses up one round, builds the missile on
 * the side where field_72995_K is false, and starts timeUntilCanFire, which the pull-back ticks
 * count down. The constructor sets fixed aim limits, speeds, two ammo types and the upgrade set,
 * and leaves addMobileUpgrades open to override.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class VehicleBallista extends VehicleBase
{
     
public VehicleBallista(World world)
  {
  super(world);
  this.aimPitch = 0;
  this.desiredPitch = this.aimPitch;
  this.aimYaw = 180;
  this.aimPower = 70;
  this.calcAngles();

  this.turretMaxPitch = 30;
  this.turretMinPitch = -15;
  this.accuracy = 0.95f;

  // Gives a base forward speed of 10 × 0.06 = 0.6 and a backward limit of 0.6 × 0.6 = 0.36.
  this.maxForwardVelocityBase = (float) (10 * 0.06);
  this.maxForwardVelocity = maxForwardVelocityBase;
  this.maxBackwardVelocity = this.maxForwardVelocity * 0.6f;

  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(5).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(7).copy());

  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Trajectory").copy());
  // This call goes to a subclass override when there is one, so a subclass that empties
  // addMobileUpgrades gets no Speed or YawLock entry.
  this.addMobileUpgrades();

  this.stats = new VehicleStats(this);
  }

public void addMobileUpgrades()
  {
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Speed").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("YawLock").copy());
  }

@Override
public boolean getDrivableStatus()
  {
  return true;
  }

@Override
public double func_70042_X()
  {
  return 0.5;
  }


@Override
public void func_70043_V()
  {
  super.func_70043_V();
  if(this.field_70153_n!=null)
    {
    // This places field_70153_n 1.3 blocks along field_70177_z. At 0 degrees, offsetX = 1.3 and
    // offsetZ = 0.
    double offsetX = Math.cos(this.field_70177_z * Math.PI / 180D) *1.3;
    double offsetZ = Math.sin(this.field_70177_z * Math.PI / 180D) *1.3;
    
    
    this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
    }
  }


@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  
  float wheelIncrease = 0;
  if(forwardVelocity!=0)
    {
    // At a forwardVelocity of 0.6 the wheels turn 5.1 per tick, and a negative velocity turns them
    // backwards.
    wheelIncrease = 8.5f * forwardVelocity;
    }
  wheelRotationAngle += wheelIncrease;
  // A single subtraction or addition keeps the angle in [0, 360) as long as one tick's step stays
  // below 360.
  if(wheelRotationAngle>=360){wheelRotationAngle-=360;}
  else if(wheelRotationAngle<0){wheelRotationAngle+=360;}
  }

@Override
public String getTextureForArmorTypeAndSlot(int type, int slot)
  {
  // Types 0-2, 3-5 and 6-8 each share one texture, slot is ignored, and any other type gets an
  // empty string.
  if(type==0 || type==1 || type==2)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_iron.png";
    }
  else if(type==3 || type==4 || type==5)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_stone.png";
    }
  else if(type==6 || type==7 || type==8)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_obs.png";
    }
  return "";
  }

@Override
public boolean fireMissile()
  {
  if(this.isFiring){return false;}
  // A shot may only start when timeUntilCanFire is exactly 0.
  if(this.isFiring || this.timeUntilCanFire !=0){return false;}
  else 
    {
    // The packet is sent before the ammo check, so it goes out even when fireType has no ammo and
    // false is returned.
    this.sendFirePacket();
    if(this.getAmmoCount(fireType)>0)
      {
      this.isFiring = true;
      this.isFiringHalfDone = false;
      // Pull-back is 0.625 per tick with RapidFire active and 0.375 without, so returning from 0
      // to the 37.5 of bowPullAngleMax takes 60 or 100 ticks.
      pullBackPerTick = (4f*2.5f)/16f;
      if(!this.upgradeStatus.getUpgrade("RapidFire").status)
        {
        pullBackPerTick = (4f*1.5f)/16f;
        }
      // Release speed scales with aimPower: at 70 it is 10.5 per tick, so the bow goes 37.5, 27,
      // 16.5, 6 and is clamped to 0 on the fourth tick.
      this.firingReleasePerTick = this.aimPower * 0.15f;
      return true;
      }
    }
  return false;
  }

public float firingReleasePerTick=0.f;
public float pullBackPerTick = 0.0f;
/**
 * bowPullAngle starts at bowPullAngleMax, which is 37.5, the rest position between shots.
 */
public float bowPullAngle = 4f*9.375f;
public float bowPullAngleMax = 4f*9.375f;
public boolean isFiringHalfDone = false;
public float crankAngle = 0;


@Override
public Pos3f getMissileOffsetFor(float aimYaw, float aimPitch, float rotationYaw)
  {
  Pos3f pos = new Pos3f(0,0,0);
  // The offset lies 1.35 blocks out along the negated Trig.cosDegrees and Trig.sinDegrees of
  // rotationYaw, and 1.05 up; aimYaw and aimPitch are not used.
  pos.x = -Trig.cosDegrees(rotationYaw)*1.35f;
  pos.z = -Trig.sinDegrees(rotationYaw)*1.35f;
  pos.y +=1.05f;
  return pos;
  }


@Override
public boolean launchMissile()
  {
  if(this.timeUntilCanFire >0){return false;}
  float acc = this.accuracy;
  float pwr = this.getAdjustedFirePower(this.aimPower);

  if(this.upgradeStatus.getUpgrade("Aim").status)
    {
    // The Aim upgrade raises the base 0.95 accuracy to 0.975 for this shot only.
    acc +=0.025f;
    }
  // Ammo use and the cooldown set at the end happen on both sides, while the missile is only built
  // where field_72995_K is false.
  this.decreaseAmmoCount(this.fireType, 1);

  Pos3f firePos = new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  // The spawn point is moved 1.35 via Trig.translatePos using field_70177_z, then raised 1.05.
  firePos = Trig.translatePos(firePos, this.field_70177_z, 0, 1.35f);
  firePos.y += 1.05f;

  double posX1 = firePos.x;
  double posY1 = firePos.y;
  double posZ1 = firePos.z;

  if(!this.field_70170_p.field_72995_K)
    {
    for(int i = 0; i<1; i++)
      {
      Pos3f spawnPos = firePos;
      Pos3f originVector = new Pos3f(this.aimX,this.aimY,this.aimZ);
      EntityMissile missile = MissileRegistry.getMissileForType(this.field_70170_p,
          this.getAmmoEntryFor(fireType).globalAmmoType, spawnPos, originVector, pwr, this.getFuseTime());
      
      missile.func_70012_b(spawnPos.x, spawnPos.y, spawnPos.z, 0, 0);
      
      // offsetMotionForAccuracy receives the 0.95 or 0.975 value, and damageBonus is then added to
      // both damage fields.
      missile.offsetMotionForAccuracy(acc,this.shootingEntity);
      missile.entityDamage +=this.damageBonus;
      missile.vehicleDamage +=this.damageBonus;
      this.field_70170_p.func_72838_d(missile);
      this.applyCallbackToMissile(missile);
      }
    }
  // While this is above 0, fireMissile refuses a new shot; onFiringUpdate counts it down during
  // the pull-back.
  this.timeUntilCanFire = firingCooldown;
  return true;
  }

@Override
public void onFiringUpdate()
  {
  if(!this.isFiring){return;}
  if(this.isFiringHalfDone==false)
    {
    // During release, bowPullAngle drops by firingReleasePerTick each tick, and timeUntilCanFire
    // is not touched yet.
    this.bowPullAngle-=this.firingReleasePerTick;
    }
  else
    {
    this.bowPullAngle+=this.pullBackPerTick;
    // In this method the cooldown counts down once per pull-back tick, and crankAngle grows by 1
    // each tick.
    if(this.timeUntilCanFire >0){this.timeUntilCanFire--;}
    this.crankAngle+=1;
    }
  // Reaching 0 fires once, because the same tick sets isFiringHalfDone and later ticks pull back
  // instead of releasing.
  if(this.bowPullAngle<=0)
    {
    this.bowPullAngle = 0;
    this.launchMissile();
    this.isFiringHalfDone = true;
    }
  // At full draw the cycle ends and isFiring clears, which lets fireMissile start again once
  // timeUntilCanFire is 0.
  if(this.bowPullAngle>=this.bowPullAngleMax)
    {
    this.bowPullAngle=this.bowPullAngleMax;
    this.isFiring=false;
    this.isFiringHalfDone=false;
    }
  }

@Override
public int getVehicleType()
  {
  return 1;
  }

@Override
public float getFirePower(int aimPower)
  {
  // At aimPower 70 this gives 0.721, and getUpgradedFirePower adds 0.2 for 0.921.
  return aimPower*0.0103f;
  }

@Override
public float getUpgradedFirePower(int aimPower)
  {
  return getFirePower(aimPower)+0.2f;
  }

@Override
public float getHorizontalMissileOffset(float clientYaw)
  {
  return -5.0f;
  }

@Override
public float getVerticalMissileOffset(float clientPitch)
  {
  return 4*0.2625f;
  }

@Override
public float getRotationOffsetForRender()
  {
  return -90f;
  }
}
