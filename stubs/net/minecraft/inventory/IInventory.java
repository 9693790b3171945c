// Stand-in for the host (Minecraft 1.5.1): something with item slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory
{
/** getSizeInventory */
public int func_70302_i_();
/** getStackInSlot */
public ItemStack func_70301_a(int slot);
/** decrStackSize: takes up to amount from the slot */
public ItemStack func_70298_a(int slot, int amount);
/** getStackInSlotOnClosing */
public ItemStack func_70304_b(int slot);
/** setInventorySlotContents */
public void func_70299_a(int slot, ItemStack stack);
/** getInvName */
public String func_70303_b();
/** isInvNameLocalized */
public boolean func_94042_c();
/** getInventoryStackLimit */
public int func_70297_j_();
/** onInventoryChanged */
public void func_70296_d();
/** isUseableByPlayer */
public boolean func_70300_a(EntityPlayer player);
/** openChest */
public void func_70295_k_();
/** closeChest */
public void func_70305_f();
/** isStackValidForSlot */
public boolean func_94041_b(int slot, ItemStack stack);
}
