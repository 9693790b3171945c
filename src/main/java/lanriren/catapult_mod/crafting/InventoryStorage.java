package lanriren.catapult_mod.crafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * A plain inventory of a fixed number of slots. Every change of a slot calls func_70296_d
 * (onInventoryChanged), which subclasses override to hear of changes.
 */
public class InventoryStorage implements IInventory
{

public ItemStack[] inventorySlots;
public int size;

public InventoryStorage(int size)
  {
  this.size = size;
  this.inventorySlots = new ItemStack[size];
  }

/**
 * getSizeInventory
 */
@Override
public int func_70302_i_()
  {
  return this.inventorySlots.length;
  }

/**
 * getStackInSlot
 */
@Override
public ItemStack func_70301_a(int slot)
  {
  return this.inventorySlots[slot];
  }

/**
 * decrStackSize: takes up to amount items out of the slot and returns them
 */
@Override
public ItemStack func_70298_a(int slot, int amount)
  {
  ItemStack stack = this.func_70301_a(slot);
  if(stack == null)
    {
    return null;
    }
  ItemStack taken;
  if(stack.field_77994_a <= amount)
    {
    taken = stack;
    this.inventorySlots[slot] = null;
    }
  else
    {
    taken = stack.func_77979_a(amount);
    if(stack.field_77994_a == 0)
      {
      this.inventorySlots[slot] = null;
      }
    }
  this.func_70296_d();
  return taken;
  }

/**
 * getStackInSlotOnClosing: returns the stack and empties the slot
 */
@Override
public ItemStack func_70304_b(int slot)
  {
  ItemStack stack = this.func_70301_a(slot);
  if(stack != null)
    {
    this.inventorySlots[slot] = null;
    this.func_70296_d();
    }
  return stack;
  }

/**
 * setInventorySlotContents: a stack above the stack limit is cut down to it
 */
@Override
public void func_70299_a(int slot, ItemStack stack)
  {
  this.inventorySlots[slot] = stack;
  if(stack != null && stack.field_77994_a > this.func_70297_j_())
    {
    stack.field_77994_a = this.func_70297_j_();
    }
  this.func_70296_d();
  }

/**
 * getInvName
 */
@Override
public String func_70303_b()
  {
  return "mod_Cat.storage";
  }

/**
 * isInvNameLocalized
 */
@Override
public boolean func_94042_c()
  {
  return false;
  }

/**
 * getInventoryStackLimit
 */
@Override
public int func_70297_j_()
  {
  return 64;
  }

/**
 * onInventoryChanged, called on every change; nothing to do here
 */
@Override
public void func_70296_d()
  {
  }

/**
 * isUseableByPlayer
 */
@Override
public boolean func_70300_a(EntityPlayer player)
  {
  return true;
  }

/**
 * openChest
 */
@Override
public void func_70295_k_()
  {
  }

/**
 * closeChest
 */
@Override
public void func_70305_f()
  {
  }

/**
 * isStackValidForSlot: any item fits any slot; containers filter through their Slot classes
 */
@Override
public boolean func_94041_b(int slot, ItemStack stack)
  {
  return true;
  }

/**
 * puts the stack into this inventory, first onto matching stacks, then into empty slots
 * @return what did not fit, or null if everything went in
 */
public ItemStack putInFirstOpenSlot(ItemStack stack)
  {
  return this.putInFirstOpenSlotBetween(stack, 0, this.inventorySlots.length);
  }

/**
 * as putInFirstOpenSlot, but only into slots start (inclusive) to end (exclusive)
 * @return what did not fit, or null if everything went in
 */
public ItemStack putInFirstOpenSlotBetween(ItemStack stack, int start, int end)
  {
  if(stack == null)
    {
    return null;
    }
  int limit = Math.min(stack.func_77976_d(), this.func_70297_j_());
  boolean changed = false;
  ItemStack slotStack;
  for(int i = start; i < end && stack.field_77994_a > 0; i++)
    {
    slotStack = this.inventorySlots[i];
    if(slotStack != null && canMerge(slotStack, stack) && slotStack.field_77994_a < limit)
      {
      int moved = Math.min(limit - slotStack.field_77994_a, stack.field_77994_a);
      slotStack.field_77994_a += moved;
      stack.field_77994_a -= moved;
      changed = true;
      }
    }
  for(int i = start; i < end && stack.field_77994_a > 0; i++)
    {
    if(this.inventorySlots[i] == null)
      {
      int moved = Math.min(limit, stack.field_77994_a);
      ItemStack placed = stack.func_77946_l();
      placed.field_77994_a = moved;
      this.inventorySlots[i] = placed;
      stack.field_77994_a -= moved;
      changed = true;
      }
    }
  if(changed)
    {
    this.func_70296_d();
    }
  if(stack.field_77994_a <= 0)
    {
    return null;
    }
  return stack;
  }

/**
 * @return the number of empty slots
 */
public int getEmptySlots()
  {
  int count = 0;
  for(int i = 0; i < this.inventorySlots.length; i++)
    {
    if(this.inventorySlots[i] == null)
      {
      count++;
      }
    }
  return count;
  }

/**
 * @return true if at least qty items of this id and damage are held (over all slots)
 */
public boolean hasStackOf(int id, int dmg, int qty)
  {
  return this.countOf(id, dmg) >= qty;
  }

/**
 * takes one stack of at most max items of this id and damage out of the inventory (gathered from
 * as many slots as needed, up to the item's stack size)
 * @return the stack, or null (and nothing taken) if fewer than min are held
 */
public ItemStack getStackOf(int id, int dmg, int min, int max)
  {
  if(max <= 0 || this.countOf(id, dmg) < min)
    {
    return null;
    }
  ItemStack found = null;
  ItemStack slotStack;
  for(int i = 0; i < this.inventorySlots.length; i++)
    {
    slotStack = this.inventorySlots[i];
    if(slotStack == null || slotStack.field_77993_c != id || slotStack.func_77960_j() != dmg)
      {
      continue;
      }
    if(found == null)
      {
      found = slotStack.func_77946_l();
      found.field_77994_a = 0;
      max = Math.min(max, slotStack.func_77976_d());
      }
    else if(!canMerge(found, slotStack))
      {
      continue;
      }
    int take = Math.min(max - found.field_77994_a, slotStack.field_77994_a);
    found.field_77994_a += take;
    slotStack.field_77994_a -= take;
    if(slotStack.field_77994_a <= 0)
      {
      this.inventorySlots[i] = null;
      }
    if(found.field_77994_a >= max)
      {
      break;
      }
    }
  if(found != null)
    {
    this.func_70296_d();
    }
  return found;
  }

private int countOf(int id, int dmg)
  {
  int count = 0;
  for(int i = 0; i < this.inventorySlots.length; i++)
    {
    if(this.inventorySlots[i] != null && this.inventorySlots[i].field_77993_c == id && this.inventorySlots[i].func_77960_j() == dmg)
      {
      count += this.inventorySlots[i].field_77994_a;
      }
    }
  return count;
  }

private static boolean canMerge(ItemStack a, ItemStack b)
  {
  return a.field_77993_c == b.field_77993_c && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
  }

}
