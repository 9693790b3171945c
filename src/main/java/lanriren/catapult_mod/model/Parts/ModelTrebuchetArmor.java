/*
 * Builds four armor panels (front, rear, left side, right side), each placed and angled once in
 * the constructor. Callers draw them in three groups: renderFront, renderRear, and renderMid for
 * the two sides. Each group uses the factor 0.0625 (1/16), and all four panels share the texture
 * offset (0,0).
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelTrebuchetArmor extends ModelBase
{
  //fields
    ModelRenderer armorFront;
    ModelRenderer armorRear;
    ModelRenderer armorMidLeft;
    ModelRenderer armorMidRight;
  
  public ModelTrebuchetArmor()
  {
    field_78090_t = 96;
    field_78089_u = 48;
    
      // Front and rear use the integers 22,10,1 while the sides use 1,10,22. Front is anchored at
      // z -21 and rear at z 4; the sides are at x 19 and -4.
      armorFront = new ModelRenderer(this, 0, 0);
      armorFront.func_78789_a(0F, 0F, 0F, 22, 10, 1);
      armorFront.func_78793_a(-3F, 13F, -21F);
      armorFront.func_78787_b(256, 256);
      armorFront.field_78809_i = true;
      // Front and rear take +/-0.2617994 on the first axis, and the sides take -/+0.2617994 on the
      // third axis. The opposite signs make each pair slope symmetrically, and flipping one sign
      // breaks that.
      setRotation(armorFront, -0.2617994F, 0F, 0F);
      armorRear = new ModelRenderer(this, 0, 0);
      armorRear.func_78789_a(0F, 0F, 0F, 22, 10, 1);
      armorRear.func_78793_a(-3F, 13F, 4F);
      armorRear.func_78787_b(256, 256);
      armorRear.field_78809_i = true;
      setRotation(armorRear, 0.2617994F, 0F, 0F);
      armorMidLeft = new ModelRenderer(this, 0, 0);
      armorMidLeft.func_78789_a(0F, 0F, 0F, 1, 10, 22);
      armorMidLeft.func_78793_a(19F, 13F, -19F);
      armorMidLeft.func_78787_b(256, 256);
      armorMidLeft.field_78809_i = true;
      setRotation(armorMidLeft, 0F, 0F, -0.2617994F);
      armorMidRight = new ModelRenderer(this, 0, 0);
      armorMidRight.func_78789_a(0F, 0F, 0F, 1, 10, 22);
      armorMidRight.func_78793_a(-4F, 13F, -19F);
      armorMidRight.func_78787_b(256, 256);
      armorMidRight.field_78809_i = true;
      setRotation(armorMidRight, 0F, 0F, 0.2617994F);
  }
  
  public void renderFront()
  {
	float f5 = 0.0625F;
	armorFront.func_78785_a(f5);
  }
  
  public void renderRear()
  {
	float f5 = 0.0625F;
	armorRear.func_78785_a(f5);
  }
  
  public void renderMid()
  {
    float f5 = 0.0625F;    
    armorMidLeft.func_78785_a(f5);
    armorMidRight.func_78785_a(f5);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
