package lanriren.catapult_mod.nei;

import lanriren.catapult_mod.CatapultMod;

/**
 * Loads the NEI plug-in, on the client only and only when NEI is there. The plug-in class is
 * reached by name, since it extends NEI's classes and draws with client classes: naming it here
 * would break a server, or a client without NEI.
 */
public class NEIPluginLoader
{

public static void loadPlugin()
  {
  if(CatapultMod.proxy.isServer)
    {
    return;
    }
  try
    {
    Class.forName("codechicken.nei.api.API");
    }
  catch(ClassNotFoundException e)
    {
    System.out.println("NEI not found, Catapult Mod NEI plugin not loaded");
    return;
    }
  try
    {
    Class pluginClass = Class.forName("lanriren.catapult_mod.nei.NEICatapultModPlugin");
    Object plugin = pluginClass.newInstance();
    pluginClass.getMethod("load").invoke(plugin);
    System.out.println("Catapult Mod NEI plugin loaded");
    }
  catch(Exception e)
    {
    System.out.println("could not load Catapult Mod NEI plugin");
    e.printStackTrace();
    }
  }

}
