package lanriren.catapult_mod.kingdom.soldier.ai.ai_functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.vehicle.VehicleAmmoStatus;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;

/**
 * Look-ups and movement for one soldier's AI: finding carts, vehicles, soldiers and wounded friends
 * in range, moving on foot through the soldier's navigator or, when mounted, the vehicle's.
 */
public class AIHelper
{

SoldierBase soldier;

public AIHelper(SoldierAIManager manager)
  {
  this.soldier = manager.soldier;
  }

/**
 * every entity of the class within range (straight-line distance) of the given entity, itself
 * excluded
 */
public static List getEntitiesInRange(Entity center, Class clz, double range)
  {
  World world = center.field_70170_p;
  AxisAlignedBB bb = AxisAlignedBB.func_72330_a(center.field_70165_t-range, center.field_70163_u-range, center.field_70161_v-range, center.field_70165_t+range, center.field_70163_u+range, center.field_70161_v+range);
  List list = world.func_72872_a(clz, bb);
  ArrayList found = new ArrayList();
  Entity ent;
  for(Object o : list)
    {
    ent = (Entity)o;
    if(ent!=center && !ent.field_70128_L && center.func_70032_d(ent)<=range)
      {
      found.add(ent);
      }
    }
  return found;
  }

/**
 * commandable soldiers within range of the player that he may command (the baton's rule: neither
 * is teamed, or both are on the same team)
 */
public static ArrayList<SoldierCommandable> findCommandableSoldiersInRange(EntityPlayer player, int range)
  {
  ArrayList<SoldierCommandable> soldiers = new ArrayList<SoldierCommandable>();
  for(Object o : getEntitiesInRange(player, SoldierCommandable.class, range))
    {
    SoldierCommandable soldier = (SoldierCommandable)o;
    if(soldier.canBeCommandedBy(player))
      {
      soldiers.add(soldier);
      }
    }
  return soldiers;
  }

/**
 * a teamed soldier uses vehicles flagged with its team, an unteamed one uses unflagged vehicles
 */
public static boolean isFriendlyVehicle(SoldierBase soldier, VehicleBase vehicle)
  {
  if(soldier.isTeamed())
    {
    return vehicle.hasFlag() && vehicle.getTeamNum()==soldier.getTeamNum();
    }
  return !vehicle.hasFlag();
  }

/**
 * the entity of the list closest to the given one (the first of equals), null for an empty list
 */
public static Entity getClosest(Entity center, List entities)
  {
  Entity closest = null;
  float bestDist = Float.MAX_VALUE;
  float dist;
  for(Object o : entities)
    {
    dist = center.func_70032_d((Entity)o);
    if(dist<bestDist)
      {
      bestDist = dist;
      closest = (Entity)o;
      }
    }
  return closest;
  }

public VehicleChestCart locateClosestChestCartForResupply(SoldierBase soldier, int range)
  {
  ArrayList found = new ArrayList();
  for(Object o : getEntitiesInRange(soldier, VehicleChestCart.class, range))
    {
    if(isFriendlyVehicle(soldier, (VehicleChestCart)o)){found.add(o);}
    }
  return (VehicleChestCart)getClosest(soldier, found);
  }

/**
 * the restock needs of every friendly vehicle (chest carts excepted) in range that needs ammo
 */
public ArrayList getRestockNeedsForVehicles(SoldierBase soldier, int range)
  {
  ArrayList needs = new ArrayList();
  for(Object o : getEntitiesInRange(soldier, VehicleBase.class, range))
    {
    VehicleBase vehicle = (VehicleBase)o;
    if(vehicle instanceof VehicleChestCart || !isFriendlyVehicle(soldier, vehicle)){continue;}
    VehicleAmmoStatus.VehicleRestockNeeds need = vehicle.ammoStatus.getRestockNeeds();
    if(need!=null && !need.neededAmmo.isEmpty())
      {
      needs.add(need);
      }
    }
  return needs;
  }

/**
 * the closest unridden friendly vehicle in range that can fire (chest carts excepted)
 */
public VehicleBase findVehicleToMount(SoldierBase soldier, int range)
  {
  ArrayList found = new ArrayList();
  for(Object o : getEntitiesInRange(soldier, VehicleBase.class, range))
    {
    VehicleBase vehicle = (VehicleBase)o;
    if(vehicle instanceof VehicleChestCart || vehicle.field_70153_n!=null || !isFriendlyVehicle(soldier, vehicle)){continue;}
    found.add(vehicle);
    }
  return (VehicleBase)getClosest(soldier, found);
  }

/**
 * the closest friendly soldier or player in range below the heal threshold
 */
public EntityLiving findWoundedFriend(SoldierBase soldier, int range, float threshFraction)
  {
  ArrayList found = new ArrayList();
  for(Object o : getEntitiesInRange(soldier, EntityLiving.class, range))
    {
    EntityLiving living = (EntityLiving)o;
    if(!(living instanceof SoldierBase) && !(living instanceof EntityPlayer)){continue;}
    if(!soldier.isFriendlyTowards(living)){continue;}
    if(living.func_70630_aN() >= living.func_70667_aM()*threshFraction){continue;}
    found.add(living);
    }
  return (EntityLiving)getClosest(soldier, found);
  }

/**
 * the closest friendly vehicle in range below the repair threshold
 */
public VehicleBase findDamagedVehicle(SoldierBase soldier, int range, float threshFraction)
  {
  ArrayList found = new ArrayList();
  for(Object o : getEntitiesInRange(soldier, VehicleBase.class, range))
    {
    VehicleBase vehicle = (VehicleBase)o;
    if(!isFriendlyVehicle(soldier, vehicle)){continue;}
    if(vehicle.getVehicleHealth() >= vehicle.maxHealth*threshFraction){continue;}
    found.add(vehicle);
    }
  return (VehicleBase)getClosest(soldier, found);
  }

/**
 * the soldier is close enough to hand over or take items, the same distance AIRestockSelf uses
 * (three times the summed widths)
 */
public boolean canReachTarget(Entity target)
  {
  if(target==null){return false;}
  return soldier.func_70032_d(target) <= (soldier.field_70130_N + target.field_70130_N)*3;
  }

/**
 * false when no path (or no vehicle movement) could be set
 */
public boolean tryToMoveTo(SoldierBase soldier, Entity target, float speed)
  {
  if(target==null){return false;}
  if(soldier.isMounted())
    {
    return this.steerVehicleTo(soldier.getMountedVehicle(), target.field_70165_t, target.field_70161_v);
    }
  if(target instanceof EntityLiving)
    {
    return soldier.func_70661_as().func_75497_a((EntityLiving)target, speed);
    }
  return soldier.func_70661_as().func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
  }

/**
 * moves toward the point until within stopDistance of it
 */
public boolean tryToMoveTo(SoldierBase soldier, double x, double y, double z, float speed, int stopDistance)
  {
  if(soldier.func_70011_f(x, y, z) <= stopDistance)
    {
    if(soldier.isMounted())
      {
      soldier.getMountedVehicle().navigator.clearPathEntity();
      }
    else
      {
      soldier.func_70661_as().func_75499_g();
      }
    return true;
    }
  if(soldier.isMounted())
    {
    return this.steerVehicleTo(soldier.getMountedVehicle(), x, z);
    }
  return soldier.func_70661_as().func_75492_a(x, y, z, speed);
  }

/**
 * Drives a ridden vehicle toward the point through its navigator (VehicleBase drives along the
 * navigator's path while a soldier rides); a point beyond the navigator's range is approached
 * through a waypoint on the way to it.
 */
public boolean steerVehicleTo(VehicleBase vehicle, double x, double z)
  {
  if(vehicle==null || !vehicle.getDrivableStatus()){return false;}
  double dx = x - vehicle.field_70165_t;
  double dz = z - vehicle.field_70161_v;
  double dist = Math.sqrt(dx*dx+dz*dz);
  double maxStep = vehicle.navigator.range - 2;
  if(dist > maxStep && dist > 0)
    {
    x = vehicle.field_70165_t + dx/dist*maxStep;
    z = vehicle.field_70161_v + dz/dist*maxStep;
    }
  return vehicle.navigator.setMoveTo(MathHelper.func_76128_c(x), vehicle.field_70163_u, MathHelper.func_76128_c(z));
  }

/**
 * yaw from the entity to the point in the vehicle aim convention (aim x = cos yaw, z = sin yaw)
 */
public float getYawTowardsTarget(Entity from, double x, double y, double z)
  {
  return Trig.toDegrees((float)Math.atan2(z - from.field_70161_v, x - from.field_70165_t));
  }

}
