/*
 * Builds the screen container that lets a player move items between a soldier's 18-slot storage,
 * its four filtered equipment slots and the player's own inventory. The constructor adds slots in
 * a fixed order: storage at indices 0–17, equipment at 18–21, player main inventory at 22–48 and
 * hotbar at 49–57. The shift-click handler depends on those index ranges. The tool slot's filter
 * is bound to the soldier's class number at the moment the container is built.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class ContainerSoldier extends Container
{
	
public InventoryStorage soldInv;
public InventoryStorage toolInv;
public EntityPlayer player;
public SoldierBase soldier;

public ContainerSoldier(InventoryPlayer invPlayer, SoldierBase sold)
  {
  super();
  this.player = invPlayer.field_70458_d;
  this.soldier = sold;
  this.soldInv = sold.inventory.getStorage();
  this.toolInv = sold.inventory.toolSlots;
  int i = 0;
  int j = 0;
  
  // Two rows of nine storage slots at y 108 and 126. The index j+i*9 maps row 1, column 0 to
  // storage index 9.
  for(i = 0; i < 2; i++)
    {
    for(j = 0; j < 9; j++)
      {
      this.func_75146_a(new Slot(this.soldInv, j+i*9 , 8 + j * 18, 108 + i * 18));      
      }
    }
  
  // Equipment slots use toolInv indices 0–3 for weapon, ammo, shield and tool, which
  // SoldierInventoryHelper reads by the same numbers.
  this.func_75146_a(new SlotSoldierRanged(this.toolInv, 0, 26, 85));//weapon slot
  this.func_75146_a(new SlotSoldierRangedAmmo(this.toolInv, 1, 62, 85));//ammo slot
  this.func_75146_a(new SlotSoldierShield(this.toolInv, 2, 98, 85));//shield slot
  this.func_75146_a(new SlotSoldierTool(this.toolInv, 3, 134, 85, this.soldier.getAIStats().getClassNum()));//tool slot
  // Player main-inventory indices start at 9 because InventoryPlayer keeps the hotbar in 0–8,
  // which is added last at y 216.
  for (i = 0; i < 3; ++i)
    {
    for (j = 0; j < 9; ++j)
      {
      this.func_75146_a(new Slot(invPlayer, j + i * 9 + 9, 8 + j * 18, 158 + i * 18));
      }
    }

  for (i = 0; i < 9; ++i)
    {
    this.func_75146_a(new Slot(invPlayer, i, 8 + i * 18, 216));
    }
  }

/**
 * called when a slot is shift clicked
 */
public ItemStack func_82846_b(EntityPlayer player, int clickedSlotIndex)
  {
  ItemStack tempStack = null;
  Slot theSlot = (Slot)this.field_75151_b.get(clickedSlotIndex);

  if (theSlot != null && theSlot.func_75216_d())
    {
    ItemStack stackFromSlot = theSlot.func_75211_c();
    tempStack = stackFromSlot.func_77946_l();

    // Indices 0–21 cover both storage and equipment, so shift-clicking an equipped item also sends
    // it to the player, first to the main inventory and then to the hotbar.
    if (clickedSlotIndex >= 0 && clickedSlotIndex <= 21)//clicked on soldier inventory
      {
      if (!this.func_75135_a(stackFromSlot, 22, 49, false) && !this.func_75135_a(stackFromSlot, 49, 58, true))//try to move to player inventory, then to hotbar
        {
        return null;
        }
      }
    else//clicked on player inv/hotbar
      {
      // From the player side the merge targets only container indices 0–17, so equipment slots are
      // never filled by shift-click.
      if (!this.func_75135_a(stackFromSlot, 0, 18, false))
        {
        return null;
        }
      }

    // Merging shrinks stackFromSlot in place. An emptied stack is cleared from the slot, and
    // otherwise the slot is marked changed.
    if (stackFromSlot.field_77994_a == 0)
      {
      theSlot.func_75215_d(null);
      }
    else
      {
      theSlot.func_75218_e();
      }

    // An unchanged size means nothing moved, which is reported by returning null.
    if (stackFromSlot.field_77994_a == tempStack.field_77994_a)
      {
      return null;
      }

    theSlot.func_75218_e();
    }

  // Returns the copy taken before the move, holding the original count.
  return tempStack;
  }

/**
 * Determines whether supplied player can use this container
 */
public boolean func_75145_c(EntityPlayer player)
  {
  return true;
  }
}
