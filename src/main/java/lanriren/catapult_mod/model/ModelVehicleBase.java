package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Base of every vehicle model that ModelManager hands out. The vehicle renderers and the siege
 * crafting preview draw a vehicle only through these hooks, so each model draws its own parts at
 * the 1/16 scale of a model pixel. Spikes, flag, flag pole and storage are kept out of
 * renderEntireModel: the preview adds spikes and flag from the crafting meta, the renderers from
 * the vehicle's meta.
 */
public abstract class ModelVehicleBase extends ModelBase
{
	/**
	 * 1/16: the scale the parts are drawn at, one model pixel
	 */
	public static final float PIXELSIZE = 1.0F/16.0F;

	/**
	 * draws the vehicle body, wheels, turret and arm
	 */
	public abstract void renderEntireModel();

	public abstract void renderSpikes();

	/**
	 * draws the cloth of the flag; the caller sets the team colour before this
	 */
	public abstract void renderFlag();

	public abstract void renderFlagPole();

	/**
	 * draws what the vehicle carries its stores in (the cart's chests, the catapult's box); a vehicle
	 * with no such part draws nothing here
	 */
	public void renderStorage()
	{
	}

	/**
	 * sets a part's rotation angles, in radians
	 */
	public void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

}
