// Stand-in for the host (Minecraft 1.5.1): the ModLoader compatibility calls the code uses.
package net.minecraft.src;

import net.minecraft.client.Minecraft;
import net.minecraft.util.StringTranslate;

public class ModLoader
{
/** addLocalization: an en_US text for the key */
public static void addLocalization(String key, String value)
  {
  StringTranslate.func_74808_a().addKey(key, value);
  }

public static Minecraft getMinecraftInstance()
  {
  return Minecraft.func_71410_x();
  }
}
