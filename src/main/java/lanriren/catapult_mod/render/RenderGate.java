package lanriren.catapult_mod.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;

/**
 * Draws a gate as the box it fills (its bounding box, which moves up as the gate opens), faced
 * with planks for the wooden gate and iron for the iron gate. While healthAnimationTicks runs
 * (after a hit or a repair) a health bar floats over the gate, turned to the player.
 */
public class RenderGate extends Render
{

/**
 * width and height of the health bar, in blocks
 */
public static final float HEALTH_BAR_WIDTH = 2.0F;
public static final float HEALTH_BAR_HEIGHT = 0.2F;

public RenderGate()
  {
  this.field_76989_e = 0.0F;
  }

@Override
public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
  {
  EntityGate gate = (EntityGate)entity;
  AxisAlignedBB box = gate.field_70121_D;
  Icon icon;
  if(gate instanceof EntityGateIron)
    {
    icon = Block.field_72083_ai.func_71851_a(2);
    }
  else
    {
    icon = Block.field_71988_x.func_71851_a(2);
    }
  // The box is in world coordinates; x, y, z is the gate's position seen from the camera.
  GL11.glPushMatrix();
  GL11.glTranslatef((float)(x - gate.field_70165_t), (float)(y - gate.field_70163_u), (float)(z - gate.field_70161_v));
  this.func_76985_a("/terrain.png");
  Tessellator tess = Tessellator.field_78398_a;
  tess.func_78382_b();
  BlockRenderHandler.renderBox(tess, box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f, icon);
  tess.func_78381_a();
  GL11.glPopMatrix();
  if(gate.healthAnimationTicks > 0)
    {
    this.renderHealthBar(gate, x, y + (box.field_72337_e - gate.field_70163_u) + 0.5D, z);
    }
  }

/**
 * A bar HEALTH_BAR_WIDTH wide at x, y, z: green for the health left, red for the health lost.
 */
public void renderHealthBar(EntityGate gate, double x, double y, double z)
  {
  float left = 0.0F;
  if(gate.gateMaxHealth > 0)
    {
    left = (float)gate.gateHealth / gate.gateMaxHealth;
    }
  if(left < 0.0F)
    {
    left = 0.0F;
    }
  if(left > 1.0F)
    {
    left = 1.0F;
    }
  double minX = -HEALTH_BAR_WIDTH / 2.0F;
  double split = minX + HEALTH_BAR_WIDTH * left;
  double maxX = HEALTH_BAR_WIDTH / 2.0F;
  GL11.glPushMatrix();
  GL11.glTranslatef((float)x, (float)y, (float)z);
  GL11.glRotatef(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
  GL11.glDisable(GL11.GL_TEXTURE_2D);
  GL11.glDisable(GL11.GL_LIGHTING);
  Tessellator tess = Tessellator.field_78398_a;
  tess.func_78382_b();
  tess.func_78376_a(0, 255, 0);
  tess.func_78377_a(minX, HEALTH_BAR_HEIGHT, 0.0D);
  tess.func_78377_a(minX, 0.0D, 0.0D);
  tess.func_78377_a(split, 0.0D, 0.0D);
  tess.func_78377_a(split, HEALTH_BAR_HEIGHT, 0.0D);
  tess.func_78376_a(255, 0, 0);
  tess.func_78377_a(split, HEALTH_BAR_HEIGHT, 0.0D);
  tess.func_78377_a(split, 0.0D, 0.0D);
  tess.func_78377_a(maxX, 0.0D, 0.0D);
  tess.func_78377_a(maxX, HEALTH_BAR_HEIGHT, 0.0D);
  tess.func_78381_a();
  GL11.glEnable(GL11.GL_LIGHTING);
  GL11.glEnable(GL11.GL_TEXTURE_2D);
  GL11.glPopMatrix();
  }

}
