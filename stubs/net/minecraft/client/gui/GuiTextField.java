// Stands in for the host: Minecraft 1.5.1 GuiTextField, a one-line text box with real editing; nothing is drawn.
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
/** canLoseFocus */
public boolean field_73821_k = true;
/** isFocused */
public boolean field_73818_l = false;
/** isEnabled */
public boolean field_73819_m = true;
/** cursorPosition */
public int field_73817_o;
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
 * setText, cut to the max length; the cursor goes to the end
 */
public void func_73782_a(String text)
  {
  if(text.length() > this.field_73810_g)
    {
    text = text.substring(0, this.field_73810_g);
    }
  this.field_73809_f = text;
  this.field_73817_o = text.length();
  }

/** getText */
public String func_73781_b()
  {
  return this.field_73809_f;
  }

/**
 * writeText: inserts the allowed chars of the string at the cursor, as far as the max length allows
 */
public void func_73792_b(String input)
  {
  StringBuilder allowed = new StringBuilder();
  for(int i = 0; i < input.length(); ++i)
    {
    if(isAllowed(input.charAt(i)))
      {
      allowed.append(input.charAt(i));
      }
    }
  int room = this.field_73810_g - this.field_73809_f.length();
  if(room <= 0)
    {
    return;
    }
  String add = allowed.length() > room ? allowed.substring(0, room) : allowed.toString();
  this.field_73809_f = this.field_73809_f.substring(0, this.field_73817_o) + add + this.field_73809_f.substring(this.field_73817_o);
  this.field_73817_o += add.length();
  }

/**
 * deleteFromCursor: removes count chars after (count > 0) or before (count < 0) the cursor
 */
public void func_73777_b(int count)
  {
  if(this.field_73809_f.length() == 0)
    {
    return;
    }
  int from = count < 0 ? Math.max(0, this.field_73817_o + count) : this.field_73817_o;
  int to = count < 0 ? this.field_73817_o : Math.min(this.field_73809_f.length(), this.field_73817_o + count);
  this.field_73809_f = this.field_73809_f.substring(0, from) + this.field_73809_f.substring(to);
  this.field_73817_o = from;
  }

/** setCursorPosition, kept inside the text */
public void func_73791_e(int pos)
  {
  this.field_73817_o = Math.max(0, Math.min(this.field_73809_f.length(), pos));
  }

/**
 * textboxKeyTyped: backspace, delete, home, end, left and right edit or move; an allowed char is
 * inserted at the cursor. Returns false when the box is not focused or the key is not used.
 */
public boolean func_73802_a(char typedChar, int keyCode)
  {
  if(!this.field_73818_l)
    {
    return false;
    }
  switch(keyCode)
    {
    case 14:
      if(this.field_73819_m)
        {
        this.func_73777_b(-1);
        }
      return true;
    case 211:
      if(this.field_73819_m)
        {
        this.func_73777_b(1);
        }
      return true;
    case 199:
      this.func_73791_e(0);
      return true;
    case 207:
      this.func_73791_e(this.field_73809_f.length());
      return true;
    case 203:
      this.func_73791_e(this.field_73817_o - 1);
      return true;
    case 205:
      this.func_73791_e(this.field_73817_o + 1);
      return true;
    default:
      if(isAllowed(typedChar))
        {
        if(this.field_73819_m)
          {
          this.func_73792_b(Character.toString(typedChar));
          }
        return true;
        }
      return false;
    }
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
  if(this.field_73821_k)
    {
    this.func_73796_b(this.field_73819_m && inside);
    }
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
    this.func_73791_e(this.field_73817_o);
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
