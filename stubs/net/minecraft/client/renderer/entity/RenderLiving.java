// Stands in for the host: Minecraft 1.5.1 RenderLiving, drawing a living entity with its model; GL calls do nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

import org.lwjgl.opengl.GL11;

public class RenderLiving extends Render
{

/** mainModel */
public ModelBase field_77045_g;

public RenderLiving(ModelBase model, float shadowSize)
  {
  this.field_77045_g = model;
  this.field_76989_e = shadowSize;
  }

public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTick)
  {
  this.func_77031_a((EntityLiving)entity, x, y, z, yaw, partialTick);
  }

/**
 * doRenderLiving: places the model at the entity, turned to its body yaw, and renders it with the
 * head turned and pitched
 */
public void func_77031_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTick)
  {
  GL11.glPushMatrix();
  float bodyYaw = entity.field_70761_aq;
  GL11.glTranslatef((float)x, (float)y, (float)z);
  GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
  GL11.glScalef(-1.0F, -1.0F, 1.0F);
  this.func_77041_b(entity, partialTick);
  GL11.glTranslatef(0.0F, -24.0F * 0.0625F - 0.0078125F, 0.0F);
  this.func_77036_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTick, entity.field_70759_as - bodyYaw, entity.field_70125_A, 0.0625F);
  this.func_77029_c(entity, partialTick);
  GL11.glPopMatrix();
  }

/** renderModel */
protected void func_77036_a(EntityLiving entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale)
  {
  this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, age, headYaw, pitch, scale);
  }

/**
 * renderLivingLabel: the text above the entity when the viewer is within range (draws nothing)
 */
protected void func_77038_a(EntityLiving entity, String text, double x, double y, double z, int range)
  {
  }

/** preRenderCallback: scaling or other changes before the model renders */
protected void func_77041_b(EntityLiving entity, float partialTick)
  {
  }

/** renderEquippedItems */
protected void func_77029_c(EntityLiving entity, float partialTick)
  {
  }

}
