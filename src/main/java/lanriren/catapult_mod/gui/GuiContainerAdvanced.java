package lanriren.catapult_mod.gui;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonMerchant;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.utility.TexturedArea;

/**
 * Base of the mod's container screens. Subclasses give their size, background and contents
 * through the abstract hooks: initGui sizes the screen from getXSize/getYSize and then calls
 * setupGui, updateScreen calls updateScreenContents and a pressed button goes to buttonClicked.
 * A null background texture draws no background.
 */
public abstract class GuiContainerAdvanced extends GuiContainer
{

/**
 * formats floats for display, e.g. 12.5 or 100
 */
public DecimalFormat formatter = new DecimalFormat("0.##");

protected RenderItem itemRenderer = new RenderItem();

public GuiContainerAdvanced(Container container)
  {
  super(container);
  }

public abstract int getXSize();

public abstract int getYSize();

/**
 * @return the path of the background texture, or null for no background
 */
public abstract String getGuiBackGroundTexture();

/**
 * draws what lies on the background, after it
 */
public abstract void renderExtraBackGround(int mouseX, int mouseY, float partialTime);

/**
 * builds the buttons and fields; runs on every initGui
 */
public abstract void setupGui();

/**
 * runs on every updateScreen
 */
public abstract void updateScreenContents();

public abstract void buttonClicked(GuiButton button);

/**
 * initGui
 */
@Override
public void func_73866_w_()
  {
  this.field_74194_b = this.getXSize();
  this.field_74195_c = this.getYSize();
  super.func_73866_w_();
  this.setupGui();
  }

/**
 * updateScreen
 */
@Override
public void func_73876_c()
  {
  super.func_73876_c();
  this.updateScreenContents();
  }

/**
 * actionPerformed
 */
@Override
protected void func_73875_a(GuiButton button)
  {
  this.buttonClicked(button);
  }

/**
 * drawGuiContainerBackgroundLayer
 */
@Override
protected void func_74185_a(float partialTime, int mouseX, int mouseY)
  {
  String texture = this.getGuiBackGroundTexture();
  if(texture != null)
    {
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.field_73882_e.field_71446_o.func_98187_b(texture);
    this.func_73729_b(this.field_74198_m, this.field_74197_n, 0, 0, this.field_74194_b, this.field_74195_c);
    }
  this.renderExtraBackGround(mouseX, mouseY, partialTime);
  }

/**
 * adds a small arrow button at (x,y) from the screen's top-left corner; forward points it right
 */
public GuiButtonMerchant addMerchantButton(int id, int x, int y, boolean forward)
  {
  GuiButtonMerchant button = new GuiButtonMerchant(id, this.field_74198_m + x, this.field_74197_n + y, forward);
  this.field_73887_h.add(button);
  return button;
  }

/**
 * draws a status bar of width pixels (0-50) at (x,y) from the screen's top-left corner
 */
public void render50pxStatusBar(int x, int y, int width)
  {
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/statusBar.png");
  this.func_73729_b(this.field_74198_m + x, this.field_74197_n + y, 0, 0, width, 10);
  }

/**
 * draws the area of its texture at (x,y) from the screen's top-left corner, tinted by colour
 * (red, green, blue as 0-255)
 */
public void renderTexturedAreaAjustedColored(TexturedArea area, int x, int y, Pos3f colour)
  {
  GL11.glColor3ub((byte)colour.floorX(), (byte)colour.floorY(), (byte)colour.floorZ());
  this.field_73882_e.field_71446_o.func_98187_b(area.texture);
  this.func_73729_b(this.field_74198_m + x, this.field_74197_n + y, area.u, area.v, area.width, area.height);
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  }

/**
 * draws the item at screen position (x,y); with renderTooltip its tooltip is drawn while the mouse
 * is over it
 */
public void renderItemStack(ItemStack stack, int x, int y, int mouseX, int mouseY, boolean renderTooltip)
  {
  if(stack == null)
    {
    return;
    }
  GL11.glPushMatrix();
  RenderHelper.func_74520_c();
  GL11.glEnable(GL12.GL_RESCALE_NORMAL);
  this.itemRenderer.func_77015_a(this.field_73886_k, this.field_73882_e.field_71446_o, stack, x, y);
  RenderHelper.func_74518_a();
  GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  GL11.glPopMatrix();
  if(renderTooltip && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16)
    {
    this.func_74184_a(stack, mouseX, mouseY);
    }
  }

/**
 * draws an entity (e.g. a vehicle) at screen position (x,y), scaled, turned by rotation degrees
 * about the vertical axis
 */
public void renderEntityIntoInventory(Minecraft minecraft, int x, int y, int scale, Entity entity, int rotation)
  {
  this.startEntityRender(x, y, scale);
  GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
  RenderManager.field_78727_a.field_78735_i = 180.0F;
  RenderManager.field_78727_a.func_78719_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
  this.endEntityRender();
  }

/**
 * draws a living entity at screen position (x,y), scaled, looking toward the cursor offsets
 * (lookX, lookY); the same pose as GuiRecruiting.renderEntityIntoInventory
 */
public void renderEntityLivingIntoInventory(Minecraft minecraft, EntityLiving entity, int x, int y, int scale, float lookX, float lookY)
  {
  float savedYawOffset = entity.field_70761_aq;
  float savedYaw = entity.field_70177_z;
  float savedPitch = entity.field_70125_A;
  float savedHeadYaw = entity.field_70759_as;
  this.startEntityRender(x, y, scale);
  GL11.glRotatef(-((float)Math.atan(lookY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);
  entity.field_70761_aq = (float)Math.atan(lookX / 40.0F) * 20.0F;
  entity.field_70177_z = (float)Math.atan(lookX / 40.0F) * 40.0F;
  entity.field_70125_A = -((float)Math.atan(lookY / 40.0F)) * 20.0F;
  entity.field_70759_as = entity.field_70177_z;
  GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
  RenderManager.field_78727_a.field_78735_i = 180.0F;
  RenderManager.field_78727_a.func_78719_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
  entity.field_70761_aq = savedYawOffset;
  entity.field_70177_z = savedYaw;
  entity.field_70125_A = savedPitch;
  entity.field_70759_as = savedHeadYaw;
  this.endEntityRender();
  }

/**
 * the start of both entity renders: the matrix moved to (x,y), scaled (mirrored and flipped
 * upright) and lit from a fixed direction
 */
private void startEntityRender(int x, int y, int scale)
  {
  GL11.glEnable(GL11.GL_COLOR_MATERIAL);
  GL11.glPushMatrix();
  GL11.glTranslatef(x, y, 50.0F);
  GL11.glScalef(-scale, scale, scale);
  GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
  GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
  RenderHelper.func_74519_b();
  GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
  }

/**
 * the end of both entity renders: the matrix and the GUI's render state put back
 */
private void endEntityRender()
  {
  GL11.glPopMatrix();
  RenderHelper.func_74518_a();
  GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
  GL11.glDisable(GL11.GL_TEXTURE_2D);
  OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
  }

}
