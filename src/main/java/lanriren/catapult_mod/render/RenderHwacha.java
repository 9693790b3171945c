package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelHwacha;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Draws the hwacha: wheels by wheelRotationAngle, the rack turned by the aim yaw and tilted by
 * aimPitch. Armor slots 0 and 2 share the front texture, slot 1 the mid one.
 */
public class RenderHwacha extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  ModelHwacha hwachaModel = (ModelHwacha)model;
  hwachaModel.setRotation(hwachaModel.wheels, toRadians(vehicle.wheelRotationAngle), 0.0F, 0.0F);
  // The front of the rack is at -z and the model is y-down: a negative x angle raises it.
  hwachaModel.setRotation(hwachaModel.rack, -toRadians(vehicle.aimPitch), toRadians(this.getTurretYaw(vehicle)), 0.0F);
  hwachaModel.renderEntireModel();
  }

/**
 * The hwacha's turret follows the body: it turns to the body yaw itself, not to the body yaw + 180.
 */
@Override
public float getTurretYaw(VehicleBase vehicle)
  {
  return vehicle.aimYaw - vehicle.field_70177_z;
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelHwacha hwachaModel = (ModelHwacha)model;
  if(slot==0)
    {
    hwachaModel.armor.renderFront();
    }
  else if(slot==1)
    {
    hwachaModel.armor.renderMid();
    }
  else
    {
    hwachaModel.armor.renderRear();
    }
  }

}
