package lanriren.catapult_mod.model;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;

/**This class is intended to manage global textures and models for the main
 * vehicle types.  It should be used by all items to get their vehicle's model
 * and texture.  It should also be used by the renderers to return the correct
 * version of these models.
 * 
 *getModel(int) returns the model
 *registerModel(int, String, ModelVehicleBase) does what's needed to init a model and PASS IN a pre-inited model as third arg.
 */
public class ModelManager 
{
	/**
	 * Raw static maps keyed by the item index boxed to Integer, shared by every ModelManager
	 * instance. An index is only added to modelMap after textureMap has accepted it.
	 */
	private static HashMap textureMap = new HashMap();
	private static HashMap modelMap = new HashMap();

	public static void loadModelInformation()
	{
		registerModel(CatModItemLoader.ItemCatapult.field_77779_bT, "/Catapult_Mod/model/vehicle/catapult_new.png", 
				new ModelCatapult());
		registerModel(CatModItemLoader.ItemBallista.field_77779_bT, "/Catapult_Mod/model/vehicle/ballista_new.png",
				new ModelBallistaNew());
		registerModel(CatModItemLoader.ItemBatteringRam.field_77779_bT, "/Catapult_Mod/model/vehicle/BatteringRam-1.png",
				new ModelBatteringRam());
		registerModel(CatModItemLoader.ItemCannon.field_77779_bT, "/Catapult_Mod/model/vehicle/cannon.png",
				new ModelCannon());
		registerModel(CatModItemLoader.ItemHwacha.field_77779_bT, "/Catapult_Mod/model/vehicle/hwacha.png",
				new ModelHwacha());
		registerModel(CatModItemLoader.ItemTrebuchet.field_77779_bT, "/Catapult_Mod/model/vehicle/trebuchet.png",
				new ModelTrebuchet());
		registerModel(CatModItemLoader.ItemChestCart.field_77779_bT, "/Catapult_Mod/model/vehicle/chest_cart.png",
				new ModelChestCart());
		registerModel(CatModItemLoader.ItemLandMine.field_77779_bT, "/Catapult_Mod/model/vehicle/landmine.png",
				new ModelLandMine());
		// Each mine item gets its own ModelLandMine instance. Only the texture path differs
		// between them.
		registerModel(CatModItemLoader.ItemLandMineAP.field_77779_bT, "/Catapult_Mod/model/vehicle/landmineap.png",
				new ModelLandMine());
		registerModel(CatModItemLoader.ItemLandMineFire.field_77779_bT, "/Catapult_Mod/model/vehicle/landminefire.png",
				new ModelLandMine());
		registerModel(CatModItemLoader.ItemLandMineExplosive.field_77779_bT, "/Catapult_Mod/model/vehicle/landmineexplosive.png",
				new ModelLandMine());
		registerModel(CatModItemLoader.ItemLandMineAV.field_77779_bT, "/Catapult_Mod/model/vehicle/landmineav.png",
				new ModelLandMine());
	}

	/**
	 * Returns null for a null stack, for a stack whose func_77973_b is null, or for an index with
	 * no model.
	 */
	public ModelVehicleBase getModel(ItemStack item)
	{
		if(item==null)
		{
			return null;
		}
		if(item.func_77973_b()!=null)
		{
			return getModel(item.func_77973_b().field_77779_bT);
		}
		return null;
	}
    
	/**
	 * An instance method that reads only the static map, so every instance returns the same
	 * result.
	 */
	public ModelVehicleBase getModel(int itemIndex)
	{
		if(modelMap.containsKey(itemIndex))
		{
			return (ModelVehicleBase) modelMap.get(itemIndex);
		}				
		return null;
	}

	/**Central location to control the registration of vehicles.
	 * 
	 * @param itemIndex The items numerical id/index
	 * @param texture The item's associated texture
	 * @param model The item's associated model
	 */
	public static void registerModel(int itemIndex, String texture, ModelVehicleBase model)
	{	
		// The first registration for an index wins. If a texture already exists for it, whether
		// from an earlier registerModel or a direct registerModelForItem call, the new model is
		// never stored.
		if(!registerModelForItem(itemIndex,texture))//this ensures that the registration of each item as a vehicle is done the same
		{return;}//if tex registration fails, return
		
		if(!modelMap.containsKey(itemIndex))
		{
			modelMap.put(itemIndex, model);
		}
		else {System.out.println("ATTEMPTED OVERWRITE OF INDEX-MODEL MAPPING: tex: "+texture+" index: "+itemIndex+" model: "+model);}
	}

	/**
	 * Returns false and keeps the existing texture when the index is already present.
	 */
	public static boolean registerModelForItem(int index, String texture)
	{
		if(!textureMap.containsKey(index))
		{
			textureMap.put(index, texture);
			return true;
		}
		System.out.println("ATTEMPTED OVERWRITE OF INDEX-TEXTURE MAPPING. index: "+index+" tex: "+texture);
		return false;
	}
	
	/**
	 * Prints a message only for a null stack or item. A stack whose index has no texture returns
	 * null silently.
	 */
	public static String getTextureForStack(ItemStack stack)
	{
		if(stack!=null && stack.func_77973_b()!=null)
		{
			if(textureMap.containsKey(stack.func_77973_b().field_77779_bT))
			{
				return (String)textureMap.get(stack.func_77973_b().field_77779_bT);
			}
			else
			{
				return null;
			}
		}
		System.out.println("NULL STACK TEXTURE REQUESTED FROM INDEX-TEXTURE MAP");   
		return null;
	}

}
