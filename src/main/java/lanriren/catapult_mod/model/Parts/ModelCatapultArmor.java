package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Armor plates for the catapult, one placeholder plate per armor slot: front (before the chair),
 * mid (over the frame) and rear (behind the bucket). Each is drawn through its own method with the
 * texture of the armor in that slot.
 */
public class ModelCatapultArmor extends ModelBase
{
ModelRenderer armorFront;
ModelRenderer armorMid;
ModelRenderer armorRear;

public static final float PIXELSIZE = 1.0F/16.0F;

public ModelCatapultArmor()
  {
  field_78090_t = 256;
  field_78089_u = 256;

  // The frame beams run z -19..16 and x -13..13; the plates close it off at both ends.
  armorFront = new ModelRenderer(this, 0, 0);
  armorFront.func_78789_a(0F, 0F, 0F, 26, 9, 1);
  armorFront.func_78793_a(-13F, 5F, -28F);
  armorFront.func_78787_b(256, 256);
  armorFront.field_78809_i = true;
  armorMid = new ModelRenderer(this, 0, 10);
  armorMid.func_78789_a(0F, 0F, 0F, 26, 1, 30);
  armorMid.func_78793_a(-13F, 14F, -15F);
  armorMid.func_78787_b(256, 256);
  armorMid.field_78809_i = true;
  armorRear = new ModelRenderer(this, 0, 41);
  armorRear.func_78789_a(0F, 0F, 0F, 26, 9, 1);
  armorRear.func_78793_a(-13F, 5F, 20F);
  armorRear.func_78787_b(256, 256);
  armorRear.field_78809_i = true;
  }

public void renderFrontArmor()
  {
  armorFront.func_78785_a(PIXELSIZE);
  }

public void renderRearArmor()
  {
  armorRear.func_78785_a(PIXELSIZE);
  }

public void renderMidArmor()
  {
  armorMid.func_78785_a(PIXELSIZE);
  }

}
