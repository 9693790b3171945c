package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Ramming spikes across the catapult's front, one placeholder bar. The caller binds the plain or
 * the diamond spike texture.
 */
public class ModelCatapultSpike2 extends ModelBase
{
ModelRenderer spikes;

public static final float PIXELSIZE = 1.0F/16.0F;

public ModelCatapultSpike2()
  {
  field_78090_t = 256;
  field_78089_u = 256;

  // Sticks out 6 pixels ahead of the front cross beam (z -19), at axle height.
  spikes = new ModelRenderer(this, 0, 0);
  spikes.func_78789_a(0F, 0F, 0F, 30, 2, 6);
  spikes.func_78793_a(-15F, 13F, -31F);
  spikes.func_78787_b(256, 256);
  spikes.field_78809_i = true;
  }

public void renderSpikes()
  {
  spikes.func_78785_a(PIXELSIZE);
  }

}
