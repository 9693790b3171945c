/*
 * Defines a cannon vehicle that cannot be driven, built on VehicleBase. The constructor adds ammo
 * types 0 to 4 and seven named upgrades, each as a copy from the shared loader, and creates its
 * stats last. launchMissile takes one round of the current fire type. When
 * field_70170_p.field_72995_K is false, it also spawns a missile 1.5 out along the aim direction.
 * The other overrides return constants or short formulas for fire power, missile render offsets,
 * armor textures and rider placement.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class VehicleCannon extends VehicleBase
{

public VehicleCannon(World par1World)
  {
  super(par1World);
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(0).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(1).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(2).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(3).copy());
  this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(4).copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Explosive").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Napalm").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Trajectory").copy());
  this.stats = new VehicleStats(this);
  this.func_70105_a(1, 1.5f);
  }

@Override
public String getTextureForArmorTypeAndSlot(int itemType, int slot)
  {
  // Slots 0 and 2 use the front armor texture and every other slot uses the mid texture. Item
  // types come in groups of three, so type 4 in slot 1 gives the mid stone texture.
  if(slot==0 || slot==2)
    {
    if(itemType == 0 || itemType == 1 || itemType == 2)//iron
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-front-iron.png";
      }
    else if(itemType == 3 || itemType == 4 || itemType == 5)//stone
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-front-stone.png";
      }
    else if(itemType == 6 || itemType == 7 || itemType == 8)//obs
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-front-obs.png";      
      } 
    }
  else
    {
    if(itemType == 0 || itemType == 1 || itemType == 2)//iron
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-mid-iron.png";
      }
    else if(itemType == 3 || itemType == 4 || itemType == 5)//stone
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-mid-stone.png";
      }
    else if(itemType == 6 || itemType == 7 || itemType == 8)//obs
      {
      return "/Catapult_Mod/model/extra/hwacha-armor-mid-obs.png";      
      }  
    }
  // Reached when the item type is outside 0 to 8 in either slot branch, and returns an empty path.
  return "";
  }

@Override
public boolean getDrivableStatus()
  {
  return false;
  }

public boolean shouldRiderSit()
  {  
  return false;
  }

@Override
public Pos3f getMissileOffsetFor(float renderYaw, float renderPitch,float yawOffset)
  {
  // Gives a point on a sphere of radius 1.5, with pitch measured from straight up and inputs in
  // degrees. Pitch 0 gives (0, 1.5, 0), and pitch 90 with yaw 0 gives (1.5, 0, 0).
  Pos3f pos = new Pos3f(0,0,0);  
  pos.x = Trig.cosDegrees(renderYaw)*Trig.sinDegrees(renderPitch) * 1.5f;
  pos.y = Trig.cosDegrees(renderPitch) * 1.5f;
  pos.z = Trig.sinDegrees(renderYaw)*Trig.sinDegrees(renderPitch) * 1.5f;      
  return pos;
  }

@Override
public boolean launchMissile() 
  {
  // isFiring is cleared up front and the method always returns true, including when field_72995_K
  // is true and no missile is spawned.
  this.isFiring = false;
  float thisAccuracy = this.accuracy;
  float firePower = getAdjustedFirePower(this.aimPower);

  // The Aim upgrade adds 0.025 to this shot's local copy of accuracy; the accuracy field itself is
  // not changed.
  if (upgradeStatus.getUpgrade("Aim").status)
    {
    thisAccuracy += 0.025F;
    }

  double aimYawRadians = Math.toRadians(this.aimYaw);
  double aimPitchRadians = Math.toRadians(this.aimPitch);
  // Ammo is deducted before the field_72995_K check, so it is spent whichever branch follows.
  this.decreaseAmmoCount(this.fireType,1);

  // Uses the same 1.5-radius offset as getMissileOffsetFor, but in radians through Math, added to
  // field_70165_t, field_70163_u and field_70161_v.
  double posX = this.field_70165_t + (1.5D * (Math.cos(aimYawRadians) * Math.sin(aimPitchRadians)));
  double posY = this.field_70163_u + (1.5D * Math.cos(aimPitchRadians));
  double posZ = this.field_70161_v + (1.5D * (Math.sin(aimYawRadians) * Math.sin(aimPitchRadians)));
  if (!this.field_70170_p.field_72995_K)
    {
    Pos3f spawnPos = new Pos3f(posX,posY,posZ);
    Pos3f originVector = new Pos3f(this.aimX, this.aimY, this.aimZ);

    // The missile kind comes from the global ammo type of the current fireType entry, and
    // firePower already holds the result of getAdjustedFirePower.
    EntityMissile missile = MissileRegistry.getMissileForType(field_70170_p, this.getAmmoEntryFor(fireType).globalAmmoType, spawnPos, originVector, firePower, this.getFuseTime());
    missile.func_70012_b(spawnPos.x,spawnPos.y,spawnPos.z,0,0);
    missile.offsetMotionForAccuracy(thisAccuracy, this.shootingEntity);
    // damageBonus is added on top of both damage values after the missile has been created.
    missile.entityDamage = missile.entityDamage + this.damageBonus;
    missile.vehicleDamage = missile.vehicleDamage + this.damageBonus;    
    this.field_70170_p.func_72838_d(missile);   
    this.applyCallbackToMissile(missile);
    }
  
  return true;
  }

@Override
public double func_70042_X()
  {
  return 0.25D; 
  }

@Override
public void func_70043_V()
  {
  super.func_70043_V();
  if (this.field_70153_n != null)
    {
    // Places the rider 1.25 behind along aimYaw, so the rider swings round with the aim rather
    // than the body yaw. For example, aimYaw 0 puts the rider at field_70165_t - 1.25 with no z
    // shift.
    double x1 = (Math.cos(this.aimYaw*Math.PI/180) * -1.25D);
    double z1 = (Math.sin(this.aimYaw*Math.PI/180) * -1.25D);
    this.field_70153_n.func_70107_b(this.field_70165_t+x1, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v+z1);
    }
  }

@Override
public int getVehicleType()
  {
  return 2;
  }

@Override
public float getFirePower(int aimPower)
  {
  // Fire power is linear in aimPower: aimPower 50 gives 0.5, and the upgraded form adds a flat 0.2
  // for 0.7.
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
  // Fixed at -7 whatever the angle; only the vertical offset follows the angle.
  return -7f;
  }

@Override
public float getVerticalMissileOffset(float angle)
  {
  return 1.5f * Trig.cosDegrees(angle);
  }

@Override
public float getRotationOffsetForRender()
  {
  return -270f;
  }
}
