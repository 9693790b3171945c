/*
 * Makes a stationary variant of the ballista that reuses its firing cycle but is not driveable,
 * adds no Speed or YawLock upgrades, and spawns missiles straight above its own position. The
 * inherited constructor calls the empty addMobileUpgrades override. func_70043_V runs the parent
 * placement of field_70153_n and then replaces it with a point opposite aimYaw. launchMissile and
 * getMissileOffsetFor drop the parent's 1.35-block forward shift and keep only the 1.05 rise.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class VehicleBallistaTurret extends VehicleBallista
{

public VehicleBallistaTurret(World world)
  {
  super(world);
  this.func_70105_a(1.0f, 1.8F);
  }

/**
 * Left empty so that the call from VehicleBallista's constructor adds no Speed or YawLock entries
 * to this vehicle.
 */
@Override
public void addMobileUpgrades()
  {

  }

@Override
public int getVehicleType()
  {
  // Returns 7 where VehicleBallista returns 1.
  return 7;
  }

@Override
public float getHorizontalMissileOffset(float clientYaw)
  {
  return -3.0f;
  }

@Override
public float getVerticalMissileOffset(float clientPitch)
  {
  return 4*0.2625f;
  }

@Override
public boolean getDrivableStatus()
  {
  return false;
  }

@Override
public String getTextureForArmorTypeAndSlot(int type, int slot)
  {
  if(type==0 || type==1 || type==2)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_turret_iron.png";
    }
  else if(type==3 || type==4 || type==5)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_turret_stone.png";
    }
  else if(type==6 || type==7 || type==8)
    {
    return "/Catapult_Mod/model/extra/armor_ballista_turret_obs.png";
    }
  return "";
  }

@Override
public boolean launchMissile()
  {
  if(this.timeUntilCanFire >0){return false;}
  float acc = this.accuracy;
  float pwr = this.getAdjustedFirePower(this.aimPower);

  if(this.upgradeStatus.getUpgrade("Aim").status)
    {
    acc +=0.025f;
    }
  this.decreaseAmmoCount(this.fireType, 1);

  // Unlike the parent, firePos is not shifted forward, so missiles spawn at this entity's own x
  // and z, 1.05 blocks up; ammo use and the cooldown still happen on both sides.
  Pos3f firePos = new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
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

      missile.offsetMotionForAccuracy(acc,this.shootingEntity);
      missile.entityDamage +=this.damageBonus;
      missile.vehicleDamage +=this.damageBonus;
      this.field_70170_p.func_72838_d(missile);
      this.applyCallbackToMissile(missile);
      }
    }
  this.timeUntilCanFire = firingCooldown;
  return true;
  }

public boolean shouldRiderSit()
  {
  return false;
  }

@Override
public void func_70043_V()
  {
  // The parent placement runs first, and the block below then overwrites it, so only the
  // aimYaw-based position remains.
  super.func_70043_V();
  if(this.field_70153_n!=null)
    {
    // field_70153_n is placed 1.65 blocks opposite aimYaw, so it follows the aim instead of the
    // body yaw. At the default aimYaw of 180, offsetX = +1.65 and offsetZ is about 0.
    double offsetX = Math.cos(this.aimYaw * Math.PI / 180D) * -1.65;
    double offsetZ = Math.sin(this.aimYaw * Math.PI / 180D) * -1.65;


    this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
    }
  }

@Override
public Pos3f getMissileOffsetFor(float aimYaw, float aimPitch, float rotationYaw)
  {
  Pos3f pos = new Pos3f(0,0,0);
  // Only the 1.05 rise is returned, and all three angle arguments are ignored.
  pos.y +=1.05f;
  return pos;
  }

@Override
public double func_70042_X()
  {
  // Half of the parent's 0.5; func_70043_V adds it to the height it gives field_70153_n.
  return 0.25;
  }
}
