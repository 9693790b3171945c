package lanriren.catapult_mod;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

/**
 * Starts the game with the mod once per test run, as the example does (client side, integrated server,
 * game folder from catapult.gameDir), and hands the tests its two sides.
 */
public class TestGame
{
private static Minecraft mc;

public static Minecraft start()
  {
  if(mc == null)
    {
    try
      {
      deleteTree(new File(Minecraft.func_71380_b(), "saves"));
      mc = Minecraft.func_71410_x();
      Loader.instance().loadMod(CatapultMod.class, Side.CLIENT);
      mc.launchIntegratedServer("test", 1L);
      mc.runTicks(1);
      }
    catch(IOException e)
      {
      throw new RuntimeException(e);
      }
    }
  return mc;
  }

public static WorldServer server()
  {
  return start().field_71437_Z.func_71218_a(0);
  }

public static WorldClient client()
  {
  return start().field_71441_e;
  }

public static EntityPlayerMP serverPlayer()
  {
  return (EntityPlayerMP)start().field_71437_Z.playerEntities.get(0);
  }

public static EntityClientPlayerMP clientPlayer()
  {
  return start().field_71439_g;
  }

public static void ticks(int n)
  {
  start().runTicks(n);
  }

public static void deleteTree(File file)
  {
  File[] children = file.listFiles();
  for(int i = 0; children != null && i < children.length; i++)
    {
    deleteTree(children[i]);
    }
  file.delete();
  }
}
