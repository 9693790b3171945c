// Stand-in for the host (Minecraft 1.5.1): a chest's 27 slots.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory
{
private ItemStack[] field_70428_i = new ItemStack[36];
public int field_70427_h;

public int func_70302_i_()
  {
  return 27;
  }

public ItemStack func_70301_a(int slot)
  {
  return this.field_70428_i[slot];
  }

public ItemStack func_70298_a(int slot, int amount)
  {
  if (this.field_70428_i[slot] == null)
    {
    return null;
    }
  ItemStack out;
  if (this.field_70428_i[slot].field_77994_a <= amount)
    {
    out = this.field_70428_i[slot];
    this.field_70428_i[slot] = null;
    }
  else
    {
    out = this.field_70428_i[slot].func_77979_a(amount);
    if (this.field_70428_i[slot].field_77994_a == 0)
      {
      this.field_70428_i[slot] = null;
      }
    }
  this.func_70296_d();
  return out;
  }

public ItemStack func_70304_b(int slot)
  {
  ItemStack out = this.field_70428_i[slot];
  this.field_70428_i[slot] = null;
  return out;
  }

public void func_70299_a(int slot, ItemStack stack)
  {
  this.field_70428_i[slot] = stack;
  if (stack != null && stack.field_77994_a > this.func_70297_j_())
    {
    stack.field_77994_a = this.func_70297_j_();
    }
  this.func_70296_d();
  }

public String func_70303_b()
  {
  return "container.chest";
  }

public boolean func_94042_c()
  {
  // Always false here, and no custom name is kept or saved. The game's chest returns true once it
  // has a custom name.
  return false;
  }

public int func_70297_j_()
  {
  return 64;
  }

public boolean func_70300_a(EntityPlayer player)
  {
  return this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) == this && player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) <= 64.0D;
  }

public void func_70295_k_()
  {
  // This only counts users here. The game's chest also sends a block event so that watching
  // clients open the lid.
  this.field_70427_h++;
  }

public void func_70305_f()
  {
  this.field_70427_h--;
  }

public boolean func_94041_b(int slot, ItemStack stack)
  {
  return true;
  }

public void func_70307_a(NBTTagCompound tag)
  {
  super.func_70307_a(tag);
  NBTTagList items = tag.func_74761_m("Items");
  this.field_70428_i = new ItemStack[36];
  for (int i = 0; i < items.func_74745_c(); i++)
    {
    NBTTagCompound item = (NBTTagCompound)items.func_74743_b(i);
    int slot = item.func_74771_c("Slot") & 255;
    if (slot < this.field_70428_i.length)
      {
      this.field_70428_i[slot] = ItemStack.func_77949_a(item);
      }
    }
  }

public void func_70310_b(NBTTagCompound tag)
  {
  super.func_70310_b(tag);
  NBTTagList items = new NBTTagList();
  for (int i = 0; i < this.field_70428_i.length; i++)
    {
    if (this.field_70428_i[i] != null)
      {
      NBTTagCompound item = new NBTTagCompound();
      item.func_74774_a("Slot", (byte)i);
      this.field_70428_i[i].func_77955_b(item);
      items.func_74742_a(item);
      }
    }
  tag.func_74782_a("Items", items);
  }
}
