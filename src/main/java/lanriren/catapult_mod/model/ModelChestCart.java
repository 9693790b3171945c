package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelCartArmor;
import lanriren.catapult_mod.model.Parts.ModelCartFlag;

/**
 * Chest cart, one placeholder box per part: bed, two wheel pairs and the pull handle; its storage
 * is the four chests (food, ammo, tools, misc) standing two by two on the bed. Armor and flag are
 * ModelCartArmor and ModelCartFlag.
 */
public class ModelChestCart extends ModelVehicleBase
{
ModelRenderer bed;
public ModelRenderer wheelFront;
public ModelRenderer wheelRear;
ModelRenderer handle;
ModelRenderer[] chests = new ModelRenderer[4];
ModelRenderer spikes;

public ModelCartArmor armor;
ModelCartFlag flag;

public ModelChestCart()
  {
  field_78090_t = 256;
  field_78089_u = 256;
  armor = new ModelCartArmor();
  flag = new ModelCartFlag();

  bed = this.makePart(0, 0, -10F, 10F, -16F, 20, 3, 32, 0F, 0F, 0F);
  wheelFront = this.makePart(0, 40, -12F, -5F, -5F, 24, 10, 10, 0F, 19F, -10F);
  wheelRear = this.makePart(0, 40, -12F, -5F, -5F, 24, 10, 10, 0F, 19F, 10F);
  handle = this.makePart(0, 64, -8F, 11F, -26F, 16, 1, 10, 0F, 0F, 0F);
  // The chests stand on the bed (top at y 10), chest k at column k%2 and row k/2.
  for(int k = 0; k < 4; k++)
    {
    chests[k] = this.makePart(0, 80, 0F, 0F, 0F, 9, 8, 9, k%2==0 ? -9.5F : 0.5F, 2F, k/2==0 ? -14F : 1F);
    }
  spikes = this.makePart(0, 100, -10F, 13F, -22F, 20, 2, 6, 0F, 0F, 0F);
  }

@Override
public void renderEntireModel()
  {
  bed.func_78785_a(PIXELSIZE);
  wheelFront.func_78785_a(PIXELSIZE);
  wheelRear.func_78785_a(PIXELSIZE);
  handle.func_78785_a(PIXELSIZE);
  }

@Override
public void renderStorage()
  {
  for(int k = 0; k < 4; k++)
    {
    chests[k].func_78785_a(PIXELSIZE);
    }
  }

@Override
public void renderSpikes()
  {
  spikes.func_78785_a(PIXELSIZE);
  }

@Override
public void renderFlag()
  {
  flag.renderFlag();
  }

@Override
public void renderFlagPole()
  {
  flag.renderPole();
  }

}
