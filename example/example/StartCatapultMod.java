// The example (not part of the mod or of the stand-in): does the host's part to start the mod through the stand-in host (stubs/) and nothing more.
package example;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanriren.catapult_mod.CatapultMod;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.EventBus;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

/**
 * Starts the game with the Catapult Mod as FML would on a client (client side, integrated server) in a game
 * folder of its own (system property catapult.gameDir, default target/example-game), runs a few ticks and a
 * frame, prints what the mod registered, stops the server (which saves the world) and exits.
 */
public class StartCatapultMod
{
/**
 * Runs the steps in a fixed order: choose the game folder, load the mod on the client side, launch
 * the integrated server world "example" with seed 1, run five ticks and one frame, list what the
 * mod registered, then stop the server.
 */
public static void main(String[] args) throws Exception
  {
  // A folder passed with -D is kept. The default is set before anything reads the folder, so the
  // path printed next and the save path printed at the end agree.
  if(System.getProperty(Minecraft.GAME_DIR_PROPERTY) == null)
    {
    System.setProperty(Minecraft.GAME_DIR_PROPERTY, "target/example-game");
    }
  System.out.println("Game folder: " + Minecraft.func_71380_b().getAbsolutePath());
  Minecraft mc = Minecraft.func_71410_x();
  Loader.instance().loadMod(CatapultMod.class, Side.CLIENT);
  mc.launchIntegratedServer("example", 1L);
  mc.runTicks(5);
  mc.runFrame(0.5F);

  System.out.println("Loaded mod: " + CatapultMod.class.getAnnotation(Mod.class).modid());
  int count = 0;
  // The item array is indexed by id, so the printed index is the item id. Null slots are unused
  // ids and are skipped, as are items of other packages.
  for(int i = 0; i < Item.field_77698_e.length; i++)
    {
    Item item = Item.field_77698_e[i];
    if(item != null && isMod(item))
      {
      System.out.println("  item " + i + " " + item.func_77658_a() + " (" + item.getClass().getSimpleName() + ")");
      count++;
      }
    }
  System.out.println("Items: " + count);
  count = 0;
  for(int i = 0; i < Block.field_71973_m.length; i++)
    {
    Block block = Block.field_71973_m[i];
    if(block != null && isMod(block))
      {
      System.out.println("  block " + i + " " + block.func_71917_a() + " (" + block.getClass().getSimpleName() + ")");
      count++;
      }
    }
  System.out.println("Blocks: " + count);
  // Unlike the other listings, entity registrations are not filtered by package, so the printed
  // total is the whole list size.
  for(int i = 0; i < EntityRegistry.registrations.size(); i++)
    {
    EntityRegistry.EntityRegistration reg = (EntityRegistry.EntityRegistration)EntityRegistry.registrations.get(i);
    System.out.println("  entity " + reg.modId + ":" + reg.modEntityId + " " + reg.entityName + " (" + reg.entityClass.getSimpleName() + ")");
    }
  System.out.println("Entities: " + EntityRegistry.registrations.size());
  count = 0;
  // The map's values are tile entity classes rather than instances, which is why isMod also
  // accepts a Class. The key is printed as the registered name.
  for(Iterator it = TileEntity.field_70326_a.entrySet().iterator(); it.hasNext();)
    {
    Map.Entry entry = (Map.Entry)it.next();
    if(isMod(entry.getValue()))
      {
      System.out.println("  tile entity " + entry.getKey() + " (" + ((Class)entry.getValue()).getSimpleName() + ")");
      count++;
      }
    }
  System.out.println("Tile entities: " + count);
  print("Client tick handlers", TickRegistry.clientTickHandlers);
  print("Server tick handlers", TickRegistry.serverTickHandlers);
  print("Key handlers", KeyBindingRegistry.keyHandlers);
  print("Connection handlers", NetworkRegistry.instance().connectionHandlers);
  System.out.println("Packet channels: " + NetworkRegistry.instance().channelHandlers);
  System.out.println("GUI handler: " + NetworkRegistry.instance().getGuiHandler(CatapultMod.instance));
  print("Forge event listeners", MinecraftForge.EVENT_BUS.listeners);
  print("World generators", GameRegistry.worldGenerators);
  print("Player trackers", GameRegistry.playerTrackers);
  System.out.println("Entity renderers: " + RenderingRegistry.entityRenderers.size() + ", tile entity renderers: " + ClientRegistry.tileEntityRenderers.size() + ", block handlers: " + RenderingRegistry.blockRenderers.size());
  // The client world's entity count is paired with the integrated server's tick counter, showing
  // that both sides ran.
  System.out.println("World: " + mc.field_71441_e.field_72996_f.size() + " client entities after " + mc.field_71437_Z.tickCounter + " ticks");

  // Stopping the integrated server saves the world, so the saves folder printed next exists
  // afterwards.
  mc.stopIntegratedServer();
  System.out.println("Stopped; the world is saved in " + Minecraft.func_71380_b().getAbsolutePath() + "/saves/example");
  }

/**
 * Takes either an object or a Class and checks the class name's package prefix, so classes in
 * subpackages match too. The trailing dot means that a class such as lanriren.catapult_modx.Foo
 * does not match.
 */
private static boolean isMod(Object o)
  {
  Class c = o instanceof Class ? (Class)o : o.getClass();
  return c.getName().startsWith("lanriren.catapult_mod.");
  }

/**
 * Prints the count first and then one line per element, so an empty list gives only "title: 0".
 * Event bus listeners are shown as Target.method(EventType), and any other element uses its
 * toString.
 */
private static void print(String title, List list)
  {
  System.out.println(title + ": " + list.size());
  for(int i = 0; i < list.size(); i++)
    {
    Object o = list.get(i);
    if(o instanceof EventBus.Listener)
      {
      EventBus.Listener l = (EventBus.Listener)o;
      o = l.target.getClass().getSimpleName() + "." + l.method.getName() + "(" + l.eventType.getSimpleName() + ")";
      }
    System.out.println("  " + o);
    }
  }
}
