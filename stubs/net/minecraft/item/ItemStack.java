// Stand-in for the host (Minecraft 1.5.1): a stack of an item: id, size, damage and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public final class ItemStack
{
public int field_77994_a;
public int field_77993_c;
public NBTTagCompound field_77990_d;
private int field_77991_e;

public ItemStack(Block block) { this(block, 1); }
public ItemStack(Block block, int size) { this(block.field_71990_ca, size, 0); }
public ItemStack(Block block, int size, int damage) { this(block.field_71990_ca, size, damage); }
public ItemStack(Item item) { this(item.field_77779_bT, 1, 0); }
public ItemStack(Item item, int size) { this(item.field_77779_bT, size, 0); }
public ItemStack(Item item, int size, int damage) { this(item.field_77779_bT, size, damage); }

public ItemStack(int id, int size, int damage)
  {
  this.field_77993_c = id;
  this.field_77994_a = size;
  this.field_77991_e = damage;
  if (this.field_77991_e < 0)
    {
    this.field_77991_e = 0;
    }
  }

private ItemStack()
  {
  }

/** loadItemStackFromNBT: null if the tag holds no item */
public static ItemStack func_77949_a(NBTTagCompound tag)
  {
  ItemStack stack = new ItemStack();
  stack.func_77963_c(tag);
  return stack.func_77973_b() != null ? stack : null;
  }

public ItemStack func_77979_a(int amount)
  {
  ItemStack out = new ItemStack(this.field_77993_c, amount, this.field_77991_e);
  if (this.field_77990_d != null)
    {
    out.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
    }
  this.field_77994_a -= amount;
  return out;
  }

public Item func_77973_b()
  {
  // Out-of-range ids give null here; the game indexes the array directly and throws.
  return this.field_77993_c >= 0 && this.field_77993_c < Item.field_77698_e.length ? Item.field_77698_e[this.field_77993_c] : null;
  }

/** tryPlaceItemIntoWorld: the item's onItemUse */
public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  // No statistic is counted here; the game adds one to the player's use statistic for the item
  // when onItemUse returns true.
  return this.func_77973_b().func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
  }

/** useItemRightClick: the item's onItemRightClick */
public ItemStack func_77957_a(World world, EntityPlayer player)
  {
  return this.func_77973_b().func_77659_a(this, world, player);
  }

/** hitEntity: the item's hitEntity */
public void func_77961_a(EntityLiving target, EntityPlayer player)
  {
  // The result is ignored here; the game adds a use statistic when hitEntity returns true.
  Item.field_77698_e[this.field_77993_c].func_77644_a(this, target, player);
  }

/** interactWith: the item's itemInteractionForEntity */
public boolean func_77947_a(EntityLiving target)
  {
  return Item.field_77698_e[this.field_77993_c].func_77646_a(this, target);
  }

public int func_77971_a(Entity target)
  {
  return Item.field_77698_e[this.field_77993_c].func_77649_a(target);
  }

public NBTTagCompound func_77955_b(NBTTagCompound tag)
  {
  tag.func_74777_a("id", (short)this.field_77993_c);
  tag.func_74774_a("Count", (byte)this.field_77994_a);
  tag.func_74777_a("Damage", (short)this.field_77991_e);
  if (this.field_77990_d != null)
    {
    tag.func_74782_a("tag", this.field_77990_d.func_74737_b());
    }
  return tag;
  }

public void func_77963_c(NBTTagCompound tag)
  {
  this.field_77993_c = tag.func_74765_d("id");
  this.field_77994_a = tag.func_74771_c("Count");
  this.field_77991_e = tag.func_74765_d("Damage");
  if (this.field_77991_e < 0)
    {
    this.field_77991_e = 0;
    }
  if (tag.func_74764_b("tag"))
    {
    this.field_77990_d = (NBTTagCompound)tag.func_74775_l("tag").func_74737_b();
    }
  }

public int func_77976_d()
  {
  return this.func_77973_b().func_77639_j();
  }

public boolean func_77985_e()
  {
  return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
  }

public boolean func_77984_f()
  {
  return Item.field_77698_e[this.field_77993_c].func_77612_l() > 0;
  }

public boolean func_77981_g()
  {
  return Item.field_77698_e[this.field_77993_c].func_77614_k();
  }

public boolean func_77951_h()
  {
  return this.func_77984_f() && this.field_77991_e > 0;
  }

public int func_77960_j()
  {
  return this.field_77991_e;
  }

public void func_77964_b(int damage)
  {
  this.field_77991_e = damage;
  if (this.field_77991_e < 0)
    {
    this.field_77991_e = 0;
    }
  }

public int func_77958_k()
  {
  return Item.field_77698_e[this.field_77993_c].func_77612_l();
  }

public ItemStack func_77946_l()
  {
  ItemStack copy = new ItemStack(this.field_77993_c, this.field_77994_a, this.field_77991_e);
  if (this.field_77990_d != null)
    {
    copy.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
    }
  return copy;
  }

public static ItemStack func_77944_b(ItemStack stack)
  {
  return stack == null ? null : stack.func_77946_l();
  }

/** areItemStackTagsEqual */
public static boolean func_77970_a(ItemStack a, ItemStack b)
  {
  if (a == null && b == null)
    {
    return true;
    }
  if (a == null || b == null)
    {
    return false;
    }
  if (a.field_77990_d == null)
    {
    return b.field_77990_d == null;
    }
  return a.field_77990_d.equals(b.field_77990_d);
  }

/** areItemStacksEqual: same item, size, damage and tag */
public static boolean func_77989_b(ItemStack a, ItemStack b)
  {
  if (a == null && b == null)
    {
    return true;
    }
  return a != null && b != null && a.func_77959_d(b);
  }

/** isItemStackEqual */
public boolean func_77959_d(ItemStack other)
  {
  return this.field_77994_a == other.field_77994_a && this.field_77993_c == other.field_77993_c && this.field_77991_e == other.field_77991_e && func_77970_a(this, other);
  }

public String func_77977_a()
  {
  return this.func_77973_b().func_77667_c(this);
  }

/** onCrafting: the item's onCreated */
public void func_77980_a(World world, EntityPlayer player, int amount)
  {
  // The amount is ignored here; the game also adds it to the player's crafted statistic for this
  // item before calling onCreated.
  Item.field_77698_e[this.field_77993_c].func_77622_d(this, world, player);
  }

public NBTTagCompound func_77978_p()
  {
  return this.field_77990_d;
  }

public void func_77983_a(String key, NBTBase value)
  {
  if (this.field_77990_d == null)
    {
    this.field_77990_d = new NBTTagCompound("tag");
    }
  this.field_77990_d.func_74782_a(key, value);
  }

public NBTTagList func_77986_q()
  {
  return this.field_77990_d == null ? null : (NBTTagList)this.field_77990_d.func_74781_a("ench");
  }

public String toString()
  {
  // A stack with no registered item prints "?" here; the game looks the item up directly and fails
  // instead.
  return this.field_77994_a + "x" + (this.func_77973_b() == null ? "?" : this.func_77973_b().func_77658_a()) + "@" + this.field_77991_e;
  }
}
