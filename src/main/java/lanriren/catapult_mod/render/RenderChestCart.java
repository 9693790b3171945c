package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelChestCart;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Draws the chest cart: wheels by wheelRotationAngle, then (through the base) its chests as storage.
 * Every armor slot takes the same cart texture; the plates are ModelCartArmor's.
 */
public class RenderChestCart extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  ModelChestCart cartModel = (ModelChestCart)model;
  float wheel = toRadians(vehicle.wheelRotationAngle);
  cartModel.setRotation(cartModel.wheelFront, wheel, 0.0F, 0.0F);
  cartModel.setRotation(cartModel.wheelRear, wheel, 0.0F, 0.0F);
  cartModel.renderEntireModel();
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelChestCart cartModel = (ModelChestCart)model;
  if(slot==0)
    {
    cartModel.armor.renderFrontArmor();
    }
  else if(slot==1)
    {
    cartModel.armor.renderMidArmor();
    }
  else
    {
    cartModel.armor.renderRearArmor();
    }
  }

}
