// Stands in for the host: Minecraft 1.5.1 RenderItem; item icons are not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class RenderItem extends Render
{

/** doRender of a dropped item (draws nothing) */
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTick)
  {
  }

/**
 * renderItemIntoGUI: the stack's icon at x, y (draws nothing)
 */
public void func_77015_a(FontRenderer fontRenderer, RenderEngine renderEngine, ItemStack stack, int x, int y)
  {
  }

}
