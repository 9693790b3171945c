package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * The catapult's ammunition box, one placeholder box on the frame beside the chair.
 */
public class ModelCatapultStorage extends ModelBase
{
ModelRenderer storage;

public static final float PIXELSIZE = 1.0F/16.0F;

public ModelCatapultStorage()
  {
  field_78090_t = 256;
  field_78089_u = 256;

  // Rests on the frame (top at y 12) right of the chair, which spans x -5..5.
  storage = new ModelRenderer(this, 0, 0);
  storage.func_78789_a(0F, 0F, 0F, 6, 5, 8);
  storage.func_78793_a(6F, 7F, -18F);
  storage.func_78787_b(256, 256);
  storage.field_78809_i = true;
  }

public void renderStorage()
  {
  storage.func_78785_a(PIXELSIZE);
  }

}
