// Stand-in for the host (Minecraft 1.5.1): the slots of an open inventory screen and the moves between them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
/** last known copy of each slot's stack, for detectAndSendChanges */
public List field_75153_a = new ArrayList();
public List field_75151_b = new ArrayList();
public int field_75152_c = 0;
protected List field_75149_d = new ArrayList();

protected Slot func_75146_a(Slot slot)
  {
  slot.field_75222_d = this.field_75151_b.size();
  this.field_75151_b.add(slot);
  this.field_75153_a.add(null);
  return slot;
  }

/** addCraftingToCrafters: a watcher that is sent the slots from now on */
public void func_75132_a(ICrafting crafter)
  {
  if (this.field_75149_d.contains(crafter))
    {
    throw new IllegalArgumentException("Listener already listening");
    }
  this.field_75149_d.add(crafter);
  crafter.func_71110_a(this, this.func_75138_a());
  this.func_75142_b();
  }

public List func_75138_a()
  {
  List list = new ArrayList();
  for (int i = 0; i < this.field_75151_b.size(); i++)
    {
    list.add(((Slot)this.field_75151_b.get(i)).func_75211_c());
    }
  return list;
  }

/** detectAndSendChanges: tells the watchers about every slot that changed since the last call */
public void func_75142_b()
  {
  for (int i = 0; i < this.field_75151_b.size(); i++)
    {
    ItemStack now = ((Slot)this.field_75151_b.get(i)).func_75211_c();
    ItemStack known = (ItemStack)this.field_75153_a.get(i);
    if (!ItemStack.func_77989_b(known, now))
      {
      known = now == null ? null : now.func_77946_l();
      this.field_75153_a.set(i, known);
      for (int j = 0; j < this.field_75149_d.size(); j++)
        {
        ((ICrafting)this.field_75149_d.get(j)).func_71111_a(this, i, known);
        }
      }
    }
  }

public Slot func_75147_a(IInventory inventory, int index)
  {
  for (int i = 0; i < this.field_75151_b.size(); i++)
    {
    Slot slot = (Slot)this.field_75151_b.get(i);
    if (slot.func_75217_a(inventory, index))
      {
      return slot;
      }
    }
  return null;
  }

public Slot func_75139_a(int index)
  {
  return (Slot)this.field_75151_b.get(index);
  }

/** transferStackInSlot: shift-click; by default moves nothing */
public ItemStack func_82846_b(EntityPlayer player, int index)
  {
  Slot slot = (Slot)this.field_75151_b.get(index);
  return slot != null ? slot.func_75211_c() : null;
  }

/** slotClick: mode 0 a plain click (button 0 left, 1 right), mode 1 a shift-click */
public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player)
  {
  ItemStack result = null;
  InventoryPlayer inv = player.field_71071_by;
  // The host's slotClick also handles further modes, such as the hotbar swap, dropping and
  // dragging, and it keeps drag state between calls. Here any other mode or button changes nothing
  // and returns null.
  if ((mode == 0 || mode == 1) && (button == 0 || button == 1))
    {
    if (mode == 1)
      {
      if (index < 0)
        {
        return null;
        }
      Slot slot = (Slot)this.field_75151_b.get(index);
      if (slot != null && slot.func_82869_a(player))
        {
        ItemStack moved = this.func_82846_b(player, index);
        if (moved != null)
          {
          int id = moved.field_77993_c;
          result = moved.func_77946_l();
          if (slot.func_75211_c() != null && slot.func_75211_c().field_77993_c == id)
            {
            this.func_75144_a(index, button, 1, player);
            }
          }
        }
      }
    else
      {
      // In the host, a plain click at index -999, outside the window, drops the held stack: all of
      // it with button 0, one item with button 1. Here every negative index only returns null, and
      // the stack stays on the cursor.
      if (index < 0)
        {
        return null;
        }
      Slot slot = (Slot)this.field_75151_b.get(index);
      if (slot != null)
        {
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inv.func_70445_o();
        if (inSlot != null)
          {
          result = inSlot.func_77946_l();
          }
        if (inSlot == null)
          {
          if (held != null && slot.func_75214_a(held))
            {
            int amount = button == 0 ? held.field_77994_a : 1;
            if (amount > slot.func_75219_a())
              {
              amount = slot.func_75219_a();
              }
            slot.func_75215_d(held.func_77979_a(amount));
            if (held.field_77994_a == 0)
              {
              inv.func_70437_b(null);
              }
            }
          }
        else if (slot.func_82869_a(player))
          {
          if (held == null)
            {
            int amount = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
            ItemStack taken = slot.func_75209_a(amount);
            inv.func_70437_b(taken);
            if (inSlot.field_77994_a == 0)
              {
              slot.func_75215_d(null);
              }
            slot.func_82870_a(player, inv.func_70445_o());
            }
          else if (slot.func_75214_a(held))
            {
            if (inSlot.field_77993_c == held.field_77993_c && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held))
              {
              int amount = button == 0 ? held.field_77994_a : 1;
              int limit = Math.min(slot.func_75219_a(), held.func_77976_d());
              if (amount > limit - inSlot.field_77994_a)
                {
                amount = limit - inSlot.field_77994_a;
                }
              if (amount > 0)
                {
                held.func_77979_a(amount);
                if (held.field_77994_a == 0)
                  {
                  inv.func_70437_b(null);
                  }
                inSlot.field_77994_a += amount;
                }
              }
            else if (held.field_77994_a <= slot.func_75219_a())
              {
              slot.func_75215_d(held);
              inv.func_70437_b(inSlot);
              }
            }
          else if (inSlot.field_77993_c == held.field_77993_c && held.func_77976_d() > 1 && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held))
            {
            // a result-like slot: take what it holds onto the held stack
            int amount = inSlot.field_77994_a;
            if (amount > 0 && amount + held.field_77994_a <= held.func_77976_d())
              {
              held.field_77994_a += amount;
              inSlot = slot.func_75209_a(amount);
              if (inSlot.field_77994_a == 0)
                {
                slot.func_75215_d(null);
                }
              slot.func_82870_a(player, inv.func_70445_o());
              }
            }
          }
        slot.func_75218_e();
        }
      }
    }
  return result;
  }

/** onCraftGuiClosed: the held stack is dropped */
public void func_75134_a(EntityPlayer player)
  {
  InventoryPlayer inv = player.field_71071_by;
  if (inv.func_70445_o() != null)
    {
    player.func_71021_b(inv.func_70445_o());
    inv.func_70437_b(null);
    }
  }

/** onCraftMatrixChanged */
public void func_75130_a(IInventory inventory)
  {
  this.func_75142_b();
  }

/** putStackInSlot */
public void func_75141_a(int index, ItemStack stack)
  {
  this.func_75139_a(index).func_75215_d(stack);
  }

/** canInteractWith */
public abstract boolean func_75145_c(EntityPlayer player);

/** mergeItemStack: moves the stack into slots start..end-1 (backwards if reverse), first onto equal stacks, then into empty slots; true if any moved */
protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
  {
  boolean moved = false;
  int i = reverse ? end - 1 : start;
  if (stack.func_77985_e())
    {
    while (stack.field_77994_a > 0 && (!reverse && i < end || reverse && i >= start))
      {
      Slot slot = (Slot)this.field_75151_b.get(i);
      ItemStack s = slot.func_75211_c();
      if (s != null && s.field_77993_c == stack.field_77993_c && (!stack.func_77981_g() || stack.func_77960_j() == s.func_77960_j()) && ItemStack.func_77970_a(stack, s))
        {
        int total = s.field_77994_a + stack.field_77994_a;
        if (total <= stack.func_77976_d())
          {
          stack.field_77994_a = 0;
          s.field_77994_a = total;
          slot.func_75218_e();
          moved = true;
          }
        else if (s.field_77994_a < stack.func_77976_d())
          {
          stack.field_77994_a -= stack.func_77976_d() - s.field_77994_a;
          s.field_77994_a = stack.func_77976_d();
          slot.func_75218_e();
          moved = true;
          }
        }
      i += reverse ? -1 : 1;
      }
    }
  if (stack.field_77994_a > 0)
    {
    i = reverse ? end - 1 : start;
    while (!reverse && i < end || reverse && i >= start)
      {
      Slot slot = (Slot)this.field_75151_b.get(i);
      if (slot.func_75211_c() == null)
        {
        slot.func_75215_d(stack.func_77946_l());
        slot.func_75218_e();
        stack.field_77994_a = 0;
        moved = true;
        break;
        }
      i += reverse ? -1 : 1;
      }
    }
  return moved;
  }
}
