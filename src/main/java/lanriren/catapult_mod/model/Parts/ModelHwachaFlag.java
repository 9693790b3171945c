/*
 * Builds a flag as a pole part and a cloth part that share one anchor and one tilt. The two are
 * drawn separately by renderPole and renderFlag, both at the factor 0.0625 (1/16). The
 * func_78088_a override only forwards its arguments to the superclass and to func_78087_a and
 * draws neither part.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelHwachaFlag extends ModelBase
{
  //fields
    ModelRenderer flagPole;
    ModelRenderer flagCloth;
  
  public ModelHwachaFlag()
  {
    field_78090_t = 32;
    field_78089_u = 32;
    
      // Both parts use the anchor (-11,-11,6) and the first-axis angle -0.408407, so they turn
      // about the same point and stay joined; changing one without the other separates cloth from
      // pole.
      flagCloth = new ModelRenderer(this, 5, 0);
      flagCloth.func_78789_a(-1F, -16F, 0F, 1, 7, 11);
      flagCloth.func_78793_a(-11F, -11F, 6F);
      flagCloth.func_78787_b(32, 32);
      flagCloth.field_78809_i = true;
      setRotation(flagCloth, -0.408407F, 0F, 0F);
      flagPole = new ModelRenderer(this, 0, 0);
      flagPole.func_78789_a(-1F, -16F, -1F, 1, 16, 1);
      flagPole.func_78793_a(-11F, -11F, 6F);
      flagPole.func_78787_b(32, 32);
      flagPole.field_78809_i = true;
      setRotation(flagPole, -0.408407F, 0F, 0F);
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
    // The entity is passed first to the superclass but last to func_78087_a; the floats keep their
    // order.
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
