package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelTrebuchetArmor;
import lanriren.catapult_mod.model.Parts.ModelTrebuchetFlag;
import lanriren.catapult_mod.model.Parts.ModelTrebuchetSpikes;

/**
 * Trebuchet, one placeholder box per part: base, the pair of towers, and the throwing arm hinged
 * between the towers. The counterweight and the sling are children of the arm, so they swing with
 * it; the sling also turns on its own at the arm's long end. Armor, flag and spikes are the
 * trebuchet part models.
 */
public class ModelTrebuchet extends ModelVehicleBase
{
	//fields
	ModelRenderer base;
	ModelRenderer towers;
	public ModelRenderer arm;
	ModelRenderer counterweight;
	public ModelRenderer sling;

	public ModelTrebuchetArmor armor;
	ModelTrebuchetFlag flag;
	ModelTrebuchetSpikes spikes;

	public ModelTrebuchet()
	{
		field_78090_t = 256;
		field_78089_u = 256;
		armor = new ModelTrebuchetArmor();
		flag = new ModelTrebuchetFlag();
		spikes = new ModelTrebuchetSpikes();

		base = new ModelRenderer(this, 0, 0);
		base.func_78789_a(-16F, 20F, -20F, 32, 4, 40);
		base.func_78793_a(0F, 0F, 0F);
		base.func_78787_b(256, 256);
		base.field_78809_i = true;
		setRotation(base, 0F, 0F, 0F);
		towers = new ModelRenderer(this, 0, 50);
		towers.func_78789_a(-10F, -14F, -3F, 20, 34, 6);
		towers.func_78793_a(0F, 0F, 0F);
		towers.func_78787_b(256, 256);
		towers.field_78809_i = true;
		setRotation(towers, 0F, 0F, 0F);
		// The arm hinges at the top of the towers; its long (sling) end is at -z.
		arm = new ModelRenderer(this, 0, 100);
		arm.func_78789_a(-1.5F, -1.5F, -30F, 3, 3, 42);
		arm.func_78793_a(0F, -12F, 0F);
		arm.func_78787_b(256, 256);
		arm.field_78809_i = true;
		setRotation(arm, 0F, 0F, 0F);
		counterweight = new ModelRenderer(this, 0, 150);
		counterweight.func_78789_a(-5F, 0F, -4F, 10, 10, 8);
		counterweight.func_78793_a(0F, 0F, 10F);
		counterweight.func_78787_b(256, 256);
		counterweight.field_78809_i = true;
		setRotation(counterweight, 0F, 0F, 0F);
		arm.func_78792_a(counterweight);
		sling = new ModelRenderer(this, 0, 170);
		sling.func_78789_a(-0.5F, 0F, -0.5F, 1, 14, 1);
		sling.func_78793_a(0F, 0F, -30F);
		sling.func_78787_b(256, 256);
		sling.field_78809_i = true;
		setRotation(sling, 0F, 0F, 0F);
		arm.func_78792_a(sling);
	}

	@Override
	public void renderEntireModel()
	{
		base.func_78785_a(PIXELSIZE);
		towers.func_78785_a(PIXELSIZE);
		arm.func_78785_a(PIXELSIZE);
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
