// Stands in for the host: Minecraft 1.5.1 ModelBiped, the standard head, body, arms and legs.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{

/** bipedHead */
public ModelRenderer field_78116_c;
/** bipedHeadwear */
public ModelRenderer field_78114_d;
/** bipedBody */
public ModelRenderer field_78115_e;
/** bipedRightArm */
public ModelRenderer field_78112_f;
/** bipedLeftArm */
public ModelRenderer field_78113_g;
/** bipedRightLeg */
public ModelRenderer field_78123_h;
/** bipedLeftLeg */
public ModelRenderer field_78124_i;

public ModelBiped()
  {
  this.field_78090_t = 64;
  this.field_78089_u = 32;
  this.field_78116_c = new ModelRenderer(this, 0, 0);
  this.field_78116_c.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
  this.field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
  this.field_78114_d = new ModelRenderer(this, 32, 0);
  this.field_78114_d.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
  this.field_78114_d.func_78793_a(0.0F, 0.0F, 0.0F);
  this.field_78115_e = new ModelRenderer(this, 16, 16);
  this.field_78115_e.func_78789_a(-4.0F, 0.0F, -2.0F, 8, 12, 4);
  this.field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
  this.field_78112_f = new ModelRenderer(this, 40, 16);
  this.field_78112_f.func_78789_a(-3.0F, -2.0F, -2.0F, 4, 12, 4);
  this.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
  this.field_78113_g = new ModelRenderer(this, 40, 16);
  this.field_78113_g.field_78809_i = true;
  this.field_78113_g.func_78789_a(-1.0F, -2.0F, -2.0F, 4, 12, 4);
  this.field_78113_g.func_78793_a(5.0F, 2.0F, 0.0F);
  this.field_78123_h = new ModelRenderer(this, 0, 16);
  this.field_78123_h.func_78789_a(-2.0F, 0.0F, -2.0F, 4, 12, 4);
  this.field_78123_h.func_78793_a(-1.9F, 12.0F, 0.0F);
  this.field_78124_i = new ModelRenderer(this, 0, 16);
  this.field_78124_i.field_78809_i = true;
  this.field_78124_i.func_78789_a(-2.0F, 0.0F, -2.0F, 4, 12, 4);
  this.field_78124_i.func_78793_a(1.9F, 12.0F, 0.0F);
  }

/**
 * render: sets the angles, then renders every part
 */
public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale)
  {
  // Every part renders at the one given scale here, while Minecraft scales a child's head and body
  // separately.
  this.func_78087_a(limbSwing, limbSwingAmount, age, headYaw, pitch, scale, entity);
  this.field_78116_c.func_78785_a(scale);
  this.field_78115_e.func_78785_a(scale);
  this.field_78112_f.func_78785_a(scale);
  this.field_78113_g.func_78785_a(scale);
  this.field_78123_h.func_78785_a(scale);
  this.field_78124_i.func_78785_a(scale);
  this.field_78114_d.func_78785_a(scale);
  }

/**
 * setRotationAngles: the head follows yaw and pitch (degrees); arms and legs swing opposite each
 * other with the limb swing
 */
public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale, Entity entity)
  {
  this.field_78116_c.field_78796_g = headYaw / (180.0F / (float)Math.PI);
  this.field_78116_c.field_78795_f = pitch / (180.0F / (float)Math.PI);
  this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
  this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
  // The age argument is ignored here, unlike Minecraft's ModelBiped, which uses it to sway the
  // arms slightly over time and also adjusts angles for riding, sneaking, held items and bow
  // aiming; none of that happens in this stub.
  float swing = (float)Math.cos(limbSwing * 0.6662F);
  float swingOpposite = (float)Math.cos(limbSwing * 0.6662F + (float)Math.PI);
  this.field_78112_f.field_78795_f = swingOpposite * limbSwingAmount;
  this.field_78113_g.field_78795_f = swing * limbSwingAmount;
  this.field_78123_h.field_78795_f = swing * 1.4F * limbSwingAmount;
  this.field_78124_i.field_78795_f = swingOpposite * 1.4F * limbSwingAmount;
  }

}
