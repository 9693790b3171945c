/*
 * Builds five armor panels in the constructor and splits their drawing into three groups:
 * renderFront draws armorFrontTop, renderRear draws armorRear, and renderMid draws the right, left
 * and top middle panels. A caller can therefore show any mix of sections. Each group uses the same
 * factor 0.0625 (1/16) and the angles fixed at build time.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelHwachaArmor extends ModelBase
{
  //fields
    ModelRenderer armorMidRight;
    ModelRenderer armorRear;
    ModelRenderer armorMidLeft;
    ModelRenderer armorMidTop;
    ModelRenderer armorFrontTop;
  
  public ModelHwachaArmor()
  {
    field_78090_t = 96;
    field_78089_u = 48;
    
      // Every panel gets the same first-axis angle, -0.4014257, through setRotation, so the five
      // parts tilt as one piece; changing the angle on only some panels breaks that.
      armorMidRight = new ModelRenderer(this, 0, 9);
      armorMidRight.func_78789_a(0F, 0F, -1F, 1, 21, 7);
      armorMidRight.func_78793_a(-15F, -14F, 5F);
      armorMidRight.func_78787_b(256, 256);
      armorMidRight.field_78809_i = true;
      setRotation(armorMidRight, -0.4014257F, 0F, 0F);
      armorRear = new ModelRenderer(this, 0, 0);
      armorRear.func_78789_a(0F, 0F, -1F, 22, 1, 17);
      armorRear.func_78793_a(-11F, 9F, 1F);
      armorRear.func_78787_b(256, 256);
      armorRear.field_78809_i = true;
      setRotation(armorRear, -0.4014257F, 0F, 0F);
      armorMidLeft = new ModelRenderer(this, 17, 9);
      armorMidLeft.func_78789_a(0F, 0F, -1F, 1, 21, 7);
      armorMidLeft.func_78793_a(14F, -14F, 5F);
      armorMidLeft.func_78787_b(256, 256);
      armorMidLeft.field_78809_i = true;
      setRotation(armorMidLeft, -0.4014257F, 0F, 0F);
      // The numbers meet: this panel's anchor x of -14 plus its first integer 28 reaches 14, where
      // armorMidLeft is anchored, and armorMidRight's anchor -15 plus its 1 reaches -14. It shares
      // the texture offset (0,0) with armorRear and armorFrontTop.
      armorMidTop = new ModelRenderer(this, 0, 0);
      armorMidTop.func_78789_a(0F, 0F, -1F, 28, 1, 7);
      armorMidTop.func_78793_a(-14F, -14F, 5F);
      armorMidTop.func_78787_b(256, 256);
      armorMidTop.field_78809_i = true;
      setRotation(armorMidTop, -0.4014257F, 0F, 0F);
      armorFrontTop = new ModelRenderer(this, 0, 0);
      armorFrontTop.func_78789_a(0F, 0F, -1F, 22, 1, 17);
      armorFrontTop.func_78793_a(-11F, 1F, -18F);
      armorFrontTop.func_78787_b(256, 256);
      armorFrontTop.field_78809_i = true;
      setRotation(armorFrontTop, -0.4014257F, 0F, 0F);
  }
  
  public void renderFront()
  {
	float f5 = 0.0625F;
	armorFrontTop.func_78785_a(f5);
  }
  
  public void renderRear()
  {
	float f5 = 0.0625F;    
    armorRear.func_78785_a(f5);
  }
  
  public void renderMid()
  {
    float f5 = 0.0625F;    
    armorMidRight.func_78785_a(f5);
    armorMidLeft.func_78785_a(f5);
    armorMidTop.func_78785_a(f5);
  }
  
  /**
   * Writes the three angles straight into the part's fields with no range check, so any float
   * passed in is used as given.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
