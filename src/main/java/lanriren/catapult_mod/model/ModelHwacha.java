package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelHwachaArmor;
import lanriren.catapult_mod.model.Parts.ModelHwachaFlag;
import lanriren.catapult_mod.model.Parts.ModelHwachaSpikes;

/**
 * Hwacha, one placeholder box per part: a two-wheeled cart and the rocket rack on it, which turns
 * with the aim and tilts up by the aim pitch. Armor, flag and spikes are the hwacha part models.
 */
public class ModelHwacha extends ModelVehicleBase
{
	//fields
	ModelRenderer cart;
	public ModelRenderer wheels;
	public ModelRenderer rack;

	public ModelHwachaArmor armor;
	ModelHwachaFlag flag;
	ModelHwachaSpikes spikes;

	public ModelHwacha()
	{
		field_78090_t = 256;
		field_78089_u = 256;
		armor = new ModelHwachaArmor();
		flag = new ModelHwachaFlag();
		spikes = new ModelHwachaSpikes();

		cart = new ModelRenderer(this, 0, 0);
		cart.func_78789_a(-8F, 12F, -14F, 16, 3, 28);
		cart.func_78793_a(0F, 0F, 0F);
		cart.func_78787_b(256, 256);
		cart.field_78809_i = true;
		setRotation(cart, 0F, 0F, 0F);
		// One axle under the middle of the cart, with wheels 12 pixels across.
		wheels = new ModelRenderer(this, 0, 40);
		wheels.func_78789_a(-11F, -6F, -6F, 22, 12, 12);
		wheels.func_78793_a(0F, 18F, 0F);
		wheels.func_78787_b(256, 256);
		wheels.field_78809_i = true;
		setRotation(wheels, 0F, 0F, 0F);
		rack = new ModelRenderer(this, 0, 70);
		rack.func_78789_a(-7F, -4F, -10F, 14, 8, 16);
		rack.func_78793_a(0F, 8F, 0F);
		rack.func_78787_b(256, 256);
		rack.field_78809_i = true;
		setRotation(rack, 0F, 0F, 0F);
	}

	@Override
	public void renderEntireModel()
	{
		cart.func_78785_a(PIXELSIZE);
		wheels.func_78785_a(PIXELSIZE);
		rack.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderSpikes()
	{
		spikes.renderSpikes();
	}

	@Override
	public void renderFlag()
	{
		flag.renderFlag();
	}

	@Override
	public void renderFlagPole()
	{
		flag.renderPole();
	}

}
