package lanriren.catapult_mod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;

/**
 * The mod's own creative tab. Made on first use, which is while the first item or block is
 * built; the icon item is read only when the tab is drawn, by which time the items exist.
 */
public class CreativeTabAW extends CreativeTabs
{

private static CreativeTabAW INSTANCE;

public static CreativeTabAW instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new CreativeTabAW();
    }
  return INSTANCE;
  }

private CreativeTabAW()
  {
  super("CatapultMod");
  }

/**
 * the tab shows the catapult item
 */
@SideOnly(Side.CLIENT)
@Override
public int func_78012_e()
  {
  return CatModItemLoader.ItemCatapult.field_77779_bT;
  }

@SideOnly(Side.CLIENT)
@Override
public String func_78024_c()
  {
  return "Catapult Mod";
  }

}
