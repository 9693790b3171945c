package lanriren.catapult_mod.render;

import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.model.ModelBallistaNew;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.model.Parts.ModelBallistaTurretArmor;
import lanriren.catapult_mod.model.Parts.ModelBallistaTurretSpikes;
import lanriren.catapult_mod.vehicle.VehicleBallista;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Draws the stationary ballista turret. ModelManager keeps no model for the turret's item, so this
 * renderer holds its own ballista model and draws only its turret part (post, stock, bow) with the
 * ballista's texture, plus the turret's own armor and spikes.
 */
public class RenderBallistaTurret extends RenderBallista
{
ModelBallistaNew model = new ModelBallistaNew();
ModelBallistaTurretArmor armor = new ModelBallistaTurretArmor();
ModelBallistaTurretSpikes spikes = new ModelBallistaTurretSpikes();

@Override
public ModelVehicleBase getModelFor(VehicleBase vehicle)
  {
  return this.model;
  }

@Override
public String getTextureFor(VehicleBase vehicle)
  {
  return ModelManager.getTextureForStack(new ItemStack(CatModItemLoader.ItemBallista, 1, 0));
  }

@Override
public void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks)
  {
  ModelBallistaNew ballistaModel = (ModelBallistaNew)model;
  this.setTurretAngles((VehicleBallista)vehicle, ballistaModel);
  ballistaModel.renderTurret();
  }

@Override
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  if(slot==0)
    {
    this.armor.renderFrontArmor();
    }
  else if(slot==1)
    {
    this.armor.renderMidArmor();
    }
  else
    {
    this.armor.renderRearArmor();
    }
  }

@Override
public void renderSpikes(VehicleBase vehicle, ModelVehicleBase model)
  {
  this.spikes.renderSpikes();
  }

}
