// Stand-in for the host (FML for Minecraft 1.5.1): localized strings per language.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LanguageRegistry
{
private static LanguageRegistry instance = new LanguageRegistry();

/**
 * language (e.g. "en_US") -> Properties of key -> text
 */
public Map languages = new HashMap();

public void addStringLocalization(String key, String lang, String value)
  {
  Properties props = (Properties)languages.get(lang);
  if(props==null)
    {
    props = new Properties();
    languages.put(lang, props);
    }
  props.put(key, value);
  }

/**
 * Names an ItemStack, Item or Block in en_US, under its unlocalized name + ".name".
 */
public static void addName(Object objectToName, String name)
  {
  String objectName;
  if(objectToName instanceof ItemStack)
    {
    ItemStack stack = (ItemStack)objectToName;
    objectName = stack.func_77973_b().func_77667_c(stack);
    }
  else if(objectToName instanceof Item)
    {
    objectName = ((Item)objectToName).func_77658_a();
    }
  else if(objectToName instanceof Block)
    {
    objectName = ((Block)objectToName).func_71917_a();
    }
  else
    {
    throw new IllegalArgumentException("Cannot name "+objectToName);
    }
  instance.addStringLocalization(objectName+".name", "en_US", name);
  }
}
