// Stands in for the host: Minecraft 1.5.1 FontRenderer; every char is 6 pixels wide, nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer
{

/**
 * getStringWidth: 6 pixels a char
 */
public int func_78256_a(String text)
  {
  return text == null ? 0 : text.length() * 6;
  }

/**
 * drawString: returns the x after the text
 */
public int func_78276_b(String text, int x, int y, int color)
  {
  return x + func_78256_a(text);
  }

/**
 * drawStringWithShadow: returns the x after the text
 */
public int func_78261_a(String text, int x, int y, int color)
  {
  return x + func_78256_a(text);
  }

/**
 * drawSplitString: text wrapped at wrapWidth (draws nothing)
 */
public void func_78279_b(String text, int x, int y, int wrapWidth, int color)
  {
  }

}
