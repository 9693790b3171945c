// Stands in for the host: Minecraft 1.5.1 Render, the drawer of one kind of entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render
{

/** renderManager: the one RenderManager, set again when the renderer is registered */
public RenderManager field_76990_c = RenderManager.field_78727_a;
/** shadowSize */
public float field_76989_e = 0.0F;

/**
 * doRender: entity, x, y, z relative to the viewer, yaw, partial tick
 */
public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTick);

/**
 * loadTexture: binds the texture at this path
 */
protected void func_76985_a(String path)
  {
  this.field_76990_c.field_78724_e.func_98187_b(path);
  }

/** setRenderManager */
public void func_76976_a(RenderManager renderManager)
  {
  this.field_76990_c = renderManager;
  }

}
