/*
 * Holds a pole and a cloth built in the constructor, and draws each through its own method at a
 * local scale of 1/16, so a caller can draw or skip either one. func_78088_a only forwards to the
 * base class and to func_78087_a, and draws neither part.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelCannonFlag extends ModelBase
{
//fields
ModelRenderer flagPole;
ModelRenderer flagCloth;

public ModelCannonFlag()
  {
  field_78090_t = 32;
  field_78089_u = 32;
  
  flagPole = new ModelRenderer(this, 0, 0);
  flagPole.func_78789_a(0F, 0F, 0F, 1, 16, 1);
  flagPole.func_78793_a(7F, -4F, -6F);
  flagPole.func_78787_b(32, 32);
  flagPole.field_78809_i = true;
  setRotation(flagPole, 0F, 0F, 0F);
  // The cloth shares the pole's x of 7 and y of -4. Its z of -17 plus its last func_78789_a
  // argument of 11 gives -6, the pole's z, so the two meet there.
  flagCloth = new ModelRenderer(this, 5, 0);
  flagCloth.func_78789_a(0F, 0F, 0F, 1, 7, 11);
  flagCloth.func_78793_a(7F, -4F, -17F);
  flagCloth.func_78787_b(32, 32);
  flagCloth.field_78809_i = true;
  setRotation(flagCloth, 0F, 0F, 0F);
  }

public void renderFlag()
  {
  // 0.0625, the same scale the other part models keep in PIXELSIZE.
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
