/*
 * Builds four spike parts in two mirrored pairs and draws all of them together through
 * renderSpikes at PIXELSIZE. The overridden func_78088_a forwards to the base class and then to
 * func_78087_a, but it never calls renderSpikes. The spikes therefore appear only when a caller
 * invokes renderSpikes directly.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBallistaTurretSpikes extends ModelBase
{
public static final float PIXELSIZE = 1.0F/16.0F;

ModelRenderer spike4;
ModelRenderer spike1;
ModelRenderer spike2;
ModelRenderer spike3;

public ModelBallistaTurretSpikes()
  {
  this.field_78090_t = 32;
  this.field_78089_u = 32;
  
  // All four spikes sit at y 22 with z at plus or minus 4.5. spike3 and spike4 use x -5 with a
  // first func_78789_a argument of -7.5, while spike1 and spike2 use x 4 with -0.5. The second
  // angle is positive for spike2 and spike4, and the third angle is positive for spike3 and
  // spike4.
  spike4 = new ModelRenderer(this, 0, 0);
  spike4.func_78789_a(-7.5F, 0F, -0.5F, 8, 1, 1);
  spike4.func_78793_a(-5F, 22F, 4.5F);
  spike4.func_78787_b(256, 256);
  spike4.field_78809_i = true;
  setRotation(spike4, 0F, 0.7853982F, 0.6108652F);
  spike1 = new ModelRenderer(this, 0, 0);
  spike1.func_78789_a(-0.5F, 0F, -0.5F, 8, 1, 1);
  spike1.func_78793_a(4F, 22F, 4.5F);
  spike1.func_78787_b(256, 256);
  spike1.field_78809_i = true;
  setRotation(spike1, 0F, -0.7853982F, -0.6108652F);
  spike2 = new ModelRenderer(this, 0, 0);
  spike2.func_78789_a(-0.5F, 0F, -0.5F, 8, 1, 1);
  spike2.func_78793_a(4F, 22F, -4.5F);
  spike2.func_78787_b(256, 256);
  spike2.field_78809_i = true;
  setRotation(spike2, 0F, 0.7853982F, -0.6108652F);
  spike3 = new ModelRenderer(this, 0, 0);
  spike3.func_78789_a(-7.5F, 0F, -0.5F, 8, 1, 1);
  spike3.func_78793_a(-5F, 22F, -4.5F);
  spike3.func_78787_b(256, 256);
  spike3.field_78809_i = true;
  setRotation(spike3, 0F, -0.7853982F, 0.6108652F);
  }

/**
 * Draws the spikes in numeric order rather than field order; no spike depends on another having
 * been drawn first.
 */
public void renderSpikes()
  {
  spike1.func_78785_a(PIXELSIZE);
  spike2.func_78785_a(PIXELSIZE);
  spike3.func_78785_a(PIXELSIZE);
  spike4.func_78785_a(PIXELSIZE);
  }

@Override
public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
  super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
  // Passes the same six floats in the same order, with the entity moved to the last position as
  // func_78087_a's parameter list requires.
  this.func_78087_a(f, f1, f2, f3, f4, f5, entity);

  }

private void setRotation(ModelRenderer model, float x, float y, float z)
  {
  model.field_78795_f = x;
  model.field_78796_g = y;
  model.field_78808_h = z;
  }

}
