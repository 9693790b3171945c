// Stand-in for the host (FML for Minecraft 1.5.1): keeps the GUI handlers, channel packet handlers and connection handlers.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkRegistry
{
private static NetworkRegistry instance = new NetworkRegistry();

/**
 * mod object -> IGuiHandler
 */
public Map guiHandlers = new HashMap();

/**
 * channel name -> list of IPacketHandler
 */
public Map channelHandlers = new HashMap();

/**
 * IConnectionHandler, in order of registration
 */
public List connectionHandlers = new ArrayList();

public static NetworkRegistry instance()
  {
  return instance;
  }

public void registerGuiHandler(Object mod, IGuiHandler handler)
  {
  guiHandlers.put(mod, handler);
  }

public IGuiHandler getGuiHandler(Object mod)
  {
  return (IGuiHandler)guiHandlers.get(mod);
  }

public void registerChannel(IPacketHandler handler, String channelName)
  {
  List handlers = (List)channelHandlers.get(channelName);
  if(handlers==null)
    {
    handlers = new ArrayList();
    channelHandlers.put(channelName, handlers);
    }
  if(!handlers.contains(handler))
    {
    handlers.add(handler);
    }
  }

/**
 * the packet handlers of a channel; an empty list when none is registered
 */
public List getPacketHandlers(String channelName)
  {
  List handlers = (List)channelHandlers.get(channelName);
  return handlers==null ? new ArrayList() : handlers;
  }

public void registerConnectionHandler(IConnectionHandler handler)
  {
  connectionHandlers.add(handler);
  }
}
