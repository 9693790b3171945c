package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelTrebuchet;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;

/**
 * Draws the trebuchet: the arm raised by armAngle (its long end going up as the angle grows to 120
 * during a shot), the sling turned by stringAngle (rest -90) against the arm. Armor slots 0 and 1
 * take the front texture and slot 2 the mid one, so slot 1 is drawn as the rear plates.
 */
public class RenderTrebuchet extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  VehicleTrebuchet trebuchet = (VehicleTrebuchet)vehicle;
  ModelTrebuchet trebuchetModel = (ModelTrebuchet)model;
  // The long end is at -z and the model is y-down: a negative x angle raises it.
  trebuchetModel.setRotation(trebuchetModel.arm, -toRadians(trebuchet.armAngle), 0.0F, 0.0F);
  trebuchetModel.setRotation(trebuchetModel.sling, toRadians(trebuchet.stringAngle), 0.0F, 0.0F);
  trebuchetModel.renderEntireModel();
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelTrebuchet trebuchetModel = (ModelTrebuchet)model;
  if(slot==0)
    {
    trebuchetModel.armor.renderFront();
    }
  else if(slot==1)
    {
    trebuchetModel.armor.renderRear();
    }
  else
    {
    trebuchetModel.armor.renderMid();
    }
  }

}
