/*
 * Presents a soldier's 18-slot storage and 4 equipment slots as one 22-slot IInventory. Indices
 * below the storage size go to storage; the rest are shifted down by 18 into the equipment slots,
 * so index 19 reaches equipment slot 1, the ammo. It also creates the SoldierInventoryHelper that
 * works on the same two storages. Every access and validity check here passes, so per-slot
 * filtering exists only in the Slot subclasses used by ContainerSoldier.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class InventorySoldier implements IInventory
  {

  public InventoryStorage storage = new InventoryStorage(18);  
  public InventoryStorage getStorage(){return storage;}
  
  public InventoryStorage toolSlots = new InventoryStorage(4);
  public SoldierBase soldier;
  public SoldierInventoryHelper helper;

  public InventorySoldier(SoldierBase soldier)
    {
    super();
    this.soldier = soldier;
    // The helper copies soldier, storage and toolSlots from this object in its constructor, so it
    // must be created after soldier is assigned. The field initializers have already run by this
    // point.
    this.helper= new SoldierInventoryHelper(this);
    }

  public int func_70302_i_()
    {
    // 18 storage slots plus 4 equipment slots give 22.
    return this.storage.func_70302_i_() + this.toolSlots.func_70302_i_();
    }

  public ItemStack func_70301_a(int slotNum)
    {
    return slotNum<this.storage.func_70302_i_() ? this.storage.func_70301_a(slotNum) : this.toolSlots.func_70301_a(slotNum-storage.func_70302_i_());
    }

  public ItemStack func_70298_a(int stackIndex, int decreaseBy)
    {
    return stackIndex<this.storage.func_70302_i_() ? this.storage.func_70298_a(stackIndex,decreaseBy) : this.toolSlots.func_70298_a(stackIndex-storage.func_70302_i_(),decreaseBy);
    }

  public ItemStack func_70304_b(int slotNum)
    {
    // Uses the literal 18 where the other accessors use the storage size. The two agree only while
    // storage is built with 18 slots.
    return slotNum<18 ? this.storage.func_70301_a(slotNum) : this.toolSlots.func_70301_a(slotNum-storage.func_70302_i_());
    }

  public void func_70299_a(int slotNum, ItemStack newContents)
    {
    if(slotNum<18)
      {
      this.storage.func_70299_a(slotNum, newContents);
      }
    else
      {
      this.toolSlots.func_70299_a(slotNum-storage.func_70302_i_(), newContents);
      }
    this.func_70296_d();
    }

  /**
   * Returns the name of the inventory.
   */
  public String func_70303_b()
    {
    return "mod_Cat.soldier";
    }

  /**
   * Returns the maximum stack size for an inventory slot.
   */
  public int func_70297_j_()
    {
    // 64 is the largest stack this inventory reports for any slot.
    return 64;
    }

  public void func_70296_d()
    {
    }

  /**
   * Do not make give this method the name canInteractWith because it clashes with Container
   */
  public boolean func_70300_a(EntityPlayer player)
    {
    return true;
    }

  public void func_70295_k_(){}
  public void func_70305_f(){}

  @Override
  public boolean func_94042_c()
    {
    return true;
    }

  /**
   * Accepts any stack for any slot index. Filtering by slot happens only when items go through
   * ContainerSoldier's Slot subclasses.
   */
  @Override
  public boolean func_94041_b(int slot, ItemStack stack)
    {
    return true;
    }
  }
