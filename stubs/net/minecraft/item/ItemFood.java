// Stand-in for the host (Minecraft 1.5.1): a food item and how much it heals.
package net.minecraft.item;

public class ItemFood extends Item
{
private final int field_77853_b;
private final float field_77854_c;
private final boolean field_77856_bY;

public ItemFood(int id, int healAmount, float saturation, boolean wolfMeat)
  {
  super(id);
  this.field_77853_b = healAmount;
  this.field_77854_c = saturation;
  this.field_77856_bY = wolfMeat;
  }

public int func_77626_a(ItemStack stack)
  {
  return 32;
  }

public EnumAction func_77661_b(ItemStack stack)
  {
  return EnumAction.eat;
  }

public int func_77847_f()
  {
  return this.field_77853_b;
  }
}
