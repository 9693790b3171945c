// Stand-in for the host (Minecraft 1.5.1): the en_US translation table (filled by the localizations mods add).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StringTranslate
{
private static StringTranslate field_74817_a = new StringTranslate();
/** key -> text */
public Map translateTable = new HashMap();

public static StringTranslate func_74808_a()
  {
  return field_74817_a;
  }

/** translateKey: the text for the key, or the key itself */
public String func_74805_b(String key)
  {
  String text = (String)this.translateTable.get(key);
  return text == null ? key : text;
  }

public void addKey(String key, String text)
  {
  this.translateTable.put(key, text);
  }
}
