package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelBatteringRam;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBatteringRam;

/**
 * Draws the battering ram: wheels by wheelRotationAngle and the ram log moved by armPos, which runs
 * back to -8 and forward to 10 during a strike (one pixel per unit, forward being -z).
 */
public class RenderBatteringRam extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  VehicleBatteringRam ram = (VehicleBatteringRam)vehicle;
  ModelBatteringRam ramModel = (ModelBatteringRam)model;
  float wheel = toRadians(ram.wheelRotationAngle);
  ramModel.setRotation(ramModel.wheelFront, wheel, 0.0F, 0.0F);
  ramModel.setRotation(ramModel.wheelRear, wheel, 0.0F, 0.0F);
  ramModel.ram.field_78798_e = ModelBatteringRam.RAM_REST_Z - ram.armPos;
  ramModel.renderEntireModel();
  }

}
