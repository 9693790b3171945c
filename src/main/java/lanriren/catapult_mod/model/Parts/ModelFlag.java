/*
 * Builds a flag from two ModelRenderer parts, a pole and a cloth, once in the constructor. Callers
 * draw each part on its own through renderPole and renderFlag, both with the factor 0.0625 (1/16).
 * The func_78088_a override passes its arguments to the superclass and to func_78087_a but draws
 * neither part.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelFlag extends ModelBase
{
  //fields
    ModelRenderer flagPole;
    ModelRenderer flagCloth;
  
  public ModelFlag()
  {
    field_78090_t = 32;
    field_78089_u = 32;
    
    flagPole = new ModelRenderer(this, 0, 0);
    flagPole.func_78789_a(0F, 0F, 0F, 1, 16, 1);
    flagPole.func_78793_a(0F, 0F, 0F);
    flagPole.func_78787_b(32, 32);
    flagPole.field_78809_i = true;
    setRotation(flagPole, 0F, 0F, 0F);
    // The cloth's anchor (0,0,1) is one unit along the third axis from the pole's (0,0,0), and its
    // texture starts at u=5 rather than at the pole's (0,0).
    flagCloth = new ModelRenderer(this, 5, 0);
    flagCloth.func_78789_a(0F, 0F, 0F, 1, 7, 11);
    flagCloth.func_78793_a(0F, 0F, 1F);
    flagCloth.func_78787_b(32, 32);
    flagCloth.field_78809_i = true;
    setRotation(flagCloth, 0F, 0F, 0F);
  }
  
  public void renderFlag()
  {
	float f5 = 0.0625F;    
    flagCloth.func_78785_a(f5);
  }
  
  public void renderPole()
  {
	float f5 = 0.0625F;    
    flagPole.func_78785_a(f5);
  }
  
  @Override
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    // The same six floats go on in the same order, but the entity moves from the first argument to
    // the last.
    func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
