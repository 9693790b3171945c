// Stand-in for the host (Minecraft 1.5.1): the base of every entity: position, motion, box, riding, NBT.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
/** next entity id, shared by all worlds */
private static int field_70152_a = 0;
public int field_70157_k;
public boolean field_70156_m;
public Entity field_70153_n;
public Entity field_70154_o;
public World field_70170_p;
public double field_70169_q;
public double field_70167_r;
public double field_70166_s;
public double field_70165_t;
public double field_70163_u;
public double field_70161_v;
public double field_70159_w;
public double field_70181_x;
public double field_70179_y;
public float field_70177_z;
public float field_70125_A;
public float field_70126_B;
public float field_70127_C;
public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
public boolean field_70122_E;
public boolean field_70123_F;
public boolean field_70124_G;
public boolean field_70132_H;
public boolean field_70133_I;
public boolean field_70128_L;
public float field_70129_M = 0.0F;
public float field_70130_N = 0.6F;
public float field_70131_O = 1.8F;
public float field_70143_R;
public double field_70142_S;
public double field_70137_T;
public double field_70136_U;
public float field_70139_V;
public float field_70138_W;
public boolean field_70145_X;
protected Random field_70146_Z = new Random();
public int field_70173_aa;
/** remaining fire ticks */
private int field_70151_c;
public int field_70172_ad;
protected boolean field_70178_ae;
protected DataWatcher field_70180_af;
/** addedToChunk: the world has noted which chunk the entity is in */
public boolean field_70175_ag;
public boolean field_70158_ak;
public boolean field_70160_al;
public int field_71093_bK;
/** chunkCoordX, chunkCoordY, chunkCoordZ: the chunk the world last saw the entity in */
public int field_70176_ah;
public int field_70162_ai;
public int field_70164_aj;
/** Forge: an id that stays the same across saves */
protected UUID field_96093_i = UUID.randomUUID();
/** Forge: extra data saved with the entity */
private NBTTagCompound customEntityData;

public Entity(World world)
  {
  // Unlike the game, the stub never takes the dimension number from the world, so it stays 0 until
  // readFromNBT sets it.
  this.field_70157_k = field_70152_a++;
  this.field_70170_p = world;
  this.func_70107_b(0.0D, 0.0D, 0.0D);
  this.field_70180_af = new DataWatcher();
  this.field_70180_af.func_75682_a(0, Byte.valueOf((byte)0));
  this.field_70180_af.func_75682_a(1, Short.valueOf((short)300));
  this.func_70088_a();
  }

/** entityInit: declare the data watcher values */
protected abstract void func_70088_a();
/** readEntityFromNBT */
protected abstract void func_70037_a(NBTTagCompound tag);
/** writeEntityToNBT */
protected abstract void func_70014_b(NBTTagCompound tag);

public DataWatcher func_70096_w()
  {
  return this.field_70180_af;
  }

public boolean equals(Object o)
  {
  return o instanceof Entity && ((Entity)o).field_70157_k == this.field_70157_k;
  }

public int hashCode()
  {
  return this.field_70157_k;
  }

public void func_70106_y()
  {
  this.field_70128_L = true;
  }

protected void func_70105_a(float width, float height)
  {
  this.field_70130_N = width;
  this.field_70131_O = height;
  this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  }

protected void func_70101_b(float yaw, float pitch)
  {
  this.field_70177_z = yaw % 360.0F;
  this.field_70125_A = pitch % 360.0F;
  }

/** setPosition: also moves the bounding box to the new spot */
public void func_70107_b(double x, double y, double z)
  {
  this.field_70165_t = x;
  this.field_70163_u = y;
  this.field_70161_v = z;
  float w = this.field_70130_N / 2.0F;
  double minY = y - this.field_70129_M + this.field_70139_V;
  this.field_70121_D.func_72324_b(x - w, minY, z - w, x + w, minY + this.field_70131_O, z + w);
  }

public void func_70080_a(double x, double y, double z, float yaw, float pitch)
  {
  this.field_70169_q = this.field_70165_t = x;
  this.field_70167_r = this.field_70163_u = y;
  this.field_70166_s = this.field_70161_v = z;
  this.field_70126_B = this.field_70177_z = yaw;
  this.field_70127_C = this.field_70125_A = pitch;
  this.field_70139_V = 0.0F;
  this.func_70107_b(x, y, z);
  this.func_70101_b(yaw, pitch);
  }

public void func_70012_b(double x, double y, double z, float yaw, float pitch)
  {
  this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
  this.field_70137_T = this.field_70167_r = this.field_70163_u = y + this.field_70129_M;
  this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
  this.field_70177_z = yaw;
  this.field_70125_A = pitch;
  this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  }

/** setPositionAndRotation2: the position a server update sends to a client copy */
public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments)
  {
  // Unlike the game, the stub does not lift the entity above blocks its box would overlap at the
  // new spot.
  this.func_70107_b(x, y, z);
  this.func_70101_b(yaw, pitch);
  }

public void func_70071_h_()
  {
  this.func_70030_z();
  }

/** onEntityUpdate: previous position, tick count, fire */
public void func_70030_z()
  {
  if (this.field_70154_o != null && this.field_70154_o.field_70128_L)
    {
    this.field_70154_o = null;
    }
  this.field_70173_aa++;
  this.field_70142_S = this.field_70169_q = this.field_70165_t;
  this.field_70137_T = this.field_70167_r = this.field_70163_u;
  this.field_70136_U = this.field_70166_s = this.field_70161_v;
  this.field_70127_C = this.field_70125_A;
  this.field_70126_B = this.field_70177_z;
  // Unlike the game, which clears the fire ticks on a client, the stub counts them down on both
  // sides; this tick also checks no water, lava or portals.
  if (this.field_70151_c > 0)
    {
    if (this.field_70178_ae)
      {
      this.field_70151_c -= 4;
      if (this.field_70151_c < 0)
        {
        this.field_70151_c = 0;
        }
      }
    else
      {
      if (!this.field_70170_p.field_72995_K && this.field_70151_c % 20 == 0)
        {
        this.func_70097_a(DamageSource.field_76370_b, 1);
        }
      this.field_70151_c--;
      }
    }
  if (!this.field_70170_p.field_72995_K)
    {
    this.func_70052_a(0, this.field_70151_c > 0);
    }
  if (this.field_70163_u < -64.0D)
    {
    // Unlike the game, which calls an overridable kill method here, the stub marks the entity dead
    // directly.
    this.func_70106_y();
    }
  }

public void func_70015_d(int seconds)
  {
  int ticks = seconds * 20;
  if (this.field_70151_c < ticks)
    {
    this.field_70151_c = ticks;
    }
  }

public void func_70066_B()
  {
  this.field_70151_c = 0;
  }

public boolean func_70027_ad()
  {
  return !this.field_70178_ae && (this.field_70151_c > 0 || (this.field_70170_p != null && this.field_70170_p.field_72995_K && this.func_70083_f(0)));
  }

public final boolean func_70045_F()
  {
  return this.field_70178_ae;
  }

protected boolean func_70083_f(int flag)
  {
  return (this.field_70180_af.func_75683_a(0) & 1 << flag) != 0;
  }

protected void func_70052_a(int flag, boolean on)
  {
  byte b = this.field_70180_af.func_75683_a(0);
  this.field_70180_af.func_75692_b(0, Byte.valueOf((byte)(on ? b | 1 << flag : b & ~(1 << flag))));
  }

public boolean func_70093_af()
  {
  return this.func_70083_f(1);
  }

public void func_70095_a(boolean sneaking)
  {
  this.func_70052_a(1, sneaking);
  }

/** moveEntity: moves by the given amounts, stopped by solid blocks and solid entity boxes; steps up by stepHeight */
public void func_70091_d(double dx, double dy, double dz)
  {
  if (this.field_70145_X)
    {
    this.field_70121_D.func_72317_d(dx, dy, dz);
    this.updatePosFromBox();
    return;
    }
  // Unlike the game, the stub has no cobweb slowdown, no edge guard while sneaking, no fall
  // damage, no step sounds and no block contact effects; the fall distance only grows in the air
  // and resets on landing.
  double wantX = dx, wantY = dy, wantZ = dz;
  AxisAlignedBB start = this.field_70121_D.func_72329_c();
  List boxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(dx, dy, dz));
  for (int i = 0; i < boxes.size(); i++)
    {
    dy = ((AxisAlignedBB)boxes.get(i)).func_72323_b(this.field_70121_D, dy);
    }
  this.field_70121_D.func_72317_d(0.0D, dy, 0.0D);
  boolean grounded = this.field_70122_E || (wantY != dy && wantY < 0.0D);
  for (int i = 0; i < boxes.size(); i++)
    {
    dx = ((AxisAlignedBB)boxes.get(i)).func_72316_a(this.field_70121_D, dx);
    }
  this.field_70121_D.func_72317_d(dx, 0.0D, 0.0D);
  for (int i = 0; i < boxes.size(); i++)
    {
    dz = ((AxisAlignedBB)boxes.get(i)).func_72322_c(this.field_70121_D, dz);
    }
  this.field_70121_D.func_72317_d(0.0D, 0.0D, dz);
  if (this.field_70138_W > 0.0F && grounded && (wantX != dx || wantZ != dz))
    {
    // try the same move raised by stepHeight, keep it if it gets further
    double sx = wantX, sy = this.field_70138_W, sz = wantZ;
    AxisAlignedBB flat = this.field_70121_D.func_72329_c();
    this.field_70121_D.func_72328_c(start);
    List stepBoxes = this.field_70170_p.func_72945_a(this, start.func_72321_a(wantX, sy, wantZ));
    for (int i = 0; i < stepBoxes.size(); i++)
      {
      sy = ((AxisAlignedBB)stepBoxes.get(i)).func_72323_b(this.field_70121_D, sy);
      }
    this.field_70121_D.func_72317_d(0.0D, sy, 0.0D);
    for (int i = 0; i < stepBoxes.size(); i++)
      {
      sx = ((AxisAlignedBB)stepBoxes.get(i)).func_72316_a(this.field_70121_D, sx);
      }
    this.field_70121_D.func_72317_d(sx, 0.0D, 0.0D);
    for (int i = 0; i < stepBoxes.size(); i++)
      {
      sz = ((AxisAlignedBB)stepBoxes.get(i)).func_72322_c(this.field_70121_D, sz);
      }
    this.field_70121_D.func_72317_d(0.0D, 0.0D, sz);
    double down = -sy;
    List downBoxes = this.field_70170_p.func_72945_a(this, this.field_70121_D.func_72321_a(0.0D, down, 0.0D));
    for (int i = 0; i < downBoxes.size(); i++)
      {
      down = ((AxisAlignedBB)downBoxes.get(i)).func_72323_b(this.field_70121_D, down);
      }
    this.field_70121_D.func_72317_d(0.0D, down, 0.0D);
    if (sx * sx + sz * sz <= dx * dx + dz * dz)
      {
      this.field_70121_D.func_72328_c(flat);
      }
    else
      {
      dx = sx;
      dz = sz;
      dy = this.field_70121_D.field_72338_b - start.field_72338_b;
      }
    }
  this.updatePosFromBox();
  this.field_70123_F = wantX != dx || wantZ != dz;
  this.field_70124_G = wantY != dy;
  this.field_70122_E = wantY != dy && wantY < 0.0D;
  this.field_70132_H = this.field_70123_F || this.field_70124_G;
  if (this.field_70122_E)
    {
    this.field_70143_R = 0.0F;
    }
  else if (dy < 0.0D)
    {
    this.field_70143_R = (float)(this.field_70143_R - dy);
    }
  if (wantX != dx)
    {
    this.field_70159_w = 0.0D;
    }
  if (wantY != dy)
    {
    this.field_70181_x = 0.0D;
    }
  if (wantZ != dz)
    {
    this.field_70179_y = 0.0D;
    }
  }

/** sets posX/Y/Z from the bounding box (the reverse of setPosition) */
private void updatePosFromBox()
  {
  this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
  this.field_70163_u = this.field_70121_D.field_72338_b + this.field_70129_M - this.field_70139_V;
  this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
  }

public void func_70024_g(double x, double y, double z)
  {
  this.field_70159_w += x;
  this.field_70181_x += y;
  this.field_70179_y += z;
  this.field_70160_al = true;
  }

public void func_70016_h(double x, double y, double z)
  {
  this.field_70159_w = x;
  this.field_70181_x = y;
  this.field_70179_y = z;
  }

protected void func_70018_K()
  {
  this.field_70133_I = true;
  }

/** attackEntityFrom: a plain entity only takes the hit (marks itself attacked) */
public boolean func_70097_a(DamageSource source, int amount)
  {
  if (this.func_85032_ar())
    {
    return false;
    }
  this.func_70018_K();
  return false;
  }

public boolean func_85032_ar()
  {
  return false;
  }

/** onKillEntity: this entity killed the given one */
public void func_70074_a(EntityLiving killed)
  {
  }

/** isInWater: the box (less a margin) is in water */
public boolean func_70090_H()
  {
  // Unlike the game, which returns a flag set by its water handling during the tick, the stub asks
  // the world afresh on every call.
  return this.field_70170_p.func_72875_a(this.field_70121_D.func_72314_b(0.0D, -0.4000000059604645D, 0.0D).func_72331_e(0.001D, 0.001D, 0.001D), Material.field_76244_g);
  }

/** canAttackWithItem: can a player hit it */
public boolean func_70075_an()
  {
  return true;
  }

public boolean func_70085_c(EntityPlayer player)
  {
  return false;
  }

public void func_70100_b_(EntityPlayer player)
  {
  }

/** applyEntityCollision: pushes the two entities apart */
public void func_70108_f(Entity other)
  {
  if (other.field_70153_n == this || other.field_70154_o == this)
    {
    return;
    }
  double dx = other.field_70165_t - this.field_70165_t;
  double dz = other.field_70161_v - this.field_70161_v;
  double d = MathHelper.func_76132_a(dx, dz);
  if (d >= 0.01D)
    {
    d = MathHelper.func_76133_a(d);
    dx /= d;
    dz /= d;
    double f = 1.0D / d;
    if (f > 1.0D)
      {
      f = 1.0D;
      }
    dx *= f * 0.05D;
    dz *= f * 0.05D;
    this.func_70024_g(-dx, 0.0D, -dz);
    other.func_70024_g(dx, 0.0D, dz);
    }
  }

public boolean func_70067_L()
  {
  return false;
  }

public boolean func_70104_M()
  {
  return false;
  }

/** getCollisionBox: a box other entities cannot pass, when colliding with the given one; null for none */
public AxisAlignedBB func_70114_g(Entity other)
  {
  return null;
  }

/** getBoundingBox: a solid box for this entity, or null */
public AxisAlignedBB func_70046_E()
  {
  return null;
  }

public float func_70111_Y()
  {
  return 0.1F;
  }

public float func_70053_R()
  {
  return this.field_70131_O / 2.0F;
  }

public float func_70047_e()
  {
  return 0.0F;
  }

protected boolean func_70041_e_()
  {
  return true;
  }

public boolean func_70112_a(double distSq)
  {
  double size = this.field_70121_D.func_72320_b() * 64.0D;
  return distSq < size * size;
  }

public void func_70057_ab()
  {
  }

public float func_70032_d(Entity e)
  {
  double dx = this.field_70165_t - e.field_70165_t;
  double dy = this.field_70163_u - e.field_70163_u;
  double dz = this.field_70161_v - e.field_70161_v;
  return MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
  }

public double func_70092_e(double x, double y, double z)
  {
  double dx = this.field_70165_t - x;
  double dy = this.field_70163_u - y;
  double dz = this.field_70161_v - z;
  return dx * dx + dy * dy + dz * dz;
  }

public double func_70011_f(double x, double y, double z)
  {
  return MathHelper.func_76133_a(this.func_70092_e(x, y, z));
  }

public double func_70068_e(Entity e)
  {
  return this.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
  }

public String func_70023_ak()
  {
  // Unlike the game, which turns the name into its translated entity name, the stub returns the
  // registered name as it is.
  String name = EntityList.func_75621_b(this);
  return name == null ? "generic" : name;
  }

/** dropItemWithOffset */
public EntityItem func_70054_a(int id, int count, float yOffset)
  {
  return this.func_70099_a(new ItemStack(id, count, 0), yOffset);
  }

/** entityDropItem: spawns the stack as an item entity here, raised by yOffset */
public EntityItem func_70099_a(ItemStack stack, float yOffset)
  {
  EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + yOffset, this.field_70161_v, stack);
  item.field_70293_c = 10;
  this.field_70170_p.func_72838_d(item);
  return item;
  }

// ---- riding ----

public double func_70042_X()
  {
  return this.field_70131_O * 0.75D;
  }

public double func_70033_W()
  {
  return this.field_70129_M;
  }

/** updateRiderPosition: puts the rider on top */
public void func_70043_V()
  {
  if (this.field_70153_n != null)
    {
    this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v);
    }
  }

/** updateRidden: the tick of an entity that rides another */
public void func_70098_U()
  {
  if (this.field_70154_o.field_70128_L)
    {
    this.field_70154_o = null;
    return;
    }
  this.field_70159_w = 0.0D;
  this.field_70181_x = 0.0D;
  this.field_70179_y = 0.0D;
  this.func_70071_h_();
  // Unlike the game, the stub does not turn the rider by its mount's change in yaw and pitch.
  if (this.field_70154_o != null)
    {
    this.field_70154_o.func_70043_V();
    }
  }

/** mountEntity: rides the entity; null, or the entity ridden already, dismounts */
public void func_70078_a(Entity e)
  {
  if (e == null || e == this.field_70154_o)
    {
    if (this.field_70154_o != null)
      {
      Entity old = this.field_70154_o;
      this.func_70012_b(old.field_70165_t, old.field_70121_D.field_72338_b + old.field_70131_O, old.field_70161_v, this.field_70177_z, this.field_70125_A);
      old.field_70153_n = null;
      }
    this.field_70154_o = null;
    return;
    }
  if (this.field_70154_o != null)
    {
    this.field_70154_o.field_70153_n = null;
    }
  if (e.field_70153_n != null)
    {
    e.field_70153_n.field_70154_o = null;
    }
  this.field_70154_o = e;
  e.field_70153_n = this;
  e.func_70043_V();
  }

// ---- NBT ----

/** writeToNBT: the common values, then the entity's own */
public void func_70109_d(NBTTagCompound tag)
  {
  // Unlike the game, the stub writes no Air tag, though the watcher holds the air value at index
  // 1.
  tag.func_74782_a("Pos", this.func_70087_a(new double[] {this.field_70165_t, this.field_70163_u + this.field_70139_V, this.field_70161_v}));
  tag.func_74782_a("Motion", this.func_70087_a(new double[] {this.field_70159_w, this.field_70181_x, this.field_70179_y}));
  tag.func_74782_a("Rotation", this.func_70049_a(new float[] {this.field_70177_z, this.field_70125_A}));
  tag.func_74776_a("FallDistance", this.field_70143_R);
  tag.func_74777_a("Fire", (short)this.field_70151_c);
  tag.func_74757_a("OnGround", this.field_70122_E);
  tag.func_74768_a("Dimension", this.field_71093_bK);
  tag.func_74772_a("PersistentIDMSB", this.field_96093_i.getMostSignificantBits());
  tag.func_74772_a("PersistentIDLSB", this.field_96093_i.getLeastSignificantBits());
  if (this.customEntityData != null)
    {
    tag.func_74766_a("ForgeData", this.customEntityData);
    }
  this.func_70014_b(tag);
  }

/** readFromNBT: the common values, then the entity's own */
public void func_70020_e(NBTTagCompound tag)
  {
  NBTTagList pos = tag.func_74761_m("Pos");
  NBTTagList motion = tag.func_74761_m("Motion");
  NBTTagList rotation = tag.func_74761_m("Rotation");
  // Unlike the game, the stub reads no Air tag and keeps any motion above 10 instead of setting it
  // to zero.
  this.field_70159_w = ((NBTTagDouble)motion.func_74743_b(0)).data;
  this.field_70181_x = ((NBTTagDouble)motion.func_74743_b(1)).data;
  this.field_70179_y = ((NBTTagDouble)motion.func_74743_b(2)).data;
  this.field_70142_S = this.field_70169_q = this.field_70165_t = ((NBTTagDouble)pos.func_74743_b(0)).data;
  this.field_70137_T = this.field_70167_r = this.field_70163_u = ((NBTTagDouble)pos.func_74743_b(1)).data;
  this.field_70136_U = this.field_70166_s = this.field_70161_v = ((NBTTagDouble)pos.func_74743_b(2)).data;
  this.field_70126_B = this.field_70177_z = ((NBTTagFloat)rotation.func_74743_b(0)).data;
  this.field_70127_C = this.field_70125_A = ((NBTTagFloat)rotation.func_74743_b(1)).data;
  this.field_70143_R = tag.func_74760_g("FallDistance");
  this.field_70151_c = tag.func_74765_d("Fire");
  this.field_70122_E = tag.func_74767_n("OnGround");
  this.field_71093_bK = tag.func_74762_e("Dimension");
  if (tag.func_74764_b("PersistentIDMSB"))
    {
    this.field_96093_i = new UUID(tag.func_74763_f("PersistentIDMSB"), tag.func_74763_f("PersistentIDLSB"));
    }
  if (tag.func_74764_b("ForgeData"))
    {
    this.customEntityData = tag.func_74775_l("ForgeData");
    }
  this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  this.func_70101_b(this.field_70177_z, this.field_70125_A);
  this.func_70037_a(tag);
  }

/** addEntityID: writes the registered name as "id" and the entity; false if it has no name or is dead */
public boolean func_70039_c(NBTTagCompound tag)
  {
  String name = this.func_70022_Q();
  if (this.field_70128_L || name == null)
    {
    return false;
    }
  tag.func_74778_a("id", name);
  this.func_70109_d(tag);
  return true;
  }

protected final String func_70022_Q()
  {
  return EntityList.func_75621_b(this);
  }

protected NBTTagList func_70087_a(double[] values)
  {
  NBTTagList list = new NBTTagList();
  for (int i = 0; i < values.length; i++)
    {
    list.func_74742_a(new NBTTagDouble(null, values[i]));
    }
  return list;
  }

protected NBTTagList func_70049_a(float[] values)
  {
  NBTTagList list = new NBTTagList();
  for (int i = 0; i < values.length; i++)
    {
    list.func_74742_a(new NBTTagFloat(null, values[i]));
    }
  return list;
  }

/** Forge: the id that stays the same across saves */
public UUID getPersistentID()
  {
  return this.field_96093_i;
  }

public String toString()
  {
  return this.getClass().getSimpleName() + "[id=" + this.field_70157_k + ", " + this.field_70165_t + ", " + this.field_70163_u + ", " + this.field_70161_v + "]";
  }
}
