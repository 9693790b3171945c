// Stand-in for the host (Minecraft 1.5.1): a 3d vector (no pooling: every call makes a new one).
package net.minecraft.util;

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

public Vec3 func_72439_b(double x, double y, double z)
  {
  this.field_72450_a = x;
  this.field_72448_b = y;
  this.field_72449_c = z;
  return this;
  }

/** other - this */
public Vec3 func_72444_a(Vec3 v) { return new Vec3(v.field_72450_a - this.field_72450_a, v.field_72448_b - this.field_72448_b, v.field_72449_c - this.field_72449_c); }

public Vec3 func_72432_b()
  {
  double len = this.func_72433_c();
  return len < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.field_72450_a / len, this.field_72448_b / len, this.field_72449_c / len);
  }

public double func_72430_b(Vec3 v) { return this.field_72450_a * v.field_72450_a + this.field_72448_b * v.field_72448_b + this.field_72449_c * v.field_72449_c; }
public Vec3 func_72431_c(Vec3 v) { return new Vec3(this.field_72448_b * v.field_72449_c - this.field_72449_c * v.field_72448_b, this.field_72449_c * v.field_72450_a - this.field_72450_a * v.field_72449_c, this.field_72450_a * v.field_72448_b - this.field_72448_b * v.field_72450_a); }
public Vec3 func_72441_c(double x, double y, double z) { return new Vec3(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z); }
public double func_72438_d(Vec3 v) { return Math.sqrt(this.func_72436_e(v)); }

public double func_72436_e(Vec3 v)
  {
  double dx = v.field_72450_a - this.field_72450_a;
  double dy = v.field_72448_b - this.field_72448_b;
  double dz = v.field_72449_c - this.field_72449_c;
  return dx * dx + dy * dy + dz * dz;
  }

public double func_72445_d(double x, double y, double z)
  {
  double dx = x - this.field_72450_a;
  double dy = y - this.field_72448_b;
  double dz = z - this.field_72449_c;
  return dx * dx + dy * dy + dz * dz;
  }

public double func_72433_c() { return Math.sqrt(this.func_72430_b(this)); }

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

public void func_72440_a(float angle)
  {
  double c = Math.cos(angle), s = Math.sin(angle);
  double y = this.field_72448_b * c + this.field_72449_c * s;
  double z = this.field_72449_c * c - this.field_72448_b * s;
  this.field_72448_b = y;
  this.field_72449_c = z;
  }

public void func_72442_b(float angle)
  {
  double c = Math.cos(angle), s = Math.sin(angle);
  double x = this.field_72450_a * c + this.field_72449_c * s;
  double z = this.field_72449_c * c - this.field_72450_a * s;
  this.field_72450_a = x;
  this.field_72449_c = z;
  }

public String toString()
  {
  return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
  }
}
