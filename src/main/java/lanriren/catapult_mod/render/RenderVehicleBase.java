package lanriren.catapult_mod.render;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleRegistry;

/**
 * Shared drawing of a vehicle: the model and texture ModelManager keeps for the vehicle's item,
 * turned by the body yaw plus getRotationOffsetForRender(), rocked while the hit 'wobble' runs,
 * then storage, armor (one texture per armor slot), spikes and the team flag. Each vehicle's
 * renderer sets its model's moving parts (wheels, turret, arm) from the entity in renderVehicle
 * and draws the armor parts of its own model in renderArmorSlot.
 */
public abstract class RenderVehicleBase extends Render
{

/**
 * 1/16: model pixels to blocks
 */
public static final float PIXELSIZE = 1.0F/16.0F;

public RenderVehicleBase()
  {
  this.field_76989_e = 1.0F;
  }

@Override
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
  {
  VehicleBase vehicle = (VehicleBase)entity;
  ModelVehicleBase model = this.getModelFor(vehicle);
  String texture = this.getTextureFor(vehicle);
  if(model==null || texture==null)
    {
    return;
    }
  GL11.glPushMatrix();
  GL11.glTranslatef((float)x, (float)y, (float)z);
  GL11.glRotatef(-(yaw + vehicle.getRotationOffsetForRender()), 0.0F, 1.0F, 0.0F);
  // The hit wobble: TimeSinceHit counts down from 10, DamageTaken grows with each hit, and the
  // side the vehicle rocks to flips with ForwardDirection on every hit.
  float wobbleTime = vehicle.getTimeSinceHit() - partialTicks;
  float wobbleDamage = vehicle.getDamageTaken() - partialTicks;
  if(wobbleDamage < 0)
    {
    wobbleDamage = 0;
    }
  if(wobbleTime > 0)
    {
    GL11.glRotatef((float)Math.sin(wobbleTime) * wobbleTime * wobbleDamage / 10.0F * vehicle.getForwardDirection(), 1.0F, 0.0F, 0.0F);
    }
  // The models are built y-down with the ground at y 24, like the vanilla mob models.
  GL11.glScalef(-1.0F, -1.0F, 1.0F);
  GL11.glTranslatef(0.0F, -24.0F * PIXELSIZE, 0.0F);
  this.func_76985_a(texture);
  this.renderVehicle(vehicle, model, partialTicks);
  model.renderStorage();
  for(int slot = 0; slot < 3; slot++)
    {
    String armorTexture = vehicle.getTextureForArmorSlot(slot);
    if(armorTexture!=null && !armorTexture.equals(""))
      {
      this.func_76985_a(armorTexture);
      this.renderArmorSlot(vehicle, model, slot);
      }
    }
  String spikeTexture = this.getSpikeTexture(vehicle);
  if(spikeTexture!=null)
    {
    this.func_76985_a(spikeTexture);
    this.renderSpikes(vehicle, model);
    }
  this.renderFlag(vehicle, model);
  GL11.glPopMatrix();
  }

/**
 * the stack of the vehicle's item with its meta, as repackIntoItem makes it; null if the registry
 * has no item for the vehicle's type
 */
public ItemStack getStackFor(VehicleBase vehicle)
  {
  Item item = (Item)VehicleRegistry.instance().vehicleItems.get(Integer.valueOf(vehicle.getVehicleType()));
  if(item==null)
    {
    return null;
    }
  return new ItemStack(item, 1, vehicle.metaData.currentMeta);
  }

public ModelVehicleBase getModelFor(VehicleBase vehicle)
  {
  ItemStack stack = this.getStackFor(vehicle);
  if(stack==null || CommonProxy.modelManager==null)
    {
    return null;
    }
  return CommonProxy.modelManager.getModel(stack);
  }

public String getTextureFor(VehicleBase vehicle)
  {
  ItemStack stack = this.getStackFor(vehicle);
  if(stack==null)
    {
    return null;
    }
  return ModelManager.getTextureForStack(stack);
  }

/**
 * sets the model's moving parts from the vehicle and draws the model (the vehicle's texture is
 * bound)
 */
public abstract void renderVehicle(VehicleBase vehicle, ModelVehicleBase model, float partialTicks);

/**
 * draws the armor part for an armor slot (0 front, 1 mid, 2 rear); its texture is bound. Vehicles
 * whose model has no armor parts (ram, land mine) take no armor textures either, and draw nothing.
 */
public void renderArmorSlot(VehicleBase vehicle, ModelVehicleBase model, int slot)
  {
  }

/**
 * The spike texture for the vehicle's meta, or null for no spikes: spikes are bit 5, their kind
 * bits 6-9 (0 plain, 1 diamond), as the siege crafting table sets them.
 */
public String getSpikeTexture(VehicleBase vehicle)
  {
  if(vehicle.metaData.getBit(5))
    {
    int type = vehicle.metaData.getIntForRange(6, 9);
    if(type==0)
      {
      return "/Catapult_Mod/model/extra/spikes.png";
      }
    else if(type==1)
      {
      return "/Catapult_Mod/model/extra/spikes_diamond.png";
      }
    }
  return null;
  }

/**
 * draws the spikes; their texture is bound
 */
public void renderSpikes(VehicleBase vehicle, ModelVehicleBase model)
  {
  model.renderSpikes();
  }

/**
 * The pole in the flag texture's own colour, the cloth stained with the team colour.
 */
public void renderFlag(VehicleBase vehicle, ModelVehicleBase model)
  {
  if(vehicle.hasFlag())
    {
    this.func_76985_a("/Catapult_Mod/model/extra/flag.png");
    model.renderFlagPole();
    Pos3f color = vehicle.getRenderColorForFlag();
    GL11.glColor3ub((byte)color.floorX(), (byte)color.floorY(), (byte)color.floorZ());
    model.renderFlag();
    GL11.glColor3f(1.0F, 1.0F, 1.0F);
    }
  }

/**
 * The turret's yaw against the body, in degrees. aimYaw is a world yaw; at rest the vehicles
 * point their turret at the body yaw + 180 (aimYaw 180 at body yaw 0).
 */
public float getTurretYaw(VehicleBase vehicle)
  {
  return vehicle.aimYaw - vehicle.field_70177_z - 180.0F;
  }

/**
 * turns the following drawing by angle degrees about an axis through a model point given in model
 * pixels; the caller pushes and pops the matrix
 */
public void rotateAbout(float pointX, float pointY, float pointZ, float angle, float axisX, float axisY, float axisZ)
  {
  GL11.glTranslatef(pointX * PIXELSIZE, pointY * PIXELSIZE, pointZ * PIXELSIZE);
  GL11.glRotatef(angle, axisX, axisY, axisZ);
  GL11.glTranslatef(-pointX * PIXELSIZE, -pointY * PIXELSIZE, -pointZ * PIXELSIZE);
  }

/**
 * degrees to the radians a model part's angles are kept in
 */
public static float toRadians(float degrees)
  {
  return degrees * (float)Math.PI / 180.0F;
  }

}
