/*
 * Builds six ModelRenderer parts once in the constructor and then draws them in three fixed
 * groups: the four front pieces, the rear piece, or the mid piece. The three render methods never
 * change any part after construction, so a caller can draw the groups in any order or combination.
 * Every draw passes PIXELSIZE. The constructor must finish before any render call, because until
 * then the part fields are null.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelBallistaArmor extends ModelBase
{
ModelRenderer armorMid;
ModelRenderer armorRear;
ModelRenderer armorFront3;
ModelRenderer armorFront1;
ModelRenderer armorFront2;
ModelRenderer armorFront4;

/**
 * 1/16 = 0.0625, the only value handed to func_78785_a anywhere in this model.
 */
public static final float PIXELSIZE = 1.0F/16.0F;

public ModelBallistaArmor()
  {
  field_78090_t = 96;
  field_78089_u = 48;
  
  // armorMid and armorRear get the same arguments except the third func_78793_a value, -24 against
  // 6, so the two pieces are copies offset along that axis.
  armorMid = new ModelRenderer(this, 0, 0);
  armorMid.func_78789_a(0F, 0F, 0F, 26, 1, 18);
  armorMid.func_78793_a(-13F, 12F, -24F);
  armorMid.func_78787_b(256, 256);
  armorMid.field_78809_i = true;
  setRotation(armorMid, 0F, 0F, 0F);
  armorRear = new ModelRenderer(this, 0, 0);
  armorRear.func_78789_a(0F, 0F, 0F, 26, 1, 18);
  armorRear.func_78793_a(-13F, 12F, 6F);
  armorRear.func_78787_b(256, 256);
  armorRear.field_78809_i = true;
  setRotation(armorRear, 0F, 0F, 0F);
  // armorFront3 and armorFront4 get equal and opposite second angles, -0.4886922 and 0.4886922, so
  // the two outer front pieces mirror each other. armorFront1 and armorFront2 stay unrotated
  // between them.
  armorFront3 = new ModelRenderer(this, 0, 20);
  armorFront3.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront3.func_78793_a(11F, 0F, -26F);
  armorFront3.func_78787_b(256, 256);
  armorFront3.field_78809_i = true;
  setRotation(armorFront3, 0F, -0.4886922F, 0F);
  armorFront1 = new ModelRenderer(this, 0, 20);
  armorFront1.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront1.func_78793_a(6F, 0F, -26F);
  armorFront1.func_78787_b(256, 256);
  armorFront1.field_78809_i = true;
  setRotation(armorFront1, 0F, 0F, 0F);
  armorFront2 = new ModelRenderer(this, 0, 20);
  armorFront2.func_78789_a(0F, 0F, 0F, 5, 9, 1);
  armorFront2.func_78793_a(-11F, 0F, -26F);
  armorFront2.func_78787_b(256, 256);
  armorFront2.field_78809_i = true;
  setRotation(armorFront2, 0F, 0F, 0F);
  // armorFront4 shares armorFront2's func_78793_a point (-11, 0, -26). Its first func_78789_a
  // argument is -5 instead of 0, which moves it to the other side of that point before its
  // rotation applies.
  armorFront4 = new ModelRenderer(this, 0, 20);
  armorFront4.func_78789_a(-5F, 0F, 0F, 5, 9, 1);
  armorFront4.func_78793_a(-11F, 0F, -26F);
  armorFront4.func_78787_b(256, 256);
  armorFront4.field_78809_i = true;
  setRotation(armorFront4, 0F, 0.4886922F, 0F);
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
 * Writes x, y and z to three fields of the given part. The constructor calls it once per part,
 * after that part's other settings.
 */
private void setRotation(ModelRenderer model, float x, float y, float z)
  {
  model.field_78795_f = x;
  model.field_78796_g = y;
  model.field_78808_h = z;
  }

}
