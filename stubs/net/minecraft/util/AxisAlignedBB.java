// Stand-in for the host (Minecraft 1.5.1): an axis aligned box (no pooling: every call makes a new one).
package net.minecraft.util;

public class AxisAlignedBB
{
public double field_72340_a;
public double field_72338_b;
public double field_72339_c;
public double field_72336_d;
public double field_72337_e;
public double field_72334_f;

protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
  this.field_72340_a = minX;
  this.field_72338_b = minY;
  this.field_72339_c = minZ;
  this.field_72336_d = maxX;
  this.field_72337_e = maxY;
  this.field_72334_f = maxZ;
  }

/** getBoundingBox */
public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
  return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
  }

/** setBounds */
public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
  this.field_72340_a = minX;
  this.field_72338_b = minY;
  this.field_72339_c = minZ;
  this.field_72336_d = maxX;
  this.field_72337_e = maxY;
  this.field_72334_f = maxZ;
  return this;
  }

/** setBB */
public void func_72328_c(AxisAlignedBB bb)
  {
  this.func_72324_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
  }

/** addCoord: a new box stretched in the direction of the given vector */
public AxisAlignedBB func_72321_a(double x, double y, double z)
  {
  double minX = this.field_72340_a, minY = this.field_72338_b, minZ = this.field_72339_c;
  double maxX = this.field_72336_d, maxY = this.field_72337_e, maxZ = this.field_72334_f;
  if (x < 0.0D) { minX += x; } else { maxX += x; }
  if (y < 0.0D) { minY += y; } else { maxY += y; }
  if (z < 0.0D) { minZ += z; } else { maxZ += z; }
  return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
  }

/** expand: a new box grown by the amounts on both sides of each axis */
public AxisAlignedBB func_72314_b(double x, double y, double z)
  {
  return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
  }

/** contract */
public AxisAlignedBB func_72331_e(double x, double y, double z)
  {
  return this.func_72314_b(-x, -y, -z);
  }

/** offset: moves this box */
public AxisAlignedBB func_72317_d(double x, double y, double z)
  {
  this.field_72340_a += x;
  this.field_72338_b += y;
  this.field_72339_c += z;
  this.field_72336_d += x;
  this.field_72337_e += y;
  this.field_72334_f += z;
  return this;
  }

/** calculateXOffset: how far this box may move x before it runs into the given box */
public double func_72316_a(AxisAlignedBB other, double x)
  {
  if (other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
    {
    if (x > 0.0D && other.field_72336_d <= this.field_72340_a)
      {
      x = Math.min(x, this.field_72340_a - other.field_72336_d);
      }
    if (x < 0.0D && other.field_72340_a >= this.field_72336_d)
      {
      x = Math.max(x, this.field_72336_d - other.field_72340_a);
      }
    }
  return x;
  }

/** calculateYOffset */
public double func_72323_b(AxisAlignedBB other, double y)
  {
  if (other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
    {
    if (y > 0.0D && other.field_72337_e <= this.field_72338_b)
      {
      y = Math.min(y, this.field_72338_b - other.field_72337_e);
      }
    if (y < 0.0D && other.field_72338_b >= this.field_72337_e)
      {
      y = Math.max(y, this.field_72337_e - other.field_72338_b);
      }
    }
  return y;
  }

/** calculateZOffset */
public double func_72322_c(AxisAlignedBB other, double z)
  {
  if (other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e)
    {
    if (z > 0.0D && other.field_72334_f <= this.field_72339_c)
      {
      z = Math.min(z, this.field_72339_c - other.field_72334_f);
      }
    if (z < 0.0D && other.field_72339_c >= this.field_72334_f)
      {
      z = Math.max(z, this.field_72334_f - other.field_72339_c);
      }
    }
  return z;
  }

/** intersectsWith */
public boolean func_72326_a(AxisAlignedBB o)
  {
  return o.field_72336_d > this.field_72340_a && o.field_72340_a < this.field_72336_d && o.field_72337_e > this.field_72338_b && o.field_72338_b < this.field_72337_e && o.field_72334_f > this.field_72339_c && o.field_72339_c < this.field_72334_f;
  }

/** isVecInside */
public boolean func_72318_a(Vec3 v)
  {
  return v.field_72450_a > this.field_72340_a && v.field_72450_a < this.field_72336_d && v.field_72448_b > this.field_72338_b && v.field_72448_b < this.field_72337_e && v.field_72449_c > this.field_72339_c && v.field_72449_c < this.field_72334_f;
  }

public double func_72320_b()
  {
  return (this.field_72336_d - this.field_72340_a + this.field_72337_e - this.field_72338_b + this.field_72334_f - this.field_72339_c) / 3.0D;
  }

/** copy */
public AxisAlignedBB func_72329_c()
  {
  return new AxisAlignedBB(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
  }

private boolean inYZ(Vec3 v) { return v != null && v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f; }
private boolean inXZ(Vec3 v) { return v != null && v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f; }
private boolean inXY(Vec3 v) { return v != null && v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e; }

/** calculateIntercept: where the segment from start to end first enters this box, with the side; null if it misses */
public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end)
  {
  Vec3[] hits = new Vec3[6];
  hits[0] = start.func_72435_c(end, this.field_72338_b);
  hits[1] = start.func_72435_c(end, this.field_72337_e);
  hits[2] = start.func_72434_d(end, this.field_72339_c);
  hits[3] = start.func_72434_d(end, this.field_72334_f);
  hits[4] = start.func_72429_b(end, this.field_72340_a);
  hits[5] = start.func_72429_b(end, this.field_72336_d);
  if (!this.inXZ(hits[0])) { hits[0] = null; }
  if (!this.inXZ(hits[1])) { hits[1] = null; }
  if (!this.inXY(hits[2])) { hits[2] = null; }
  if (!this.inXY(hits[3])) { hits[3] = null; }
  if (!this.inYZ(hits[4])) { hits[4] = null; }
  if (!this.inYZ(hits[5])) { hits[5] = null; }
  Vec3 best = null;
  int side = -1;
  for (int i = 0; i < 6; i++)
    {
    // On a tie the earlier hit is kept, so an exact edge or corner hit reports the Y side before Z
    // and X. The game tests X first, then Y, then Z.
    if (hits[i] != null && (best == null || start.func_72436_e(hits[i]) < start.func_72436_e(best)))
      {
      best = hits[i];
      side = i;
      }
    }
  return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
  }

public String toString()
  {
  return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
  }
}
