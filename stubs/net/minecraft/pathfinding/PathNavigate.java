// Stand-in for the host (Minecraft 1.5.1): walks a living entity to a target. The stand-in has no path finder: it walks straight, jumping when blocked.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class PathNavigate
{
private EntityLiving field_75515_a;
private World field_75513_b;
private boolean hasTarget;
private double targetX;
private double targetY;
private double targetZ;
private Entity targetEntity;
private float field_75511_d;
private int stuckTicks;

public PathNavigate(EntityLiving entity, World world)
  {
  this.field_75515_a = entity;
  this.field_75513_b = world;
  }

/** tryMoveToXYZ: false if the spot is out of the world */
public boolean func_75492_a(double x, double y, double z, float speed)
  {
  if (y < 0.0D || y >= 256.0D)
    {
    return false;
    }
  this.hasTarget = true;
  this.targetEntity = null;
  this.targetX = x;
  this.targetY = y;
  this.targetZ = z;
  this.field_75511_d = speed;
  this.stuckTicks = 0;
  return true;
  }

/** tryMoveToEntityLiving: follows the entity while it lives */
public boolean func_75497_a(EntityLiving target, float speed)
  {
  if (target == null || target.field_70128_L)
    {
    return false;
    }
  this.func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
  this.targetEntity = target;
  return true;
  }

/** clearPathEntity */
public void func_75499_g()
  {
  this.hasTarget = false;
  this.targetEntity = null;
  this.field_75515_a.func_70657_f(0.0F);
  }

/** onUpdateNavigation: turn to the target and walk; arrived within half a block, given up after 100 ticks without getting closer */
public void func_75501_e()
  {
  if (!this.hasTarget)
    {
    return;
    }
  if (this.targetEntity != null)
    {
    if (this.targetEntity.field_70128_L)
      {
      this.func_75499_g();
      return;
      }
    this.targetX = this.targetEntity.field_70165_t;
    this.targetY = this.targetEntity.field_70163_u;
    this.targetZ = this.targetEntity.field_70161_v;
    }
  double dx = this.targetX - this.field_75515_a.field_70165_t;
  double dz = this.targetZ - this.field_75515_a.field_70161_v;
  double dist = MathHelper.func_76133_a(dx * dx + dz * dz);
  if (dist < 0.5D)
    {
    this.func_75499_g();
    return;
    }
  if (this.field_75515_a.field_70123_F)
    {
    this.stuckTicks++;
    if (this.field_75515_a.field_70122_E)
      {
      this.field_75515_a.func_70637_d(true);
      }
    if (this.stuckTicks > 100)
      {
      this.func_75499_g();
      return;
      }
    }
  else
    {
    this.stuckTicks = 0;
    }
  this.field_75515_a.field_70177_z = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
  this.field_75515_a.func_70657_f(this.field_75511_d);
  }
}
