// Stand-in for the host (Minecraft 1.5.1): an item stack lying in the world, picked up by players.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * An item stack that falls, slides, is picked up on contact and despawns after a fixed 6000 ticks,
 * unlike the game, which merges nearby stacks and uses Forge's per-item lifespan.
 */
public class EntityItem extends Entity
{
public int field_70292_b;
public int field_70293_c;
private int field_70291_e = 5;
private ItemStack stack;

public EntityItem(World world)
  {
  super(world);
  this.func_70105_a(0.25F, 0.25F);
  this.field_70129_M = this.field_70131_O / 2.0F;
  }

public EntityItem(World world, double x, double y, double z)
  {
  this(world);
  this.func_70107_b(x, y, z);
  this.field_70177_z = (float)(Math.random() * 360.0D);
  this.field_70159_w = (float)(Math.random() * 0.2D - 0.1D);
  this.field_70181_x = 0.2D;
  this.field_70179_y = (float)(Math.random() * 0.2D - 0.1D);
  }

public EntityItem(World world, double x, double y, double z, ItemStack stack)
  {
  this(world, x, y, z);
  this.func_92058_a(stack);
  }

protected void func_70088_a()
  {
  }

public ItemStack func_92059_d()
  {
  return this.stack;
  }

public void func_92058_a(ItemStack stack)
  {
  this.stack = stack;
  }

public void func_70071_h_()
  {
  super.func_70071_h_();
  if (this.field_70293_c > 0)
    {
    this.field_70293_c--;
    }
  this.field_70181_x -= 0.04D;
  this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
  float friction = this.field_70122_E ? 0.58800006F : 0.98F;
  this.field_70159_w *= friction;
  this.field_70181_x *= 0.98D;
  this.field_70179_y *= friction;
  if (this.field_70122_E)
    {
    this.field_70181_x *= -0.5D;
    }
  this.field_70292_b++;
  if (!this.field_70170_p.field_72995_K && (this.field_70292_b >= 6000 || this.stack == null || this.stack.field_77994_a <= 0))
    {
    this.func_70106_y();
    }
  }

public boolean func_70097_a(DamageSource source, int amount)
  {
  if (this.func_85032_ar())
    {
    return false;
    }
  this.func_70018_K();
  this.field_70291_e -= amount;
  if (this.field_70291_e <= 0)
    {
    this.func_70106_y();
    }
  return false;
  }

/** onCollideWithPlayer: the player picks up what fits */
public void func_70100_b_(EntityPlayer player)
  {
  // No Forge pickup event is posted and no sound follows, unlike the game.
  if (!this.field_70170_p.field_72995_K && this.field_70293_c == 0 && this.stack != null && player.field_71071_by.func_70441_a(this.stack))
    {
    if (this.stack.field_77994_a <= 0)
      {
      this.func_70106_y();
      }
    }
  }

public String func_70023_ak()
  {
  return this.stack == null ? "item" : "item." + this.stack.func_77977_a();
  }

public void func_70014_b(NBTTagCompound tag)
  {
  tag.func_74777_a("Health", (short)(byte)this.field_70291_e);
  tag.func_74777_a("Age", (short)this.field_70292_b);
  if (this.stack != null)
    {
    tag.func_74766_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
    }
  }

public void func_70037_a(NBTTagCompound tag)
  {
  this.field_70291_e = tag.func_74765_d("Health") & 255;
  this.field_70292_b = tag.func_74765_d("Age");
  this.stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
  if (this.stack == null)
    {
    this.func_70106_y();
    }
  }
}
