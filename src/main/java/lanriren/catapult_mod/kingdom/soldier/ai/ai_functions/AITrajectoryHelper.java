/*
 * Aims a soldier's ranged attacks by simulating projectile flight and adjusting yaw, pitch and
 * power across repeated calls. The bow path needs no search: it spawns a real arrow at once. The
 * hand-weapon and mounted paths are incremental. Each call runs one simulated shot, nudges the
 * shared pitch and aimPower fields, and sets finishedSimulating when it stops. getFireParam then
 * packs the chosen values, and resetAfterShot clears isSetup so that the next call starts a new
 * search.
 */
package lanriren.catapult_mod.kingdom.soldier.ai.ai_functions;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.utility.Trajectory3D;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class AITrajectoryHelper
{

/**
 * Straight-line distance from the last simulated impact to the target, set only by the mounted
 * searches. A trace that hits nothing forces it to 40.
 */
public float rawDiff = 0;
/**
 * Smallest rawDiff seen in the current mounted search. It starts at 9000, so the first measured
 * miss always counts as an improvement.
 */
float bestRawDiff = 9000;
AIHelper helper;
SoldierAIManager manager;

SoldierBase soldier;
World worldObj;

/**
 * Copies the helper, soldier and world out of the manager, so the manager must already hold them
 * when this runs.
 */
public AITrajectoryHelper(SoldierAIManager manager)
  {
  this.manager = manager;
  this.helper = manager.helper;
  this.soldier = manager.soldier;
  this.worldObj = soldier.field_70170_p;
  }

/**
 * Aims at the entity's vertical middle: feet at y=64 with height 1.8 gives a target y of 64.9.
 */
public void findBestShotWeapon(Entity target)
  {
  this.findBestShotWeapon(new Pos3f(target.field_70165_t, target.field_70163_u + target.field_70131_O / 2, target.field_70161_v));
  }

/**
 * Despite the name, this does no search. It builds an arrow at the soldier's eye height minus 0.1,
 * aims it, applies the held item's enchantments, plays the bow sound and spawns the arrow in one
 * call.
 */
public void findBestShotBow(Pos3f target)
  {
  EntityArrow arrow = new EntityArrow(worldObj, soldier.field_70165_t, soldier.field_70163_u + soldier.func_70047_e() - 0.10000000149011612D, soldier.field_70161_v);

  double rawMotionX = target.x - soldier.field_70165_t;
  // Aims 0.3 above the target's y (+1.0 then -0.7), measured from the arrow's own spawn height.
  double rawMotionY = (target.y + 1.0F - 0.699999988079071D) - arrow.field_70163_u;
  double rawMotionZ = target.z - soldier.field_70161_v;
  double horizontalVector = MathHelper.func_76133_a(rawMotionX * rawMotionX + rawMotionZ * rawMotionZ);
  // When the target is almost straight above or below, the unit vector would divide by about zero,
  // so the arrow keeps its default placement and motion.
  if (horizontalVector >= 1.0E-007D)
    {
    float yaw = (float) (Math.atan2(rawMotionZ, rawMotionX) * 180.0D / Math.PI) - 90.0F;
    float pitch = (float) -(Math.atan2(rawMotionY, horizontalVector) * 180.0D / Math.PI);
    double unitX = rawMotionX / horizontalVector;
    double unitZ = rawMotionZ / horizontalVector;
    arrow.func_70012_b(soldier.field_70165_t + unitX, arrow.field_70163_u, soldier.field_70161_v + unitZ, yaw, pitch);
    arrow.field_70129_M = 0.0F;
    // Adds height in proportion to horizontal range to make up for drop: a target 20 blocks away
    // adds 4 to the vertical component. The last argument shrinks with rank by integer division:
    // rank 5 gives 10 - 2 = 8.
    float arcBoost = (float) horizontalVector * 0.2F;
    arrow.func_70186_c(rawMotionX, rawMotionY + arcBoost, rawMotionZ, 1.6F, 10 - soldier.rank / 2);
    }
  // Enchantment levels are read from the held item. The damage bonus is 0.5 per level plus 0.5, so
  // level 2 adds 1.5 to the arrow's current value.
  int damageLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, soldier.func_70694_bm());
  int knockbackLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, soldier.func_70694_bm());
  if (damageLevel > 0)
    {
    arrow.func_70239_b(arrow.func_70242_d() + damageLevel * 0.5D + 0.5D);
    }
  if (knockbackLevel > 0)
    {
    arrow.func_70240_a(knockbackLevel);
    }
  if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, soldier.func_70694_bm()) > 0)
    {
    arrow.func_70015_d(100);
    }

  // Sound pitch is 1 divided by a random value in [0.8, 1.2), which gives roughly 0.83 to 1.25.
  worldObj.func_72956_a(soldier, "random.bow", 1.0F, 1.0F / (soldier.func_70681_au().nextFloat() * 0.4F + 0.8F));

  worldObj.func_72838_d(arrow);
    
  }

/**
 * One step per call. The first call faces the target, starts pitch at -10 and detects the hand
 * rocket. Each step raises pitch by 0.5 until the simulated shot lands past the target at or above
 * its height, or pitch reaches 45. That step lowers pitch by 0.5 and finishes. Going from -10 to
 * 45 takes 110 calls.
 */
public void findBestShotWeapon(Pos3f target)
  {

  if (!isSetup)
    {
    isSetup = true;
    checkPitch = true;
    yaw = manager.helper.getYawTowardsTarget(soldier, target.x, target.y, target.z);
    pitch = -10.0F;
    isRocket = soldier.inventory.helper.getRangedWeap() != null && soldier.inventory.helper.getRangedWeap().field_77993_c == CatModItemLoader.ItemHandRocket.field_77779_bT;
    float bestDifference = 9000.0F;
    }

  float power = 1.0f;

  if (isRocket)
    {
    power = 0.25f;
    }

  // Shots start from the top of the soldier, at y plus the soldier's height.
  Pos3f origin = new Pos3f(soldier.field_70165_t, soldier.field_70163_u + soldier.field_70131_O, soldier.field_70161_v);
  Pos3f hit = this.simulateTrajectoryHandWeap(target, origin, yaw, pitch, power, isRocket, 40);
  shotDistance = this.getDistanceBetween(origin, hit);
  // Unlike the mounted search, this is the full 3D distance to the target, not a flattened one.
  horizontalDistance = this.getDistanceBetween(origin, target);
  horizontalDifference = Trig.getAbsDiff(shotDistance, horizontalDistance);
  aimPower = 1;

  if ((shotDistance > horizontalDistance && hit.y >= target.y) || pitch >= 45)
    {
    finishedSimulating = true;
    pitch = pitch - 0.5f;
    }
  else
    {
    pitch = pitch + 0.5f;
    }

  }

/**
 * Both mounted searches set this, but only findBestShotMountedLogged reads it.
 */
boolean firstPass = true;
/**
 * One step of the vehicle search per call. Setup starts aimPower at 70 and pitch at 45 or 30. It
 * truncates that pitch to half when the target stands lower than the vehicle (45 becomes 22). Each
 * later call simulates a shot, classifies the miss and steps power or pitch by one.
 */
public void findBestShotMounted(Entity target)
  {
  VehicleBase vehicle = soldier.getMountedVehicle();
  if (vehicle == null)
    {
    System.out.println("severe error, null vehicle");
    return;
    }
  // Pitch is capped at 45 only for turrets that can go above 45 degrees; all others are capped at
  // 30.
  float maxPitchToIncreaseRange = vehicle.turretMaxPitch > 45 ? 45.f : 30.f; 
  float maxPitch = vehicle.turretMaxPitch;
  float minPitch = vehicle.turretMinPitch;
  if (!isSetup)
    {
    isSetup = true;
    firstPass = true;
    aimPower = 70;
    yaw = manager.helper.getYawTowardsTarget(vehicle, target.field_70165_t, target.field_70163_u, target.field_70161_v);
    pitch = maxPitchToIncreaseRange;
    isRocket = vehicle.shootsRockets();
    rawDiff = 0;
    bestRawDiff = 9000;    
    if (target.field_70163_u < vehicle.field_70163_u)
      {
      pitch = (int) (pitch / 2.f);
      }
    }
  float power = vehicle.getAdjustedFirePower(aimPower);
  Pos3f origin = new Pos3f(vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v);  
  // The launch point moves to the missile offset for the current yaw and pitch, so the simulation
  // starts where the projectile leaves the vehicle.
  Pos3f offset = vehicle.getMissileOffsetFor(yaw, pitch, vehicle.field_70177_z);
  Pos3f targetPos = new Pos3f(target.field_70165_t, target.field_70163_u, target.field_70161_v);
  // Gate targets are scored against a point 1.5 blocks above their base.
  if(target instanceof EntityGate)
    {
    targetPos.y+=1.5f;
    }  
  origin.x+=offset.x;
  origin.y+=offset.y;
  origin.z+=offset.z;
  Pos3f horizontalTarget = new Pos3f(target.field_70165_t, origin.y, target.field_70161_v);//same Y height for distance calc

  MovingObjectPosition hit = this.simulateTrajectoryWithRayTrace(origin, yaw, pitch, power, isRocket, vehicle.getFuseTime(), 2);
  // No block was hit within the 1000 simulated ticks, so the search gives up with the current
  // parameters.
  if (hit == null)
    {
    rawDiff = 40;
    finishedSimulating = true;
    return;
    }
  Pos3f hitPos = new Pos3f(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
  // The traced segment struck an entity, so the current parameters are kept.
  if (hit.field_72308_g != null)
    {    
    finishedSimulating = true;
    return;
    }
  else if(foundHit)
    { 
    this.foundHit = false;
    finishedSimulating = true;
    return;
    }  
  horizontalDistance = getDistanceBetween(origin,horizontalTarget);
  shotDistance = this.getDistanceBetween(origin, hitPos);
  horizontalDifference = Trig.getAbsDiff(shotDistance, horizontalDistance);
  rawDiff = getDistanceBetween(hitPos,targetPos);
  
  
  // tooHigh means impact more than 2 above the target's feet, and it also counts as tooFar. With a
  // target 30 away, a shot distance of 31.5 is tooFar, 28.5 is tooClose, and anything in [29, 31]
  // is neither.
  boolean tooHigh = hit.field_72307_f.field_72448_b>(target.field_70163_u+2);
  boolean tooFar = tooHigh || shotDistance > (horizontalDistance+1);
  boolean tooLow = hit.field_72307_f.field_72448_b < target.field_70163_u;
  boolean tooClose = shotDistance < (horizontalDistance-1);
  
  // Impact is within 1 block of the range and between the target's feet and 2 above them.
  if(!tooHigh && !tooFar && !tooLow && !tooClose)
    {
    finishedSimulating = true;
    return;
    }  
  else if(tooFar && horizontalDifference<2 && !tooLow && !tooHigh)
    {
    finishedSimulating = true;
    return;
    }  
  
  // Stops as soon as the miss distance no longer shrinks (it grows, or stays equal once pitch and
  // power are at their limits), going back to the pitch and power of the best miss.
  if(rawDiff<bestRawDiff)
    {
    bestRawDiff = rawDiff;    
    prevPitch = pitch;
    prevPower = aimPower;
    }
  else if(rawDiff>=bestRawDiff)
    {
    pitch = prevPitch;
    aimPower = prevPower;
    finishedSimulating = true;
    return;    
    }
  // Within 1 block horizontally and less than 1 block above the target's feet.
  if(horizontalDifference<1 && Trig.getAbsDiff(hit.field_72307_f.field_72448_b, target.field_70163_u)<1.00 && (hit.field_72307_f.field_72448_b > target.field_70163_u))
    {
    finishedSimulating = true;
    return;
    }
  //check if it is horizontally to far or close
  if(tooFar)
    {
    // When the shot is long, power drops first, down to 20. After that, a pitch at or below 45
    // flattens toward minPitch, while a pitch above 45 steepens; both shorten the range.
    if(aimPower>20)
      {
      aimPower--;
      }
    else if(pitch>minPitch && pitch<=45)
      {
      pitch--;          
      }
      else if(pitch>45)
          {
        pitch++;          
          }
      }
  else if(tooClose)
    {
    // When the shot is short, power rises first, up to 100. After that, pitch moves toward 45 from
    // above, or rises toward maxPitchToIncreaseRange from below.
    if(aimPower<100)
      {
      aimPower++;
      }
    else if(pitch>45)
      {
      pitch--;        
      }
    else if(pitch<maxPitchToIncreaseRange)
      {
      pitch++;
      }
    }

  else if(tooHigh)//shot was over, decrease power
    {
    if(aimPower>20)
      {
      aimPower--;
      }
    }
  else if(tooLow)//shot was under, increase power
    {
    // Here the range is inside the window but the impact is below the target's feet, so only power
    // rises, capped at 100.
    if(aimPower<100)
      {
      aimPower++;
      }
    }
  
  }

public void findBestShotMountedLogged(Entity target)
  {
  VehicleBase vehicle = soldier.getMountedVehicle();
  if (vehicle == null)
    {
    System.out.println("severe error, null vehicle");
    return;
    }
  // Same search as findBestShotMounted, but it logs each step. One worsening of rawDiff is
  // tolerated: the first pass ends, the best is reset, and only pitch is stepped during the first
  // pass.
  float maxPitchToIncreaseRange = vehicle.turretMaxPitch > 45 ? 45.f : 30.f; 
  float maxPitch = vehicle.turretMaxPitch;
  float minPitch = vehicle.turretMinPitch;
  if (!isSetup)
    {
    isSetup = true;
    firstPass = true;
    aimPower = 70;
    yaw = manager.helper.getYawTowardsTarget(vehicle, target.field_70165_t, target.field_70163_u, target.field_70161_v);
    pitch = maxPitchToIncreaseRange;
    isRocket = vehicle.shootsRockets();
    rawDiff = 0;
    bestRawDiff = 9000;    
    if (target.field_70163_u < vehicle.field_70163_u)
      {
      pitch = (int) (pitch / 2.f);
      }
    }
  float power = vehicle.getAdjustedFirePower(aimPower);
  Pos3f origin = new Pos3f(vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v);  
  Pos3f offset = vehicle.getMissileOffsetFor(yaw, pitch, vehicle.field_70177_z);
  Pos3f targetPos = new Pos3f(target.field_70165_t, target.field_70163_u, target.field_70161_v);
  origin.x+=offset.x;
  origin.y+=offset.y;
  origin.z+=offset.z;
  Pos3f horizontalTarget = new Pos3f(target.field_70165_t, origin.y, target.field_70161_v);//same Y height for distance calc

  MovingObjectPosition hit = this.simulateTrajectoryWithRayTrace(origin, yaw, pitch, power, isRocket, vehicle.getFuseTime(), 2);
  if (hit == null)
    {
    rawDiff = 40;
    finishedSimulating = true;
    return;
    }
  Pos3f hitPos = new Pos3f(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
  if (hit.field_72308_g != null)
    {    
    finishedSimulating = true;
    return;
    }
  else if(foundHit)
    { 
    this.foundHit = false;
    finishedSimulating = true;
    return;
    }  
  horizontalDistance = getDistanceBetween(origin,horizontalTarget);
  shotDistance = this.getDistanceBetween(origin, hitPos);
  horizontalDifference = Trig.getAbsDiff(shotDistance, horizontalDistance);
  rawDiff = getDistanceBetween(hitPos,targetPos);
  
  
  boolean tooHigh = hit.field_72307_f.field_72448_b>(target.field_70163_u+2);
  boolean tooFar = tooHigh || shotDistance > (horizontalDistance+1);
  boolean tooLow = hit.field_72307_f.field_72448_b < target.field_70163_u;
  boolean tooClose = shotDistance < (horizontalDistance-1);
  
  // Prints every measured value and flag for each step to standard output.
  System.out.println("-------------SHOT PARAMATERS--------");
  System.out.println("pitch          : "+pitch);
  System.out.println("power          : "+aimPower);
  System.out.println("shot hitPos:     "+hitPos.toString());
  System.out.println("shot yPos:       "+hit.field_72307_f.field_72448_b);
  System.out.println("target yPos:     "+target.field_70163_u);
  System.out.println("horizshotdist:   "+shotDistance);
  System.out.println("target distance: "+horizontalDistance);
  System.out.println("difference:      "+horizontalDifference);
  System.out.println("rawDiff:         "+rawDiff);
  System.out.println("tooHigh          "+tooHigh);
  System.out.println("tooLow           "+tooLow);
  System.out.println("tooFar           "+tooFar);
  System.out.println("tooClose         "+tooClose);
  System.out.println("------------------------------------");
  if(!tooHigh && !tooFar && !tooLow && !tooClose)
    {
    System.out.println("real exit1");
    finishedSimulating = true;
    return;
    }  
  else if(tooFar && horizontalDifference<2 && !tooLow && !tooHigh)
    {
    System.out.println("real exit2");
    finishedSimulating = true;
    return;
    }  
  
  if(rawDiff<bestRawDiff)
    {
    bestRawDiff = rawDiff;    
    prevPitch = pitch;
    prevPower = aimPower;
    }
  else if(rawDiff>=bestRawDiff)
    {        
    // Goes back to the best pitch and power. The first worsening (or equal miss) only ends the
    // first pass; nothing is stepped after it, so the next equal miss ends the search.
    pitch = prevPitch;
    aimPower = prevPower;
    if(!firstPass)
      {
      System.out.println("real exit4");
      finishedSimulating = true;
      return;   
      }
    else
      {
      firstPass=false;
      bestRawDiff=9000;
      }
    }
  if(horizontalDifference<1 && Trig.getAbsDiff(hit.field_72307_f.field_72448_b, target.field_70163_u)<1.00 && (hit.field_72307_f.field_72448_b > target.field_70163_u))
    {
    System.out.println("real exit3");
    finishedSimulating = true;
    return;
    }
  
  
  // During the first pass power stays at 70 and only pitch moves. It rises toward
  // maxPitchToIncreaseRange when short, or falls toward minPitch when long at a pitch up to 45.
  if(firstPass)
    {
    System.out.println("firstPass");
    if(tooClose)
      {
      if(pitch<maxPitchToIncreaseRange)
        {
        pitch++;
        }
      }
    else if(tooFar && pitch<=45 && pitch>minPitch)
      {
      pitch--;
      }
    }
  
  }

/**
 * Raised when a search step decides the current yaw, pitch and aimPower are final. Cleared only by
 * resetAfterShot.
 */
public boolean finishedSimulating = false;
boolean isSetup = false;
boolean checkPower = false;
boolean checkPitch = false;
boolean isRocket = false;
float pitch = 45;
/**
 * Pitch and power of the best miss so far, restored when a later miss is no better.
 */
float prevPitch = 45;
int aimPower = 50;
int prevPower = 50;
float yaw = 0;
float bestDifference = 9000;
float horizontalDifference = 9000;
float horizontalDistance;
float shotDistance;

/**
 * Not a position: x carries yaw, y carries pitch and z carries aimPower.
 */
public Pos3f getFireParam()
  {
  return new Pos3f(yaw, pitch, aimPower);
  }

/**
 * Leaves pitch and aimPower as they are; the next search call's setup overwrites them.
 */
public void resetAfterShot()
  {
  isSetup = false;
  this.finishedSimulating = false;
  bestDifference = 9000;
  }

boolean foundHit = false;
/**
 * Scales power by 3 and splits it by yaw and pitch, with cosine of yaw on x and sine on z. Pitch
 * 45 at power 1 gives a vertical speed of about 2.12. The trajectory then advances one tick at a
 * time, and the world is traced between consecutive positions for up to 1000 ticks. The first hit
 * is returned, or null if there is none.
 */
private MovingObjectPosition simulateTrajectoryWithRayTrace(Pos3f origin, float yaw, float pitch, float power, boolean rocket, int fuseTime, int targetSize)
  {
  foundHit = false;
  power *= 3.0F;
  float x1 = Trig.cosDegrees(yaw) * Trig.cosDegrees(pitch) * power;
  float y1 = Trig.sinDegrees(pitch) * power;
  float z1 = Trig.sinDegrees(yaw) * Trig.cosDegrees(pitch) * power;
  Pos3f launchVector = new Pos3f(x1, y1, z1);
  Trajectory3D trajectory = new Trajectory3D();
  trajectory.setup3D(origin, launchVector, rocket, fuseTime);
  MovingObjectPosition rayTrace = null;  
  Pos3f prevPos = origin.copy();
  Pos3f currentPos = origin.copy();
  int iter = 0;
  while(rayTrace==null && iter < 1000)
    {
    iter++;
    prevPos.setup(trajectory.x, trajectory.y, trajectory.z);    
    trajectory.simulateTick();
    currentPos.setup(trajectory.x, trajectory.y, trajectory.z);
    rayTrace =  rayTrace(soldier.field_70170_p, prevPos, currentPos);
    }
  
  return rayTrace;
  }

/**
 * The second point is used as the segment's end position, not as a displacement.
 */
public MovingObjectPosition rayTrace(World world, Pos3f origin, Pos3f motion)
  {
  return world.func_72831_a(Vec3.func_72443_a(origin.x, origin.y, origin.z), Vec3.func_72443_a(motion.x, motion.y, motion.z), false, true);    
  }

/**
 * Uses the opposite axis convention from the ray-traced version, with sine of yaw on x and cosine
 * on z. Flight stops once the projectile is below target height and falling, or has travelled the
 * target distance. Because distance is measured before each tick, one extra tick can run.
 */
private Pos3f simulateTrajectoryHandWeap(Pos3f target, Pos3f origin, float yaw, float pitch, float power, boolean rocket, int fuseTime)
  {
  power *= 3.0F;
  float x1 = Trig.sinDegrees(yaw) * Trig.cosDegrees(pitch) * power;
  float y1 = Trig.sinDegrees(pitch) * power;
  float z1 = Trig.cosDegrees(yaw) * Trig.cosDegrees(pitch) * power;
  Pos3f launchVector = new Pos3f(x1, y1, z1);
  Trajectory3D trajectory = new Trajectory3D();
  trajectory.setup3D(origin, launchVector, rocket, fuseTime);  
  float dist = getDistanceBetween(origin, target);
  float hitDist = 0;
  while((trajectory.y > target.y || trajectory.motY>0) && hitDist<dist)
    {
    hitDist = this.getDistanceBetween(origin, new Pos3f(trajectory.x, trajectory.y, trajectory.z));    
    trajectory.simulateTick();
    }
  return (new Pos3f(trajectory.x, trajectory.y, trajectory.z));
  }

/**
 * Passes the absolute per-axis differences to Trig.getVelocity, and every search uses the result
 * as the distance.
 */
public float getDistanceBetween(Pos3f origin, Pos3f dest)
  {
  float x = origin.x < dest.x ? dest.x - origin.x : origin.x - dest.x;
  float y = origin.y < dest.y ? dest.y - origin.y : origin.y - dest.y;
  float z = origin.z < dest.z ? dest.z - origin.z : origin.z - dest.z;
  return Trig.getVelocity(x, y, z);
  }


}
