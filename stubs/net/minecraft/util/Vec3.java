// Stand-in for the host (Minecraft 1.5.1): a 3d vector (no pooling: every call makes a new one).
package net.minecraft.util;

/**
 * A double 3-vector whose operations each return a new Vec3; the x/y/z intermediate methods give
 * the point where the segment to v crosses that plane, or null when nearly parallel or outside it.
 */
public class Vec3
{
public double field_72450_a;
public double field_72448_b;
public double field_72449_c;

protected Vec3(double x, double y, double z)
  {
  if (x == -0.0D) { x = 0.0D; }
  if (y == -0.0D) { y = 0.0D; }
  if (z == -0.0D) { z = 0.0D; }
  this.field_72450_a = x;
  this.field_72448_b = y;
  this.field_72449_c = z;
  }

/** createVectorHelper */
public static Vec3 func_72443_a(double x, double y, double z)
  {
  return new Vec3(x, y, z);
  }

public Vec3 func_72441_c(double x, double y, double z) { return new Vec3(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z); }
public double func_72438_d(Vec3 v) { return Math.sqrt(this.func_72436_e(v)); }

public double func_72436_e(Vec3 v)
  {
  double dx = v.field_72450_a - this.field_72450_a;
  double dy = v.field_72448_b - this.field_72448_b;
  double dz = v.field_72449_c - this.field_72449_c;
  return dx * dx + dy * dy + dz * dz;
  }

/** the point on the line to v where x equals the given value, or null if that is not between the two */
public Vec3 func_72429_b(Vec3 v, double x)
  {
  double dx = v.field_72450_a - this.field_72450_a;
  if (dx * dx < 1.0E-7D) { return null; }
  double t = (x - this.field_72450_a) / dx;
  return t >= 0.0D && t <= 1.0D ? this.lerp(v, t) : null;
  }

public Vec3 func_72435_c(Vec3 v, double y)
  {
  double dy = v.field_72448_b - this.field_72448_b;
  if (dy * dy < 1.0E-7D) { return null; }
  double t = (y - this.field_72448_b) / dy;
  return t >= 0.0D && t <= 1.0D ? this.lerp(v, t) : null;
  }

public Vec3 func_72434_d(Vec3 v, double z)
  {
  double dz = v.field_72449_c - this.field_72449_c;
  if (dz * dz < 1.0E-7D) { return null; }
  double t = (z - this.field_72449_c) / dz;
  return t >= 0.0D && t <= 1.0D ? this.lerp(v, t) : null;
  }

private Vec3 lerp(Vec3 v, double t)
  {
  return new Vec3(this.field_72450_a + (v.field_72450_a - this.field_72450_a) * t, this.field_72448_b + (v.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (v.field_72449_c - this.field_72449_c) * t);
  }

public String toString()
  {
  return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
  }
}
