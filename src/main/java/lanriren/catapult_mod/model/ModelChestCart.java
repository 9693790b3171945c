/*
 * Builds the chest cart's parts as boxes on a 256 by 256 texture and draws them through the
 * ModelVehicleBase hooks. renderEntireModel draws the bed, wheels and handle, renderStorage draws
 * the chests, and renderSpikes draws the spike bar. The flag cloth and pole are forwarded to a
 * ModelCartFlag. The ModelCartArmor is created here but is never drawn by this class, so a caller
 * reaches it through the public field.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelCartArmor;
import lanriren.catapult_mod.model.Parts.ModelCartFlag;

/**
 * Chest cart, one placeholder box per part: bed, two wheel pairs and the pull handle; its storage
 * is the four chests (food, ammo, tools, misc) standing two by two on the bed. Armor and flag are
 * ModelCartArmor and ModelCartFlag.
 */
public class ModelChestCart extends ModelVehicleBase
{
	//fields
	ModelRenderer bed;
	public ModelRenderer wheelFront;
	public ModelRenderer wheelRear;
	ModelRenderer handle;
	ModelRenderer chest1;
	ModelRenderer chest2;
	ModelRenderer chest3;
	ModelRenderer chest4;
	ModelRenderer spikes;

	public ModelCartArmor armor;
	ModelCartFlag flag;

	public ModelChestCart()
	{
		field_78090_t = 256;
		field_78089_u = 256;
		armor = new ModelCartArmor();
		flag = new ModelCartFlag();

		bed = new ModelRenderer(this, 0, 0);
		// Spans x -10 to 10, y 10 to 13 and z -16 to 16.
		bed.func_78789_a(-10F, 10F, -16F, 20, 3, 32);
		bed.func_78793_a(0F, 0F, 0F);
		bed.func_78787_b(256, 256);
		bed.field_78809_i = true;
		setRotation(bed, 0F, 0F, 0F);
		wheelFront = new ModelRenderer(this, 0, 40);
		wheelFront.func_78789_a(-12F, -5F, -5F, 24, 10, 10);
		// At y 19 with radius 5 the wheels span y 14 to 24, overlapping the bed's lower edge.
		wheelFront.func_78793_a(0F, 19F, -10F);
		wheelFront.func_78787_b(256, 256);
		wheelFront.field_78809_i = true;
		setRotation(wheelFront, 0F, 0F, 0F);
		wheelRear = new ModelRenderer(this, 0, 40);
		wheelRear.func_78789_a(-12F, -5F, -5F, 24, 10, 10);
		wheelRear.func_78793_a(0F, 19F, 10F);
		wheelRear.func_78787_b(256, 256);
		wheelRear.field_78809_i = true;
		setRotation(wheelRear, 0F, 0F, 0F);
		handle = new ModelRenderer(this, 0, 64);
		// Sits at z -26 to -16, so it reaches forward from the bed's front face, within the bed's
		// height.
		handle.func_78789_a(-8F, 11F, -26F, 16, 1, 10);
		handle.func_78793_a(0F, 0F, 0F);
		handle.func_78787_b(256, 256);
		handle.field_78809_i = true;
		setRotation(handle, 0F, 0F, 0F);
		// The chests stand on the bed (top at y 10), chest1 and chest2 at the front, chest3 and
		// chest4 behind them.
		chest1 = new ModelRenderer(this, 0, 80);
		// The box starts at the pivot, so each pivot is the chest's corner. chest1 spans x -9.5 to
		// -0.5 and chest2 spans 0.5 to 9.5, leaving a 1-pixel gap between them and half a pixel
		// inside each bed edge.
		chest1.func_78789_a(0F, 0F, 0F, 9, 8, 9);
		chest1.func_78793_a(-9.5F, 2F, -14F);
		chest1.func_78787_b(256, 256);
		chest1.field_78809_i = true;
		setRotation(chest1, 0F, 0F, 0F);
		chest2 = new ModelRenderer(this, 0, 80);
		chest2.func_78789_a(0F, 0F, 0F, 9, 8, 9);
		chest2.func_78793_a(0.5F, 2F, -14F);
		chest2.func_78787_b(256, 256);
		chest2.field_78809_i = true;
		setRotation(chest2, 0F, 0F, 0F);
		chest3 = new ModelRenderer(this, 0, 80);
		chest3.func_78789_a(0F, 0F, 0F, 9, 8, 9);
		// At z 1 this back row spans z 1 to 10, 6 pixels behind the front row, which ends at z -5.
		chest3.func_78793_a(-9.5F, 2F, 1F);
		chest3.func_78787_b(256, 256);
		chest3.field_78809_i = true;
		setRotation(chest3, 0F, 0F, 0F);
		chest4 = new ModelRenderer(this, 0, 80);
		chest4.func_78789_a(0F, 0F, 0F, 9, 8, 9);
		chest4.func_78793_a(0.5F, 2F, 1F);
		chest4.func_78787_b(256, 256);
		chest4.field_78809_i = true;
		setRotation(chest4, 0F, 0F, 0F);
		spikes = new ModelRenderer(this, 0, 100);
		// Spans z -22 to -16, just ahead of the bed, at y 13 to 15.
		spikes.func_78789_a(-10F, 13F, -22F, 20, 2, 6);
		spikes.func_78793_a(0F, 0F, 0F);
		spikes.func_78787_b(256, 256);
		spikes.field_78809_i = true;
		setRotation(spikes, 0F, 0F, 0F);
	}

	@Override
	public void renderEntireModel()
	{
		bed.func_78785_a(PIXELSIZE);
		wheelFront.func_78785_a(PIXELSIZE);
		wheelRear.func_78785_a(PIXELSIZE);
		handle.func_78785_a(PIXELSIZE);
	}

	@Override
	public void renderStorage()
	{
		chest1.func_78785_a(PIXELSIZE);
		chest2.func_78785_a(PIXELSIZE);
		chest3.func_78785_a(PIXELSIZE);
		chest4.func_78785_a(PIXELSIZE);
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
