// Stand-in for the host (Minecraft 1.5.1): the player's 36 main slots (0-8 hotbar) and 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory
{
public ItemStack[] field_70462_a = new ItemStack[36];
public ItemStack[] field_70460_b = new ItemStack[4];
/** the selected hotbar slot */
public int field_70461_c = 0;
public EntityPlayer field_70458_d;
/** the stack held on the mouse cursor while a container is open */
private ItemStack field_70457_g;
public boolean field_70459_e = false;

public InventoryPlayer(EntityPlayer player)
  {
  this.field_70458_d = player;
  }

public ItemStack func_70448_g()
  {
  return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
  }

/** storeItemStack: a slot with the same item that has room, or -1 */
private int func_70432_d(ItemStack stack)
  {
  for (int i = 0; i < this.field_70462_a.length; i++)
    {
    ItemStack s = this.field_70462_a[i];
    if (s != null && s.field_77993_c == stack.field_77993_c && s.func_77985_e() && s.field_77994_a < s.func_77976_d() && s.field_77994_a < this.func_70297_j_() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
      {
      return i;
      }
    }
  return -1;
  }

public int func_70447_i()
  {
  for (int i = 0; i < this.field_70462_a.length; i++)
    {
    if (this.field_70462_a[i] == null)
      {
      return i;
      }
    }
  return -1;
  }

/** addItemStackToInventory: merges into stacks of the same item, then empty slots; the stack's size is reduced by what fit; true if any of it fit */
public boolean func_70441_a(ItemStack stack)
  {
  if (stack == null || stack.field_77994_a <= 0)
    {
    return false;
    }
  // The host class also has a creative-mode case, where a creative player's stack is emptied and
  // true is returned even when nothing fits. This stub has no such case, so the stack keeps what
  // did not fit and false can come back.
  int before = stack.field_77994_a;
  if (stack.func_77951_h())
    {
    int slot = this.func_70447_i();
    if (slot < 0)
      {
      return false;
      }
    this.field_70462_a[slot] = ItemStack.func_77944_b(stack);
    stack.field_77994_a = 0;
    this.func_70296_d();
    return true;
    }
  while (stack.field_77994_a > 0)
    {
    int slot = this.func_70432_d(stack);
    if (slot >= 0)
      {
      ItemStack s = this.field_70462_a[slot];
      int room = Math.min(s.func_77976_d(), this.func_70297_j_()) - s.field_77994_a;
      int move = Math.min(room, stack.field_77994_a);
      s.field_77994_a += move;
      stack.field_77994_a -= move;
      continue;
      }
    slot = this.func_70447_i();
    if (slot < 0)
      {
      break;
      }
    int move = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), this.func_70297_j_()));
    ItemStack put = stack.func_77946_l();
    put.field_77994_a = move;
    this.field_70462_a[slot] = put;
    stack.field_77994_a -= move;
    }
  if (stack.field_77994_a != before)
    {
    this.func_70296_d();
    return true;
    }
  return false;
  }

private ItemStack[] arrayFor(int slot)
  {
  return slot >= this.field_70462_a.length ? this.field_70460_b : this.field_70462_a;
  }

private int indexFor(int slot)
  {
  return slot >= this.field_70462_a.length ? slot - this.field_70462_a.length : slot;
  }

public ItemStack func_70298_a(int slot, int amount)
  {
  ItemStack[] inv = this.arrayFor(slot);
  int i = this.indexFor(slot);
  if (inv[i] == null)
    {
    return null;
    }
  ItemStack out;
  if (inv[i].field_77994_a <= amount)
    {
    out = inv[i];
    inv[i] = null;
    }
  else
    {
    out = inv[i].func_77979_a(amount);
    if (inv[i].field_77994_a == 0)
      {
      inv[i] = null;
      }
    }
  this.func_70296_d();
  return out;
  }

public ItemStack func_70304_b(int slot)
  {
  ItemStack[] inv = this.arrayFor(slot);
  int i = this.indexFor(slot);
  ItemStack out = inv[i];
  inv[i] = null;
  return out;
  }

public void func_70299_a(int slot, ItemStack stack)
  {
  this.arrayFor(slot)[this.indexFor(slot)] = stack;
  this.func_70296_d();
  }

public ItemStack func_70301_a(int slot)
  {
  // An out-of-range slot gives null in this stub. The host method checks no bounds and throws
  // ArrayIndexOutOfBoundsException for a negative slot or one past the armour slots.
  if (slot < 0 || slot >= this.func_70302_i_())
    {
    return null;
    }
  return this.arrayFor(slot)[this.indexFor(slot)];
  }

public int func_70302_i_()
  {
  return this.field_70462_a.length + this.field_70460_b.length;
  }

public String func_70303_b()
  {
  return "container.inventory";
  }

public boolean func_94042_c()
  {
  return false;
  }

public int func_70297_j_()
  {
  return 64;
  }

public void func_70296_d()
  {
  this.field_70459_e = true;
  }

public boolean func_70300_a(EntityPlayer player)
  {
  return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
  }

public void func_70295_k_()
  {
  }

public void func_70305_f()
  {
  }

public boolean func_94041_b(int slot, ItemStack stack)
  {
  return true;
  }

public void func_70437_b(ItemStack stack)
  {
  this.field_70457_g = stack;
  }

public ItemStack func_70445_o()
  {
  return this.field_70457_g;
  }

/** dropAllItems */
public void func_70436_m()
  {
  for (int i = 0; i < this.func_70302_i_(); i++)
    {
    ItemStack s = this.func_70304_b(i);
    if (s != null)
      {
      this.field_70458_d.func_71019_a(s, true);
      }
    }
  }

/** writeToNBT: one compound per filled slot, "Slot" 0-35 main, 100-103 armour */
public NBTTagList func_70442_a(NBTTagList list)
  {
  for (int i = 0; i < this.field_70462_a.length; i++)
    {
    if (this.field_70462_a[i] != null)
      {
      NBTTagCompound tag = new NBTTagCompound();
      tag.func_74774_a("Slot", (byte)i);
      this.field_70462_a[i].func_77955_b(tag);
      list.func_74742_a(tag);
      }
    }
  for (int i = 0; i < this.field_70460_b.length; i++)
    {
    if (this.field_70460_b[i] != null)
      {
      NBTTagCompound tag = new NBTTagCompound();
      tag.func_74774_a("Slot", (byte)(i + 100));
      this.field_70460_b[i].func_77955_b(tag);
      list.func_74742_a(tag);
      }
    }
  return list;
  }

public void func_70443_b(NBTTagList list)
  {
  this.field_70462_a = new ItemStack[36];
  this.field_70460_b = new ItemStack[4];
  for (int i = 0; i < list.func_74745_c(); i++)
    {
    NBTTagCompound tag = (NBTTagCompound)list.func_74743_b(i);
    int slot = tag.func_74771_c("Slot") & 255;
    ItemStack stack = ItemStack.func_77949_a(tag);
    if (stack != null)
      {
      if (slot < this.field_70462_a.length)
        {
        this.field_70462_a[slot] = stack;
        }
      if (slot >= 100 && slot < this.field_70460_b.length + 100)
        {
        this.field_70460_b[slot - 100] = stack;
        }
      }
    }
  }
}
