/*
 * Builds six spike parts in mirrored pairs on the two sides of the model. renderSpikes draws all
 * six in one call with the factor 0.0625 (1/16). Each part's anchor and angles are set once in the
 * constructor, and renderSpikes only reads them.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelHwachaSpikes extends ModelBase
{
  //fields
    ModelRenderer spike3;
    ModelRenderer spike5;
    ModelRenderer spike2;
    ModelRenderer spike1;
    ModelRenderer spike4;
    ModelRenderer spike6;
  
  public ModelHwachaSpikes()
  {
    field_78090_t = 32;
    field_78089_u = 32;
    
      // Parts anchored at x=14 start at -1 and parts at x=-14 start at -4. With the integer 5, a
      // right spike spans -1 to 4 around its anchor and a left one spans -4 to 1, mirror images.
      spike3 = new ModelRenderer(this, 0, 0);
      spike3.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      spike3.func_78793_a(14F, 5F, -0.5F);
      spike3.func_78787_b(32, 32);
      spike3.field_78809_i = true;
      setRotation(spike3, 0F, 0F, 0F);
      spike5 = new ModelRenderer(this, 0, 0);
      spike5.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike5.func_78793_a(-14F, 5F, -0.5F);
      spike5.func_78787_b(32, 32);
      spike5.field_78809_i = true;
      setRotation(spike5, 0F, 0F, 0F);
      spike2 = new ModelRenderer(this, 0, 0);
      spike2.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      spike2.func_78793_a(14F, -3F, 3F);
      spike2.func_78787_b(32, 32);
      spike2.field_78809_i = true;
      setRotation(spike2, 0F, 0F, 0F);
      spike1 = new ModelRenderer(this, 0, 0);
      spike1.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      spike1.func_78793_a(14F, -10F, 6F);
      spike1.func_78787_b(32, 32);
      spike1.field_78809_i = true;
      // spike1 and spike4 form the top pair at height -10 with opposite angles: (0, -0.4014257,
      // -0.7853982) here and (0, 0.4014257, 0.7853982) on spike4. The pairs at heights 5
      // (spike3/spike5) and -3 (spike2/spike6) stay unrotated.
      setRotation(spike1, 0F, -0.4014257F, -0.7853982F);
      spike4 = new ModelRenderer(this, 0, 0);
      spike4.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike4.func_78793_a(-14F, -10F, 6F);
      spike4.func_78787_b(32, 32);
      spike4.field_78809_i = true;
      setRotation(spike4, 0F, 0.4014257F, 0.7853982F);
      spike6 = new ModelRenderer(this, 0, 0);
      spike6.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike6.func_78793_a(-14F, -3F, 3F);
      spike6.func_78787_b(32, 32);
      spike6.field_78809_i = true;
      setRotation(spike6, 0F, 0F, 0F);
  }
  
  public void renderSpikes()
  {
	float f5 = 0.0625F;  
  	// All six parts share the texture offset (0,0) and the factor, so they are drawn alike; the
  	// calls do not follow declaration order.
  	spike3.func_78785_a(f5);
    spike5.func_78785_a(f5);
    spike2.func_78785_a(f5);
    spike1.func_78785_a(f5);
    spike4.func_78785_a(f5);
    spike6.func_78785_a(f5);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
}
