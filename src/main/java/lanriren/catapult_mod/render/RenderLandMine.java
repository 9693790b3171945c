package lanriren.catapult_mod.render;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleLandMine;

/**
 * Draws a land mine with the model and texture ModelManager keeps for the item of its kind (plain,
 * anti-personnel, fire, explosive, anti-vehicle). Land mines are not in VehicleRegistry, so the item
 * comes from mineType. ModelLandMine draws its parts only through the vanilla render call.
 */
public class RenderLandMine extends RenderVehicleBase
{

public RenderLandMine()
  {
  this.field_76989_e = 0.3F;
  }

@Override
public ItemStack getStackFor(VehicleBase vehicle)
  {
  Item item;
  switch(((VehicleLandMine)vehicle).mineType)
    {
    case 1:
    item = CatModItemLoader.ItemLandMineAP;
    break;
    case 2:
    item = CatModItemLoader.ItemLandMineFire;
    break;
    case 3:
    item = CatModItemLoader.ItemLandMineExplosive;
    break;
    case 4:
    item = CatModItemLoader.ItemLandMineAV;
    break;
    default:
    item = CatModItemLoader.ItemLandMine;
    }
  if(item==null)
    {
    return null;
    }
  return new ItemStack(item, 1, 0);
  }

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  model.func_78088_a(vehicle, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, PIXELSIZE);
  }

}
