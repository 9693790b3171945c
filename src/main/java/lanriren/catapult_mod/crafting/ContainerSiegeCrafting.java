package lanriren.catapult_mod.crafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.items.ItemCatapult;

/**
 * Container behind GuiSiegeCrafting: a 4x4 crafting grid, three tool slots (0 wool, 1 upgrade
 * schematic, 2 spikes schematic) and the result, worked out again on every change of the grid.
 * Slot order: 0 result, 1-16 grid, 17-19 tools, 20-46 player main inventory, 47-55 hotbar.
 * The grid and tools are this container's own; what they hold goes back to the player on close.
 */
public class ContainerSiegeCrafting extends Container
{

public TESiegeCrafting tileEntity;
public EntityPlayer player;
public World worldObj;

public InventorySiegeCrafting craftMatrix = new InventorySiegeCrafting(this, 4, 4);
public InventoryStorage craftTools = new InventoryStorage(3);

/**
 * Like the vanilla crafting result, a take always takes the whole stack: the rest would be lost
 * when the grid is used up and the result worked out again.
 */
public InventoryStorage craftResult = new InventoryStorage(1)
  {
  @Override
  public ItemStack func_70298_a(int slot, int amount)
    {
    ItemStack stack = this.func_70301_a(slot);
    return super.func_70298_a(slot, stack==null ? amount : stack.field_77994_a);
    }
  };

public ContainerSiegeCrafting(InventoryPlayer invPlayer, TESiegeCrafting te)
  {
  super();
  this.tileEntity = te;
  this.player = invPlayer.field_70458_d;
  this.worldObj = this.player.field_70170_p;
  this.func_75146_a(new SlotSiegeCraftingResult(this.craftResult, 0, 147, 95, this.craftMatrix, this.player, this.craftTools));
  int x;
  int y;
  for(y = 0; y < 4; y++)
    {
    for(x = 0; x < 4; x++)
      {
      this.func_75146_a(new Slot(this.craftMatrix, this.craftMatrix.getIndexFromXY(x, y), 7 + x*18, 7 + y*18));
      }
    }
  for(x = 0; x < 3; x++)
    {
    this.func_75146_a(new Slot(this.craftTools, x, 7 + x*18, 95));
    }
  for(y = 0; y < 3; y++)
    {
    for(x = 0; x < 9; x++)
      {
      this.func_75146_a(new Slot(invPlayer, x + y*9 + 9, 7 + x*18, 158 + y*18));
      }
    }
  for(x = 0; x < 9; x++)
    {
    this.func_75146_a(new Slot(invPlayer, x, 7 + x*18, 216));
    }
  this.func_75130_a(this.craftMatrix);
  }

/**
 * onCraftMatrixChanged: the result from SiegeCraftingManager, which also sets
 * craftMatrix.isNormalResultInGrid
 */
@Override
public void func_75130_a(IInventory inventory)
  {
  this.craftResult.func_70299_a(0, SiegeCraftingManager.getInstance().findMatchingRecipe(this.craftMatrix, this.worldObj));
  }

/**
 * onCraftGuiClosed: on the server, the grid and tool contents are given to the player (dropped at
 * his feet)
 */
@Override
public void func_75134_a(EntityPlayer player)
  {
  super.func_75134_a(player);
  if(this.worldObj.field_72995_K)
    {
    return;
    }
  ItemStack stack;
  for(int i = 0; i < this.craftMatrix.func_70302_i_(); i++)
    {
    stack = this.craftMatrix.func_70304_b(i);
    if(stack != null)
      {
      player.func_71021_b(stack);
      }
    }
  for(int i = 0; i < this.craftTools.func_70302_i_(); i++)
    {
    stack = this.craftTools.func_70304_b(i);
    if(stack != null)
      {
      player.func_71021_b(stack);
      }
    }
  }

/**
 * canInteractWith: the table is still there and the player within 8 blocks of it
 */
@Override
public boolean func_75145_c(EntityPlayer player)
  {
  TESiegeCrafting te = this.tileEntity;
  if(te.field_70331_k.func_72796_p(te.field_70329_l, te.field_70330_m, te.field_70327_n) != te)
    {
    return false;
    }
  return player.func_70092_e(te.field_70329_l + 0.5D, te.field_70330_m + 0.5D, te.field_70327_n + 0.5D) <= 64.0D;
  }

/**
 * shift-click: the result, grid and tools go to the player's inventory (the result crafted once
 * per call); the player's main inventory and hotbar trade with each other
 */
@Override
public ItemStack func_82846_b(EntityPlayer player, int clickedSlotIndex)
  {
  ItemStack tempStack = null;
  Slot theSlot = (Slot)this.field_75151_b.get(clickedSlotIndex);
  if(theSlot!=null && theSlot.func_75216_d())
    {
    ItemStack stackFromSlot = theSlot.func_75211_c();
    if(clickedSlotIndex == 0)
      {
      // The tool meta goes on the vehicle before it is copied into the player's inventory;
      // func_82870_a below sets it only on this stack, which is then empty.
      if(stackFromSlot.func_77973_b() instanceof ItemCatapult)
        {
        stackFromSlot.func_77964_b(((SlotSiegeCraftingResult)theSlot).getMetaFromToolSlots());
        }
      tempStack = stackFromSlot.func_77946_l();
      if(!this.func_75135_a(stackFromSlot, 20, 56, true))
        {
        return null;
        }
      theSlot.func_75220_a(stackFromSlot, tempStack);
      }
    else
      {
      tempStack = stackFromSlot.func_77946_l();
      if(clickedSlotIndex < 20)
        {
        if(!this.func_75135_a(stackFromSlot, 20, 56, false))
          {
          return null;
          }
        }
      else if(clickedSlotIndex < 47)
        {
        if(!this.func_75135_a(stackFromSlot, 47, 56, false))
          {
          return null;
          }
        }
      else if(!this.func_75135_a(stackFromSlot, 20, 47, false))
        {
        return null;
        }
      }
    if(stackFromSlot.field_77994_a==0)
      {
      theSlot.func_75215_d(null);
      }
    else
      {
      theSlot.func_75218_e();
      }
    if(stackFromSlot.field_77994_a==tempStack.field_77994_a)
      {
      return null;
      }
    theSlot.func_82870_a(player, stackFromSlot);
    }
  return tempStack;
  }

}
