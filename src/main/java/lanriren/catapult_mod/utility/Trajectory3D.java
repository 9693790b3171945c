package lanriren.catapult_mod.utility;

import lanriren.catapult_mod.Pos3f;

/**
 * Steps a shot tick by tick, to predict where it lands (VehicleBase.calcAngles, the Hwacha, and the
 * soldier aiming in AITrajectoryHelper). Callers pass the launch velocity as the unit aim vector
 * times power times LAUNCH_POWER_FACTOR (3).
 * <p>
 * EntityMissile flies by simulateTick too, and starts with the same motion (unit vector * power *
 * LAUNCH_POWER_FACTOR), so that real shots land where this predicts.
 */
public class Trajectory3D
{

/**
 * launch velocity = unit aim vector * power * LAUNCH_POWER_FACTOR (blocks per tick)
 */
public static final float LAUNCH_POWER_FACTOR = 3.0f;

/**
 * subtracted from the vertical motion every tick (blocks per tick per tick)
 */
public static final float GRAVITY = 0.05f;

/**
 * all three motion components are multiplied by this every tick
 */
public static final float DRAG = 0.99f;

/**
 * rocket thrust: while a rocket's fuse lasts (the first fuseTicks ticks) this much speed is added
 * each tick along its current direction of motion (nothing when it does not move)
 */
public static final float ROCKET_THRUST = 0.06f;

public float x;
public float y;
public float z;
public float motX;
public float motY;
public float motZ;
public boolean rocket = false;
public int fuseTicks = 0;
/**
 * ticks simulated so far
 */
public int ticks = 0;

public Trajectory3D()
  {
  }

/**
 * @param start starting position
 * @param velocity launch velocity in blocks per tick
 * @param rocket whether thrust is applied while the fuse lasts
 * @param fuseTicks number of ticks the rocket burns
 */
public void setup3D(Pos3f start, Pos3f velocity, boolean rocket, int fuseTicks)
  {
  this.x = start.x;
  this.y = start.y;
  this.z = start.z;
  this.motX = velocity.x;
  this.motY = velocity.y;
  this.motZ = velocity.z;
  this.rocket = rocket;
  this.fuseTicks = fuseTicks;
  this.ticks = 0;
  }

/**
 * One tick of flight, in this order:
 * 1. position += motion;
 * 2. a rocket whose fuse still lasts (ticks < fuseTicks) gets ROCKET_THRUST along its motion;
 * 3. motion *= DRAG;
 * 4. motY -= GRAVITY;
 * 5. ticks += 1.
 * Since thrust ends with the fuse and gravity always pulls, every shot comes down, also one
 * launched with no velocity.
 */
public void simulateTick()
  {
  this.x += this.motX;
  this.y += this.motY;
  this.z += this.motZ;
  if(this.rocket && this.ticks < this.fuseTicks)
    {
    float speed = (float)Math.sqrt(motX * motX + motY * motY + motZ * motZ);
    if(speed > 0)
      {
      this.motX += this.motX / speed * ROCKET_THRUST;
      this.motY += this.motY / speed * ROCKET_THRUST;
      this.motZ += this.motZ / speed * ROCKET_THRUST;
      }
    }
  this.motX *= DRAG;
  this.motY *= DRAG;
  this.motZ *= DRAG;
  this.motY -= GRAVITY;
  this.ticks++;
  }

}
