package lanriren.catapult_mod.render;

import lanriren.catapult_mod.model.ModelBallistaNew;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBallista;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Draws the ballista: wheels by wheelRotationAngle, turret by the aim yaw, stock and bow also by
 * aimPitch, the string drawn back by bowPullAngle and the crank by crankAngle.
 */
public class RenderBallista extends RenderVehicleBase
{

/**
 * pixels the string moves back per degree of bowPullAngle: full draw (37.5) takes it 15 back
 */
public static final float STRING_PULL_PER_DEGREE = 0.4F;

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  ModelBallistaNew ballistaModel = (ModelBallistaNew)model;
  float wheel = toRadians(vehicle.wheelRotationAngle);
  ballistaModel.setRotation(ballistaModel.wheelFront, wheel, 0.0F, 0.0F);
  ballistaModel.setRotation(ballistaModel.wheelRear, wheel, 0.0F, 0.0F);
  this.setTurretAngles((VehicleBallista)vehicle, ballistaModel);
  ballistaModel.renderEntireModel();
  }

/**
 * sets post, stock, bow, string and crank from the ballista's aim and firing state
 */
public void setTurretAngles(VehicleBallista ballista, ModelBallistaNew ballistaModel)
  {
  float yaw = toRadians(this.getTurretYaw(ballista));
  // The front of the stock is at -z and the model is y-down, so a negative x angle raises it.
  float pitch = -toRadians(ballista.aimPitch);
  ballistaModel.setRotation(ballistaModel.turret, 0.0F, yaw, 0.0F);
  ballistaModel.setRotation(ballistaModel.stock, pitch, yaw, 0.0F);
  ballistaModel.setRotation(ballistaModel.bow, pitch, yaw, 0.0F);
  ballistaModel.bowString.field_78798_e = ModelBallistaNew.STRING_REST_Z + ballista.bowPullAngle * STRING_PULL_PER_DEGREE;
  ballistaModel.setRotation(ballistaModel.crank, toRadians(ballista.crankAngle), 0.0F, 0.0F);
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelBallistaNew ballistaModel = (ModelBallistaNew)model;
  if(slot==0)
    {
    ballistaModel.armor.renderFrontArmor();
    }
  else if(slot==1)
    {
    ballistaModel.armor.renderMidArmor();
    }
  else
    {
    ballistaModel.armor.renderRearArmor();
    }
  }

}
