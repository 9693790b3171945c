/*
 * In-game HUD for a vehicle: the static renderOverlay takes the client, an overlay instance and
 * the vehicle, then draws label text in column 0 and matching values in column 75 before updating
 * and drawing the shared health bar. renderDebug prints the debug translation and rotation values
 * held on CommonProxy. renderStructureBoundingBox draws a translucent black wireframe of a box
 * with the tessellator and restores the GL state it changed.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.model.ModelMissileShot;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class GuiVehicleOverlay extends Gui
{
private Minecraft mc;
protected FontRenderer fontRenderer;
private int width;
private int height;
/**
 * One bar instance is reused across frames and gets a new percentage on each renderOverlay call.
 */
private GuiHealthBar healthBar = new GuiHealthBar(0, 160, 104, 14, 2);


private static ModelMissileShot shot = new ModelMissileShot();


public GuiVehicleOverlay()
  {
  super();
  this.mc = Minecraft.func_71410_x();
  this.field_73735_i = -70.0F;
  this.fontRenderer = mc.field_71466_p;
  // Captured once at construction and never refreshed afterwards.
  this.width = mc.field_71443_c;
  this.height = mc.field_71440_d;
  }


/**
 * renders the vehicle aim/ammo/health HUD; returns false if the client or its font renderer is missing
 */
public static boolean renderOverlay(Minecraft mc, GuiVehicleOverlay overlay, VehicleBase veh)
  {
  // A missing client or font renderer logs a message and returns false, and nothing is drawn.
  if(mc==null)
    {
    System.out.println("no mc");
    return false;
    }
  if(mc.field_71466_p==null)
    {
    System.out.println("no font renderer");
    return false;
    }
  ScaledResolution resolution = new ScaledResolution(mc.field_71474_y, mc.field_71443_c, mc.field_71440_d);
  String ammo = veh.getStringNameForAmmoType(veh.fireType);
  // Health as a whole percentage: the ratio of current to max health is scaled by 100 and floored
  // before it reaches the bar.
  int health = (MathHelper.func_76141_d(((veh.getVehicleHealth()/veh.maxHealth)*100)));
  overlay.healthBar.updateHealth(health);
    
  resolution.func_78326_a();
  resolution.func_78328_b();
  
  int col0 = 0;
  int col1 = 0+75;
  int col2 = 0+150;
  
  // Rows are 10 pixels apart: row0 is 80 and row7 is 150. The "Rangetest" line sits at row1-10 =
  // 80, row6 (140) is left blank, and health goes on row7.
  int row0 = 80;
  int row1 = row0+10;
  int row2 = row1+10;
  int row3 = row2+10;  
  int row4 = row3+10;
  int row5 = row4+10;
  int row6 = row5+10;
  int row7 = row6+10;

  overlay.func_73731_b(mc.field_71466_p, "Rangetest:", col0, row1-10, 0xffffff);

  
 
  overlay.func_73731_b(mc.field_71466_p, "Pitch", col0, row1, 0xffffff);
 
  overlay.func_73731_b(mc.field_71466_p, "Yaw", col0, row2, 0xffffff);
  
  overlay.func_73731_b(mc.field_71466_p, "Power", col0, row3, 0xffffff);

  overlay.func_73731_b(mc.field_71466_p, "Ammo Type:", col0, row4, 0xffffff);
  overlay.func_73731_b(mc.field_71466_p, "Ammo Count:", col0, row5, 0xffffff);
  
  overlay.func_73731_b(mc.field_71466_p, "Health:", col0, row7, 0xffffff);


  // Shot distance is printed beside the "Rangetest:" label.
  overlay.func_73731_b(mc.field_71466_p,  String.valueOf(veh.shotDistance), col1, row1-10, 0xffffff);

  
  overlay.func_73731_b(mc.field_71466_p,  String.valueOf(veh.aimPitch), col1, row1, 0xffffff);
  
  overlay.func_73731_b(mc.field_71466_p,  String.valueOf(veh.aimYaw), col1, row2, 0xffffff);
  
  overlay.func_73731_b(mc.field_71466_p,  String.valueOf(veh.getAimPower()), col1, row3, 0xffffff);
  

  overlay.func_73731_b(mc.field_71466_p,  ammo, col1, row4, 0xffffff);
  // Count for the currently selected fire type, read from the vehicle every frame.
  overlay.func_73731_b(mc.field_71466_p,  String.valueOf(veh.getAmmoCount(veh.fireType)), col1, row5, 0xffffff);
  
  overlay.healthBar.renderHealthBar(overlay);
  
  return true;
  }
    

public void renderDebug()
  {
  this.func_73731_b(fontRenderer, "TransX: " + CommonProxy.debugTransX, 0, 0, 0xffffff);
  this.func_73731_b(fontRenderer, "TransY: " + CommonProxy.debugTransY, 0, 10, 0xffffff);
  this.func_73731_b(fontRenderer, "TransZ: " + CommonProxy.debugTransZ, 0, 20, 0xffffff);
  this.func_73731_b(fontRenderer, "RotX  : " + CommonProxy.debugRotX, 0, 30, 0xffffff);
  this.func_73731_b(fontRenderer, "RotY  : " + CommonProxy.debugRotY, 0, 40, 0xffffff);
  this.func_73731_b(fontRenderer, "RotZ  : " + CommonProxy.debugRotZ, 0, 50, 0xffffff);
  }

public void renderStructureBoundingBox(AxisAlignedBB box)
  {
  // Alpha blending with colour (0,0,0,0.4) gives a 40%-opaque black line. Texturing and depth
  // writes are off while drawing, and both are switched back on at the end.
  GL11.glEnable(GL11.GL_BLEND);
  GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
  
  GL11.glColor4f(0, 0, 0, 0.4f);
  GL11.glLineWidth(2);
  GL11.glDisable(GL11.GL_TEXTURE_2D);
  GL11.glDepthMask(false);
   

  this.mc.field_71446_o.func_98187_b("/Catapult_Mod/model/extra/foo.png");
  Tessellator tessellator = Tessellator.field_78398_a;
  // Mode 3 is GL_LINE_STRIP: five vertices with the middle (Y) coordinate held fixed trace one
  // face, and the fifth vertex repeats the first to close the loop.
  tessellator.func_78371_b(3);
  
  tessellator.func_78377_a(box.field_72340_a, box.field_72338_b, box.field_72339_c);
  tessellator.func_78377_a(box.field_72336_d, box.field_72338_b, box.field_72339_c);
  tessellator.func_78377_a(box.field_72336_d, box.field_72338_b, box.field_72334_f);
  tessellator.func_78377_a(box.field_72340_a, box.field_72338_b, box.field_72334_f);
  tessellator.func_78377_a(box.field_72340_a, box.field_72338_b, box.field_72339_c);
  tessellator.func_78381_a();
  
  // Same closed strip for the box's other Y value, giving the opposite face.
  tessellator.func_78371_b(3);
  tessellator.func_78377_a(box.field_72340_a, box.field_72337_e, box.field_72339_c);
  tessellator.func_78377_a(box.field_72336_d, box.field_72337_e, box.field_72339_c);
  tessellator.func_78377_a(box.field_72336_d, box.field_72337_e, box.field_72334_f);
  tessellator.func_78377_a(box.field_72340_a, box.field_72337_e, box.field_72334_f);
  tessellator.func_78377_a(box.field_72340_a, box.field_72337_e, box.field_72339_c);
  tessellator.func_78381_a();
  
  // Mode 1 is GL_LINES: each consecutive vertex pair is a separate segment, so these eight
  // vertices make the four vertical edges joining the two faces.
  tessellator.func_78371_b(1);
  tessellator.func_78377_a(box.field_72340_a, box.field_72338_b, box.field_72339_c);
  tessellator.func_78377_a(box.field_72340_a, box.field_72337_e, box.field_72339_c);
  
  tessellator.func_78377_a(box.field_72336_d, box.field_72338_b, box.field_72339_c);
  tessellator.func_78377_a(box.field_72336_d, box.field_72337_e, box.field_72339_c);
  
  tessellator.func_78377_a(box.field_72336_d, box.field_72338_b, box.field_72334_f);
  tessellator.func_78377_a(box.field_72336_d, box.field_72337_e, box.field_72334_f);
  
  tessellator.func_78377_a(box.field_72340_a, box.field_72338_b, box.field_72334_f);
  tessellator.func_78377_a(box.field_72340_a, box.field_72337_e, box.field_72334_f);
  tessellator.func_78381_a();
  GL11.glDepthMask(true);
  GL11.glEnable(GL11.GL_TEXTURE_2D);
  GL11.glDisable(GL11.GL_BLEND);
  }



}
