/*
 * Defines a drivable catapult that animates each shot over several updates instead of launching at
 * once. fireMissile checks the cooldown, the upgrade needed by the ammo type and the ammo count,
 * then primes releaseAngle, releaseInc and pullBackInc. onFiringUpdate raises armPitch by
 * releaseInc until it reaches releaseAngle and calls launchMissile there. It then winds the arm
 * back by pullBackInc, counting timeUntilCanFire down, and clears isFiring once armPitch reaches
 * zero. Every tick also turns wheelRotationAngle in step with forwardVelocity.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.world.World;

import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;

public class VehicleCatapult extends VehicleBase
{

public VehicleCatapult(World par1World)
  {
  super(par1World);  
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(0).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(1).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(2).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(3).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(4).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(6).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(8).copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("YawLock").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Explosive").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Napalm").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Speed").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Trajectory").copy());
  this.stats = new VehicleStats(this);  
  }

@Override
public boolean fireMissile() 
  {   
  if(this.isFiring)
    {
    return false;
    }
  if(!isFiring && this.timeUntilCanFire==0)
    {
    // The fire packet is sent before the ammo and upgrade checks, so it goes out even when this
    // call then returns false.
    this.sendFirePacket();
    // HE Shot needs the Explosive upgrade and Napalm Shot needs the Napalm upgrade; without the
    // matching upgrade the shot is refused.
    if(this.getAmmoEntryFor(fireType).ammoName.equals("HE Shot") && upgradeStatus.getUpgrade("Explosive").status==false)
      {
      return false;
      }
    else if(this.getAmmoEntryFor(fireType).ammoName.equals("Napalm Shot") && upgradeStatus.getUpgrade("Napalm").status==false)
      {
      return false;
      }
    else if(this.getAmmoCount(fireType)>0)
      {
      this.isFiringHalfDone=false;
      this.isFiring = true;
      // releaseAngle is 90 minus aimPitch, and the pull-back covers it in about 100 updates, or
      // about 60 with RapidFire. For example, aimPitch 30 gives releaseAngle 60 and pullBackInc
      // 0.6, or 1.0 with RapidFire.
      this.releaseAngle = 90F - this.aimPitch;
      this.releaseInc = 9F;
      this.pullBackInc = this.releaseAngle*0.01F;
      if(upgradeStatus.getUpgrade("RapidFire").status==true)
        {
        this.pullBackInc = this.releaseAngle*0.01666667F;
        }
      return true;
      }   
    else
      {
      return false;
      }
    }
  return false;
  }  

/**
 * These fields hold the state of one firing cycle: fireMissile sets them and onFiringUpdate
 * advances them. crankAngle only grows, by one on each pull-back update.
 */
public float releaseInc = 0;
public float releaseAngle = 0;
public float pullBackInc = 0;
public float crankAngle = 0;
public boolean isFiringHalfDone = false;

@Override
public void onFiringUpdate()
  {  
  // In the first half the arm swings forward by releaseInc per update. In the second half it
  // cranks back, and that is the only place here where timeUntilCanFire counts down.
  if(!this.isFiringHalfDone)
    {
    this.armPitch += this.releaseInc;
    }
  else
    {
    this.crankAngle += 1;
    this.armPitch -= this.pullBackInc;
    if(this.timeUntilCanFire>0)
      {
      this.timeUntilCanFire--;      
      }   
    }
  // This test comes before the release test, so a finished pull-back ends the cycle and resets
  // both flags for the next fireMissile.
  if(this.armPitch <=0)
    {
    this.isFiring = false;
    this.isFiringHalfDone=false;
    }
  // With releaseAngle 60 and releaseInc 9, armPitch reaches 63 on the seventh update and the
  // missile launches. armPitch is then set to 59, just below the release point, so the pull-back
  // starts from there and this branch does not fire again.
  if(this.armPitch>= releaseAngle)
    {    
    this.isFiringHalfDone = true;
    this.launchMissile();
    this.armPitch = releaseAngle-1;
    }
  }

@Override
public String getTextureForArmorTypeAndSlot(int itemType, int slot)
  {
  // Item types come in groups of three (0 to 2, 3 to 5, 6 to 8). The slot is ignored, and any
  // other type gives an empty path.
  if(itemType == 0 || itemType == 1 || itemType == 2)//iron
    {
    return "/Catapult_Mod/model/extra/armor_catapult_iron.png";
    }
  else if(itemType == 3 || itemType == 4 || itemType == 5)//stone
    {
    return "/Catapult_Mod/model/extra/armor_catapult_stone.png";
    }
  else if(itemType == 6 || itemType == 7 || itemType == 8)//obs
    {
    return "/Catapult_Mod/model/extra/armor_catapult_obs.png";      
    } 
  else
    {
    return "";
    }
  }

@Override
public boolean getDrivableStatus()
  {
  return true;
  }

@Override
public void func_70043_V()
  {
  super.func_70043_V();
  if (this.field_70153_n != null)
    {
    // Places the rider 1.4 behind along field_70177_z, the body's own yaw rather than the aim yaw.
    double x1 = (Math.cos(this.field_70177_z*Math.PI/180) * -1.4D) * 1.0F;
    double z1 = (Math.sin(this.field_70177_z*Math.PI/180) * -1.4D) * 1.0F;
    this.field_70153_n.func_70107_b(this.field_70165_t+x1, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v+z1);
    }
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  float delta=0;
  if(this.forwardVelocity!=0)
    {
    // For example, a forwardVelocity of 0.4 turns the wheels 3.4 degrees this tick.
    delta = 8.5f * this.forwardVelocity; 
    }   
  this.wheelRotationAngle+=delta;
  // A single add or subtract keeps the angle within [0, 360) as long as one tick's delta stays
  // under 360 in size.
  if(this.wheelRotationAngle>=360)
    {
    this.wheelRotationAngle-=360;
    }
  else if(this.wheelRotationAngle<0)
    {
    this.wheelRotationAngle+=360;
    }
  }

@Override
public double func_70042_X()
  {
  return 0.50D;  
  }

@Override
public int getVehicleType()
  {
  return 0;
  }

@Override
public float getFirePower(int aimPower)
  {
  // aimPower 50 gives 0.5 here, or 0.7 with the upgrade.
  return 0.01F * aimPower;
  }

@Override
public float getUpgradedFirePower(int aimPower)
  {
  return getFirePower(aimPower) + 0.2F;
  }

@Override
public float getHorizontalMissileOffset(float angle)
  {
  // Together with the vertical offset, this traces a circle of radius 2.4. Angle 0 gives
  // horizontal 0 and vertical 2.4, and angle 90 gives horizontal -2.4 and vertical 0.
  return -2.4f * Trig.sinDegrees(angle);
  }

@Override
public float getVerticalMissileOffset(float angle)
  {
  return 2.4f * Trig.cosDegrees(angle);
  }

@Override
public float getRotationOffsetForRender()
  {
  return -90f;
  }
}
