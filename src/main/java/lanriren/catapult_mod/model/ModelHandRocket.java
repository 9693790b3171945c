/*
 * Builds a fixed 3D model of fifteen ModelRenderer parts in its constructor and draws them in one
 * of two ways: standalone at a built-in scale, or through the entity render hook with a scale the
 * caller supplies. The constructor creates every part with the same sequence of calls and sets
 * each part's rotation to zero. Both drawing methods then walk the same fifteen parts in the same
 * order.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelHandRocket extends ModelBase
{
  //fields
    ModelRenderer shaft;
    ModelRenderer base1;
    ModelRenderer side1;
    ModelRenderer side2;
    ModelRenderer side3;
    ModelRenderer side4;
    ModelRenderer base2;
    ModelRenderer bit1;
    ModelRenderer bit2;
    ModelRenderer bit3;
    ModelRenderer bit4;
    ModelRenderer bit5;
    ModelRenderer bit6;
    ModelRenderer bit7;
    ModelRenderer bit8;
    ModelRenderer Shape1;
    ModelRenderer Shape2;
    ModelRenderer Shape3;
    ModelRenderer Shape4;
    ModelRenderer Shape5;
    ModelRenderer Shape6;
    ModelRenderer Shape7;
    ModelRenderer Shape8;
    ModelRenderer Shape9;
    ModelRenderer Shape10;
    ModelRenderer Shape11;
  
  public ModelHandRocket()
  {
    // Both values are 256, matching the 256, 256 passed to func_78787_b on every part below, so
    // keep them in step when a part is added.
    field_78090_t = 256;
    field_78089_u = 256;
    
    // Each part follows the same pattern. The constructor's last two arguments pick its place on
    // the texture, then func_78789_a, func_78793_a, func_78787_b, field_78809_i and setRotation
    // are applied in that order.
    shaft = new ModelRenderer(this, 0, 0);
    shaft.func_78789_a(0F, 0F, 0F, 2, 26, 2);
    shaft.func_78793_a(0F, -2F, 0F);
    shaft.func_78787_b(256, 256);
    shaft.field_78809_i = true;
    setRotation(shaft, 0F, 0F, 0F);
    
    base1 = new ModelRenderer(this, 14, 0);
    base1.func_78789_a(-1F, 0F, 0F, 2, 1, 4);
    base1.func_78793_a(1F, -3F, -1F);
    base1.func_78787_b(256, 256);
    base1.field_78809_i = true;
    setRotation(base1, 0F, 0F, 0F);
    
    side1 = new ModelRenderer(this, 14, 15);
    side1.func_78789_a(0F, 0F, 0F, 1, 6, 2);
    side1.func_78793_a(-3F, -9F, 0F);
    side1.func_78787_b(256, 256);
    side1.field_78809_i = true;
    setRotation(side1, 0F, 0F, 0F);
    
    side2 = new ModelRenderer(this, 14, 24);
    side2.func_78789_a(0F, 0F, 0F, 1, 6, 2);
    side2.func_78793_a(0F, -9F, 0F);
    side2.func_78787_b(256, 256);
    side2.field_78809_i = true;
    setRotation(side2, 0F, 0F, 0F);
    
    side3 = new ModelRenderer(this, 21, 15);
    side3.func_78789_a(0F, 0F, 0F, 2, 6, 1);
    side3.func_78793_a(-2F, -9F, 2F);
    side3.func_78787_b(256, 256);
    side3.field_78809_i = true;
    setRotation(side3, 0F, 0F, 0F);
    
    side4 = new ModelRenderer(this, 21, 23);
    side4.func_78789_a(0F, 0F, 0F, 2, 6, 1);
    side4.func_78793_a(-2F, -9F, -1F);
    side4.func_78787_b(256, 256);
    side4.field_78809_i = true;
    setRotation(side4, 0F, 0F, 0F);
    
    base2 = new ModelRenderer(this, 14, 10);
    base2.func_78789_a(0F, 0F, 0F, 3, 1, 3);
    base2.func_78793_a(0F, -3.5F, -0.5F);
    base2.func_78787_b(256, 256);
    base2.field_78809_i = true;
    setRotation(base2, 0F, 0F, 0F);
    
    // The eight bits use texture offsets (9,0), (9,7), (9,14), (9,21) and (9,28), one column
    // stepping by 7, then (0,35), (5,35) and (10,35), one row stepping by 5. Reusing one of these
    // offsets for a new part would make two parts start from the same texture corner.
    bit1 = new ModelRenderer(this, 9, 0);
    bit1.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit1.func_78793_a(-0.5F, -8.5F, 1.5F);
    bit1.func_78787_b(256, 256);
    bit1.field_78809_i = true;
    setRotation(bit1, 0F, 0F, 0F);
    
    bit2 = new ModelRenderer(this, 9, 7);
    bit2.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit2.func_78793_a(-2.5F, -8.5F, -0.5F);
    bit2.func_78787_b(256, 256);
    bit2.field_78809_i = true;
    setRotation(bit2, 0F, 0F, 0F);
    
    bit3 = new ModelRenderer(this, 9, 14);
    bit3.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit3.func_78793_a(0.5F, -8.5F, 0.5F);
    bit3.func_78787_b(256, 256);
    bit3.field_78809_i = true;
    setRotation(bit3, 0F, 0F, 0F);
    
    bit4 = new ModelRenderer(this, 9, 21);
    bit4.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit4.func_78793_a(-2.5F, -8.5F, 1.5F);
    bit4.func_78787_b(256, 256);
    bit4.field_78809_i = true;
    setRotation(bit4, 0F, 0F, 0F);
    
    bit5 = new ModelRenderer(this, 9, 28);
    bit5.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit5.func_78793_a(0.25F, -4.5F, -0.25F);
    bit5.func_78787_b(256, 256);
    bit5.field_78809_i = true;
    setRotation(bit5, 0F, 0F, 0F);
    
    bit6 = new ModelRenderer(this, 0, 35);
    bit6.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit6.func_78793_a(1.5F, -2.5F, 0.5F);
    bit6.func_78787_b(256, 256);
    bit6.field_78809_i = true;
    setRotation(bit6, 0F, 0F, 0F);
    
    bit7 = new ModelRenderer(this, 5, 35);
    bit7.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit7.func_78793_a(0.25F, -4.5F, 1.25F);
    bit7.func_78787_b(256, 256);
    bit7.field_78809_i = true;
    setRotation(bit7, 0F, 0F, 0F);
    
    bit8 = new ModelRenderer(this, 10, 35);
    bit8.func_78789_a(0F, 0F, 0F, 1, 5, 1);
    bit8.func_78793_a(-0.5F, -8.5F, -0.5F);
    bit8.func_78787_b(256, 256);
    bit8.field_78809_i = true;
    setRotation(bit8, 0F, 0F, 0F);
    
  }
  
  /**
   * Draws the fifteen parts with a fixed 0.065 for every part, without an entity and without the
   * func_78087_a step. The entity path below passes its own f5 instead, so the two paths can draw
   * at different sizes.
   */
  public void renderWholeModel()
  {
    float f5 = 0.065F;
    shaft.func_78785_a(f5);
    base1.func_78785_a(f5);
    side1.func_78785_a(f5);
    side2.func_78785_a(f5);
    side3.func_78785_a(f5);
    side4.func_78785_a(f5);
    base2.func_78785_a(f5);
    bit1.func_78785_a(f5);
    bit2.func_78785_a(f5);
    bit3.func_78785_a(f5);
    bit4.func_78785_a(f5);
    bit5.func_78785_a(f5);
    bit6.func_78785_a(f5);
    bit7.func_78785_a(f5);
    bit8.func_78785_a(f5);  
  }
    
  /**
   * Calls the base func_78088_a, then calls func_78087_a with the same arguments reordered so the
   * entity comes last. It then draws the same fifteen parts as renderWholeModel, using the
   * caller's f5. A part added in the constructor has to be added to both lists to appear in both
   * paths.
   */
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    func_78087_a(f, f1, f2, f3, f4, f5, entity);
    shaft.func_78785_a(f5);
    base1.func_78785_a(f5);
    side1.func_78785_a(f5);
    side2.func_78785_a(f5);
    side3.func_78785_a(f5);
    side4.func_78785_a(f5);
    base2.func_78785_a(f5);
    bit1.func_78785_a(f5);
    bit2.func_78785_a(f5);
    bit3.func_78785_a(f5);
    bit4.func_78785_a(f5);
    bit5.func_78785_a(f5);
    bit6.func_78785_a(f5);
    bit7.func_78785_a(f5);
    bit8.func_78785_a(f5);
  }

  
  /**
   * Copies x, y and z into the part's three rotation fields; every call in this class passes
   * zeros.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
