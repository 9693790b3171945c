/*
 * Builds eight flat pieces: a front plate, a rear plate and three pairs of side pieces. Each
 * render method draws one fixed group at PIXELSIZE. The front group is the front plate with the z
 * -30 side pair, the rear group is the rear plate with the z 10 side pair, and the mid group is
 * the z -10 side pair alone. Here func_78787_b receives the same 96 and 48 that the constructor
 * stores in field_78090_t and field_78089_u.
 */
package lanriren.catapult_mod.model.Parts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelCartArmor extends ModelBase
{
public static final float PIXELSIZE = 1.0F/16.0F;
  
ModelRenderer armorRear;
ModelRenderer armorRearRight;
ModelRenderer armorFrontLeft;
ModelRenderer armorFrontRight;
ModelRenderer armorMidRight;
ModelRenderer armorMidLeft;
ModelRenderer armorRearLeft;
ModelRenderer armorFront1;

public ModelCartArmor()
  {
  field_78090_t = 96;
  field_78089_u = 48;
  
  // The front and rear plates both have -15 as their first func_78789_a argument and 30 as the
  // fourth, covering x from -15 to 15. The side pieces sit at x -16 and 15 with a fourth argument
  // of 1, so they cover -16 to -15 and 15 to 16, just outside the plates.
  armorRear = new ModelRenderer(this, 24, 0);
  armorRear.func_78789_a(-15F, 0F, 0F, 30, 11, 1);
  armorRear.func_78793_a(0F, 5F, 29F);
  armorRear.func_78787_b(96, 48);
  armorRear.field_78809_i = true;
  setRotation(armorRear, 0F, 0F, 0F);
  // Each side piece has 20 as its last func_78789_a argument. Its z starts of -30, -10 and 10
  // therefore give runs of -30 to -10, -10 to 10 and 10 to 30, with no gap between them. The rear
  // plate at z 29 with a last argument of 1 ends at 30, where the rear side pieces end.
  armorRearRight = new ModelRenderer(this, 0, 0);
  armorRearRight.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorRearRight.func_78793_a(-16F, 5F, 10F);
  armorRearRight.func_78787_b(96, 48);
  armorRearRight.field_78809_i = true;
  setRotation(armorRearRight, 0F, 0F, 0F);
  armorFrontLeft = new ModelRenderer(this, 0, 0);
  armorFrontLeft.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorFrontLeft.func_78793_a(15F, 5F, -30F);
  armorFrontLeft.func_78787_b(96, 48);
  armorFrontLeft.field_78809_i = true;
  setRotation(armorFrontLeft, 0F, 0F, 0F);
  armorFrontRight = new ModelRenderer(this, 0, 0);
  armorFrontRight.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorFrontRight.func_78793_a(-16F, 5F, -30F);
  armorFrontRight.func_78787_b(96, 48);
  armorFrontRight.field_78809_i = true;
  setRotation(armorFrontRight, 0F, 0F, 0F);
  armorMidRight = new ModelRenderer(this, 0, 0);
  armorMidRight.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorMidRight.func_78793_a(-16F, 5F, -10F);
  armorMidRight.func_78787_b(96, 48);
  armorMidRight.field_78809_i = true;
  setRotation(armorMidRight, 0F, 0F, 0F);
  armorMidLeft = new ModelRenderer(this, 0, 0);
  armorMidLeft.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorMidLeft.func_78793_a(15F, 5F, -10F);
  armorMidLeft.func_78787_b(96, 48);
  armorMidLeft.field_78809_i = true;
  setRotation(armorMidLeft, 0F, 0F, 0F);
  armorRearLeft = new ModelRenderer(this, 0, 0);
  armorRearLeft.func_78789_a(0F, 0F, 0F, 1, 11, 20);
  armorRearLeft.func_78793_a(15F, 5F, 10F);
  armorRearLeft.func_78787_b(96, 48);
  armorRearLeft.field_78809_i = true;
  setRotation(armorRearLeft, 0F, 0F, 0F);
  armorFront1 = new ModelRenderer(this, 24, 0);
  armorFront1.func_78789_a(-15F, 0F, 0F, 30, 11, 1);
  armorFront1.func_78793_a(0F, 5F, -30F);
  armorFront1.func_78787_b(96, 48);
  armorFront1.field_78809_i = true;
  setRotation(armorFront1, 0F, 0F, 0F);
  }

/**
 * Draws the plate at z -30 together with the two side pieces that start at that same z.
 */
public void renderFrontArmor()
  {
  armorFrontLeft.func_78785_a(PIXELSIZE);
  armorFrontRight.func_78785_a(PIXELSIZE);
  armorFront1.func_78785_a(PIXELSIZE);
  }

/**
 * Pairs the z 29 plate with the side pieces that start at z 10, whose runs end at 30 beside it.
 */
public void renderRearArmor()
  {
  armorRear.func_78785_a(PIXELSIZE);
  armorRearRight.func_78785_a(PIXELSIZE);
  armorRearLeft.func_78785_a(PIXELSIZE);
  }

/**
 * Only the two side pieces that start at z -10; no plate belongs to this group.
 */
public void renderMidArmor()
  {
  armorMidRight.func_78785_a(PIXELSIZE);
  armorMidLeft.func_78785_a(PIXELSIZE);
  }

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
