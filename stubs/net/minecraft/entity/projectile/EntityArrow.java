// Stand-in for the host (Minecraft 1.5.1): an arrow: flies, hits blocks and entities, sticks in a block.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityArrow extends Entity
{
private int field_70247_d = -1;
private int field_70248_e = -1;
private int field_70245_f = -1;
private int field_70246_g;
private boolean field_70254_i;
private int field_70252_j;
private double field_70255_ao = 2.0D;
private int field_70256_ap;

public EntityArrow(World world)
  {
  super(world);
  this.func_70105_a(0.5F, 0.5F);
  }

public EntityArrow(World world, double x, double y, double z)
  {
  this(world);
  this.func_70107_b(x, y, z);
  this.field_70129_M = 0.0F;
  }

protected void func_70088_a()
  {
  this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
  }

/** setThrowableHeading: flies along the vector at the speed, spread by the inaccuracy */
public void func_70186_c(double x, double y, double z, float speed, float inaccuracy)
  {
  float len = MathHelper.func_76133_a(x * x + y * y + z * z);
  x /= len;
  y /= len;
  z /= len;
  // The host also flips the sign of each Gaussian term by a random boolean. This stub draws fewer
  // random numbers, though the spread has the same shape.
  x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
  y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
  z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
  x *= speed;
  y *= speed;
  z *= speed;
  this.field_70159_w = x;
  this.field_70181_x = y;
  this.field_70179_y = z;
  float horiz = MathHelper.func_76133_a(x * x + z * z);
  this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
  this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, horiz) * 180.0D / Math.PI);
  this.field_70252_j = 0;
  }

public void func_70071_h_()
  {
  super.func_70071_h_();
  if (this.field_70254_i)
    {
    if (this.field_70170_p.func_72798_a(this.field_70247_d, this.field_70248_e, this.field_70245_f) != this.field_70246_g)
      {
      this.field_70254_i = false;
      this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
      this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
      this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
      this.field_70252_j = 0;
      }
    else
      {
      this.field_70252_j++;
      if (this.field_70252_j >= 1200)
        {
        this.func_70106_y();
        }
      return;
      }
    }
  Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
  MovingObjectPosition hit = this.field_70170_p.func_72831_a(from, to, false, true);
  if (hit != null)
    {
    to = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
    }
  Entity target = null;
  double best = 0.0D;
  List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
  for (int i = 0; i < list.size(); i++)
    {
    Entity e = (Entity)list.get(i);
    if (e.func_70067_L())
      {
      AxisAlignedBB box = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
      MovingObjectPosition h = box.func_72327_a(from, to);
      if (h != null)
        {
        double d = from.func_72438_d(h.field_72307_f);
        if (d < best || best == 0.0D)
          {
          target = e;
          best = d;
          }
        }
      }
    }
  if (target != null)
    {
    hit = new MovingObjectPosition(target);
    }
  if (hit != null)
    {
    if (hit.field_72308_g != null)
      {
      float speed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
      // The host adds a random bonus here for a critical arrow. This stub has no critical flag, so
      // the damage is always the speed times field_70255_ao, rounded up: a speed of 3 with the
      // default 2.0 gives 6.
      int damage = MathHelper.func_76143_f(speed * this.field_70255_ao);
      DamageSource source = DamageSource.func_76353_a(this, this);
      // The host neither sets an Enderman on fire nor removes the arrow when it hits one. This
      // stub treats every entity alike.
      if (this.func_70027_ad())
        {
        hit.field_72308_g.func_70015_d(5);
        }
      if (hit.field_72308_g.func_70097_a(source, damage))
        {
        if (this.field_70256_ap > 0 && speed > 0.0F)
          {
          float horiz = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
          if (horiz > 0.0F)
            {
            hit.field_72308_g.func_70024_g(this.field_70159_w * this.field_70256_ap * 0.6D / horiz, 0.1D, this.field_70179_y * this.field_70256_ap * 0.6D / horiz);
            }
          }
        this.func_70106_y();
        }
      else
        {
        this.field_70159_w *= -0.1D;
        this.field_70181_x *= -0.1D;
        this.field_70179_y *= -0.1D;
        this.field_70177_z += 180.0F;
        this.field_70126_B += 180.0F;
        }
      }
    else
      {
      this.field_70247_d = hit.field_72311_b;
      this.field_70248_e = hit.field_72312_c;
      this.field_70245_f = hit.field_72309_d;
      this.field_70246_g = this.field_70170_p.func_72798_a(this.field_70247_d, this.field_70248_e, this.field_70245_f);
      this.field_70159_w = hit.field_72307_f.field_72450_a - this.field_70165_t;
      this.field_70181_x = hit.field_72307_f.field_72448_b - this.field_70163_u;
      this.field_70179_y = hit.field_72307_f.field_72449_c - this.field_70161_v;
      float len = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
      this.field_70165_t -= this.field_70159_w / len * 0.05D;
      this.field_70163_u -= this.field_70181_x / len * 0.05D;
      this.field_70161_v -= this.field_70179_y / len * 0.05D;
      // When the arrow sticks in a block, the host also plays a hit sound, sets the arrow shaking,
      // clears its critical flag and lets the block react to the collision. None of that happens
      // here.
      this.field_70254_i = true;
      }
    }
  if (this.field_70128_L)
    {
    return;
    }
  this.field_70165_t += this.field_70159_w;
  this.field_70163_u += this.field_70181_x;
  this.field_70161_v += this.field_70179_y;
  float horiz = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
  this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
  this.field_70125_A = (float)(Math.atan2(this.field_70181_x, horiz) * 180.0D / Math.PI);
  // The host slows the arrow by 0.8 instead of 0.99 while it is in water and spawns bubbles. This
  // stub ignores water.
  this.field_70159_w *= 0.99D;
  this.field_70181_x *= 0.99D;
  this.field_70179_y *= 0.99D;
  this.field_70181_x -= 0.05D;
  this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  }

public void func_70239_b(double damage)
  {
  this.field_70255_ao = damage;
  }

public double func_70242_d()
  {
  return this.field_70255_ao;
  }

public void func_70240_a(int knockback)
  {
  this.field_70256_ap = knockback;
  }

public void func_70014_b(NBTTagCompound tag)
  {
  tag.func_74777_a("xTile", (short)this.field_70247_d);
  tag.func_74777_a("yTile", (short)this.field_70248_e);
  tag.func_74777_a("zTile", (short)this.field_70245_f);
  tag.func_74774_a("inTile", (byte)this.field_70246_g);
  tag.func_74774_a("inGround", (byte)(this.field_70254_i ? 1 : 0));
  tag.func_74780_a("damage", this.field_70255_ao);
  }

public void func_70037_a(NBTTagCompound tag)
  {
  this.field_70247_d = tag.func_74765_d("xTile");
  this.field_70248_e = tag.func_74765_d("yTile");
  this.field_70245_f = tag.func_74765_d("zTile");
  this.field_70246_g = tag.func_74771_c("inTile") & 255;
  this.field_70254_i = tag.func_74771_c("inGround") == 1;
  if (tag.func_74764_b("damage"))
    {
    this.field_70255_ao = tag.func_74769_h("damage");
    }
  }
}
