/*
 * Holds a pole and a cloth built once in the constructor and drawn separately, at a local scale of
 * 1/16, by renderPole and renderFlag. func_78088_a draws neither part and only forwards to the
 * base class and to func_78087_a.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelCartFlag extends ModelBase
{

ModelRenderer flagPole;
ModelRenderer flagCloth;
  
public ModelCartFlag()
  {
  field_78090_t = 32;
  field_78089_u = 32;
  
  flagPole = new ModelRenderer(this, 0, 0);
  flagPole.func_78789_a(0F, -5F, 0F, 1, 16, 1);
  flagPole.func_78793_a(-15F, -6F, 23F);
  flagPole.func_78787_b(32, 32);
  flagPole.field_78809_i = true;
  setRotation(flagPole, 0F, 0F, 0F);
  // The cloth's y of -11 equals the pole's y of -6 plus its second func_78789_a argument of -5.
  // The cloth's z of 24 equals the pole's z of 23 plus the pole's last argument of 1. The cloth
  // therefore starts where the pole's values end on both axes.
  flagCloth = new ModelRenderer(this, 5, 0);
  flagCloth.func_78789_a(0F, 0F, 0F, 1, 8, 11);
  flagCloth.func_78793_a(-15F, -11F, 24F);
  flagCloth.func_78787_b(32, 32);
  flagCloth.field_78809_i = true;
  setRotation(flagCloth, 0F, 0F, 0F);
  }

public void renderFlag()
  {
  float f5 = 1.0F/16.0F;
  flagCloth.func_78785_a(f5);
  }

public void renderPole()
  {
  float f5 = 1.0F/16.0F;
  flagPole.func_78785_a(f5);
  }
  /**
   * Render method called by vanilla rendering routines.
   */
  @Override
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
    // Forwards to the base class first, then passes the same floats on to func_78087_a with the
    // entity moved to the end.
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    this.func_78087_a(f, f1, f2, f3, f4, f5, entity);

    }

private void setRotation(ModelRenderer model, float x, float y, float z)
  {
  model.field_78795_f = x;
  model.field_78796_g = y;
  model.field_78808_h = z;
  }

}
