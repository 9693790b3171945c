// Stand-in for the host (Minecraft 1.5.1): a creative inventory tab (the stand-in shows none).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public class CreativeTabs
{
public static CreativeTabs[] field_78032_a = new CreativeTabs[12];
public static final CreativeTabs field_78030_b = new CreativeTabs(0, "buildingBlocks");
public static final CreativeTabs field_78031_c = new CreativeTabs(1, "decorations");
public static final CreativeTabs field_78026_f = new CreativeTabs(4, "misc");
public static final CreativeTabs field_78040_i = new CreativeTabs(7, "tools");
public static final CreativeTabs field_78037_j = new CreativeTabs(8, "combat");
public static final CreativeTabs field_78035_l = new CreativeTabs(10, "materials");
private final int field_78033_n;
private final String field_78034_o;

public CreativeTabs(int index, String label)
  {
  if (index >= field_78032_a.length)
    {
    CreativeTabs[] grown = new CreativeTabs[index + 1];
    System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
    field_78032_a = grown;
    }
  this.field_78033_n = index;
  this.field_78034_o = label;
  field_78032_a[index] = this;
  }

/** Forge: a tab in the next free slot */
public CreativeTabs(String label)
  {
  this(getNextID(), label);
  }

public static int getNextID()
  {
  for (int i = 0; i < field_78032_a.length; i++)
    {
    if (field_78032_a[i] == null)
      {
      return i;
      }
    }
  return field_78032_a.length;
  }

public int func_78021_a()
  {
  return this.field_78033_n;
  }

public String func_78013_b()
  {
  return this.field_78034_o;
  }

public String func_78024_c()
  {
  return "itemGroup." + this.func_78013_b();
  }

public Item func_78016_d()
  {
  return Item.field_77698_e[this.func_78012_e()];
  }

/** getTabIconItemIndex */
public int func_78012_e()
  {
  return 1;
  }
}
