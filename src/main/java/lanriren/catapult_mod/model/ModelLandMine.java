/*
 * Builds a flat six-part model and draws it only through func_78088_a. The five other drawing
 * methods ModelVehicleBase declares are overridden with empty bodies, so calling them draws
 * nothing.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelLandMine extends ModelVehicleBase 
{
	//fields
	ModelRenderer Shape1;
	ModelRenderer Shape2;
	ModelRenderer Shape3;
	ModelRenderer Shape4;
	ModelRenderer Shape5;
	ModelRenderer Shape6;

	public ModelLandMine()
	{
		field_78090_t = 256;
		field_78089_u = 256;

		// Shape1 through Shape5 all pivot at y 23 and Shape6 at 22. Shape2 and Shape3 sit at x 4
		// and -5, on either side of Shape1's -4 pivot, and Shape4 and Shape5 sit at z -5 and 4 in
		// the same way.
		Shape1 = new ModelRenderer(this, 0, 247);
		Shape1.func_78789_a(0F, 0F, 0F, 8, 1, 8);
		Shape1.func_78793_a(-4F, 23F, -4F);
		Shape1.func_78787_b(256, 256);
		Shape1.field_78809_i = true;
		setRotation(Shape1, 0F, 0F, 0F);
		Shape2 = new ModelRenderer(this, 14, 233);
		Shape2.func_78789_a(0F, 0F, 0F, 1, 1, 6);
		Shape2.func_78793_a(4F, 23F, -3F);
		Shape2.func_78787_b(256, 256);
		Shape2.field_78809_i = true;
		setRotation(Shape2, 0F, 0F, 0F);
		Shape3 = new ModelRenderer(this, 0, 233);
		Shape3.func_78789_a(0F, 0F, 0F, 1, 1, 6);
		Shape3.func_78793_a(-5F, 23F, -3F);
		Shape3.func_78787_b(256, 256);
		Shape3.field_78809_i = true;
		setRotation(Shape3, 0F, 0F, 0F);
		Shape4 = new ModelRenderer(this, 0, 231);
		Shape4.func_78789_a(0F, 0F, 0F, 6, 1, 1);
		Shape4.func_78793_a(-3F, 23F, -5F);
		Shape4.func_78787_b(256, 256);
		Shape4.field_78809_i = true;
		setRotation(Shape4, 0F, 0F, 0F);
		Shape5 = new ModelRenderer(this, 0, 229);
		Shape5.func_78789_a(0F, 0F, 0F, 6, 1, 1);
		Shape5.func_78793_a(-3F, 23F, 4F);
		Shape5.func_78787_b(256, 256);
		Shape5.field_78809_i = true;
		setRotation(Shape5, 0F, 0F, 0F);
		Shape6 = new ModelRenderer(this, 0, 240);
		Shape6.func_78789_a(0F, 0F, 0F, 6, 1, 6);
		Shape6.func_78793_a(-3F, 22F, -3F);
		Shape6.func_78787_b(256, 256);
		Shape6.field_78809_i = true;
		setRotation(Shape6, 0F, 0F, 0F);
	}

	/**
	 * Calls the base method and func_78087_a first, then draws all six parts with the caller's f5.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		func_78087_a(f, f1, f2, f3, f4, f5, entity);
		Shape1.func_78785_a(f5);
		Shape2.func_78785_a(f5);
		Shape3.func_78785_a(f5);
		Shape4.func_78785_a(f5);
		Shape5.func_78785_a(f5);
		Shape6.func_78785_a(f5);
	}

	/**
	 * Left empty, so any caller using this to draw a whole vehicle gets nothing drawn for this
	 * model.
	 */
	@Override
	public void renderEntireModel() 
	{
	}
	
	@Override
	public void renderSpikes()
	{
	}

	@Override
	public void renderFlag() 
	{
	} 

	@Override
	public void renderFlagPole()
	{
	} 

	@Override
	public void renderStorage()
	{
	}

}
