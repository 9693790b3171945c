// Stands in for the host: Minecraft 1.5.1 TileEntitySpecialRenderer, the drawer of one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer
{

/** tileEntityRenderer: the one TileEntityRenderer, set again when the renderer is bound to its class */
public TileEntityRenderer field_76898_b = TileEntityRenderer.field_76963_a;

/**
 * renderTileEntityAt: tile entity, x, y, z relative to the viewer, partial tick
 */
public abstract void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTick);

/**
 * bindTextureByName: binds the texture at this path
 */
protected void func_76897_a(String path)
  {
  RenderEngine renderEngine = this.field_76898_b.field_76960_e;
  if(renderEngine != null)
    {
    renderEngine.func_98187_b(path);
    }
  }

/** setTileEntityRenderer */
public void func_76893_a(TileEntityRenderer renderer)
  {
  this.field_76898_b = renderer;
  }

}
