package lanriren.catapult_mod.vehicle;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;

/**
 * Drives a vehicle along its navigator's path by setting its input, as a rider's keys would
 * (VehicleBase.setInputFromExternal). Called each server tick while a soldier rides.
 */
public class VehiclePathMoveHelper
{

public VehicleBase vehicle;

/**
 * within this many degrees of the waypoint's direction the body is not turned any more
 */
public float turnTolerance = 4.0f;

/**
 * the vehicle only drives forward while it faces within this many degrees of the waypoint
 */
public float driveAngle = 45.0f;

public VehiclePathMoveHelper(VehicleBase vehicle)
  {
  this.vehicle = vehicle;
  }

/**
 * Turns the body toward the current waypoint and drives forward once facing it; with no path
 * the input is cleared. A vehicle moves opposite its yaw vector (VehicleBase.onUpdateMovement),
 * so it faces a point when its yaw is the point's direction plus 180.
 */
public void moveFromPath()
  {
  Pos3f target = this.vehicle.navigator.getCurrentWaypoint();
  if(target==null)
    {
    this.vehicle.setInputFromExternal(0, 0);
    return;
    }
  double dx = target.x + 0.5d - this.vehicle.field_70165_t;
  double dz = target.z + 0.5d - this.vehicle.field_70161_v;
  float direction = Trig.toDegrees((float)Math.atan2(dz, dx));
  float diff = Trig.wrapTo360(direction + 180.0f - this.vehicle.field_70177_z);
  if(diff > 180.0f)
    {
    diff -= 360.0f;
    }
  int strafe = 0;
  if(diff > this.turnTolerance)
    {
    strafe = 1;
    }
  else if(diff < -this.turnTolerance)
    {
    strafe = -1;
    }
  int forward = Math.abs(diff) <= this.driveAngle ? 1 : 0;
  this.vehicle.setInputFromExternal(strafe, forward);
  }

}
