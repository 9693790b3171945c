/*
 * Builds a container that pairs 54 storage slots with the player's inventory, and moves stacks
 * between the two sides on shift-click. The constructor adds the storage slots first (container
 * indices 0–53), then 27 main player slots (54–80), then 9 hotbar slots (81–89). func_82846_b
 * picks its merge ranges from that order.
 */
package lanriren.catapult_mod.vehicle.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;

public class ChestCartContainer extends Container
{

public ChestCartContainer(InventoryPlayer inventoryPlayer, InventoryStorage chest, int chestNum)
  {    
  this.chest = chest;
  this.chestNum = chestNum;
  int col;
  int row;

  // Six rows of nine slots: index col + row*9 runs from 0 to 53, and neighbouring slots sit 18
  // units apart.
  for (row = 0; row < 6; ++row)
  {
    for (col = 0; col < 9; ++col)
    {
      this.func_75146_a(new Slot(this.chest, col + row * 9, 8 + col * 18, 18 + 18 + row * 18));
    }
  }

  for (row = 0; row < 3; ++row)
  {
    for (col = 0; col < 9; ++col)
    {
      // Player indices start at 9 here because indices 0–8 are added as the hotbar row below.
      this.func_75146_a(new Slot(inventoryPlayer, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + 55));
    }
  }

  for (row = 0; row < 9; ++row)
  {
    this.func_75146_a(new Slot(inventoryPlayer, row, 8 + row * 18, 161 + 55));
  }
  
  }

public ItemStack func_82846_b(EntityPlayer player, int clickedSlotIndex)//shift-click
  {
  ItemStack returnStack = null;
  Slot clickedSlot = (Slot)field_75151_b.get(clickedSlotIndex);
  if (clickedSlot != null && clickedSlot.func_75216_d())
    {
    ItemStack stackFromSlot = clickedSlot.func_75211_c();
    returnStack = stackFromSlot.func_77946_l();
    if(clickedSlotIndex >=0 && clickedSlotIndex <6*9)//clicking from cart into player inventory
      {
      // A storage stack tries the main slots 54–80 first, and only if that fails tries the hotbar
      // slots 81–89, with the reverse flag set.
      if(!func_75135_a(stackFromSlot, 6*9, 9*9, false) && !func_75135_a(stackFromSlot, 9*9, 9*9+9, true))
        {
        return null;
        }
      }
    else//shift clicking from player inventory into cart inventory
      {
      if(!func_75135_a(stackFromSlot, 0, 6*9, false))
        {
        return null;
        }
      }
    if (stackFromSlot.field_77994_a == 0)
      {
      clickedSlot.func_75215_d((ItemStack)null);
      }
    else
      {
      clickedSlot.func_75218_e();
      }
    if (stackFromSlot.field_77994_a == returnStack.field_77994_a)
      {
      return null;
      }
    clickedSlot.func_75218_e();
    }
  return returnStack;
  }

public boolean func_75145_c(EntityPlayer entityplayer)
  {	
  return true;
  }

public InventoryStorage chest;
public int chestNum;
}
