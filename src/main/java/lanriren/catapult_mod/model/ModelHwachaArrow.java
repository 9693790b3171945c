/*
 * Builds a model of nine ModelRenderer parts, each given the same rotation of -0.4089656 on its
 * first axis. It draws them either through renderArrow at a fixed 0.0625 or through the entity
 * render hook with the caller's scale. Both drawing methods visit the same nine parts in the same
 * order, with the shaft drawn last.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelHwachaArrow extends ModelBase
{
  //fields
    ModelRenderer ArrowShaft1;
	ModelRenderer ArrowTail4;
    ModelRenderer ArrowHead3;
    ModelRenderer ArrowHead4;
    ModelRenderer ArrowTail3;
    ModelRenderer ArrowTail2;
    ModelRenderer ArrowTail1;
    ModelRenderer ArrowHead1;
    ModelRenderer ArrowHead2;
  
  public ModelHwachaArrow()
  {
    field_78090_t = 256;
    field_78089_u = 256;
	
    // Parts use one of two func_78793_a pivots, (-11, -12, 4) or (-10, -12, 4). Those at -11 are
    // the parts whose first int argument to func_78789_a is 2 or 3, while those with 1, including
    // the shaft, sit at -10.
    ArrowTail4 = new ModelRenderer(this, 23, 136);
    ArrowTail4.func_78789_a(0.5F, 14F, 19F, 2, 1, 1);
    ArrowTail4.func_78793_a(-11F, -12F, 4F);
    ArrowTail4.func_78787_b(256, 256);
    ArrowTail4.field_78809_i = true;
    // Every part receives this same value through setRotation, so changing it means editing all
    // nine calls together.
    setRotation(ArrowTail4, -0.4089656F, 0F, 0F);
    ArrowHead3 = new ModelRenderer(this, 0, 130);
    ArrowHead3.func_78789_a(0F, 13.5F, -9F, 1, 2, 1);
    ArrowHead3.func_78793_a(-10F, -12F, 4F);
    ArrowHead3.func_78787_b(256, 256);
    ArrowHead3.field_78809_i = true;
    setRotation(ArrowHead3, -0.4089656F, 0F, 0F);
    ArrowHead4 = new ModelRenderer(this, 7, 130);
    ArrowHead4.func_78789_a(0.5F, 14F, -9F, 2, 1, 1);
    ArrowHead4.func_78793_a(-11F, -12F, 4F);
    ArrowHead4.func_78787_b(256, 256);
    ArrowHead4.field_78809_i = true;
    setRotation(ArrowHead4, -0.4089656F, 0F, 0F);
    ArrowTail3 = new ModelRenderer(this, 18, 136);
    ArrowTail3.func_78789_a(0F, 13.5F, 19F, 1, 2, 1);
    ArrowTail3.func_78793_a(-10F, -12F, 4F);
    ArrowTail3.func_78787_b(256, 256);
    ArrowTail3.field_78809_i = true;
    setRotation(ArrowTail3, -0.4089656F, 0F, 0F);
    ArrowTail2 = new ModelRenderer(this, 11, 136);
    ArrowTail2.func_78789_a(0F, 13F, 20F, 1, 3, 2);
    ArrowTail2.func_78793_a(-10F, -12F, 4F);
    ArrowTail2.func_78787_b(256, 256);
    ArrowTail2.field_78809_i = true;
    setRotation(ArrowTail2, -0.4089656F, 0F, 0F);
    ArrowTail1 = new ModelRenderer(this, 0, 136);
    ArrowTail1.func_78789_a(0F, 14F, 20F, 3, 1, 2);
    ArrowTail1.func_78793_a(-11F, -12F, 4F);
    ArrowTail1.func_78787_b(256, 256);
    ArrowTail1.field_78809_i = true;
    setRotation(ArrowTail1, -0.4089656F, 0F, 0F);
    // ArrowHead1 reuses texture offset (0, 130) from ArrowHead3, and ArrowHead2 reuses (7, 130)
    // from ArrowHead4, so each pair starts from the same texture corner.
    ArrowHead1 = new ModelRenderer(this, 0, 130);
    ArrowHead1.func_78789_a(0F, 13F, -8F, 1, 3, 1);
    ArrowHead1.func_78793_a(-10F, -12F, 4F);
    ArrowHead1.func_78787_b(256, 256);
    ArrowHead1.field_78809_i = true;
    setRotation(ArrowHead1, -0.4089656F, 0F, 0F);
    ArrowHead2 = new ModelRenderer(this, 7, 130);
    ArrowHead2.func_78789_a(0F, 14F, -8F, 3, 1, 1);
    ArrowHead2.func_78793_a(-11F, -12F, 4F);
    ArrowHead2.func_78787_b(256, 256);
    ArrowHead2.field_78809_i = true;
    setRotation(ArrowHead2, -0.4089656F, 0F, 0F);
    ArrowShaft1 = new ModelRenderer(this, 0, 96);
    ArrowShaft1.func_78789_a(0F, 14F, -10F, 1, 1, 32);
    ArrowShaft1.func_78793_a(-10F, -12F, 4F);
    ArrowShaft1.func_78787_b(256, 256);
    ArrowShaft1.field_78809_i = true;
    setRotation(ArrowShaft1, -0.4089656F, 0F, 0F);
    
  }
  
  public void renderArrow()
  { 	 
	// 0.0625 is 1/16. Unlike the entity path, this method skips the base call and func_78087_a.
	float f5=0.0625F;
	
	ArrowTail4.func_78785_a(f5);
	ArrowHead3.func_78785_a(f5);
	ArrowHead4.func_78785_a(f5);
	ArrowTail3.func_78785_a(f5);
	ArrowTail2.func_78785_a(f5);
	ArrowTail1.func_78785_a(f5);
	ArrowHead1.func_78785_a(f5);
	ArrowHead2.func_78785_a(f5);
	ArrowShaft1.func_78785_a(f5);
  }
 
    
  /**
   * Runs the base func_78088_a and func_78087_a before drawing, then draws the nine parts with the
   * caller's f5. It must list the same parts as renderArrow for both paths to agree.
   */
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
	super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
	this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
	
	ArrowTail4.func_78785_a(f5);
     ArrowHead3.func_78785_a(f5);
     ArrowHead4.func_78785_a(f5);
     ArrowTail3.func_78785_a(f5);
     ArrowTail2.func_78785_a(f5);
     ArrowTail1.func_78785_a(f5);
     ArrowHead1.func_78785_a(f5);
     ArrowHead2.func_78785_a(f5);
	 ArrowShaft1.func_78785_a(f5);
	
  }
  

  /**
   * Writes x, y and z straight into the part's three rotation fields.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
