// Stand-in for the host (Minecraft 1.5.1): the player's own inventory container (no 2x2 crafting in the stand-in): slots 0-3 armour, 4-30 main, 31-39 hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container
{
public boolean field_75180_g;
private final EntityPlayer field_82862_h;

public ContainerPlayer(InventoryPlayer inventory, boolean isLocalWorld, EntityPlayer player)
  {
  this.field_75180_g = isLocalWorld;
  this.field_82862_h = player;
  for (int i = 0; i < 4; i++)
    {
    // Armour slots here are plain slots that take any item and a full stack; in the game each
    // takes only armour for its body part and holds one item.
    this.func_75146_a(new Slot(inventory, inventory.func_70302_i_() - 1 - i, 8, 8 + i * 18));
    }
  for (int row = 0; row < 3; row++)
    {
    for (int col = 0; col < 9; col++)
      {
      this.func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
      }
    }
  for (int col = 0; col < 9; col++)
    {
    this.func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
    }
  }

public boolean func_75145_c(EntityPlayer player)
  {
  return true;
  }

/** shift-click: between main and hotbar */
public ItemStack func_82846_b(EntityPlayer player, int index)
  {
  Slot slot = (Slot)this.field_75151_b.get(index);
  if (slot == null || !slot.func_75216_d())
    {
    return null;
    }
  ItemStack stack = slot.func_75211_c();
  ItemStack original = stack.func_77946_l();
  boolean moved;
  if (index < 4)
    {
    moved = this.func_75135_a(stack, 4, 40, false);
    }
  else if (index < 31)
    {
    moved = this.func_75135_a(stack, 31, 40, false);
    }
  else
    {
    moved = this.func_75135_a(stack, 4, 31, false);
    }
  if (!moved)
    {
    return null;
    }
  if (stack.field_77994_a == 0)
    {
    slot.func_75215_d(null);
    }
  else
    {
    slot.func_75218_e();
    }
  return original;
  }
}
