// Stand-in for the host (FML for Minecraft 1.5.1): tile entity special renderers by tile entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class ClientRegistry
{
/**
 * tile entity class -> TileEntitySpecialRenderer
 */
public static Map tileEntityRenderers = new HashMap();

public static void bindTileEntitySpecialRenderer(Class tileEntityClass, TileEntitySpecialRenderer specialRenderer)
  {
  tileEntityRenderers.put(tileEntityClass, specialRenderer);
  TileEntityRenderer.field_76963_a.field_76966_m.put(tileEntityClass, specialRenderer);
  specialRenderer.func_76893_a(TileEntityRenderer.field_76963_a);
  }
}
