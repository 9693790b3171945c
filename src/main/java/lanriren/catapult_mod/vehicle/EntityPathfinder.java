package lanriren.catapult_mod.vehicle;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

/**
 * Holds the waypoint path a soldier-driven vehicle follows (VehicleBase.navigator). The path is a
 * list of Pos3f block positions; onUpdateNavigation drops each waypoint once the entity is within
 * reach of it, and VehiclePathMoveHelper steers toward the current one.
 */
public class EntityPathfinder
{

public Entity entity;
public World world;

/**
 * the farthest (horizontal) distance a path may end from the entity
 */
public float range;

/**
 * horizontal distance at which a waypoint counts as reached
 */
public float reachDistance = 1.5f;

/**
 * waypoints still to be visited, the current one first
 */
public ArrayList path = new ArrayList();

public EntityPathfinder(Entity entity, World world, float range)
  {
  this.entity = entity;
  this.world = world;
  this.range = range;
  }

/**
 * Sets a new path of one waypoint, the given block position. A point beyond range from the entity
 * is refused and the old path cleared.
 * @return true if the point lies within range
 */
public boolean setMoveTo(double x, double y, double z)
  {
  this.clearPathEntity();
  Pos3f target = new Pos3f(x, y, z);
  if(this.getHorizontalDistanceTo(target) > this.range)
    {
    return false;
    }
  this.path.add(target);
  return true;
  }

/**
 * Drops the current waypoint once the entity is within reachDistance of it (horizontally), so
 * the next one becomes current; the path ends after the last.
 */
public void onUpdateNavigation()
  {
  while(!this.path.isEmpty() && this.getHorizontalDistanceTo((Pos3f)this.path.get(0)) <= this.reachDistance)
    {
    this.path.remove(0);
    }
  }

/**
 * @return the waypoint being driven to, or null with no path
 */
public Pos3f getCurrentWaypoint()
  {
  if(this.path.isEmpty())
    {
    return null;
    }
  return (Pos3f)this.path.get(0);
  }

public void clearPathEntity()
  {
  this.path.clear();
  }

/**
 * distance in x/z from the entity to the centre of the block at pos
 */
public float getHorizontalDistanceTo(Pos3f pos)
  {
  double x = pos.x + 0.5d - this.entity.field_70165_t;
  double z = pos.z + 0.5d - this.entity.field_70161_v;
  return (float)Math.sqrt(x*x + z*z);
  }

}
