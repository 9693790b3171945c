// Stand-in for the host (Minecraft 1.5.1): an explosion: rays find the blocks it breaks; entities nearby are hurt and pushed.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;

public class Explosion
{
public boolean field_77286_a;
public boolean field_82755_b = true;
private Random field_77290_i = new Random();
private World field_77287_j;
public double field_77284_b;
public double field_77285_c;
public double field_77282_d;
public Entity field_77283_e;
public float field_77280_f;
/** ChunkPosition list of the blocks to break */
public List field_77281_g = new ArrayList();

public Explosion(World world, Entity exploder, double x, double y, double z, float size)
  {
  this.field_77287_j = world;
  this.field_77283_e = exploder;
  this.field_77280_f = size;
  this.field_77284_b = x;
  this.field_77285_c = y;
  this.field_77282_d = z;
  }

/** doExplosionA: collects the blocks, hurts and pushes the entities */
public void func_77278_a()
  {
  HashSet found = new HashSet();
  int rays = 16;
  for (int i = 0; i < rays; i++)
    {
    for (int j = 0; j < rays; j++)
      {
      for (int k = 0; k < rays; k++)
        {
        if (i == 0 || i == rays - 1 || j == 0 || j == rays - 1 || k == 0 || k == rays - 1)
          {
          double dx = i / (rays - 1.0F) * 2.0F - 1.0F;
          double dy = j / (rays - 1.0F) * 2.0F - 1.0F;
          double dz = k / (rays - 1.0F) * 2.0F - 1.0F;
          double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
          dx /= len;
          dy /= len;
          dz /= len;
          float power = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
          double px = this.field_77284_b, py = this.field_77285_c, pz = this.field_77282_d;
          for (float step = 0.3F; power > 0.0F; power -= step * 0.75F)
            {
            int bx = MathHelper.func_76128_c(px);
            int by = MathHelper.func_76128_c(py);
            int bz = MathHelper.func_76128_c(pz);
            int id = this.field_77287_j.func_72798_a(bx, by, bz);
            if (id > 0 && Block.field_71973_m[id] != null)
              {
              power -= (Block.field_71973_m[id].func_71904_a(this.field_77283_e) + 0.3F) * step;
              }
            if (power > 0.0F && by >= 0 && by < 256)
              {
              found.add(new ChunkPosition(bx, by, bz));
              }
            px += dx * step;
            py += dy * step;
            pz += dz * step;
            }
          }
        }
      }
    }
  this.field_77281_g.addAll(found);
  float reach = this.field_77280_f * 2.0F;
  AxisAlignedBB area = AxisAlignedBB.func_72330_a(this.field_77284_b - reach - 1.0D, this.field_77285_c - reach - 1.0D, this.field_77282_d - reach - 1.0D, this.field_77284_b + reach + 1.0D, this.field_77285_c + reach + 1.0D, this.field_77282_d + reach + 1.0D);
  List list = this.field_77287_j.func_72839_b(this.field_77283_e, area);
  for (int i = 0; i < list.size(); i++)
    {
    Entity e = (Entity)list.get(i);
    double dist = e.func_70011_f(this.field_77284_b, this.field_77285_c, this.field_77282_d) / reach;
    if (dist <= 1.0D)
      {
      double dx = e.field_70165_t - this.field_77284_b;
      double dy = e.field_70163_u + e.func_70047_e() - this.field_77285_c;
      double dz = e.field_70161_v - this.field_77282_d;
      double len = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
      if (len != 0.0D)
        {
        dx /= len;
        dy /= len;
        dz /= len;
        // Impact here depends only on distance, so walls give no cover. The game also multiplies
        // it by the share of the entity's box that can be seen from the centre, and it lowers
        // knockback for blast protection.
        double impact = 1.0D - dist;
        e.func_70097_a(DamageSource.field_76378_k, (int)((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D));
        e.field_70159_w += dx * impact;
        e.field_70181_x += dy * impact;
        e.field_70179_y += dz * impact;
        }
      }
    }
  }

/** doExplosionB: breaks the blocks (if smoking, dropping some of them) and sets fires (if flaming) */
public void func_77279_a(boolean effects)
  {
  // effects is never read here. The game plays the explosion sound and, when effects is true,
  // spawns particles.
  if (this.field_82755_b)
    {
    for (int i = 0; i < this.field_77281_g.size(); i++)
      {
      ChunkPosition p = (ChunkPosition)this.field_77281_g.get(i);
      int id = this.field_77287_j.func_72798_a(p.field_76930_a, p.field_76928_b, p.field_76929_c);
      if (id > 0 && Block.field_71973_m[id] != null)
        {
        Block block = Block.field_71973_m[id];
        block.func_71914_a(this.field_77287_j, p.field_76930_a, p.field_76928_b, p.field_76929_c, this.field_77287_j.func_72805_g(p.field_76930_a, p.field_76928_b, p.field_76929_c), 1.0F / this.field_77280_f, 0);
        // Nothing calls onBlockDestroyedByExplosion on the block here, which the game does after
        // clearing it, so TNT caught in the blast is not primed.
        this.field_77287_j.func_72832_d(p.field_76930_a, p.field_76928_b, p.field_76929_c, 0, 0, 3);
        }
      }
    }
  if (this.field_77286_a)
    {
    for (int i = 0; i < this.field_77281_g.size(); i++)
      {
      ChunkPosition p = (ChunkPosition)this.field_77281_g.get(i);
      if (this.field_77287_j.func_72798_a(p.field_76930_a, p.field_76928_b, p.field_76929_c) == 0 && Block.field_71970_n[this.field_77287_j.func_72798_a(p.field_76930_a, p.field_76928_b - 1, p.field_76929_c)] && this.field_77290_i.nextInt(3) == 0)
        {
        this.field_77287_j.func_94575_c(p.field_76930_a, p.field_76928_b, p.field_76929_c, Block.field_72067_ar.field_71990_ca);
        }
      }
    }
  }
}
