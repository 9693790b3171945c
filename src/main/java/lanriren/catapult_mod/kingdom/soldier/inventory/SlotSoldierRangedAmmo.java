/*
 * Restricts the ammo slot to arrows, or to the mod's component item when its metadata equals that
 * of the hand-cannon-shot or rocket ammo stacks. Component items share one id and differ only by
 * metadata, so the id check alone would admit every component. Whether the ammo fits the equipped
 * weapon is not checked here; SoldierInventoryHelper.isAmmoForWeapon does that.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;

public class SlotSoldierRangedAmmo extends SlotInventorySingleItem
  {

  public SlotSoldierRangedAmmo(IInventory par1iInventory, int index, int x, int y)
    {
    super(par1iInventory, index, x, y);
    }
  
  public boolean func_75214_a(ItemStack stack)
    {
    int id = stack.field_77993_c;
    int dmg = stack.func_77960_j();
    if(id == Item.field_77704_l.field_77779_bT)//arrow
      {
      return true;
      }
    if(id == CatModItemLoader.ItemComponentBase.field_77779_bT && 
     ( (dmg == CatModItemLoader.stackAmmoHandCannonShot.func_77960_j())
          || dmg == CatModItemLoader.stackAmmoRocket.func_77960_j()
          ))
      {
      return true;
      }
    return false;
    }

  }
