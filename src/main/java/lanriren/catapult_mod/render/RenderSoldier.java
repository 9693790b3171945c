package lanriren.catapult_mod.render;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;

import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

/**
 * Draws a soldier as a biped holding its held item, with its name (set in the soldier command
 * screen) over its head when it has one.
 */
public class RenderSoldier extends RenderBiped
{

/**
 * the name shows within this many blocks
 */
public static final int NAME_RANGE = 32;

public RenderSoldier(ModelBiped model, float shadowSize)
  {
  super(model, shadowSize);
  }

@Override
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
  {
  super.func_76986_a(entity, x, y, z, yaw, partialTicks);
  SoldierBase soldier = (SoldierBase)entity;
  if(soldier.soldierName!=null && !soldier.soldierName.equals(""))
    {
    this.func_77038_a(soldier, soldier.soldierName, x, y, z, NAME_RANGE);
    }
  }

}
