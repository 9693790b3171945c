package lanriren.catapult_mod;

import java.io.File;
import java.io.IOException;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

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
      writeIDConfig("worldgen {\n    B:randomStructuresEnabled=false\n}\n");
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

/**
 * what a player writes into config/CatapultModIDs.cfg before starting: tests run with random
 * structures off unless a test turns them on
 */
public static void writeIDConfig(String text) throws IOException
  {
  File file = new File(Minecraft.func_71380_b(), "config/CatapultModIDs.cfg");
  file.getParentFile().mkdirs();
  Files.write(text, file, Charsets.UTF_8);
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
