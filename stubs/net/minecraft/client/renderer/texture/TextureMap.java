// Stands in for the host: Minecraft 1.5.1 TextureMap, the icon register of the block sheet or the item sheet; blocks and items register their icons here when the textures are refreshed.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.Icon;

public class TextureMap implements IconRegister
{

/** 0 the block sheet, 1 the item sheet */
public final int field_94255_a;
/** name -> TextureStitched, the icons registered */
public Map field_94252_e = new HashMap();

public TextureMap(int textureType)
  {
  this.field_94255_a = textureType;
  }

/**
 * registerIcon: the icon of this name, the same one for every request of the name
 */
public Icon func_94245_a(String name)
  {
  Icon icon = (Icon)this.field_94252_e.get(name);
  if(icon == null)
    {
    icon = new TextureStitched(name);
    this.field_94252_e.put(name, icon);
    }
  return icon;
  }

/**
 * refreshTextures: every block (block sheet) or every item but the block items (item sheet) registers its
 * icons again
 */
public void func_94247_b()
  {
  this.field_94252_e.clear();
  if(this.field_94255_a == 0)
    {
    for(int i = 0; i < Block.field_71973_m.length; i++)
      {
      if(Block.field_71973_m[i] != null)
        {
        Block.field_71973_m[i].func_94332_a(this);
        }
      }
    }
  else
    {
    for(int i = 0; i < Item.field_77698_e.length; i++)
      {
      if(Item.field_77698_e[i] != null && !(Item.field_77698_e[i] instanceof ItemBlock))
        {
        Item.field_77698_e[i].func_94581_a(this);
        }
      }
    }
  }

}
