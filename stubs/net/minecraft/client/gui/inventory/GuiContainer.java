// Stands in for the host: Minecraft 1.5.1 GuiContainer, a screen over an open container; nothing is drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen
{

/** xSize */
public int field_74194_b = 176;
/** ySize */
public int field_74195_c = 166;
/** inventorySlots */
public Container field_74193_d;
/** guiLeft */
public int field_74198_m;
/** guiTop */
public int field_74197_n;

public GuiContainer(Container container)
  {
  this.field_74193_d = container;
  }

/**
 * initGui: the client player's open container becomes this one; the window is centred
 */
public void func_73866_w_()
  {
  super.func_73866_w_();
  if(this.field_73882_e.field_71439_g != null)
    {
    this.field_73882_e.field_71439_g.field_71070_bA = this.field_74193_d;
    }
  this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
  this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;
  }

/**
 * drawScreen: background, background layer, buttons, then the foreground layer relative to
 * guiLeft/guiTop
 */
public void func_73863_a(int mouseX, int mouseY, float partialTick)
  {
  this.func_73873_v_();
  this.func_74185_a(partialTick, mouseX, mouseY);
  super.func_73863_a(mouseX, mouseY, partialTick);
  GL11.glPushMatrix();
  GL11.glTranslatef(this.field_74198_m, this.field_74197_n, 0.0F);
  this.func_74189_g(mouseX, mouseY);
  GL11.glPopMatrix();
  }

/** drawGuiContainerBackgroundLayer */
protected abstract void func_74185_a(float partialTick, int mouseX, int mouseY);

/** drawGuiContainerForegroundLayer */
protected void func_74189_g(int mouseX, int mouseY)
  {
  }

/**
 * drawItemStackTooltip: the stack's tooltip at the mouse (draws nothing)
 */
protected void func_74184_a(ItemStack stack, int mouseX, int mouseY)
  {
  }

/**
 * keyTyped: escape or the inventory key closes the screen through the player
 */
protected void func_73869_a(char typedChar, int keyCode)
  {
  if(keyCode == 1 || keyCode == this.field_73882_e.field_71474_y.field_74315_B.field_74512_d)
    {
    this.field_73882_e.field_71439_g.func_71053_j();
    }
  }

/**
 * onGuiClosed: the container hears that it closed
 */
public void func_73874_b()
  {
  if(this.field_73882_e.field_71439_g != null)
    {
    this.field_74193_d.func_75134_a(this.field_73882_e.field_71439_g);
    }
  }

/** doesGuiPauseGame */
public boolean func_73868_f()
  {
  return false;
  }

}
