package lanriren.catapult_mod.items;

import net.minecraft.item.Item;

/**
 * Base Item Class for CatapultMod items
 * Has:
 *  CreativeTabAW.instance()
 */
public class ItemCatBase extends Item
  {

  public ItemCatBase(int itemId)
    {
    super(itemId);
    // Every subclass lands in this same creative tab.
    this.func_77637_a(CreativeTabAW.instance());
    }

  }
