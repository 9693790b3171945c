// Stand-in for the host (Minecraft 1.5.1): the crafting result slot; taking the result uses up one of each grid stack.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot
{
private final IInventory field_75239_a;
private EntityPlayer field_75238_b;
private int field_75237_g;

public SlotCrafting(EntityPlayer player, IInventory grid, IInventory result, int index, int x, int y)
  {
  super(result, index, x, y);
  this.field_75238_b = player;
  this.field_75239_a = grid;
  }

public boolean func_75214_a(ItemStack stack)
  {
  return false;
  }

public ItemStack func_75209_a(int amount)
  {
  if (this.func_75216_d())
    {
    this.field_75237_g += Math.min(amount, this.func_75211_c().field_77994_a);
    }
  return super.func_75209_a(amount);
  }

protected void func_75210_a(ItemStack stack, int amount)
  {
  this.field_75237_g += amount;
  this.func_75208_c(stack);
  }

protected void func_75208_c(ItemStack stack)
  {
  stack.func_77980_a(this.field_75238_b.field_70170_p, this.field_75238_b, this.field_75237_g);
  this.field_75237_g = 0;
  }

public void func_82870_a(EntityPlayer player, ItemStack stack)
  {
  this.func_75208_c(stack);
  for (int i = 0; i < this.field_75239_a.func_70302_i_(); i++)
    {
    ItemStack s = this.field_75239_a.func_70301_a(i);
    if (s != null)
      {
      this.field_75239_a.func_70298_a(i, 1);
      if (s.func_77973_b().func_77634_r())
        {
        ItemStack container = s.func_77973_b().getContainerItemStack(s);
        if (container != null && (!s.func_77973_b().func_77630_h(s) || !player.field_71071_by.func_70441_a(container)))
          {
          if (this.field_75239_a.func_70301_a(i) == null)
            {
            this.field_75239_a.func_70299_a(i, container);
            }
          else
            {
            player.func_71021_b(container);
            }
          }
        }
      }
    }
  }
}
