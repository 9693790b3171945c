// Stands in for the host: Minecraft 1.5.1 GuiButtonMerchant, the small arrow button (mirrored = forward).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButtonMerchant extends GuiButton
{

/** mirrored */
public boolean field_73749_j;

public GuiButtonMerchant(int id, int x, int y, boolean mirrored)
  {
  super(id, x, y, 12, 19, "");
  this.field_73749_j = mirrored;
  }

/**
 * drawButton: the arrow (nothing is drawn)
 */
public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
  {
  if(this.field_73748_h)
    {
    mc.field_71446_o.func_98187_b("/gui/trading.png");
    }
  }

}
