/*
 * Restricts the tool slot according to the soldier class number captured at construction. Class 1
 * accepts the three repair bundle grades, class 2 accepts the three bandage grades, and every
 * other class, including 0, accepts nothing. All accepted items are metadata variants of the mod's
 * component item, so the id is checked first and then the damage value.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;

public class SlotSoldierTool extends SlotInventorySingleItem
  {

  /**
   * Fixed when ContainerSoldier is built. If the soldier's class changes while the screen is open,
   * this slot does not see the change.
   */
  int classNum;
  
  public SlotSoldierTool(IInventory par1iInventory, int index, int x, int y, int classNum)
    {
    super(par1iInventory, index, x, y);
    this.classNum = classNum;
    }
  
  public boolean func_75214_a(ItemStack stack)
    {
    // A null stack is rejected here, where the other slot filters dereference it directly.
    if(stack==null){return false;}
    int id = stack.field_77993_c;
    if(id==CatModItemLoader.ItemComponentBase.field_77779_bT)
      {
      if(this.classNum==0){}
      if(this.classNum==1)
        {
        if(stack.func_77960_j()==CatModItemLoader.stackRepairBundleLQ.func_77960_j()){return true;}
        if(stack.func_77960_j()==CatModItemLoader.stackRepairBundleMQ.func_77960_j()){return true;}
        if(stack.func_77960_j()==CatModItemLoader.stackRepairBundleHQ.func_77960_j()){return true;}
        }
      if(this.classNum==2)
        {
        if(stack.func_77960_j()==CatModItemLoader.stackBandageLQ.func_77960_j()){return true;}
        if(stack.func_77960_j()==CatModItemLoader.stackBandageMQ.func_77960_j()){return true;}
        if(stack.func_77960_j()==CatModItemLoader.stackBandageHQ.func_77960_j()){return true;}
        }
      }
    return false;
    }

  }
