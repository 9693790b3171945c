/*
 * Builds a small block model from unit-size parts and draws it. The constructor registers a
 * texture offset for each "part.shape" name and creates the matching ModelRenderer parts. It
 * places each part with func_78793_a and sets its angles through setRotation. Piece2 and Piece3
 * are handed to Piece1's func_78792_a, while Shape6 stays outside that group. The render method
 * first passes its arguments to func_78087_a, which here only defers to the base class, then draws
 * Piece1 and Shape6 at the given scale.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class test extends ModelBase
{
  //fields
    ModelRenderer Piece1;
    ModelRenderer Piece2;
    ModelRenderer Piece3;
    ModelRenderer Shape6;
  
  public test()
  {
    // The same 64 by 32 pair is passed to func_78787_b for every shape below, so any change here
    // has to be repeated there.
    field_78090_t = 64;
    field_78089_u = 32;
    
      // Each string joins a part name and a shape name that match the names given to the
      // ModelRenderer constructors below; all five register offset 0, 0.
      func_78085_a("Piece1.Shape1", 0, 0);
      func_78085_a("Piece2.Shape2", 0, 0);
      func_78085_a("Piece3.Shape3", 0, 0);
      func_78085_a("Piece3.Shape4", 0, 0);
      func_78085_a("Piece3.Shape5", 0, 0);
      
      Piece1 = new ModelRenderer(this, "Piece1");
      Piece1.func_78793_a(0F, 0F, 0F);
      setRotation(Piece1, 0F, 0F, 0F);
      Piece1.field_78809_i = true;
      // Shape1 lives only in a local variable, so after construction it is reachable only through
      // Piece1.
      ModelRenderer Shape1 = new ModelRenderer(this, "Shape1");
      Shape1.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape1.func_78793_a(0F, 0F, 0F);
      Shape1.func_78787_b(64, 32);
      Shape1.field_78809_i = true;
      setRotation(Shape1, 0F, 0F, 0F);
      Piece1.func_78792_a(Shape1);
      Piece2 = new ModelRenderer(this, "Piece2");
      // Piece2 is the only part placed off the origin besides Shape6, 2 units toward negative x,
      // and it is turned only on z; Shape2 adds its own z angle on top.
      Piece2.func_78793_a(-2F, 0F, 0F);
      setRotation(Piece2, 0F, 0F, 0.1919862F);
      Piece2.field_78809_i = true;
      ModelRenderer Shape2 = new ModelRenderer(this, "Shape2");
      Shape2.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape2.func_78793_a(0F, 0F, 0F);
      Shape2.func_78787_b(64, 32);
      Shape2.field_78809_i = true;
      setRotation(Shape2, 0F, 0F, 0.3839724F);
      Piece2.func_78792_a(Shape2);
      
      // Piece2 here, and Piece3 further down, go to Piece1's func_78792_a; the render method draws
      // only Piece1 and Shape6.
      Piece1.func_78792_a(Piece2);
      
      Piece3 = new ModelRenderer(this, "Piece3");
      Piece3.func_78793_a(0F, 0F, 0F);
      setRotation(Piece3, 0F, 0F, 0F);
      Piece3.field_78809_i = true;
      ModelRenderer Shape3 = new ModelRenderer(this, "Shape3");
      Shape3.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape3.func_78793_a(0F, 0F, 0F);
      Shape3.func_78787_b(64, 32);
      Shape3.field_78809_i = true;
      // Of Piece3's three shapes only Shape3 is turned, and only on x; Shape4 and Shape5 have the
      // same box and position.
      setRotation(Shape3, 0.3665191F, 0F, 0F);
      Piece3.func_78792_a(Shape3);
      ModelRenderer Shape4 = new ModelRenderer(this, "Shape4");
      Shape4.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape4.func_78793_a(0F, 0F, 0F);
      Shape4.func_78787_b(64, 32);
      Shape4.field_78809_i = true;
      setRotation(Shape4, 0F, 0F, 0F);
      Piece3.func_78792_a(Shape4);
      ModelRenderer Shape5 = new ModelRenderer(this, "Shape5");
      Shape5.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape5.func_78793_a(0F, 0F, 0F);
      Shape5.func_78787_b(64, 32);
      Shape5.field_78809_i = true;
      setRotation(Shape5, 0F, 0F, 0F);
      Piece3.func_78792_a(Shape5);
      
      Piece1.func_78792_a(Piece3);
      
      // Shape6 uses the offset constructor instead of a registered name, sits 5 units along x and
      // is drawn directly in the render method.
      Shape6 = new ModelRenderer(this, 0, 0);
      Shape6.func_78789_a(0F, 0F, 0F, 1, 1, 1);
      Shape6.func_78793_a(5F, 0F, 0F);
      Shape6.func_78787_b(64, 32);
      Shape6.field_78809_i = true;
      setRotation(Shape6, 0F, 0F, 0F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    // func_78087_a runs before the parts are drawn, so any angle it set would apply to this draw.
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    Piece1.func_78785_a(scale);
    Shape6.func_78785_a(scale);
  }

  /**
   * Writes the three angle fields straight onto the part; the constructor calls it once for every
   * part it creates.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  

  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    // Only defers to the base class, so no angle set in the constructor is changed here.
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  }

}
