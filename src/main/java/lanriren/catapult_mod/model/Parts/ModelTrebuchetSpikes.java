/*
 * Builds twelve spike parts in two rows, six long ones at height 17 and six short ones at height
 * 9. Each row is split evenly between the two sides. renderSpikes draws all twelve in one pass
 * with the factor 0.0625 (1/16), reading the anchors and angles fixed in the constructor. No part
 * is attached to another, so each is placed only by its own anchor.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelTrebuchetSpikes extends ModelBase
{
  //fields
    ModelRenderer spike1p1;
    ModelRenderer spike2p1;
    ModelRenderer spike3p1;
    ModelRenderer spike4p1;
    ModelRenderer spike5p1;
    ModelRenderer spike6p1;
    ModelRenderer spike7p1;
    ModelRenderer spike8p1;
    ModelRenderer spike9p1;
    ModelRenderer spike10p1;
    ModelRenderer spike11p1;
    ModelRenderer spike12p1;
  
  public ModelTrebuchetSpikes()
  {
    field_78090_t = 32;
    field_78089_u = 32;
    
      // The long spikes use the integer 7. Right-side ones sit at x=22 and start at -1, spanning
      // -1 to 6 around the anchor, and take the third-axis angle -0.5410521.
      spike1p1 = new ModelRenderer(this, 0, 0);
      spike1p1.func_78789_a(-1F, -0.5F, -0.5F, 7, 1, 1);
      spike1p1.func_78793_a(22F, 17F, 5F);
      spike1p1.func_78787_b(32, 32);
      spike1p1.field_78809_i = true;
      setRotation(spike1p1, 0F, 0F, -0.5410521F);
      spike2p1 = new ModelRenderer(this, 0, 0);
      spike2p1.func_78789_a(-1F, -0.5F, -0.5F, 7, 1, 1);
      // Long spikes sit at z 5, -8.5 and -21.2 on both sides, so every right spike has a left twin
      // at the same height and depth.
      spike2p1.func_78793_a(22F, 17F, -8.5F);
      spike2p1.func_78787_b(32, 32);
      spike2p1.field_78809_i = true;
      setRotation(spike2p1, 0F, 0F, -0.5410521F);
      spike3p1 = new ModelRenderer(this, 0, 0);
      spike3p1.func_78789_a(-1F, -0.5F, -0.5F, 7, 1, 1);
      spike3p1.func_78793_a(22F, 17F, -21.2F);
      spike3p1.func_78787_b(32, 32);
      spike3p1.field_78809_i = true;
      setRotation(spike3p1, 0F, 0F, -0.5410521F);
      spike4p1 = new ModelRenderer(this, 0, 0);
      // Left-side long spikes sit at x=-6, start at -6 and span -6 to 1, the mirror of the right
      // side's -1 to 6. Their angle flips sign to 0.5410521 so each pair slopes symmetrically.
      spike4p1.func_78789_a(-6F, -0.5F, -0.5F, 7, 1, 1);
      spike4p1.func_78793_a(-6F, 17F, -21.2F);
      spike4p1.func_78787_b(32, 32);
      spike4p1.field_78809_i = true;
      setRotation(spike4p1, 0F, 0F, 0.5410521F);
      spike5p1 = new ModelRenderer(this, 0, 0);
      spike5p1.func_78789_a(-6F, -0.5F, -0.5F, 7, 1, 1);
      spike5p1.func_78793_a(-6F, 17F, -8.5F);
      spike5p1.func_78787_b(32, 32);
      spike5p1.field_78809_i = true;
      setRotation(spike5p1, 0F, 0F, 0.5410521F);
      spike6p1 = new ModelRenderer(this, 0, 0);
      spike6p1.func_78789_a(-6F, -0.5F, -0.5F, 7, 1, 1);
      spike6p1.func_78793_a(-6F, 17F, 5F);
      spike6p1.func_78787_b(32, 32);
      spike6p1.field_78809_i = true;
      setRotation(spike6p1, 0F, 0F, 0.5410521F);
      spike7p1 = new ModelRenderer(this, 0, 0);
      // The short row uses the integer 5 at height 9. On the left it is anchored at x=-4, starts
      // at -4 and uses the angle 0.5410521; on the right it is anchored at x=20, starts at -1 and
      // uses -0.5410521. Its depths are 3, -8.5 and -19 on both sides.
      spike7p1.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike7p1.func_78793_a(-4F, 9F, 3F);
      spike7p1.func_78787_b(32, 32);
      spike7p1.field_78809_i = true;
      setRotation(spike7p1, 0F, 0F, 0.5410521F);
      spike8p1 = new ModelRenderer(this, 0, 0);
      spike8p1.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike8p1.func_78793_a(-4F, 9F, -8.5F);
      spike8p1.func_78787_b(32, 32);
      spike8p1.field_78809_i = true;
      setRotation(spike8p1, 0F, 0F, 0.5410521F);
      spike9p1 = new ModelRenderer(this, 0, 0);
      spike9p1.func_78789_a(-4F, -0.5F, -0.5F, 5, 1, 1);
      spike9p1.func_78793_a(-4F, 9F, -19F);
      spike9p1.func_78787_b(32, 32);
      spike9p1.field_78809_i = true;
      setRotation(spike9p1, 0F, 0F, 0.5410521F);
      spike10p1 = new ModelRenderer(this, 0, 0);
      spike10p1.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      // Right-side short spikes span -1 to 4 around the x=20 anchor, the mirror of the left side's
      // -4 to 1 around x=-4.
      spike10p1.func_78793_a(20F, 9F, -19F);
      spike10p1.func_78787_b(32, 32);
      spike10p1.field_78809_i = true;
      setRotation(spike10p1, 0F, 0F, -0.5410521F);
      spike11p1 = new ModelRenderer(this, 0, 0);
      spike11p1.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      spike11p1.func_78793_a(20F, 9F, -8.5F);
      spike11p1.func_78787_b(32, 32);
      spike11p1.field_78809_i = true;
      setRotation(spike11p1, 0F, 0F, -0.5410521F);
      spike12p1 = new ModelRenderer(this, 0, 0);
      spike12p1.func_78789_a(-1F, -0.5F, -0.5F, 5, 1, 1);
      spike12p1.func_78793_a(20F, 9F, 3F);
      spike12p1.func_78787_b(32, 32);
      spike12p1.field_78809_i = true;
      setRotation(spike12p1, 0F, 0F, -0.5410521F);
  }
  
  public void renderSpikes()
  {
    float f5 = 0.0625F;    
    // Every part gets the same factor and texture offset (0,0), so changing the factor for one
    // spike alone would leave it mismatched with the rest.
    spike1p1.func_78785_a(f5);
    spike2p1.func_78785_a(f5);
    spike3p1.func_78785_a(f5);
    spike4p1.func_78785_a(f5);
    spike5p1.func_78785_a(f5);
    spike6p1.func_78785_a(f5);
    spike7p1.func_78785_a(f5);
    spike8p1.func_78785_a(f5);
    spike9p1.func_78785_a(f5);
    spike10p1.func_78785_a(f5);
    spike11p1.func_78785_a(f5);
    spike12p1.func_78785_a(f5);
  }
  
  /**
   * Copies the three angles straight onto the part with no range check. Each part here gets only a
   * third-axis angle of plus or minus 0.5410521.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

}
