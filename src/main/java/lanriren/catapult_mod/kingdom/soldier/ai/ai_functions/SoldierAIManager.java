package lanriren.catapult_mod.kingdom.soldier.ai.ai_functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_entries.AIRestockSelf;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_entries.AIRestockVehicles;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_entries.AIStayNearHome;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

/**
 * Runs a soldier's AI on the server. The task list (stay near home or the followed entity, restock
 * self, restock vehicles) is built from the soldier's stats by resetAI. Each tick the manager counts
 * down the restock timers, runs the current task, and acts on its target: the one ordered through
 * setAiTarget, one that attacked it, or, when aggressive, a hostile entity in range. Tasks own the
 * soldier's movement; combat and healing only move it while no task is running.
 */
public class SoldierAIManager
{

public SoldierBase soldier;
public AIHelper helper;
public AITrajectoryHelper trajectoryHelper;

/**
 * set by the restock entries, counted down to 0 here each tick
 */
public int ticksTilNextRestockSelfCheck = 0;
public int ticksTilNextRestockVehiclesCheck = 0;

ArrayList tasks = new ArrayList();
AIEntryBase currentTask = null;
int nextTaskIndex = 0;

private WeakReference aiTarget = new WeakReference(null);
private WeakReference followingEntity = new WeakReference(null);
private WeakReference resupplyCart = new WeakReference(null);
private WeakReference supportTarget = new WeakReference(null);
private WeakReference mountTarget = new WeakReference(null);

int attackCooldown = 0;
int targetSearchTicks = 0;
int supportSearchTicks = 0;
int mountSearchTicks = 0;

/**
 * after a mounted shot the next aim waits for the missile's impact (OnMissileImpact) or 200 ticks
 */
boolean awaitingImpact = false;
int impactWaitTicks = 0;

public SoldierAIManager(SoldierBase soldier)
  {
  this.soldier = soldier;
  // The trajectory helper reads helper in its constructor, so helper comes first.
  this.helper = new AIHelper(this);
  this.trajectoryHelper = new AITrajectoryHelper(this);
  }

/**
 * rebuilds the task list from the soldier's stats; the stay-near range is the player range while
 * following an entity, else the home range
 */
public void resetAI()
  {
  SoldierAIStats stats = soldier.getAIStats();
  this.tasks.clear();
  this.currentTask = null;
  this.nextTaskIndex = 0;
  this.tasks.add(new AIStayNearHome(this, this.isFollowingEntity() ? stats.getPlayerRange() : stats.getHomeRange()));
  if(stats.getStorage()!=0)
    {
    this.tasks.add(new AIRestockSelf(this));
    if(stats.getHealRange()!=0)
      {
      this.tasks.add(new AIRestockVehicles(this));
      }
    }
  this.trajectoryHelper.resetAfterShot();
  this.awaitingImpact = false;
  }

public void onUpdate()
  {
  if(soldier.field_70170_p.field_72995_K){return;}
  if(this.ticksTilNextRestockSelfCheck>0){this.ticksTilNextRestockSelfCheck--;}
  if(this.ticksTilNextRestockVehiclesCheck>0){this.ticksTilNextRestockVehiclesCheck--;}
  if(this.attackCooldown>0){this.attackCooldown--;}
  this.validateReferences();
  if(this.getAiTarget()==null)
    {
    this.searchForTarget();
    }
  this.runTasks();
  Entity target = this.getAiTarget();
  if(target!=null)
    {
    this.attackTarget(target);
    }
  else
    {
    this.doSupportWork();
    }
  }

public boolean isTaskActive()
  {
  return this.currentTask!=null;
  }

/**
 * Starts the next task whose setup leaves it unfinished (each task is tried at most once a tick),
 * then runs the current task.
 */
protected void runTasks()
  {
  if(this.tasks.isEmpty()){return;}
  AIEntryBase task;
  for(int i = 0; i < this.tasks.size() && this.currentTask==null; i++)
    {
    task = (AIEntryBase)this.tasks.get(this.nextTaskIndex);
    this.nextTaskIndex = (this.nextTaskIndex+1) % this.tasks.size();
    task.isFinished = false;
    task.setupTask();
    if(!task.isFinished)
      {
      this.currentTask = task;
      }
    }
  if(this.currentTask!=null)
    {
    this.currentTask.executeTask();
    if(this.currentTask.isFinished)
      {
      this.currentTask = null;
      }
    }
  }

protected void validateReferences()
  {
  Entity target = this.getAiTarget();
  if(target!=null)
    {
    boolean dead = target.field_70128_L || (target instanceof EntityLiving && ((EntityLiving)target).func_70630_aN()<=0);
    if(dead || target.field_70170_p!=soldier.field_70170_p || soldier.func_70032_d(target) > this.getTargetDropRange())
      {
      this.setAiTarget(null);
      }
    }
  Entity follow = this.getFollowingEntity();
  if(follow!=null && (follow.field_70128_L || follow.field_70170_p!=soldier.field_70170_p))
    {
    this.setFollowingEntity(null);
    }
  VehicleChestCart cart = this.getResupplyCart();
  if(cart!=null && cart.field_70128_L)
    {
    this.setResupplyCart(null);
    }
  }

/**
 * a target farther than this is dropped: twice the larger target range, at least 64
 */
public float getTargetDropRange()
  {
  SoldierAIStats stats = soldier.getAIStats();
  return Math.max(64, 2*Math.max(stats.getMeleeTRange(), stats.getMountTRange()));
  }

/**
 * the range in which an aggressive soldier picks targets: the mounted target range while mounted,
 * else the melee target range
 */
public int getTargetRange()
  {
  SoldierAIStats stats = soldier.getAIStats();
  return soldier.isMounted() ? stats.getMountTRange() : stats.getMeleeTRange();
  }

/**
 * an aggressive soldier looks every 20 ticks for the closest living entity in range it is hostile
 * towards (CatapultMod.soldierTargetClasses, enemy soldiers and players)
 */
protected void searchForTarget()
  {
  if(soldier.getAIStats().getHostileStatus()!=0){return;}
  if(this.targetSearchTicks>0)
    {
    this.targetSearchTicks--;
    return;
    }
  this.targetSearchTicks = 20;
  int range = this.getTargetRange();
  if(range<=0){return;}
  ArrayList found = new ArrayList();
  for(Object o : AIHelper.getEntitiesInRange(soldier, EntityLiving.class, range))
    {
    EntityLiving living = (EntityLiving)o;
    if(living.func_70630_aN()<=0 || !soldier.isHostileTowards(living)){continue;}
    found.add(living);
    }
  Entity closest = AIHelper.getClosest(soldier, found);
  if(closest!=null)
    {
    this.setAiTarget(closest);
    }
  }

/**
 * Called when the soldier is hurt by an entity. Unless passive, a soldier without a target turns on
 * an attacker it is not friendly towards, and calls friendly soldiers within its com range that
 * have no target to do the same.
 */
public void onAttackedBy(Entity attacker)
  {
  if(attacker==null || attacker==soldier){return;}
  if(soldier.getAIStats().getHostileStatus()==2){return;}
  if(soldier.isFriendlyTowards(attacker)){return;}
  if(this.getAiTarget()==null)
    {
    this.setAiTarget(attacker);
    }
  int comRange = soldier.getAIStats().getComRange();
  if(comRange<=0){return;}
  for(Object o : AIHelper.getEntitiesInRange(soldier, SoldierBase.class, comRange))
    {
    SoldierBase ally = (SoldierBase)o;
    if(!soldier.isFriendlyTowards(ally) || ally.isFriendlyTowards(attacker)){continue;}
    if(ally.aiManager.getAiTarget()==null && ally.getAIStats().getHostileStatus()!=2)
      {
      ally.aiManager.setAiTarget(attacker);
      }
    }
  }

/**
 * Mounted: dismounts when the target is within the dismount range, else fires the vehicle at it
 * within the mounted target range. On foot: mounts a vehicle when it may, uses an equipped ranged
 * weapon with ammo when the target is out of melee reach, else closes in and strikes.
 */
protected void attackTarget(Entity target)
  {
  SoldierAIStats stats = soldier.getAIStats();
  float dist = soldier.func_70032_d(target);
  if(soldier.isMounted())
    {
    if(dist < stats.getDismountRange())
      {
      soldier.dismountVehicle();
      this.trajectoryHelper.resetAfterShot();
      return;
      }
    if(dist <= stats.getMountTRange())
      {
      this.attackFromVehicle(soldier.getMountedVehicle(), target);
      }
    return;
    }
  if(stats.getMount()>0 && dist >= stats.getDismountRange() && dist <= stats.getMountTRange() && this.tryMountVehicle())
    {
    return;
    }
  float reach = this.getMeleeReach(target);
  if(this.canUseRangedWeapon() && dist > reach + 2)
    {
    this.attackRanged(target);
    return;
    }
  this.attackMelee(target, dist, reach);
  }

public float getMeleeReach(Entity target)
  {
  return soldier.field_70130_N*2 + target.field_70130_N;
  }

protected void attackMelee(Entity target, float dist, float reach)
  {
  if(dist > reach)
    {
    if(!this.isTaskActive())
      {
      helper.tryToMoveTo(soldier, target, soldier.getMoveSpeed());
      }
    return;
    }
  soldier.func_70625_a(target, 30.f, 30.f);
  if(this.attackCooldown>0){return;}
  this.attackCooldown = 20;
  soldier.swingArm();
  target.func_70097_a(DamageSource.func_76358_a(soldier), soldier.getMeleeDamage());
  }

/**
 * ranged weapons are used only when the ranged setting is on, the weapon slot holds a weapon, the
 * ammo slot its ammo, and storage holds more of that ammo
 */
public boolean canUseRangedWeapon()
  {
  return soldier.getAIStats().getRangedWeap()!=0 && soldier.inventory.helper.hasRangedWeapon() && soldier.inventory.helper.isAmmoForWeapon() && soldier.inventory.helper.getAmmoCount()>0;
  }

/**
 * A bow shoots at once through findBestShotBow. Hand weapons step the pitch search of the
 * trajectory helper one call a tick; once it is done the missile is fired at the found pitch,
 * toward the target, and the search starts over.
 */
protected void attackRanged(Entity target)
  {
  if(!this.isTaskActive())
    {
    soldier.func_70661_as().func_75499_g();
    }
  soldier.func_70625_a(target, 30.f, 30.f);
  ItemStack weapon = soldier.inventory.helper.getRangedWeap();
  if(weapon.field_77993_c==Item.field_77707_k.field_77779_bT)
    {
    if(this.attackCooldown>0){return;}
    this.trajectoryHelper.findBestShotBow(new Pos3f(target.field_70165_t, target.field_70163_u + target.field_70131_O*0.5f, target.field_70161_v));
    soldier.inventory.helper.consumeAmmo();
    this.attackCooldown = 30;
    return;
    }
  if(!this.trajectoryHelper.finishedSimulating)
    {
    this.trajectoryHelper.findBestShotWeapon(target);
    return;
    }
  if(this.attackCooldown>0){return;}
  Pos3f param = this.trajectoryHelper.getFireParam();
  int type = soldier.inventory.helper.getAmmoTypeForWeapon();
  if(this.fireHandWeapon(target, type, param.y))
    {
    soldier.inventory.helper.consumeAmmo();
    this.attackCooldown = type==10 ? 160 : 100;
    }
  this.trajectoryHelper.resetAfterShot();
  }

/**
 * Launches the hand cannon shot (type 9) or hand rocket (type 10) the way the hand weapons do, aimed
 * horizontally at the target and at the given pitch.
 */
protected boolean fireHandWeapon(Entity target, int type, float pitch)
  {
  if(type!=9 && type!=10){return false;}
  double dx = target.field_70165_t - soldier.field_70165_t;
  double dz = target.field_70161_v - soldier.field_70161_v;
  double horizontal = Math.sqrt(dx*dx+dz*dz);
  if(horizontal < 1.0E-3D){return false;}
  Pos3f pos = new Pos3f(soldier.field_70165_t, soldier.field_70163_u + soldier.field_70131_O, soldier.field_70161_v);
  float cosPitch = Trig.cosDegrees(pitch);
  Pos3f vec = new Pos3f(dx/horizontal*cosPitch, Trig.sinDegrees(pitch), dz/horizontal*cosPitch);
  EntityMissile missile = type==10 ? MissileRegistry.getMissileForType(soldier.field_70170_p, type, pos, vec, 0.25f, 40) : MissileRegistry.getMissileForType(soldier.field_70170_p, type, pos, vec, 1.f, 0);
  if(missile==null){return false;}
  if(type==10)
    {
    missile.entityDamage = 12;
    missile.vehicleDamage = 15;
    missile.renderSize = 0.6f;
    }
  missile.shootingEntity = soldier;
  missile.setCallBackEntity(soldier);
  soldier.field_70170_p.func_72956_a(soldier, "random.explode", 1.f, 1.f);
  soldier.field_70170_p.func_72838_d(missile);
  return true;
  }

/**
 * Steps the mounted aim search one call a tick; when done the turret is set to the found yaw,
 * pitch and power, and the vehicle fires once it has turned and is ready.
 */
protected void attackFromVehicle(VehicleBase vehicle, Entity target)
  {
  if(this.awaitingImpact)
    {
    this.impactWaitTicks--;
    if(this.impactWaitTicks>0){return;}
    this.awaitingImpact = false;
    }
  if(vehicle.getAmmoEntrySize()<=0 || vehicle.getAmmoCount(vehicle.fireType).intValue()<=0){return;}
  if(!this.trajectoryHelper.finishedSimulating)
    {
    this.trajectoryHelper.findBestShotMounted(target);
    if(this.trajectoryHelper.finishedSimulating)
      {
      Pos3f param = this.trajectoryHelper.getFireParam();
      vehicle.changeParamsFromSoldier(param.x, param.y, (int)param.z);
      }
    return;
    }
  if(vehicle.isTurretTurning || vehicle.isTurretPitching || vehicle.isFiring || vehicle.timeUntilCanFire>0){return;}
  vehicle.fireMissileFromSoldier(soldier);
  this.trajectoryHelper.resetAfterShot();
  this.awaitingImpact = true;
  this.impactWaitTicks = 200;
  }

public void onMissileImpact()
  {
  this.awaitingImpact = false;
  }

/**
 * Finds (every 20 ticks) the closest friendly vehicle within the mount search range, walks to it
 * and mounts it once within reach. Returns false when there is none.
 */
protected boolean tryMountVehicle()
  {
  VehicleBase vehicle = (VehicleBase)this.mountTarget.get();
  if(vehicle!=null && (vehicle.field_70128_L || vehicle.field_70153_n!=null))
    {
    vehicle = null;
    }
  if(vehicle==null)
    {
    if(this.mountSearchTicks>0)
      {
      this.mountSearchTicks--;
      return false;
      }
    this.mountSearchTicks = 20;
    vehicle = helper.findVehicleToMount(soldier, soldier.getAIStats().getRangeFromMount());
    this.mountTarget = new WeakReference(vehicle);
    if(vehicle==null){return false;}
    }
  if(helper.canReachTarget(vehicle))
    {
    soldier.func_70661_as().func_75499_g();
    vehicle.mount(soldier);
    this.mountTarget = new WeakReference(null);
    this.trajectoryHelper.resetAfterShot();
    return true;
    }
  if(!this.isTaskActive())
    {
    helper.tryToMoveTo(soldier, vehicle, soldier.getMoveSpeed());
    }
  return true;
  }

/**
 * Without a target, a medic (class 2) bandages friendly soldiers and players within its heal range
 * below the heal threshold, and an engineer (class 1) repairs friendly vehicles there, each use
 * taking one item of the tool-slot kind from storage (1, 3 or 5 points by quality).
 */
protected void doSupportWork()
  {
  SoldierAIStats stats = soldier.getAIStats();
  int classNum = stats.getClassNum();
  if(classNum==0 || stats.getHealRange()<=0 || !soldier.inventory.helper.hasTool() || soldier.inventory.helper.getToolCount()<=0)
    {
    this.supportTarget = new WeakReference(null);
    return;
    }
  Entity target = (Entity)this.supportTarget.get();
  if(target!=null && (target.field_70128_L || !this.needsSupport(target, stats)))
    {
    target = null;
    this.supportTarget = new WeakReference(null);
    }
  if(target==null)
    {
    if(this.supportSearchTicks>0)
      {
      this.supportSearchTicks--;
      return;
      }
    this.supportSearchTicks = 20;
    target = classNum==2 ? helper.findWoundedFriend(soldier, stats.getHealRange(), stats.getHealThreshFraction()) : helper.findDamagedVehicle(soldier, stats.getHealRange(), stats.getHealThreshFraction());
    this.supportTarget = new WeakReference(target);
    if(target==null){return;}
    }
  if(!helper.canReachTarget(target))
    {
    if(!this.isTaskActive())
      {
      helper.tryToMoveTo(soldier, target, soldier.getMoveSpeed());
      }
    return;
    }
  if(this.attackCooldown>0){return;}
  int amount = this.getToolQuality(soldier.inventory.toolSlots.func_70301_a(3));
  if(amount<=0){return;}
  soldier.func_70625_a(target, 30.f, 30.f);
  if(classNum==2 && target instanceof EntityLiving)
    {
    ((EntityLiving)target).func_70691_i(amount);
    }
  else if(classNum==1 && target instanceof VehicleBase)
    {
    ((VehicleBase)target).repairVehicle(soldier, amount);
    }
  else
    {
    return;
    }
  soldier.inventory.helper.consumeTool();
  soldier.swingArm();
  this.attackCooldown = 40;
  }

protected boolean needsSupport(Entity target, SoldierAIStats stats)
  {
  if(soldier.func_70032_d(target) > stats.getHealRange()){return false;}
  if(target instanceof EntityLiving)
    {
    return ((EntityLiving)target).func_70630_aN() < ((EntityLiving)target).func_70667_aM()*stats.getHealThreshFraction();
    }
  if(target instanceof VehicleBase)
    {
    return ((VehicleBase)target).getVehicleHealth() < ((VehicleBase)target).maxHealth*stats.getHealThreshFraction();
    }
  return false;
  }

/**
 * heal or repair points of a bandage or repair bundle, the same 1/3/5 the player's use gives
 */
protected int getToolQuality(ItemStack tool)
  {
  if(tool==null || tool.field_77993_c!=CatModItemLoader.ItemComponentBase.field_77779_bT){return 0;}
  int dmg = tool.func_77960_j();
  if(dmg==CatModItemLoader.stackBandageLQ.func_77960_j() || dmg==CatModItemLoader.stackRepairBundleLQ.func_77960_j()){return 1;}
  if(dmg==CatModItemLoader.stackBandageMQ.func_77960_j() || dmg==CatModItemLoader.stackRepairBundleMQ.func_77960_j()){return 3;}
  if(dmg==CatModItemLoader.stackBandageHQ.func_77960_j() || dmg==CatModItemLoader.stackRepairBundleHQ.func_77960_j()){return 5;}
  return 0;
  }

public VehicleChestCart getResupplyCart()
  {
  return (VehicleChestCart)this.resupplyCart.get();
  }

public void setResupplyCart(VehicleChestCart cart)
  {
  this.resupplyCart = new WeakReference(cart);
  }

public Entity getAiTarget()
  {
  return (Entity)this.aiTarget.get();
  }

/**
 * sets (or with null clears) the target; a new target restarts the aim search
 */
public void setAiTarget(Entity target)
  {
  if(target==soldier){return;}
  if(target!=this.aiTarget.get())
    {
    this.trajectoryHelper.resetAfterShot();
    this.awaitingImpact = false;
    }
  this.aiTarget = new WeakReference(target);
  }

public boolean isFollowingEntity()
  {
  return this.followingEntity.get()!=null;
  }

public Entity getFollowingEntity()
  {
  return (Entity)this.followingEntity.get();
  }

/**
 * sets (or with null clears) the followed entity and rebuilds the tasks for the new stay-near range
 */
public void setFollowingEntity(Entity entity)
  {
  this.followingEntity = new WeakReference(entity);
  this.resetAI();
  }

}
