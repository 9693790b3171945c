// Stand-in for the host (Minecraft 1.5.1): a food item and how much it heals.
package net.minecraft.item;

public class ItemFood extends Item
{
public final int field_77855_a = 32;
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

public ItemFood(int id, int healAmount, boolean wolfMeat)
  {
  this(id, healAmount, 0.6F, wolfMeat);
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

public float func_77846_g()
  {
  return this.field_77854_c;
  }
}
