package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Team flag for the catapult, on a pole at the rear left corner of the frame. Pole and cloth are
 * drawn separately so the cloth alone can be stained with the team colour.
 */
public class ModelCatapultFlag2 extends ModelBase
{
ModelRenderer flagPole;
ModelRenderer flagCloth;

public ModelCatapultFlag2()
  {
  field_78090_t = 32;
  field_78089_u = 32;

  flagPole = new ModelRenderer(this, 0, 0);
  flagPole.func_78789_a(0F, 0F, 0F, 1, 16, 1);
  flagPole.func_78793_a(-14F, -3F, 14F);
  flagPole.func_78787_b(32, 32);
  flagPole.field_78809_i = true;
  // The cloth starts at the pole's +z face (z 15) and shares its top.
  flagCloth = new ModelRenderer(this, 5, 0);
  flagCloth.func_78789_a(0F, 0F, 0F, 1, 7, 11);
  flagCloth.func_78793_a(-14F, -3F, 15F);
  flagCloth.func_78787_b(32, 32);
  flagCloth.field_78809_i = true;
  }

public void renderFlag()
  {
  float f5 = 1.0F/16.0F;
  flagCloth.func_78785_a(f5);
  }

public void renderFlagPole()
  {
  float f5 = 1.0F/16.0F;
  flagPole.func_78785_a(f5);
  }

}
