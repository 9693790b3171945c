package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelCannonFlag;
import lanriren.catapult_mod.model.Parts.ModelHwachaArmor;

/**
 * Cannon, one placeholder box per part: carriage, wheels and barrel all turn with the aim about the
 * carriage's centre, the barrel also pitches. The cannon takes the hwacha's armor textures, so its
 * armor is the hwacha's armor model; the flag is ModelCannonFlag.
 */
public class ModelCannon extends ModelVehicleBase
{
	//fields
	public ModelRenderer carriage;
	public ModelRenderer wheels;
	public ModelRenderer barrel;
	ModelRenderer spikes;

	public ModelHwachaArmor armor;
	ModelCannonFlag flag;

	public ModelCannon()
	{
		field_78090_t = 256;
		field_78089_u = 256;
		armor = new ModelHwachaArmor();
		flag = new ModelCannonFlag();

		carriage = new ModelRenderer(this, 0, 0);
		carriage.func_78789_a(-5F, -4F, -10F, 10, 4, 20);
		carriage.func_78793_a(0F, 16F, 0F);
		carriage.func_78787_b(256, 256);
		carriage.field_78809_i = true;
		setRotation(carriage, 0F, 0F, 0F);
		wheels = new ModelRenderer(this, 0, 30);
		wheels.func_78789_a(-8F, 0F, -4F, 16, 8, 8);
		wheels.func_78793_a(0F, 16F, 0F);
		wheels.func_78787_b(256, 256);
		wheels.field_78809_i = true;
		setRotation(wheels, 0F, 0F, 0F);
		barrel = new ModelRenderer(this, 0, 50);
		barrel.func_78789_a(-2F, -2F, -16F, 4, 4, 22);
		barrel.func_78793_a(0F, 10F, 0F);
		barrel.func_78787_b(256, 256);
		barrel.field_78809_i = true;
		setRotation(barrel, 0F, 0F, 0F);
		spikes = new ModelRenderer(this, 0, 80);
		spikes.func_78789_a(-8F, 18F, -16F, 16, 2, 4);
		spikes.func_78793_a(0F, 0F, 0F);
		spikes.func_78787_b(256, 256);
		spikes.field_78809_i = true;
		setRotation(spikes, 0F, 0F, 0F);
	}

	@Override
	public void renderEntireModel()
	{
		carriage.func_78785_a(PIXELSIZE);
		wheels.func_78785_a(PIXELSIZE);
		barrel.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderSpikes()
	{
		spikes.func_78785_a(PIXELSIZE);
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
