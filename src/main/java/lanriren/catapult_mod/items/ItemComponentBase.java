package lanriren.catapult_mod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * One item id shared by many parts: ammo, upgrades, armor, bandages, repair bundles, schematics
 * and crafting components. Each part is a damage value added through addSubItem, which gives it
 * its own name key and icon.
 */
public class ItemComponentBase extends ItemCatBase
{

/**
 * damage values in the order they were added, which is also the creative-tab order
 */
public ArrayList subDamages = new ArrayList();

/**
 * damage value -> name, used for the language key ("item."+name) and the icon
 */
public HashMap subNames = new HashMap();

/**
 * damage value -> registered icon
 */
HashMap icons = new HashMap();

public ItemComponentBase(int id)
  {
  super(id);
  this.func_77627_a(true);
  this.func_77656_e(0);
  }

/**
 * registers a part under damage value damage, and returns a stack of one of it
 */
public ItemStack addSubItem(int damage, String name)
  {
  if(!this.subNames.containsKey(damage))
    {
    this.subDamages.add(damage);
    }
  this.subNames.put(damage, name);
  return new ItemStack(this, 1, damage);
  }

/**
 * Unknown damage values fall back to the item's own name.
 */
@Override
public String func_77667_c(ItemStack stack)
  {
  String name = (String) this.subNames.get(stack.func_77960_j());
  if(name!=null)
    {
    return "item."+name;
    }
  return super.func_77667_c(stack);
  }

@Override
public void func_94581_a(IconRegister iconRegister)
  {
  this.icons.clear();
  for(Object dmg : this.subDamages)
    {
    this.icons.put(dmg, iconRegister.func_94245_a((String)this.subNames.get(dmg)));
    }
  }

@Override
public Icon func_77617_a(int damage)
  {
  Icon icon = (Icon) this.icons.get(damage);
  if(icon!=null)
    {
    return icon;
    }
  return this.field_77791_bV;
  }

@SideOnly(Side.CLIENT)
@Override
public void func_77633_a(int itemId, CreativeTabs tab, List list)
  {
  for(Object dmg : this.subDamages)
    {
    list.add(new ItemStack(itemId, 1, (Integer)dmg));
    }
  }

}
