package lanriren.catapult_mod.render;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.model.ModelCatapult;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

/**
 * Draws the catapult. ModelCatapult keeps its parts to itself and draws them in groups, so the
 * moving groups are turned with GL about their pivots: the wheels about their axles, the turret,
 * arm and crank with the aim, the arm by armPitch and the crank by crankAngle.
 */
public class RenderCatapult extends RenderVehicleBase
{

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  VehicleCatapult catapult = (VehicleCatapult)vehicle;
  ModelCatapult catapultModel = (ModelCatapult)model;
  catapultModel.renderStructure();
  // The wheel hubs sit at y 16, z -17.5 and 17.5 (ModelCatapult's axles).
  GL11.glPushMatrix();
  this.rotateAbout(0.0F, 16.0F, -17.5F, catapult.wheelRotationAngle, 1.0F, 0.0F, 0.0F);
  catapultModel.renderFrontWheels();
  GL11.glPopMatrix();
  GL11.glPushMatrix();
  this.rotateAbout(0.0F, 16.0F, 17.5F, catapult.wheelRotationAngle, 1.0F, 0.0F, 0.0F);
  catapultModel.renderRearWheels();
  GL11.glPopMatrix();
  // The turret turns about the pivot block at x 0, z -2.5.
  GL11.glPushMatrix();
  this.rotateAbout(0.0F, 12.0F, -2.5F, this.getTurretYaw(catapult), 0.0F, 1.0F, 0.0F);
  catapultModel.renderTurret();
  // The arm hinges at y 8.5, z -3 and swings its bucket end (+z) up as armPitch grows.
  GL11.glPushMatrix();
  this.rotateAbout(0.0F, 8.5F, -3.0F, catapult.armPitch, 1.0F, 0.0F, 0.0F);
  catapultModel.renderArm();
  GL11.glPopMatrix();
  GL11.glPushMatrix();
  this.rotateAbout(0.0F, 8.5F, -2.5F, catapult.crankAngle, 1.0F, 0.0F, 0.0F);
  catapultModel.renderCrank();
  GL11.glPopMatrix();
  GL11.glPopMatrix();
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  ModelCatapult catapultModel = (ModelCatapult)model;
  if(slot==0)
    {
    catapultModel.armor.renderFrontArmor();
    }
  else if(slot==1)
    {
    catapultModel.armor.renderMidArmor();
    }
  else
    {
    catapultModel.armor.renderRearArmor();
    }
  }

}
