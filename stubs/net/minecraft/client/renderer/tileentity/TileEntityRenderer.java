// Stands in for the host: Minecraft 1.5.1 TileEntityRenderer, the tile entity class -> special renderer map.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRenderer
{

/** instance */
public static TileEntityRenderer field_76963_a = new TileEntityRenderer();

/** specialRendererMap: tile entity class -> TileEntitySpecialRenderer */
public Map field_76966_m = new HashMap();
/** renderEngine */
public RenderEngine field_76960_e;

/**
 * getSpecialRendererForClass: the renderer of the class or of its nearest superclass that has one
 */
public TileEntitySpecialRenderer func_76951_a(Class tileClass)
  {
  TileEntitySpecialRenderer renderer = (TileEntitySpecialRenderer)this.field_76966_m.get(tileClass);
  if(renderer == null && tileClass != TileEntity.class)
    {
    renderer = this.func_76951_a(tileClass.getSuperclass());
    this.field_76966_m.put(tileClass, renderer);
    }
  return renderer;
  }

/**
 * renderTileEntityAt: the tile entity's special renderer, if any, draws it at x, y, z
 */
public void func_76949_a(TileEntity tileEntity, double x, double y, double z, float partialTick)
  {
  TileEntitySpecialRenderer renderer = this.func_76951_a(tileEntity.getClass());
  if(renderer != null)
    {
    renderer.func_76894_a(tileEntity, x, y, z, partialTick);
    }
  }

}
