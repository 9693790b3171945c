// Stands in for the host: Minecraft 1.5.1 RenderManager, the entity class -> Render map.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.entity.Entity;

public class RenderManager
{

/** instance */
public static RenderManager field_78727_a = new RenderManager();

/** entityRenderMap: entity class -> Render */
public Map field_78729_o = new HashMap();
/** renderEngine */
public RenderEngine field_78724_e;
/** playerViewY */
public float field_78735_i;

/**
 * getEntityClassRenderObject: the renderer of the class or of its nearest superclass that has one
 */
public Render func_78715_a(Class entityClass)
  {
  Render render = (Render)this.field_78729_o.get(entityClass);
  if(render == null && entityClass != Entity.class)
    {
    render = this.func_78715_a(entityClass.getSuperclass());
    this.field_78729_o.put(entityClass, render);
    }
  return render;
  }

/** getEntityRenderObject */
public Render func_78713_a(Entity entity)
  {
  return this.func_78715_a(entity.getClass());
  }

/**
 * renderEntityWithPosYaw: the entity's renderer draws it at x, y, z relative to the viewer
 */
public void func_78719_a(Entity entity, double x, double y, double z, float yaw, float partialTick)
  {
  Render render = this.func_78713_a(entity);
  if(render != null)
    {
    render.func_76986_a(entity, x, y, z, yaw, partialTick);
    }
  }

}
