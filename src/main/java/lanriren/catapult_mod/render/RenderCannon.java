package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelCannon;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Draws the cannon: the carriage turned by the aim yaw and the barrel raised by aimPitch.
 * Armor slots 0 and 2 share the front texture and slot 1 takes the mid one, as
 * VehicleCannon.getTextureForArmorTypeAndSlot hands them out.
 */
public class RenderCannon extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  ModelCannon cannonModel = (ModelCannon)model;
  float yaw = toRadians(this.getTurretYaw(vehicle));
  cannonModel.setRotation(cannonModel.carriage, 0.0F, yaw, 0.0F);
  cannonModel.setRotation(cannonModel.wheels, 0.0F, yaw, 0.0F);
  // The muzzle is at -z and the model is y-down: a negative x angle raises it.
  cannonModel.setRotation(cannonModel.barrel, -toRadians(vehicle.aimPitch), yaw, 0.0F);
  cannonModel.renderEntireModel();
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelCannon cannonModel = (ModelCannon)model;
  if(slot==0)
    {
    cannonModel.armor.renderFront();
    }
  else if(slot==1)
    {
    cannonModel.armor.renderMid();
    }
  else
    {
    cannonModel.armor.renderRear();
    }
  }

}
