// Stand-in for the host (Minecraft 1.5.1): a creative inventory tab (the stand-in shows none).
package net.minecraft.creativetab;

public class CreativeTabs
{
public static CreativeTabs[] field_78032_a = new CreativeTabs[12];
private final String field_78034_o;

public CreativeTabs(int index, String label)
  {
  if (index >= field_78032_a.length)
    {
    CreativeTabs[] grown = new CreativeTabs[index + 1];
    System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
    field_78032_a = grown;
    }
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

public String func_78013_b()
  {
  return this.field_78034_o;
  }

public String func_78024_c()
  {
  return "itemGroup." + this.func_78013_b();
  }

/** getTabIconItemIndex */
public int func_78012_e()
  {
  return 1;
  }
}
