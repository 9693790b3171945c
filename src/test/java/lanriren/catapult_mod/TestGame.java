package lanriren.catapult_mod;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

/**
 * Starts the game with the mod once per test run, as the example does (client side, integrated server,
 * game folder from catapult.gameDir), and hands the tests its two sides; below, what the tests of every
 * area do as the player or to clean up after themselves.
 */
public class TestGame
{
private static Minecraft mc;
/** the blocks set through setBlock, made air again by clear */
private static List placed = new ArrayList();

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

/**
 * no screen open, the player on foot, not sneaking, in survival, healed, on no team, with an empty
 * inventory (hotbar slot 0 held) and no chat, his feet at (x, 64, z) looking along yaw, pitch
 */
public static void reset(double x, double z, float yaw, float pitch)
  {
  start().closeScreen();
  ticks(1);
  EntityClientPlayerMP client = clientPlayer();
  EntityPlayerMP server = serverPlayer();
  if(client.field_70154_o != null)
    {
    client.func_70078_a(null);
    }
  if(server.field_70154_o != null)
    {
    server.func_70078_a(null);
    }
  client.func_70095_a(false);
  server.field_71075_bZ.field_75098_d = false;
  server.func_70606_j(server.func_70667_aM());
  InventoryPlayer inv = server.field_71071_by;
  for(int i = 0; i < inv.func_70302_i_(); i++)
    {
    inv.func_70299_a(i, null);
    }
  inv.func_70437_b(null);
  inv.field_70461_c = 0;
  client.field_71071_by.field_70461_c = 0;
  server.chatMessages.clear();
  leaveTeams();
  stand(x, z, yaw, pitch);
  ticks(1);
  }

/** puts the client player's feet at (x, 64, z) with that look; the server follows at the tick */
public static void stand(double x, double z, float yaw, float pitch)
  {
  EntityClientPlayerMP client = clientPlayer();
  client.func_70080_a(x, 64.0D + client.field_70129_M, z, yaw, pitch);
  ticks(1);
  }

/** the stack into the server player's inventory slot (0-8 hotbar, 9-35 main); the client has it after the tick */
public static void give(int slot, ItemStack stack)
  {
  serverPlayer().field_71071_by.field_70462_a[slot] = stack;
  ticks(1);
  }

/** the stack into the hotbar slot the player holds */
public static void hold(ItemStack stack)
  {
  give(serverPlayer().field_71071_by.field_70461_c, stack);
  }

/** the last chat line the server player got, or null */
public static String lastChat()
  {
  List chat = serverPlayer().chatMessages;
  return chat.isEmpty() ? null : (String)chat.get(chat.size() - 1);
  }

/** the tag of team num with the player on it, as the team screen sends it */
public static NBTTagCompound teamTag(int num)
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("num", num);
  tag.func_74768_a("len", 1);
  tag.func_74778_a("name0", serverPlayer().func_70023_ak());
  return tag;
  }

/** puts the player on the team, on both sides */
public static void joinTeam(int num)
  {
  CatapultMod.serverTeamTracker.updateSingleEntryFromTag(teamTag(num));
  CatapultMod.clientStatsTracker.teamData.updateSingleEntryFromTag(teamTag(num));
  }

/** takes the player off every team on both sides */
public static void leaveTeams()
  {
  String name = serverPlayer().func_70023_ak();
  CatapultMod.serverTeamTracker.removePlayer(server(), name);
  CatapultMod.clientStatsTracker.teamData.removePlayer(client(), name);
  }

/** the client copy of a server entity, or null */
public static Entity onClient(Entity e)
  {
  return client().func_73045_a(e.field_70157_k);
  }

/** the player right-clicks the entity (its client copy), sneaking or not; the server has acted after the ticks */
public static void rightClick(Entity e, boolean sneak)
  {
  clientPlayer().func_70095_a(sneak);
  start().rightClickEntity(onClient(e));
  ticks(2);
  clientPlayer().func_70095_a(false);
  ticks(1);
  }

/** the entity added to the server world there (clear removes it with the rest of its area) */
public static Entity spawn(Entity e, double x, double y, double z)
  {
  e.func_70012_b(x, y, z, 0.0F, 0.0F);
  server().func_72838_d(e);
  return e;
  }

/** the block set in the server world (the client has it after the tick), made air again by clear */
public static void setBlock(int x, int y, int z, Block block, int meta)
  {
  server().func_72832_d(x, y, z, block.field_71990_ca, meta, 3);
  placed.add(new int[] {x, y, z});
  ticks(1);
  }

/**
 * the player off what he rides, the blocks set through setBlock made air, and every entity but players
 * with x from x1 to x2 (a test area) killed and gone from both sides
 */
public static void clear(double x1, double x2)
  {
  EntityPlayerMP player = serverPlayer();
  if(player.field_70154_o != null)
    {
    player.func_70078_a(null);
    }
  for(int i = 0; i < placed.size(); i++)
    {
    int[] p = (int[])placed.get(i);
    server().func_94571_i(p[0], p[1], p[2]);
    }
  placed.clear();
  Object[] all = server().field_72996_f.toArray();
  for(int i = 0; i < all.length; i++)
    {
    Entity e = (Entity)all[i];
    if(!(e instanceof EntityPlayer) && e.field_70165_t >= x1 && e.field_70165_t < x2)
      {
      e.func_70106_y();
      }
    }
  ticks(2);
  }

/**
 * the world saved and the entity's chunk loaded back from the save: the entity loaded in its place
 * (same persistent id, another object), or null
 */
public static Entity reload(Entity e) throws IOException
  {
  start().field_71437_Z.saveWorlds();
  start().field_71437_Z.reloadChunkEntities(server(), (int)Math.floor(e.field_70165_t) >> 4, (int)Math.floor(e.field_70161_v) >> 4);
  ticks(1);
  Object[] all = server().field_72996_f.toArray();
  for(int i = 0; i < all.length; i++)
    {
    if(all[i] != e && ((Entity)all[i]).getPersistentID().equals(e.getPersistentID()))
      {
      return (Entity)all[i];
      }
    }
  return null;
  }

/** the live server entities of that class within r of (x, y, z) */
public static List near(Class type, double x, double y, double z, double r)
  {
  List found = new ArrayList();
  Object[] all = server().field_72996_f.toArray();
  for(int i = 0; i < all.length; i++)
    {
    Entity e = (Entity)all[i];
    if(type.isInstance(e) && !e.field_70128_L && e.func_70011_f(x, y, z) < r)
      {
      found.add(e);
      }
    }
  return found;
  }

/** how many items of this id and damage lie in the list of item entities */
public static int count(List items, int id, int damage)
  {
  int n = 0;
  for(int i = 0; i < items.size(); i++)
    {
    ItemStack stack = ((EntityItem)items.get(i)).func_92059_d();
    if(stack.field_77993_c == id && stack.func_77960_j() == damage)
      {
      n += stack.field_77994_a;
      }
    }
  return n;
  }

/**
 * the game's font from now on, keeping every text a screen writes with it in order, so that a test
 * sees what the player would read; uninstall puts a plain font back
 */
public static class Text extends FontRenderer
{
public List text = new ArrayList();

public static Text install()
  {
  Text seen = new Text();
  Minecraft.func_71410_x().field_71466_p = seen;
  return seen;
  }

public static void uninstall()
  {
  Minecraft.func_71410_x().field_71466_p = new FontRenderer();
  }

public int func_78276_b(String s, int x, int y, int color)
  {
  this.text.add(s);
  return super.func_78276_b(s, x, y, color);
  }

public int func_78261_a(String s, int x, int y, int color)
  {
  this.text.add(s);
  return super.func_78261_a(s, x, y, color);
  }

public void func_78279_b(String s, int x, int y, int wrapWidth, int color)
  {
  this.text.add(s);
  }

/** whether some text written starts so */
public boolean shows(String start)
  {
  for(int i = 0; i < this.text.size(); i++)
    {
    if(this.text.get(i) != null && ((String)this.text.get(i)).startsWith(start))
      {
      return true;
      }
    }
  return false;
  }
}
}
