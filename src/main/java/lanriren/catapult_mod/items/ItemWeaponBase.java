package lanriren.catapult_mod.items;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Base for hand weapons: stack size 1, func_77656_e(20), not repairable. The overrides below only
 * delegate to the superclass.
 */
public class ItemWeaponBase extends ItemCatBase
{

public ItemWeaponBase(int itemId)
  {
  super(itemId);  
  this.func_77656_e(20);
  this.func_77625_d(1);
  this.setNoRepair();
  }

@Override
public boolean func_77644_a(ItemStack par1ItemStack, EntityLiving par2EntityLiving, EntityLiving par3EntityLiving)
  {
  return super.func_77644_a(par1ItemStack, par2EntityLiving, par3EntityLiving);
  }

@Override
public boolean func_77646_a(ItemStack par1ItemStack, EntityLiving par2EntityLiving)
  {
  return super.func_77646_a(par1ItemStack, par2EntityLiving);
  }

@Override
public EnumAction func_77661_b(ItemStack par1ItemStack)
  {
  return super.func_77661_b(par1ItemStack);  
  }

/**
 * How long it takes to use or consume an item
 */
@Override
public int func_77626_a(ItemStack par1ItemStack)
  {
  return super.func_77626_a(par1ItemStack);
  }

/**
 * Called whenever this item is equipped and the right mouse button is released. Args: itemStack, world, entityPlayer, timeLeft
 */
public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer, int timeLeft)
  {
  //no action on release
  }

@Override
public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
  {
  return super.onLeftClickEntity(stack, player, entity);
  }

}
