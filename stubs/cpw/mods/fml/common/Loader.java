// Stand-in for the host (FML for Minecraft 1.5.1): which mods are loaded. The run-time loader adds each mod id it loads.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
private static Loader instance = new Loader();

/**
 * ids of the loaded mods (the @Mod modid, or "NotEnoughItems" when NEI is present)
 */
public static Set loadedModIds = new HashSet();

public static Loader instance()
  {
  return instance;
  }

public static boolean isModLoaded(String modid)
  {
  return loadedModIds.contains(modid);
  }
}
