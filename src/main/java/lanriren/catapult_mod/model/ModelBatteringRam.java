/*
 * Builds the battering ram's parts as boxes on a 256 by 256 texture and draws them through the
 * ModelVehicleBase hooks. renderEntireModel draws the frame, both wheels, the roof and the ram,
 * while spikes, flag cloth and flag pole each have their own hook. A caller can turn or move the
 * public wheels and ram between construction and a render call.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

/**
 * Battering ram, one placeholder box per part: a wheeled frame under a roof, and the ram log
 * hung beneath the roof, which the renderer slides along z as the ram swings.
 */
public class ModelBatteringRam extends ModelVehicleBase
{
	//fields
	ModelRenderer frame;
	public ModelRenderer wheelFront;
	public ModelRenderer wheelRear;
	ModelRenderer roof;
	/**
	 * Its box runs from z -28 to 12 relative to its pivot, so moving the pivot's z carries the
	 * whole log.
	 */
	public ModelRenderer ram;
	ModelRenderer spikes;
	ModelRenderer flagPole;
	ModelRenderer flagCloth;

	/**
	 * z of the ram's pivot at rest; the front of the ram (head at z -28) is at -z
	 */
	public static final float RAM_REST_Z = 0.0F;

	/**
	 * Every part is made the same way: a box with corners relative to its pivot, the pivot, the
	 * texture size, mirroring, and zero rotation.
	 */
	public ModelBatteringRam()
	{
		field_78090_t = 256;
		field_78089_u = 256;

		frame = new ModelRenderer(this, 0, 0);
		// The pivot is at the origin, so this box is in model coordinates, spanning y 13 to 16.
		frame.func_78789_a(-9F, 13F, -20F, 18, 3, 40);
		frame.func_78793_a(0F, 0F, 0F);
		frame.func_78787_b(256, 256);
		frame.field_78809_i = true;
		setRotation(frame, 0F, 0F, 0F);
		wheelFront = new ModelRenderer(this, 0, 44);
		// Centred on its pivot, so a turn about x spins the wheel on its axle; 24 wide against the
		// frame's 18, so it sticks out 3 pixels on each side.
		wheelFront.func_78789_a(-12F, -4F, -4F, 24, 8, 8);
		// At y 20 with radius 4 the wheel spans y 16 to 24, touching the frame's underside at 16.
		wheelFront.func_78793_a(0F, 20F, -14F);
		wheelFront.func_78787_b(256, 256);
		wheelFront.field_78809_i = true;
		setRotation(wheelFront, 0F, 0F, 0F);
		wheelRear = new ModelRenderer(this, 0, 44);
		wheelRear.func_78789_a(-12F, -4F, -4F, 24, 8, 8);
		wheelRear.func_78793_a(0F, 20F, 14F);
		wheelRear.func_78787_b(256, 256);
		wheelRear.field_78809_i = true;
		setRotation(wheelRear, 0F, 0F, 0F);
		roof = new ModelRenderer(this, 0, 60);
		roof.func_78789_a(-10F, -8F, -20F, 20, 2, 40);
		roof.func_78793_a(0F, 0F, 0F);
		roof.func_78787_b(256, 256);
		roof.field_78809_i = true;
		setRotation(roof, 0F, 0F, 0F);
		ram = new ModelRenderer(this, 0, 104);
		ram.func_78789_a(-2F, -2F, -28F, 4, 4, 40);
		// With the pivot at y 6 the log spans y 4 to 8, and its head reaches 8 pixels past the
		// frame's front at z -20.
		ram.func_78793_a(0F, 6F, RAM_REST_Z);
		ram.func_78787_b(256, 256);
		ram.field_78809_i = true;
		setRotation(ram, 0F, 0F, 0F);
		spikes = new ModelRenderer(this, 0, 150);
		// Spans z -26 to -20, just ahead of the frame's front face.
		spikes.func_78789_a(-10F, 12F, -26F, 20, 2, 6);
		spikes.func_78793_a(0F, 0F, 0F);
		spikes.func_78787_b(256, 256);
		spikes.field_78809_i = true;
		setRotation(spikes, 0F, 0F, 0F);
		flagPole = new ModelRenderer(this, 0, 0);
		flagPole.func_78789_a(0F, 0F, 0F, 1, 16, 1);
		flagPole.func_78793_a(-9F, -24F, 18F);
		// The flag parts lay out their UVs for a 32 by 32 texture rather than the 256 one the body
		// uses.
		flagPole.func_78787_b(32, 32);
		flagPole.field_78809_i = true;
		setRotation(flagPole, 0F, 0F, 0F);
		flagCloth = new ModelRenderer(this, 5, 0);
		flagCloth.func_78789_a(0F, 0F, 0F, 1, 7, 11);
		// The cloth pivot is one pixel behind the pole's, so it starts at the pole's +z face and
		// shares its top at y -24.
		flagCloth.func_78793_a(-9F, -24F, 19F);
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
		roof.func_78785_a(PIXELSIZE);
		ram.func_78785_a(PIXELSIZE);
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
