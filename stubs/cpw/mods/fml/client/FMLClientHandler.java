// Stand-in for the host (FML for Minecraft 1.5.1): the client side's access to the game.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

public class FMLClientHandler
{
private static FMLClientHandler instance = new FMLClientHandler();

public static FMLClientHandler instance()
  {
  return instance;
  }

public Minecraft getClient()
  {
  return Minecraft.func_71410_x();
  }
}
