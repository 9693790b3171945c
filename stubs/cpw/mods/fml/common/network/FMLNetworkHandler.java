// Stand-in for the host (FML for Minecraft 1.5.1): opens mod GUIs through the run-time host's NetworkHost.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class FMLNetworkHandler
{
private static FMLNetworkHandler instance = new FMLNetworkHandler();

/**
 * set by the run-time host; while null no GUI opens and no packet travels
 */
public static NetworkHost host;

public static FMLNetworkHandler instance()
  {
  return instance;
  }

/**
 * opens GUI modGuiId of mod (the mod object given to NetworkRegistry.registerGuiHandler) for player
 */
public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z)
  {
  if(host!=null)
    {
    host.openGui(player, mod, modGuiId, world, x, y, z);
    }
  }
}
