// Stand-in for the host (Minecraft 1.5.1): reads enchantment levels from an item stack's "ench" tag list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
/** getEnchantmentLevel: the level of that enchantment on the stack, 0 if none */
public static int func_77506_a(int id, ItemStack stack)
  {
  if (stack == null)
    {
    return 0;
    }
  NBTTagList list = stack.func_77986_q();
  if (list == null)
    {
    return 0;
    }
  for (int i = 0; i < list.func_74745_c(); i++)
    {
    NBTTagCompound entry = (NBTTagCompound)list.func_74743_b(i);
    if (entry.func_74765_d("id") == id)
      {
      return entry.func_74765_d("lvl");
      }
    }
  return 0;
  }
}
