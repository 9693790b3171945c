/*
 * Lays out the ballista armor pieces at a shorter z reach: four front pieces at z -8, plus two
 * tilted plates that form the rear and mid groups. All six parts are built in the constructor and
 * only read afterwards. Each render method draws one group at PIXELSIZE, so callers pick which
 * groups appear. No render call is valid before construction, when the fields are still null.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelBallistaTurretArmor extends ModelBase
{
ModelRenderer armorFront3;
ModelRenderer armorFront1;
ModelRenderer armorFront2;
ModelRenderer armorFront4;
ModelRenderer armorRear;
ModelRenderer armorMid;

/**
 * 1/16 = 0.0625, passed unchanged to every func_78785_a call below.
 */
public static final float PIXELSIZE = 1.0F/16.0F;

public ModelBallistaTurretArmor()
  {
  field_78090_t = 96;
  field_78089_u = 48;
  
  // The four front pieces reuse the shapes and angles of the ballista armor's front pieces. Only
  // the func_78793_a z value (-8 instead of -26) and the constructor's second number (11 instead
  // of 20) differ.
  armorFront3 = new ModelRenderer(this, 0, 11);
  armorFront3.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront3.func_78793_a(11F, 0F, -8F);
  armorFront3.func_78787_b(256, 256);
  armorFront3.field_78809_i = true;
  setRotation(armorFront3, 0F, -0.4886922F, 0F);
  armorFront1 = new ModelRenderer(this, 0, 11);
  armorFront1.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront1.func_78793_a(6F, 0F, -8F);
  armorFront1.func_78787_b(256, 256);
  armorFront1.field_78809_i = true;
  setRotation(armorFront1, 0F, 0F, 0F);
  armorFront2 = new ModelRenderer(this, 0, 11);
  armorFront2.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront2.func_78793_a(-11F, 0F, -8F);
  armorFront2.func_78787_b(256, 256);
  armorFront2.field_78809_i = true;
  setRotation(armorFront2, 0F, 0F, 0F);
  armorFront4 = new ModelRenderer(this, 0, 11);
  armorFront4.func_78789_a(-5F, 0F, 0F, 5, 9, 1);
  armorFront4.func_78793_a(-11F, 0F, -8F);
  armorFront4.func_78787_b(256, 256);
  armorFront4.field_78809_i = true;
  setRotation(armorFront4, 0F, 0.4886922F, 0F);
  // armorRear and armorMid form a mirrored pair: z 5 against -5, and first angle 0.4363323 against
  // -0.4363323. Their only other difference is the third func_78789_a argument, -1 for armorRear
  // and 0 for armorMid.
  armorRear = new ModelRenderer(this, 0, 0);
  armorRear.func_78789_a(0F, -9F, -1F, 6, 9, 1);
  armorRear.func_78793_a(-3F, 22F, 5F);
  armorRear.func_78787_b(256, 256);
  armorRear.field_78809_i = true;
  setRotation(armorRear, 0.4363323F, 0F, 0F);
  armorMid = new ModelRenderer(this, 0, 0);
  armorMid.func_78789_a(0F, -9F, 0F, 6, 9, 1);
  armorMid.func_78793_a(-3F, 22F, -5F);
  armorMid.func_78787_b(256, 256);
  armorMid.field_78809_i = true;
  setRotation(armorMid, -0.4363323F, 0F, 0F);
  }

public void renderFrontArmor()
  {
  armorFront3.func_78785_a(PIXELSIZE);
  armorFront1.func_78785_a(PIXELSIZE);
  armorFront2.func_78785_a(PIXELSIZE);
  armorFront4.func_78785_a(PIXELSIZE);
  }

public void renderRearArmor()
  {
  armorRear.func_78785_a(PIXELSIZE);
  }

public void renderMidArmor()
  {
  armorMid.func_78785_a(PIXELSIZE);
  }

/**
 * Copies the three angles straight into the part's fields. Parts left at zero are passed zeros
 * explicitly.
 */
private void setRotation(ModelRenderer model, float x, float y, float z)
  {
  model.field_78795_f = x;
  model.field_78796_g = y;
  model.field_78808_h = z;
  }

}
