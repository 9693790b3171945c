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
}
