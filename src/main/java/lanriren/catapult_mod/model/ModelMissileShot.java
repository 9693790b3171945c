package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * A round shot (stone, fire, explosive, HE, napalm, hand-cannon ball): one placeholder box centred
 * on the missile's position, so the renderer can scale it by the missile's render size.
 */
public class ModelMissileShot extends ModelBase
{
	//fields
	ModelRenderer shot;

	public static final float PIXELSIZE = 1.0F/16.0F;

	public ModelMissileShot()
	{
		field_78090_t = 32;
		field_78089_u = 32;

		// 8 pixels across: half a block at render size 1.
		shot = new ModelRenderer(this, 0, 0);
		shot.func_78789_a(-4F, -4F, -4F, 8, 8, 8);
		shot.func_78793_a(0F, 0F, 0F);
		shot.func_78787_b(32, 32);
		shot.field_78809_i = true;
		setRotation(shot, 0F, 0F, 0F);
	}

	public void renderShot()
	{
		shot.func_78785_a(PIXELSIZE);
	}

	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

}
