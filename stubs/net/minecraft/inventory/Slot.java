// Stand-in for the host (Minecraft 1.5.1): one slot of an inventory, as a container shows it.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
private final int field_75225_a;
public final IInventory field_75224_c;
public int field_75222_d;
public int field_75223_e;
public int field_75221_f;

public Slot(IInventory inventory, int index, int x, int y)
  {
  this.field_75224_c = inventory;
  this.field_75225_a = index;
  this.field_75223_e = x;
  this.field_75221_f = y;
  }

/** onSlotChange: a shift-click moved part of old into new; counts it as crafted */
public void func_75220_a(ItemStack moved, ItemStack original)
  {
  if (moved != null && original != null && moved.field_77993_c == original.field_77993_c)
    {
    int amount = original.field_77994_a - moved.field_77994_a;
    if (amount > 0)
      {
      // Passes the original (second) stack to the counting method here, where Minecraft's Slot
      // passes the moved (first) stack, so a subclass that overrides it gets the other stack.
      this.func_75210_a(original, amount);
      }
    }
  }

/** onCrafting with an amount */
protected void func_75210_a(ItemStack stack, int amount)
  {
  }

/** onCrafting */
protected void func_75208_c(ItemStack stack)
  {
  }

/** onPickupFromSlot */
public void func_82870_a(EntityPlayer player, ItemStack stack)
  {
  this.func_75218_e();
  }

public boolean func_75214_a(ItemStack stack)
  {
  return true;
  }

public ItemStack func_75211_c()
  {
  return this.field_75224_c.func_70301_a(this.field_75225_a);
  }

public boolean func_75216_d()
  {
  return this.func_75211_c() != null;
  }

public void func_75215_d(ItemStack stack)
  {
  this.field_75224_c.func_70299_a(this.field_75225_a, stack);
  this.func_75218_e();
  }

public void func_75218_e()
  {
  this.field_75224_c.func_70296_d();
  }

public int func_75219_a()
  {
  return this.field_75224_c.func_70297_j_();
  }

public ItemStack func_75209_a(int amount)
  {
  return this.field_75224_c.func_70298_a(this.field_75225_a, amount);
  }

/** isSlotInInventory */
public boolean func_75217_a(IInventory inventory, int index)
  {
  return inventory == this.field_75224_c && index == this.field_75225_a;
  }

public boolean func_82869_a(EntityPlayer player)
  {
  return true;
  }
}
