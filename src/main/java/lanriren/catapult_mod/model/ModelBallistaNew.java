package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelBallistaArmor;

/**
 * Ballista on a wheeled frame, one placeholder box per part. The turret post turns with the aim;
 * the stock and bow also pitch, and the string (a child of the stock) slides back as the bow is
 * drawn. The crank is a child of the stock too. Armor is ModelBallistaArmor, drawn by the renderer
 * slot by slot.
 */
public class ModelBallistaNew extends ModelVehicleBase
{
	//fields
	public ModelRenderer frame;
	public ModelRenderer wheelFront;
	public ModelRenderer wheelRear;
	public ModelRenderer turret;
	public ModelRenderer stock;
	public ModelRenderer bow;
	public ModelRenderer bowString;
	public ModelRenderer crank;
	ModelRenderer spikes;
	ModelRenderer flagPole;
	ModelRenderer flagCloth;

	public ModelBallistaArmor armor;

	/**
	 * z of the string, against the stock's pivot, when the bow is released; drawing it moves it back
	 */
	public static final float STRING_REST_Z = -11.0F;

	public ModelBallistaNew()
	{
		field_78090_t = 256;
		field_78089_u = 256;
		armor = new ModelBallistaArmor();

		frame = new ModelRenderer(this, 0, 0);
		frame.func_78789_a(-8F, 13F, -20F, 16, 3, 40);
		frame.func_78793_a(0F, 0F, 0F);
		frame.func_78787_b(256, 256);
		frame.field_78809_i = true;
		setRotation(frame, 0F, 0F, 0F);
		// Each wheel box spans both wheels of its axle; the hubs sit at y 20, 4 pixels above ground.
		wheelFront = new ModelRenderer(this, 0, 44);
		wheelFront.func_78789_a(-14F, -4F, -4F, 28, 8, 8);
		wheelFront.func_78793_a(0F, 20F, -14F);
		wheelFront.func_78787_b(256, 256);
		wheelFront.field_78809_i = true;
		setRotation(wheelFront, 0F, 0F, 0F);
		wheelRear = new ModelRenderer(this, 0, 44);
		wheelRear.func_78789_a(-14F, -4F, -4F, 28, 8, 8);
		wheelRear.func_78793_a(0F, 20F, 14F);
		wheelRear.func_78787_b(256, 256);
		wheelRear.field_78809_i = true;
		setRotation(wheelRear, 0F, 0F, 0F);
		turret = new ModelRenderer(this, 0, 60);
		turret.func_78789_a(-3F, -4F, -3F, 6, 4, 6);
		turret.func_78793_a(0F, 13F, 0F);
		turret.func_78787_b(256, 256);
		turret.field_78809_i = true;
		setRotation(turret, 0F, 0F, 0F);
		// Stock and bow share the pivot above the post, so yaw and pitch turn them together.
		stock = new ModelRenderer(this, 0, 70);
		stock.func_78789_a(-1F, -1F, -14F, 2, 2, 26);
		stock.func_78793_a(0F, 8F, 0F);
		stock.func_78787_b(256, 256);
		stock.field_78809_i = true;
		setRotation(stock, 0F, 0F, 0F);
		bow = new ModelRenderer(this, 0, 100);
		bow.func_78789_a(-12F, -1F, -14F, 24, 2, 2);
		bow.func_78793_a(0F, 8F, 0F);
		bow.func_78787_b(256, 256);
		bow.field_78809_i = true;
		setRotation(bow, 0F, 0F, 0F);
		bowString = new ModelRenderer(this, 0, 104);
		bowString.func_78789_a(-11F, 0F, 0F, 22, 1, 1);
		bowString.func_78793_a(0F, -0.5F, STRING_REST_Z);
		bowString.func_78787_b(256, 256);
		bowString.field_78809_i = true;
		setRotation(bowString, 0F, 0F, 0F);
		stock.func_78792_a(bowString);
		crank = new ModelRenderer(this, 0, 108);
		crank.func_78789_a(-4F, -0.5F, -0.5F, 8, 1, 1);
		crank.func_78793_a(0F, 0F, 11F);
		crank.func_78787_b(256, 256);
		crank.field_78809_i = true;
		setRotation(crank, 0F, 0F, 0F);
		stock.func_78792_a(crank);
		spikes = new ModelRenderer(this, 0, 112);
		spikes.func_78789_a(-12F, 14F, -28F, 24, 2, 8);
		spikes.func_78793_a(0F, 0F, 0F);
		spikes.func_78787_b(256, 256);
		spikes.field_78809_i = true;
		setRotation(spikes, 0F, 0F, 0F);
		flagPole = new ModelRenderer(this, 0, 0);
		flagPole.func_78789_a(0F, 0F, 0F, 1, 16, 1);
		flagPole.func_78793_a(-9F, -3F, 18F);
		flagPole.func_78787_b(32, 32);
		flagPole.field_78809_i = true;
		setRotation(flagPole, 0F, 0F, 0F);
		flagCloth = new ModelRenderer(this, 5, 0);
		flagCloth.func_78789_a(0F, 0F, 0F, 1, 7, 11);
		flagCloth.func_78793_a(-9F, -3F, 19F);
		flagCloth.func_78787_b(32, 32);
		flagCloth.field_78809_i = true;
		setRotation(flagCloth, 0F, 0F, 0F);
	}

	@Override
	public void renderEntireModel()
	{
		frame.func_78785_a(PIXELSIZE);
		wheelFront.func_78785_a(PIXELSIZE);
		wheelRear.func_78785_a(PIXELSIZE);
		renderTurret();
	}

	/**
	 * the post, stock (with string and crank) and bow: all of the ballista a stationary turret has
	 */
	public void renderTurret()
	{
		turret.func_78785_a(PIXELSIZE);
		stock.func_78785_a(PIXELSIZE);
		bow.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderSpikes()
	{
		spikes.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderFlag()
	{
		flagCloth.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderFlagPole()
	{
		flagPole.func_78785_a(PIXELSIZE);
	}

}
