package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.Gui;

/**
 * A health bar drawn with plain rectangles onto a given Gui: a black frame of borderWidth pixels,
 * a dark inside, and a bar filled to the health percentage, going from green (full) to red.
 */
public class GuiHealthBar
{

public int x;
public int y;
public int width;
public int height;
public int borderWidth;
/**
 * 0-100
 */
public int healthPercent = 100;

public GuiHealthBar(int x, int y, int width, int height, int borderWidth)
  {
  this.x = x;
  this.y = y;
  this.width = width;
  this.height = height;
  this.borderWidth = borderWidth;
  }

/**
 * @param percent health in percent of the maximum; kept within 0-100
 */
public void updateHealth(int percent)
  {
  if(percent < 0)
    {
    percent = 0;
    }
  if(percent > 100)
    {
    percent = 100;
    }
  this.healthPercent = percent;
  }

public void renderHealthBar(Gui gui)
  {
  int innerLeft = this.x + this.borderWidth;
  int innerTop = this.y + this.borderWidth;
  int innerRight = this.x + this.width - this.borderWidth;
  int innerBottom = this.y + this.height - this.borderWidth;
  gui.func_73734_a(this.x, this.y, this.x + this.width, this.y + this.height, 0xff000000);
  gui.func_73734_a(innerLeft, innerTop, innerRight, innerBottom, 0xff404040);
  int fill = (innerRight - innerLeft) * this.healthPercent / 100;
  if(fill > 0)
    {
    int red = 255 * (100 - this.healthPercent) / 100;
    int green = 255 * this.healthPercent / 100;
    gui.func_73734_a(innerLeft, innerTop, innerLeft + fill, innerBottom, 0xff000000 | (red << 16) | (green << 8));
    }
  }

}
