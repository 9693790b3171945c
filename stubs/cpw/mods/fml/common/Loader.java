// Stand-in for the host (FML for Minecraft 1.5.1): the loader. It starts mods as FML does (construct, inject
// @SidedProxy fields of every class of the mod's package, @Mod.Instance, @NetworkMod handlers, @Mod.Init, then
// @Mod.PostInit; on the client the key bindings go into the game settings and the icons are registered) and
// calls @Mod.ServerStopping when the server stops.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

public class Loader
{
private static Loader instance = new Loader();

/**
 * the mod objects, in order of loading
 */
public List mods = new ArrayList();

/**
 * the side the mods were loaded for
 */
public Side side;

public static Loader instance()
  {
  return instance;
  }

/**
 * Starts the mod for the side, as FML does: the @Mod class is constructed, every static @SidedProxy
 * field of the classes in its package gets a new object of the class named for the side, its
 * @Mod.Instance field the mod object, its @NetworkMod packet handler (on its channels) and connection
 * handler are made; then its @Mod.Init, then its @Mod.PostInit. On the client the key handlers' bindings
 * are then added to the game settings' key list (and the key hash rebuilt), and the blocks and items
 * register their icons.
 */
public Object loadMod(Class modClass, Side side)
  {
  this.side = side;
  Object modObject = this.constructMod(modClass, side);
  callAnnotated(modObject, Mod.Init.class, new FMLInitializationEvent(), side);
  callAnnotated(modObject, Mod.PostInit.class, new FMLPostInitializationEvent(), side);
  if(side == Side.CLIENT)
    {
    Minecraft mc = Minecraft.func_71410_x();
    GameSettings settings = mc.field_71474_y;
    List keys = new ArrayList(Arrays.asList(settings.field_74324_K));
    for(int i = 0; i < KeyBindingRegistry.keyHandlers.size(); i++)
      {
      KeyBinding[] bindings = ((KeyBindingRegistry.KeyHandler)KeyBindingRegistry.keyHandlers.get(i)).getKeyBindings();
      for(int j = 0; j < bindings.length; j++)
        {
        if(!keys.contains(bindings[j]))
          {
          keys.add(bindings[j]);
          }
        }
      }
    settings.field_74324_K = (KeyBinding[])keys.toArray(new KeyBinding[keys.size()]);
    KeyBinding.func_74508_b();
    mc.field_71446_o.func_94152_c();
    }
  return modObject;
  }

private Object constructMod(Class modClass, Side side)
  {
  Mod mod = (Mod)modClass.getAnnotation(Mod.class);
  if(mod == null)
    {
    throw new IllegalArgumentException(modClass + " has no @Mod");
    }
  try
    {
    Object modObject = modClass.newInstance();
    this.mods.add(modObject);
    List classes = classesInPackage(modClass);
    for(int i = 0; i < classes.size(); i++)
      {
      injectSidedProxies((String)classes.get(i), modClass.getClassLoader(), side);
      }
    Field[] fields = modClass.getDeclaredFields();
    for(int i = 0; i < fields.length; i++)
      {
      Mod.Instance inst = fields[i].getAnnotation(Mod.Instance.class);
      if(inst != null && Modifier.isStatic(fields[i].getModifiers()) && (inst.value().length() == 0 || inst.value().equals(mod.modid())))
        {
        fields[i].setAccessible(true);
        fields[i].set(null, modObject);
        }
      }
    NetworkMod network = (NetworkMod)modClass.getAnnotation(NetworkMod.class);
    if(network != null)
      {
      if(network.packetHandler() != IPacketHandler.class)
        {
        IPacketHandler handler = network.packetHandler().newInstance();
        String[] channels = network.channels();
        for(int i = 0; i < channels.length; i++)
          {
          NetworkRegistry.instance().registerChannel(handler, channels[i]);
          }
        }
      if(network.connectionHandler() != IConnectionHandler.class)
        {
        NetworkRegistry.instance().registerConnectionHandler(network.connectionHandler().newInstance());
        }
      }
    return modObject;
    }
  catch(InstantiationException e)
    {
    throw new RuntimeException("Cannot construct mod " + mod.modid(), e);
    }
  catch(IllegalAccessException e)
    {
    throw new RuntimeException("Cannot construct mod " + mod.modid(), e);
    }
  }

/**
 * every static @SidedProxy field of the class gets a new object of the class named for the side
 */
private static void injectSidedProxies(String className, ClassLoader loader, Side side)
  {
  try
    {
    Class c = Class.forName(className, false, loader);
    Field[] fields = c.getDeclaredFields();
    for(int i = 0; i < fields.length; i++)
      {
      SidedProxy proxy = fields[i].getAnnotation(SidedProxy.class);
      if(proxy == null || !Modifier.isStatic(fields[i].getModifiers()))
        {
        continue;
        }
      String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
      fields[i].setAccessible(true);
      fields[i].set(null, Class.forName(proxyClass, true, loader).newInstance());
      }
    }
  catch(Exception e)
    {
    throw new RuntimeException("Cannot inject the sided proxies of " + className, e);
    }
  }

/**
 * the names of the classes in the mod class's package and its sub-packages, from the class folder the
 * mod class was loaded from
 */
private static List classesInPackage(Class modClass)
  {
  List names = new ArrayList();
  String path = modClass.getPackage().getName().replace('.', '/');
  try
    {
    addClasses(new File(new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()), path), path, names);
    }
  catch(Exception e)
    {
    throw new RuntimeException("Cannot list the classes of " + modClass.getName(), e);
    }
  return names;
  }

private static void addClasses(File dir, String path, List names)
  {
  File[] files = dir.listFiles();
  for(int i = 0; files != null && i < files.length; i++)
    {
    String name = files[i].getName();
    if(files[i].isDirectory())
      {
      addClasses(files[i], path + "/" + name, names);
      }
    else if(name.endsWith(".class"))
      {
      names.add((path + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
      }
    }
  }

/**
 * The server is stopping: every mod's @Mod.ServerStopping methods (on a server, not those marked
 * @SideOnly(Side.CLIENT), which FML strips there).
 */
public void serverStopping()
  {
  for(int i = 0; i < this.mods.size(); i++)
    {
    callAnnotated(this.mods.get(i), Mod.ServerStopping.class, new FMLServerStoppingEvent(), this.side);
    }
  }

private static void callAnnotated(Object modObject, Class annotation, Object event, Side side)
  {
  Method[] methods = modObject.getClass().getDeclaredMethods();
  for(int i = 0; i < methods.length; i++)
    {
    Method m = methods[i];
    if(m.getAnnotation(annotation) == null)
      {
      continue;
      }
    SideOnly only = m.getAnnotation(SideOnly.class);
    if(only != null && only.value() != side)
      {
      continue;
      }
    try
      {
      m.setAccessible(true);
      m.invoke(modObject, new Object[] {event});
      }
    catch(InvocationTargetException e)
      {
      Throwable cause = e.getCause();
      if(cause instanceof RuntimeException){throw (RuntimeException)cause;}
      if(cause instanceof Error){throw (Error)cause;}
      throw new RuntimeException(cause);
      }
    catch(IllegalAccessException e)
      {
      throw new RuntimeException(e);
      }
    }
  }
}
