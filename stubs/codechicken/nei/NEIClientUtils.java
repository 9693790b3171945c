// Stand-in for the host (the NEI mod for Minecraft 1.5.1): item stack comparisons used by recipe handlers.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class NEIClientUtils
{
/**
 * damage value that matches any damage in a recipe
 */
public static final int WILDCARD = -1;

/**
 * Same item, and the same damage unless either is the wildcard or the damage is wear (a damageable
 * item), so that any such stack can stand in for the other in a crafting grid.
 */
public static boolean areStacksSameTypeCrafting(ItemStack stack1, ItemStack stack2)
  {
  if(stack1==null || stack2==null){return false;}
  if(stack1.field_77993_c!=stack2.field_77993_c){return false;}
  int d1 = stack1.func_77960_j();
  int d2 = stack2.func_77960_j();
  return d1==d2 || d1==WILDCARD || d2==WILDCARD || stack1.func_77984_f();
  }
}
