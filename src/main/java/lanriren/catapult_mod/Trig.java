package lanriren.catapult_mod;

/**
 * Angle helpers. Every angle given to or returned by these methods is in degrees, unless the
 * method name says otherwise.
 */
public class Trig
{

public static float cosDegrees(float degrees)
  {
  return (float)Math.cos(Math.toRadians(degrees));
  }

public static float sinDegrees(float degrees)
  {
  return (float)Math.sin(Math.toRadians(degrees));
  }

public static float toDegrees(float radians)
  {
  return (float)Math.toDegrees(radians);
  }

/**
 * @return the angle wrapped into 0 (inclusive) to 360 (exclusive)
 */
public static float wrapTo360(float angle)
  {
  angle = angle % 360.f;
  if(angle < 0)
    {
    angle += 360.f;
    }
  if(angle >= 360.f)
    {
    angle = 0.f;
    }
  return angle;
  }

public static float getAbsDiff(float a, float b)
  {
  return Math.abs(a - b);
  }

public static double getAbsDiff(double a, double b)
  {
  return Math.abs(a - b);
  }

/**
 * @return the length of the vector (x, y, z)
 */
public static float getVelocity(float x, float y, float z)
  {
  return (float)Math.sqrt(x * x + y * y + z * z);
  }

/**
 * Moves a position horizontally by dist in the direction yaw+angleOffset. The direction is the one
 * vehicles drive forward in (motion -cos/-sin of the yaw), so offset 0 is straight ahead of a
 * vehicle, and for a player (whose look direction differs) it is his right-hand side.
 * @return a new Pos3f; pos itself is unchanged
 */
public static Pos3f translatePos(Pos3f pos, float yaw, float angleOffset, float dist)
  {
  float angle = yaw + angleOffset;
  return new Pos3f(pos.x - cosDegrees(angle) * dist, pos.y, pos.z - sinDegrees(angle) * dist);
  }

}
