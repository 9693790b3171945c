package lanriren.catapult_mod.crafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container behind GuiRecruiting: the station's 16 input slots (a 4x4 block below the picture,
 * left of the progress bars) and the player's inventory at the rows ContainerSoldier uses for a
 * 240-high screen. Slot order: 0-15 input, 16-42 player main inventory, 43-51 hotbar.
 */
public class ContainerRecruiting extends Container
{

public TERecruiting tileEntity;

public ContainerRecruiting(InventoryPlayer invPlayer, TERecruiting te)
  {
  super();
  this.tileEntity = te;
  te.setUser(invPlayer.field_70458_d);
  int i;
  int j;
  for(i = 0; i < 4; i++)
    {
    for(j = 0; j < 4; j++)
      {
      this.func_75146_a(new Slot(te.input, j + i*4, 8 + j*18, 70 + i*18));
      }
    }
  for(i = 0; i < 3; i++)
    {
    for(j = 0; j < 9; j++)
      {
      this.func_75146_a(new Slot(invPlayer, j + i*9 + 9, 8 + j*18, 158 + i*18));
      }
    }
  for(i = 0; i < 9; i++)
    {
    this.func_75146_a(new Slot(invPlayer, i, 8 + i*18, 216));
    }
  }

/**
 * shift-click: input slots go to the player's inventory, player slots go to the input slots
 */
@Override
public ItemStack func_82846_b(EntityPlayer player, int clickedSlotIndex)
  {
  ItemStack tempStack = null;
  Slot theSlot = (Slot)this.field_75151_b.get(clickedSlotIndex);
  if(theSlot!=null && theSlot.func_75216_d())
    {
    ItemStack stackFromSlot = theSlot.func_75211_c();
    tempStack = stackFromSlot.func_77946_l();
    if(clickedSlotIndex < 16)
      {
      if(!this.func_75135_a(stackFromSlot, 16, 52, true))
        {
        return null;
        }
      }
    else if(!this.func_75135_a(stackFromSlot, 0, 16, false))
      {
      return null;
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
    }
  return tempStack;
  }

@Override
public boolean func_75145_c(EntityPlayer player)
  {
  TERecruiting te = this.tileEntity;
  if(te.field_70331_k.func_72796_p(te.field_70329_l, te.field_70330_m, te.field_70327_n) != te)
    {
    return false;
    }
  return player.func_70092_e(te.field_70329_l + 0.5D, te.field_70330_m + 0.5D, te.field_70327_n + 0.5D) <= 64.0D;
  }

}
