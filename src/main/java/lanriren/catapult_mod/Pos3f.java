package lanriren.catapult_mod;

import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * A mutable float triple. Mostly a position or a vector, but also used to carry an RGB colour
 * (0-255 each) or a (yaw, pitch, power) set of fire parameters.
 */
public class Pos3f
{

public float x;
public float y;
public float z;

public Pos3f(double x, double y, double z)
  {
  this.setup(x, y, z);
  }

public Pos3f(Vec3 vec)
  {
  this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
  }

/**
 * overwrite all three values at once
 */
public void setup(double x, double y, double z)
  {
  this.x = (float)x;
  this.y = (float)y;
  this.z = (float)z;
  }

public Pos3f copy()
  {
  return new Pos3f(this.x, this.y, this.z);
  }

/**
 * adds the values of pos to this one (pos itself is unchanged)
 */
public void addToThis(Pos3f pos)
  {
  this.x += pos.x;
  this.y += pos.y;
  this.z += pos.z;
  }

public int floorX()
  {
  return MathHelper.func_76141_d(this.x);
  }

public int floorY()
  {
  return MathHelper.func_76141_d(this.y);
  }

public int floorZ()
  {
  return MathHelper.func_76141_d(this.z);
  }

/**
 * @return a new vector pointing from 'from' to 'to' (to - from)
 */
public static Pos3f getOffset(Pos3f from, Pos3f to)
  {
  return new Pos3f(to.x - from.x, to.y - from.y, to.z - from.z);
  }

/**
 * @return a new vector of length 1 in the direction of vec; a zero vector gives a zero vector
 */
public static Pos3f normalizeVector(Pos3f vec)
  {
  float length = Trig.getVelocity(vec.x, vec.y, vec.z);
  if(length == 0)
    {
    return new Pos3f(0, 0, 0);
    }
  return new Pos3f(vec.x / length, vec.y / length, vec.z / length);
  }

@Override
public String toString()
  {
  return "Pos3f: " + this.x + ", " + this.y + ", " + this.z;
  }

}
