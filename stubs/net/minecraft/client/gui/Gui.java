// Stands in for the host: Minecraft 1.5.1 Gui, the drawing helpers; nothing is drawn.
package net.minecraft.client.gui;

public class Gui
{

/** zLevel */
public float field_73735_i = 0.0F;

/**
 * drawTexturedModalRect: x, y, u, v, width, height (draws nothing)
 */
public void func_73729_b(int x, int y, int u, int v, int width, int height)
  {
  }

/**
 * drawRect: a filled rectangle from x1, y1 to x2, y2 in an ARGB colour (draws nothing)
 */
public static void func_73734_a(int x1, int y1, int x2, int y2, int color)
  {
  }

/**
 * drawString with shadow
 */
public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color)
  {
  fontRenderer.func_78261_a(text, x, y, color);
  }

/**
 * drawCenteredString with shadow, centred on x
 */
public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color)
  {
  fontRenderer.func_78261_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
  }

}
