/*
 * Restricts the weapon slot to three items, matched by item id alone: the vanilla bow, the mod's
 * hand cannon and the hand rocket. The metadata value is read but never compared, so any damage
 * value of these items passes.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;

public class SlotSoldierRanged extends SlotInventorySingleItem
  {

  public SlotSoldierRanged(IInventory par1iInventory, int index, int x, int y)
    {
    super(par1iInventory, index, x, y);
    }
  
  /**
   * Any other item, including other ranged items, returns false.
   */
  public boolean func_75214_a(ItemStack stack)
    {
    int id = stack.field_77993_c;
    int dmg = stack.func_77960_j();
    if(id == Item.field_77707_k.field_77779_bT)
      {
      return true;
      }
    if(id == CatModItemLoader.ItemHandCannon.field_77779_bT)
      {
      return true;
      }
    if(id == CatModItemLoader.ItemHandRocket.field_77779_bT)
      {
      return true;
      }
    return false;
    }

  }
