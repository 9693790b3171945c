// Stand-in for the host (Minecraft 1.5.1): the characters chat and text fields accept.
package net.minecraft.util;

public class ChatAllowedCharacters
{
/** printable ASCII plus the common Latin-1 letters */
public static final String field_71568_a = func_71564_a();

public static String func_71564_a()
  {
  StringBuilder b = new StringBuilder();
  for (char c = ' '; c < 127; c++)
    {
    b.append(c);
    }
  for (char c = 0xC0; c <= 0xFF; c++)
    {
    b.append(c);
    }
  return b.toString();
  }

public static boolean func_71566_a(char c)
  {
  return c != 167 && c >= 32 && c != 127;
  }

public static String func_71565_a(String s)
  {
  StringBuilder b = new StringBuilder();
  for (int i = 0; i < s.length(); i++)
    {
    if (func_71566_a(s.charAt(i)))
      {
      b.append(s.charAt(i));
      }
    }
  return b.toString();
  }
}
