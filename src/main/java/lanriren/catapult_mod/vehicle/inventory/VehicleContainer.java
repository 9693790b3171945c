/*
 * Puts a vehicle's 12 inventory slots and the player's 36 slots in one container, and routes
 * shift-clicked stacks between them. Vehicle slots take container indices 0–11 (0–5 ammo, 6–8
 * upgrade, 9–11 armor) and player slots take 12–47. func_82846_b picks its merge ranges from that
 * order, and sorts incoming items with the vehicle's isValidAmmo and the loader's upgrade and
 * armor registries.
 */
package lanriren.catapult_mod.vehicle.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class VehicleContainer extends Container
{

public VehicleContainer(InventoryPlayer inventoryPlayer, VehicleBase cat)
  {
  this.catObj = cat;
  this.inventory = cat.getCatInventory();
  // Container index equals inventory index for these slots. Armor sits in the top row at y 143,
  // upgrades in the row at 171, and ammo fills the two bottom rows.
  func_75146_a(new SlotVehicleAmmo(this.inventory, 0, 190,  199));//ammo
  func_75146_a(new SlotVehicleAmmo(this.inventory, 1, 208,  199));//ammo
  func_75146_a(new SlotVehicleAmmo(this.inventory, 2, 226,  199));//ammo
  func_75146_a(new SlotVehicleAmmo(this.inventory, 3, 190,  199+18));//ammo
  func_75146_a(new SlotVehicleAmmo(this.inventory, 4, 208,  199+18));//ammo
  func_75146_a(new SlotVehicleAmmo(this.inventory, 5, 226,  199+18));//ammo
  func_75146_a(new SlotVehicleUpgrade(this.inventory, 6, 190, 171));//upgrade
  func_75146_a(new SlotVehicleUpgrade(this.inventory, 7, 208, 171));//upgrade
  func_75146_a(new SlotVehicleUpgrade(this.inventory, 8, 226, 171));//upgrade
  func_75146_a(new SlotVehicleArmor(this.inventory, 9, 190, 143));//armor
  func_75146_a(new SlotVehicleArmor(this.inventory,10, 208, 143));//armor
  func_75146_a(new SlotVehicleArmor(this.inventory,11, 226, 143));//armor
  int row;
  int col;
  for (row = 0; row < 3; ++row)
    {
    for (col = 0; col < 9; ++col)
      {
      // Inventory indices 9–35 become container indices 12–38, and the hotbar loop below adds
      // inventory 0–8 as container 39–47.
      this.func_75146_a(new Slot(inventoryPlayer, col + row * 9 + 9, 7 + col * 18, 103 + row * 18 + 56));
      }
    }

  for (row = 0; row < 9; ++row)
    {
    this.func_75146_a(new Slot(inventoryPlayer, row, 7 + row * 18, 161 + 56));
    }
  }

public boolean func_75145_c(EntityPlayer player)
  {
  return true;
  }

public ItemStack func_82846_b(EntityPlayer player, int clickedSlotIndex)//shift-click
  {
  ItemStack returnStack = null;
  Slot clickedSlot = (Slot)field_75151_b.get(clickedSlotIndex);
  if (clickedSlot != null && clickedSlot.func_75216_d())
    {
    ItemStack stackFromSlot = clickedSlot.func_75211_c();
    returnStack = stackFromSlot.func_77946_l();
    int itemIndex = stackFromSlot.func_77973_b().field_77779_bT;
    if(clickedSlotIndex <12)//clicking from entity inventory into player inventory
      {
      // One call covers the whole player section, container indices 12 up to 48, with the reverse
      // flag set.
      if(!func_75135_a(stackFromSlot, 12, 12+36, true))
        {
        return null;
        }
      }
    else//shift clicking from player inventory into entity inventory
      {
      // Any other item skips every merge and keeps its size, so it reaches the null return below.
      if(stackFromSlot.func_77973_b().field_77779_bT == CatModItemLoader.ItemComponentBase.field_77779_bT)//only component items can go into the vehicle inventory
        {                         
        int itemDamage = stackFromSlot.func_77960_j();
        // The tests run in the order ammo, upgrade, armor, so an item that passes several goes
        // only to the first matching range. An item that passes none also keeps its size and
        // returns null.
        if (this.catObj.isValidAmmo(stackFromSlot.func_77973_b().field_77779_bT, stackFromSlot.func_77960_j()))//shift clicking a valid ammo item from player into cat inventory
          {
          if (!func_75135_a(stackFromSlot, 0, 6, false))
            {
            return null;
            }
          }
        else if(CatModItemLoader.instance().upgradeRegistry.isUpgradeItem(itemIndex, itemDamage))//if a vehicle upgrade item
          {
          if(!func_75135_a(stackFromSlot, 6, 9, false))
            {
            return null;
            }
          }
        else if(CatModItemLoader.instance().armorRegistry.isArmor(itemIndex, itemDamage))//if a vehicle armor item
          {
          if(!func_75135_a(stackFromSlot, 9, 12, false))
            {
            return null;
            }
          }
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
    // An unchanged size means nothing moved. For example, 16 items with 10 merged leave 6, which
    // differs from the copy's 16, so the copy is returned.
    if (stackFromSlot.field_77994_a == returnStack.field_77994_a)
      {
      return null;
      }
    clickedSlot.func_75218_e();
    }
  return returnStack;
  }

public VehicleBase catObj;
public IInventory inventory;


}
