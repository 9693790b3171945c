/*
 * Defines a drivable rocket-volley vehicle. The constructor fixes its pitch range, speeds, two
 * ammo types and upgrade set, and each tick it turns its wheels and keeps the turret yaw matched
 * to the body's yaw. fireMissile starts a volley, after which onFiringUpdate launches one rocket
 * on every fourth firing tick, up to 24, from a six-by-four grid of spawn points worked out in
 * launchMissile. calcAngles turns body yaw, aim pitch and power into an aim vector, then simulates
 * the rocket's path to store shotDistance.
 */
package lanriren.catapult_mod.vehicle;

import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.utility.Trajectory3D;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class VehicleHwacha extends VehicleBase
{

public VehicleHwacha(World par1World)
    {
    super(par1World);
    //sets the size of the hitbox
    func_70105_a(2F, 1.4F);

    //initialize aim angle & power
    aimPitch = 25;
    desiredPitch = aimPitch;
    aimYaw = 180;
    aimPower = 70;
    // Runs before turretMaxPitch and turretMinPitch are assigned, using aimPitch 25 and power 70.
    calcAngles();

    this.turretMaxPitch = 30f;
    this.turretMinPitch = 10f;

    this.accuracy = 0.9f;
    this.maxForwardVelocityBase = 0.6f;
    this.maxForwardVelocity = 0.6f;
    // Reverse speed is 0.6 of forward speed: 0.6 × 0.6 = 0.36.
    this.maxBackwardVelocity = 0.6f*this.maxForwardVelocity;
    
    // Entry order matters: launchMissile maps fireType 0 to missile type 10 and any other value to
    // 11.
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(10).copy());
    this.addAmmoEntry(CatModItemLoader.instance().ammoTypes.getAmmoType(11).copy());

    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("RapidFire").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("YawLock").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Speed").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Power").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Aim").copy());
    this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Trajectory").copy());
    // Built after the ammo entries and upgrades are registered.
    this.stats = new VehicleStats(this);
    }

@Override
public String getTextureForArmorTypeAndSlot(int type, int slot)
    {
    // Slots 0 and 2 share the front texture and slot 1 takes the mid one. Types 0-2, 3-5 and 6-8
    // choose the iron, stone or obs variant; any other type or slot falls through to an empty
    // path.
    if(slot==0 || slot==2)
        {
        if(type==0 || type==1 || type==2)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-front-iron.png";
            }
        else if(type==3 || type==4 || type==5)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-front-stone.png";
            }
        else if(type==6 || type==7 || type==8)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-front-obs.png";
            }
        }
    else if(slot==1)
        {
        if(type==0 || type==1 || type==2)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-mid-iron.png";
            }
        else if(type==3 || type==4 || type==5)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-mid-stone.png";
            }
        else if(type==6 || type==7 || type==8)
            {
            return "/Catapult_Mod/model/extra/hwacha-armor-mid-obs.png";
            }
        }
    return "";
    }

@Override
public float getMinRange()
    {
    return 35.0F;
    }

@Override
public double func_70042_X()
    {
    return 0.25D;
    }

public boolean shouldRiderSit()
    {
    return false;
    }

private float firingTicks = 0;

@Override
public void func_70071_h_()
    {
    // firingTicks advances before the super call and only during a volley; onFiringUpdate resets
    // it.
    if(isFiring){firingTicks++;}
    
    super.func_70071_h_();

    float wheelIncrease = 0;

    if(this.forwardVelocity != 0)
        {
        wheelIncrease = (8.5f*forwardVelocity);
        }

    // The wheel angle grows by 8.5 per unit of forwardVelocity and is brought back into 0 to 360:
    // 355 plus 8.5 gives 363.5, which is stored as 3.5.
    this.wheelRotationAngle += wheelIncrease;

    if(this.wheelRotationAngle >= 360)
        {
        this.wheelRotationAngle -= 360;
        }
    else if(this.wheelRotationAngle < 0)
        {
        this.wheelRotationAngle += 360;
        }
    
    // Turret yaw follows body yaw whenever their wrapped, truncated values differ. For example, a
    // body yaw of 365.7 wraps to 5.7 and truncates to 5, which matches an aimYaw of 5, so nothing
    // changes.
    if((int)Trig.wrapTo360(this.field_70177_z) != (int)Trig.wrapTo360(this.aimYaw))
        {
        this.turnVehicleTurret((int) Trig.wrapTo360(this.field_70177_z));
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
    if(this.field_70153_n != null)
        {
        // The rider is placed 2 blocks out along field_70177_z: at 0 degrees the offset is (2, 0),
        // and at 90 it is about (0, 2). The height adds this vehicle's 0.25 from func_70042_X and
        // the rider's func_70033_W, and the rider's three motion fields copy the vehicle's.
        double offsetX = Math.cos(field_70177_z*Math.PI/180)*2.0d;
        double offsetZ = Math.sin(field_70177_z*Math.PI/180)*2.0d;
        this.field_70153_n.func_70107_b(field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + field_70153_n.func_70033_W(), field_70161_v + offsetZ);
        field_70153_n.field_70159_w = field_70159_w;
        field_70153_n.field_70181_x = field_70181_x;
        field_70153_n.field_70179_y = field_70179_y;
        }
    }

@Override
public boolean fireMissile()
    {
    if(!this.isFiring && this.timeUntilCanFire==0)
        {
        // The fire packet goes out whenever the vehicle is idle and off cooldown, even with no
        // ammo; the volley starts and the cooldown is set only when ammo remains.
        this.sendFirePacket();
        if(this.getAmmoCount(this.fireType)>0)
            {
            this.isFiring = true;
            this.timeUntilCanFire = firingCooldown;
            return true;
            }
        }
    return false;
    }

@Override
public Pos3f getMissileOffsetFor(float yaw, float pitch, float rotationYaw)
    {
    // All arguments are ignored; the offset always matches the 1.875 height used by
    // getVerticalMissileOffset and launchMissile.
    Pos3f pos = new Pos3f(0,0,0);
    pos.y+=1.875f;    
    return pos;
    }

@Override
public boolean launchMissile()
    {
    // With no ammo left, the next launch attempt ends the volley and clears both counters.
    if(this.getAmmoCount(this.fireType)==0)
        {
        this.isFiring = false;
        firedMissiles = 0;
        firingTicks = 0;
        return false;
        }
    float acc = this.accuracy;
    float pwr = getAdjustedFirePower(this.aimPower);
    // The Aim upgrade raises accuracy from 0.9 to 0.925.
    if(this.upgradeStatus.getUpgrade("Aim").status)
        {
        acc += 0.025f;        
        }
    double selfYaw = Math.toRadians(field_70177_z);
    double selfPitch = Math.toRadians(0);
    // Ammo drops before the side check below, so it is decremented wherever this runs, while the
    // missile is spawned only when field_70170_p.field_72995_K is false.
    this.decreaseAmmoCount(this.fireType, 1);
    Pos3f pos1 = new Pos3f((float)field_70165_t, (float)field_70163_u+1.875f, (float)field_70161_v);
    pos1 = Trig.translatePos(pos1, field_70177_z, -90f, 0.75f);
    // Spawn points form a grid: 0.75 sideways at yaw -90, then 0.25 per column along +90 for six
    // columns, and 0.25 lower for each row of six. Example: firedMissiles 13 gives column 1 (0.25
    // across) and the third row (0.5 lower).
    pos1 = Trig.translatePos(pos1, field_70177_z, 90f, 0.25f*(firedMissiles%6f));
    if(firedMissiles >= 6)
        {
        if(firedMissiles < 12)
            {
            pos1.y-=0.25f;
            }
        else if(firedMissiles < 18)
            {
            pos1.y-=0.5f;
            }
        else if(firedMissiles < 24)
            {
            pos1.y-=0.75f;
            }        
        }
    // Refreshes aimX, aimY and aimZ from the current body yaw before they become the launch
    // direction.
    calcAngles();
    if(!field_70170_p.field_72995_K)
        {
        Pos3f spawnPos = pos1;
        Pos3f originVector = new Pos3f(aimX, this.aimY, this.aimZ);
        int type = this.fireType==0 ? 10 : 11;
        EntityMissile missile = MissileRegistry.getMissileForType(field_70170_p, type, spawnPos, originVector, pwr, this.getFuseTime());
        // The accuracy offset uses this.shootingEntity before the missile's own shootingEntity is
        // set to the vehicle.
        missile.offsetMotionForAccuracy(acc, this.shootingEntity);
        missile.shootingEntity = this;        
        missile.entityDamage += this.damageBonus;        
        missile.vehicleDamage += this.damageBonus;        
        field_70170_p.func_72838_d(missile);
        this.applyCallbackToMissile(missile);
        }    
    return true;
    }

@Override
public void calcAngles()
    {
    // The aim follows body yaw field_70177_z, not aimYaw. The vector is built from func_76134_b
    // and func_76126_a of yaw and pitch in radians, with x and z negated.
    float yaw = (float) Math.toRadians(this.field_70177_z);
    float pitch = (float) Math.toRadians(this.aimPitch);
    this.aimX = -( MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch)) ;
    this.aimY = MathHelper.func_76126_a(pitch);
    this.aimZ = -( MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch)) ;
    
    this.trajectory = new Trajectory3D();
    Pos3f offset = this.getMissileOffsetFor(this.field_70177_z, this.aimPitch, this.field_70177_z);
    Pos3f launchVector = new Pos3f(this.aimX, this.aimY, this.aimZ);
    float adjPower = this.getAdjustedFirePower(this.aimPower);
    // The launch vector is the aim direction scaled by three times the adjusted power.
    launchVector.x *= adjPower*3.0f;
    launchVector.y *= adjPower*3.0f;
    launchVector.z *= adjPower*3.0f;
    trajectory.setup3D(offset, launchVector, this.shootsRockets(), getFuseTime());
    boolean foundRange = false;
    // Steps the simulated rocket until its height is no longer above zero. The test trajectory.y +
    // field_70163_u < field_70163_u reduces to trajectory.y < 0, so shotDistance is recorded once,
    // as the truncated distance from the vehicle to the first point below launch level.
    while(trajectory.y > 0)
        {
        trajectory.simulateTick();
        if(!foundRange && (trajectory.y + this.field_70163_u) < this.field_70163_u)
            {
            this.shotDistance = (int) this.func_70011_f(trajectory.x + field_70165_t, trajectory.y + field_70163_u, trajectory.z +field_70161_v);
            foundRange = true;
            }        
        }   
    }

/**
 * Counts rockets launched in the current volley, from 0 to 24; it also picks each rocket's spawn
 * slot.
 */
public int firedMissiles = 0;
@Override
public void onFiringUpdate()
    {
    // Launches whenever firingTicks is divisible by 4, capped at 24 rockets; if a launch leaves no
    // ammo, the counter is not advanced. The volley ends once firingTicks passes 100, even if
    // fewer than 24 rockets have flown.
    if(firingTicks%4 == 0 && firedMissiles < 24)
        {
        launchMissile();
        if(this.getAmmoCount(this.fireType)==0)
            {
            return;
            }
        firedMissiles++;
        }
    if(firingTicks > 100)
        {        
        isFiring = false;
        firingTicks = 0;
        firedMissiles = 0;
        }
    }

@Override
public int getVehicleType()
    {
    return 5;
    }

@Override
public float getFirePower(int aimPower)
    {
    // Power scales linearly: aimPower 70 gives 0.21, and the upgraded version multiplies that by
    // 1.2 to give 0.252.
    return (0.003f*aimPower);
    }

@Override
public float getUpgradedFirePower(int aimPower)
    {
    return this.getFirePower(aimPower)*1.2f;
    }

@Override
public float getHorizontalMissileOffset(float angle)
    {
    return 0.0f;
    }

@Override
public float getVerticalMissileOffset(float angle)
    {
    return 1.875f;
    }

@Override
public float getRotationOffsetForRender()
    {
    return -90.0f;
    }

@Override
public boolean shootsRockets()
    {
    // Passed to Trajectory3D.setup3D in calcAngles.
    return true;
    }

}
