// Stand-in for the host (Forge for Minecraft 1.5.1): custom item renderers by item id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
/**
 * Integer item id -> IItemRenderer
 */
public static Map customItemRenderers = new HashMap();

public static void registerItemRenderer(int itemID, IItemRenderer renderer)
  {
  customItemRenderers.put(Integer.valueOf(itemID), renderer);
  }

/**
 * the renderer of the stack's item if it handles that render type, else null
 */
public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type)
  {
  IItemRenderer renderer = (IItemRenderer)customItemRenderers.get(Integer.valueOf(item.field_77993_c));
  if(renderer!=null && renderer.handleRenderType(item, type))
    {
    return renderer;
    }
  return null;
  }
}
