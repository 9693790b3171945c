// Stand-in for the host (FML for Minecraft 1.5.1): entity renderers by entity class and block rendering
// handlers by render id, kept for the run-time host's frame.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderingRegistry
{
/**
 * entity class -> Render
 */
public static Map entityRenderers = new HashMap();

/**
 * Integer render id -> ISimpleBlockRenderingHandler
 */
public static Map blockRenderers = new HashMap();

/**
 * keeps the renderer and puts it into the RenderManager's map, the RenderManager set as its own
 */
public static void registerEntityRenderingHandler(Class entityClass, Render renderer)
  {
  entityRenderers.put(entityClass, renderer);
  RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
  renderer.func_76976_a(RenderManager.field_78727_a);
  }

public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
  {
  registerBlockHandler(handler.getRenderId(), handler);
  }

public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler)
  {
  blockRenderers.put(Integer.valueOf(renderId), handler);
  }

public static ISimpleBlockRenderingHandler getBlockHandler(int renderId)
  {
  return (ISimpleBlockRenderingHandler)blockRenderers.get(Integer.valueOf(renderId));
  }
}
