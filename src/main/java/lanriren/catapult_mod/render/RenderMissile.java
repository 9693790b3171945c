package lanriren.catapult_mod.render;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.model.ModelHwachaArrow;
import lanriren.catapult_mod.model.ModelMissileShot;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

/**
 * Draws a missile with its own texture (getTextureName): bolts, arrows and rockets with the arrow
 * model, pointed along their flight, every other missile as a round shot. Both are scaled by the
 * missile's renderSize.
 */
public class RenderMissile extends Render
{
ModelMissileShot shot = new ModelMissileShot();
ModelHwachaArrow arrow = new ModelHwachaArrow();

public RenderMissile()
  {
  this.field_76989_e = 0.25F;
  }

@Override
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
  {
  EntityMissile missile = (EntityMissile)entity;
  GL11.glPushMatrix();
  GL11.glTranslatef((float)x, (float)y, (float)z);
  // The missile faces its flight (EntityMissile.updateRotationFromMotion); the model lies along x.
  GL11.glRotatef(yaw - 90.0F, 0.0F, 1.0F, 0.0F);
  GL11.glRotatef(missile.field_70125_A, 0.0F, 0.0F, 1.0F);
  GL11.glScalef(missile.renderSize, missile.renderSize, missile.renderSize);
  this.func_76985_a(missile.getTextureName());
  if(missile.isArrow || missile.isRocket)
    {
    arrow.renderArrow();
    }
  else
    {
    shot.renderShot();
    }
  GL11.glPopMatrix();
  }

}
