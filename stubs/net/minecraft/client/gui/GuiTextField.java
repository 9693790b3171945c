// Stands in for the host: Minecraft 1.5.1 GuiTextField, a one-line text box typed into at its end; nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

public class GuiTextField extends Gui
{

/** fontRenderer */
public FontRenderer field_73815_a;
/** xPos */
public int field_73813_b;
/** yPos */
public int field_73814_c;
/** width */
public int field_73811_d;
/** height */
public int field_73812_e;
/** text */
public String field_73809_f = "";
/** maxStringLength */
public int field_73810_g = 32;
/** enableBackgroundDrawing */
public boolean field_73820_j = true;
/** isFocused */
public boolean field_73818_l = false;
/** enabledColor */
public int field_73825_q = 14737632;
/** disabledColor */
public int field_73824_r = 7368816;

public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height)
  {
  this.field_73815_a = fontRenderer;
  this.field_73813_b = x;
  this.field_73814_c = y;
  this.field_73811_d = width;
  this.field_73812_e = height;
  }

/**
 * setText, cut to the max length
 */
public void func_73782_a(String text)
  {
  if(text.length() > this.field_73810_g)
    {
    text = text.substring(0, this.field_73810_g);
    }
  this.field_73809_f = text;
  }

/** getText */
public String func_73781_b()
  {
  return this.field_73809_f;
  }

/**
 * textboxKeyTyped: backspace takes off the last char; an allowed char is added at the end, as far as
 * the max length allows. Returns false when the box is not focused or the key is not used.
 */
public boolean func_73802_a(char typedChar, int keyCode)
  {
  if(!this.field_73818_l)
    {
    return false;
    }
  if(keyCode == 14)
    {
    if(this.field_73809_f.length() > 0)
      {
      this.field_73809_f = this.field_73809_f.substring(0, this.field_73809_f.length() - 1);
      }
    return true;
    }
  if(!isAllowed(typedChar))
    {
    return false;
    }
  if(this.field_73809_f.length() < this.field_73810_g)
    {
    this.field_73809_f += typedChar;
    }
  return true;
  }

private static boolean isAllowed(char c)
  {
  return c != 167 && (ChatAllowedCharacters.field_71568_a.indexOf(c) >= 0 || c > 32);
  }

/**
 * mouseClicked: a click inside the box focuses it, one outside unfocuses it
 */
public void func_73793_a(int mouseX, int mouseY, int mouseButton)
  {
  boolean inside = mouseX >= this.field_73813_b && mouseX < this.field_73813_b + this.field_73811_d && mouseY >= this.field_73814_c && mouseY < this.field_73814_c + this.field_73812_e;
  this.func_73796_b(inside);
  }

/** drawTextBox (draws nothing) */
public void func_73795_f()
  {
  }

/** setMaxStringLength, cutting the text if longer */
public void func_73804_f(int length)
  {
  this.field_73810_g = length;
  if(this.field_73809_f.length() > length)
    {
    this.field_73809_f = this.field_73809_f.substring(0, length);
    }
  }

/** setEnableBackgroundDrawing */
public void func_73786_a(boolean enable)
  {
  this.field_73820_j = enable;
  }

/** setTextColor */
public void func_73794_g(int color)
  {
  this.field_73825_q = color;
  }

/** setDisabledTextColour */
public void func_82266_h(int color)
  {
  this.field_73824_r = color;
  }

/** setFocused */
public void func_73796_b(boolean focused)
  {
  this.field_73818_l = focused;
  }

}
