// Stands in for the host: Minecraft 1.5.1 GuiButton, a clickable box with an id.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{

/** width */
public int field_73747_a;
/** height */
public int field_73745_b;
/** xPosition */
public int field_73746_c;
/** yPosition */
public int field_73743_d;
/** displayString */
public String field_73744_e;
/** id */
public int field_73741_f;
/** enabled */
public boolean field_73742_g = true;
/** drawButton: visible */
public boolean field_73748_h = true;

public GuiButton(int id, int x, int y, int width, int height, String text)
  {
  this.field_73741_f = id;
  this.field_73746_c = x;
  this.field_73743_d = y;
  this.field_73747_a = width;
  this.field_73745_b = height;
  this.field_73744_e = text;
  }

/**
 * drawButton: the label centred on the button (nothing is drawn)
 */
public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
  {
  if(this.field_73748_h)
    {
    mc.field_71446_o.func_98187_b("/gui/gui.png");
    this.func_73732_a(mc.field_71466_p, this.field_73744_e, this.field_73746_c + this.field_73747_a / 2, this.field_73743_d + (this.field_73745_b - 8) / 2, this.field_73742_g ? 14737632 : 10526880);
    }
  }

/**
 * mousePressed: true when the button is enabled, visible and under the mouse
 */
public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY)
  {
  return this.field_73742_g && this.field_73748_h && mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
  }

}
