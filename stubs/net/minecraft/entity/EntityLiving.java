// Stand-in for the host (Minecraft 1.5.1): a living entity: health, hurt and death, equipment, walking physics.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A living entity reduced to health capped by the abstract maximum, damage behind a
 * hurt-resistance window, a death countdown and plain ground walking; unlike the game it has no
 * armour, potions, loot drops, swimming or ladders.
 */
public abstract class EntityLiving extends Entity
{
public int field_70771_an = 20;
public float field_70761_aq;
public float field_70760_ar;
public float field_70759_as;
public float field_70758_at;
protected int field_70734_aK;
public int field_70735_aL;
public int field_70737_aN;
public int field_70738_aO;
public int field_70725_aQ;
public boolean field_70729_aU;
protected int field_70707_bp;
public boolean field_82175_bq;
public int field_82173_br;
public float field_70733_aJ;
protected float field_70702_br;
protected float field_70701_bs;
protected boolean field_70703_bu;
protected float field_70746_aG = 0.1F;
protected float field_70747_aH = 0.02F;
protected float field_70697_bw = 0.7F;
/** texture: path of the entity's texture */
protected String field_70750_az;
/** held item (0) and armour (1 feet .. 4 head) */
private ItemStack[] field_82182_bS = new ItemStack[5];
private PathNavigate field_70699_by;

public EntityLiving(World world)
  {
  super(world);
  this.field_70734_aK = this.func_70667_aM();
  this.field_70156_m = true;
  this.field_70138_W = 0.5F;
  this.field_70699_by = new PathNavigate(this, world);
  }

/** getNavigator */
public PathNavigate func_70661_as()
  {
  return this.field_70699_by;
  }

/** faceEntity: turns toward the entity, by at most the given degrees */
public void func_70625_a(Entity e, float maxYaw, float maxPitch)
  {
  double dx = e.field_70165_t - this.field_70165_t;
  double dz = e.field_70161_v - this.field_70161_v;
  double dy;
  if (e instanceof EntityLiving)
    {
    dy = e.field_70163_u + e.func_70047_e() - (this.field_70163_u + this.func_70047_e());
    }
  else
    {
    dy = (e.field_70121_D.field_72338_b + e.field_70121_D.field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
    }
  double horiz = MathHelper.func_76133_a(dx * dx + dz * dz);
  float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
  float pitch = (float)(-(Math.atan2(dy, horiz) * 180.0D / Math.PI));
  this.field_70125_A = this.turn(this.field_70125_A, pitch, maxPitch);
  this.field_70177_z = this.turn(this.field_70177_z, yaw, maxYaw);
  }

private float turn(float from, float to, float max)
  {
  float d = MathHelper.func_76142_g(to - from);
  if (d > max)
    {
    d = max;
    }
  if (d < -max)
    {
    d = -max;
    }
  return from + d;
  }

/**
 * Empty here, whereas the game's living entity registers its data watcher entries in this method.
 */
protected void func_70088_a()
  {
  }

/** getMaxHealth */
public abstract int func_70667_aM();

/** isAIEnabled: does the entity use the task-based AI */
protected boolean func_70650_aV()
  {
  return false;
  }

/** canDespawn: may the entity vanish when no player is near */
protected boolean func_70692_ba()
  {
  return true;
  }

public int func_70630_aN()
  {
  return this.field_70734_aK;
  }

public void func_70606_j(int health)
  {
  this.field_70734_aK = health > this.func_70667_aM() ? this.func_70667_aM() : health;
  }

public void func_70691_i(int amount)
  {
  if (this.field_70734_aK > 0)
    {
    this.func_70606_j(this.field_70734_aK + amount);
    }
  }

public Random func_70681_au()
  {
  return this.field_70146_Z;
  }

public boolean func_70067_L()
  {
  return !this.field_70128_L;
  }

public boolean func_70104_M()
  {
  return !this.field_70128_L;
  }

public float func_70047_e()
  {
  return this.field_70131_O * 0.85F;
  }

/** attackEntityFrom: server only; hurt time and resistance as the game does, death at 0 health */
public boolean func_70097_a(DamageSource source, int amount)
  {
  if (this.func_85032_ar() || this.field_70170_p.field_72995_K || this.field_70734_aK <= 0)
    {
    return false;
    }
  if (source.func_76347_k() && this.func_70045_F())
    {
    return false;
    }
  if (this.field_70172_ad > this.field_70771_an / 2.0F)
    {
    if (amount <= this.field_70707_bp)
      {
      return false;
      }
    this.func_70665_d(source, amount - this.field_70707_bp);
    this.field_70707_bp = amount;
    }
  else
    {
    this.field_70707_bp = amount;
    this.field_70735_aL = this.field_70734_aK;
    this.field_70172_ad = this.field_70771_an;
    this.func_70665_d(source, amount);
    this.field_70737_aN = this.field_70738_aO = 10;
    }
  this.func_70018_K();
  if (this.field_70734_aK <= 0)
    {
    this.func_70645_a(source);
    }
  return true;
  }

/** damageEntity */
protected void func_70665_d(DamageSource source, int amount)
  {
  // Subtracts the raw amount, while the game first lowers it by armour and potion effects.
  this.field_70734_aK -= amount;
  }

/** onDeath: the killer is told */
public void func_70645_a(DamageSource source)
  {
  // Unlike the game, no Forge death event is posted and no loot is dropped.
  Entity killer = source.func_76346_g();
  if (killer != null && !this.field_70729_aU)
    {
    killer.func_70074_a(this);
    }
  this.field_70729_aU = true;
  }

/** onDeathUpdate: removed 20 ticks after death */
protected void func_70609_aI()
  {
  // When the countdown ends the game also drops experience and shows particles; here the entity is
  // only removed.
  this.field_70725_aQ++;
  if (this.field_70725_aQ >= 20)
    {
    this.func_70106_y();
    }
  }

public void func_70057_ab()
  {
  this.field_70737_aN = this.field_70738_aO = 10;
  }

public void func_71038_i()
  {
  if (!this.field_82175_bq || this.field_82173_br < 0)
    {
    this.field_82173_br = -1;
    this.field_82175_bq = true;
    }
  }

public void func_70071_h_()
  {
  super.func_70071_h_();
  this.func_70636_d();
  }

public void func_70030_z()
  {
  this.field_70760_ar = this.field_70761_aq;
  this.field_70758_at = this.field_70759_as;
  super.func_70030_z();
  if (this.field_70734_aK <= 0)
    {
    this.func_70609_aI();
    }
  if (this.field_70737_aN > 0)
    {
    this.field_70737_aN--;
    }
  if (this.field_70172_ad > 0)
    {
    this.field_70172_ad--;
    }
  if (this.field_82175_bq)
    {
    this.field_82173_br++;
    if (this.field_82173_br >= 6)
      {
      this.field_82173_br = 0;
      this.field_82175_bq = false;
      }
    }
  this.field_70733_aJ = this.field_82173_br / 6.0F;
  }

/** onLivingUpdate: jump, then walk by moveStrafing / moveForward */
public void func_70636_d()
  {
  if (this.field_70734_aK <= 0)
    {
    this.field_70703_bu = false;
    this.field_70702_br = 0.0F;
    this.field_70701_bs = 0.0F;
    }
  if (!this.field_70170_p.field_72995_K && this.field_70734_aK > 0)
    {
    this.field_70699_by.func_75501_e();
    }
  if (this.field_70703_bu && this.field_70122_E)
    {
    this.func_70664_aZ();
    }
  this.field_70702_br *= 0.98F;
  this.field_70701_bs *= 0.98F;
  this.func_70612_e(this.field_70702_br, this.field_70701_bs);
  this.field_70761_aq = this.field_70177_z;
  this.field_70759_as = this.field_70177_z;
  }

protected void func_70664_aZ()
  {
  // No jump potion bonus or sprint boost is added, unlike the game's jump.
  this.field_70181_x = 0.42D;
  this.field_70160_al = true;
  this.field_70703_bu = false;
  }

/** setMoveForward */
public void func_70657_f(float forward)
  {
  this.field_70701_bs = forward;
  }

/** setJumping */
public void func_70637_d(boolean jumping)
  {
  this.field_70703_bu = jumping;
  }

/** moveEntityWithHeading: accelerate toward the heading, move, gravity and friction */
public void func_70612_e(float strafe, float forward)
  {
  // Ground friction is fixed at the game's value for an ordinary block (0.6 times 0.91), so ice
  // gives no slide, and water, lava and ladders are not handled.
  float friction = this.field_70122_E ? 0.546F : 0.91F;
  float accel = this.field_70122_E ? this.field_70746_aG : this.field_70747_aH;
  this.func_70060_a(strafe, forward, accel);
  this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
  this.field_70181_x -= 0.08D;
  this.field_70181_x *= 0.98D;
  this.field_70159_w *= friction;
  this.field_70179_y *= friction;
  }

/** moveFlying: adds the heading, turned by the yaw, to the motion */
public void func_70060_a(float strafe, float forward, float speed)
  {
  float len = strafe * strafe + forward * forward;
  if (len >= 1.0E-4F)
    {
    len = MathHelper.func_76129_c(len);
    if (len < 1.0F)
      {
      len = 1.0F;
      }
    len = speed / len;
    strafe *= len;
    forward *= len;
    float sin = MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F);
    float cos = MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F);
    this.field_70159_w += strafe * cos - forward * sin;
    this.field_70179_y += forward * cos + strafe * sin;
    }
  }

public void func_70098_U()
  {
  super.func_70098_U();
  this.field_70702_br = 0.0F;
  this.field_70701_bs = 0.0F;
  }

/** getLook: the unit vector the entity looks along */
public Vec3 func_70676_i(float partialTick)
  {
  float yaw = this.field_70177_z;
  float pitch = this.field_70125_A;
  if (partialTick != 1.0F)
    {
    yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTick;
    pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTick;
    }
  float c = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
  float s = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
  float pc = -MathHelper.func_76134_b(-pitch * 0.017453292F);
  float ps = MathHelper.func_76126_a(-pitch * 0.017453292F);
  return Vec3.func_72443_a(s * pc, ps, c * pc);
  }

public Vec3 func_70040_Z()
  {
  return this.func_70676_i(1.0F);
  }

public ItemStack func_70694_bm()
  {
  return this.field_82182_bS[0];
  }

public void func_70014_b(NBTTagCompound tag)
  {
  // The game also saves attack time, potion effects and drop chances; only these four are written
  // here.
  tag.func_74777_a("Health", (short)this.field_70734_aK);
  tag.func_74777_a("HurtTime", (short)this.field_70737_aN);
  tag.func_74777_a("DeathTime", (short)this.field_70725_aQ);
  NBTTagList equipment = new NBTTagList();
  for (int i = 0; i < this.field_82182_bS.length; i++)
    {
    NBTTagCompound slot = new NBTTagCompound();
    if (this.field_82182_bS[i] != null)
      {
      this.field_82182_bS[i].func_77955_b(slot);
      }
    equipment.func_74742_a(slot);
    }
  tag.func_74782_a("Equipment", equipment);
  }

public void func_70037_a(NBTTagCompound tag)
  {
  this.field_70734_aK = tag.func_74764_b("Health") ? tag.func_74765_d("Health") : this.func_70667_aM();
  this.field_70737_aN = tag.func_74765_d("HurtTime");
  this.field_70725_aQ = tag.func_74765_d("DeathTime");
  if (tag.func_74764_b("Equipment"))
    {
    NBTTagList equipment = tag.func_74761_m("Equipment");
    for (int i = 0; i < this.field_82182_bS.length && i < equipment.func_74745_c(); i++)
      {
      this.field_82182_bS[i] = ItemStack.func_77949_a((NBTTagCompound)equipment.func_74743_b(i));
      }
    }
  }
}
