// Stand-in for the host (the NEI mod for Minecraft 1.5.1): drawing helpers for recipe pages, over the screen
// they show in.
package codechicken.nei.forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiContainerManager
{
/**
 * the screen drawn on
 */
public GuiContainer window;

public GuiContainerManager(GuiContainer window)
  {
  this.window = window;
  }

public void bindTexture(String texture)
  {
  Minecraft.func_71410_x().field_71446_o.func_98187_b(texture);
  }

public void drawTexturedModalRect(int x, int y, int tx, int ty, int w, int h)
  {
  window.func_73729_b(x, y, tx, ty, w, h);
  }
}
