// Stands in for the host: Minecraft 1.5.1 GuiScreen, the open screen with its buttons; nothing is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{

/** mc */
public Minecraft field_73882_e;
/** width */
public int field_73880_f;
/** height */
public int field_73881_g;
/** buttonList */
public List field_73887_h = new ArrayList();
/** fontRenderer */
public FontRenderer field_73886_k;

/**
 * drawScreen: draws the buttons
 */
public void func_73863_a(int mouseX, int mouseY, float partialTick)
  {
  for(int i = 0; i < this.field_73887_h.size(); ++i)
    {
    ((GuiButton)this.field_73887_h.get(i)).func_73737_a(this.field_73882_e, mouseX, mouseY);
    }
  }

/**
 * keyTyped: escape closes the screen
 */
protected void func_73869_a(char typedChar, int keyCode)
  {
  if(keyCode == 1)
    {
    this.field_73882_e.func_71373_a(null);
    }
  }

/**
 * mouseClicked: a left click on an enabled, visible button performs its action
 */
protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
  {
  if(mouseButton == 0)
    {
    for(int i = 0; i < this.field_73887_h.size(); ++i)
      {
      GuiButton button = (GuiButton)this.field_73887_h.get(i);
      if(button.func_73736_c(this.field_73882_e, mouseX, mouseY))
        {
        this.func_73875_a(button);
        }
      }
    }
  }

/**
 * actionPerformed
 */
protected void func_73875_a(GuiButton button)
  {
  }

/**
 * setWorldAndResolution: clears the buttons and lays the screen out again through initGui
 */
public void func_73872_a(Minecraft mc, int width, int height)
  {
  this.field_73882_e = mc;
  this.field_73886_k = mc.field_71466_p;
  this.field_73880_f = width;
  this.field_73881_g = height;
  this.field_73887_h.clear();
  this.func_73866_w_();
  }

/**
 * initGui
 */
public void func_73866_w_()
  {
  }

/**
 * updateScreen: once a tick
 */
public void func_73876_c()
  {
  }

/**
 * onGuiClosed
 */
public void func_73874_b()
  {
  }

/**
 * drawDefaultBackground: the plain background when no world is shown behind the screen
 */
public void func_73873_v_()
  {
  if(this.field_73882_e.field_71441_e == null)
    {
    this.func_73871_c(0);
    }
  }

/**
 * drawBackground (draws nothing)
 */
public void func_73871_c(int tint)
  {
  }

/**
 * doesGuiPauseGame
 */
public boolean func_73868_f()
  {
  return true;
  }

/**
 * host entry point: a mouse click at gui coordinates
 */
public void hostMouseClicked(int mouseX, int mouseY, int mouseButton)
  {
  this.func_73864_a(mouseX, mouseY, mouseButton);
  }

/**
 * host entry point: a typed key
 */
public void hostKeyTyped(char typedChar, int keyCode)
  {
  this.func_73869_a(typedChar, keyCode);
  }

}
