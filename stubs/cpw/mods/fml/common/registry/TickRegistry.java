// Stand-in for the host (FML for Minecraft 1.5.1): tick handlers per side, kept for the run-time host's game loop.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
/**
 * ITickHandler run by the client (CLIENT, RENDER ticks)
 */
public static List clientTickHandlers = new ArrayList();

/**
 * ITickHandler run by the server (WORLD, SERVER ticks)
 */
public static List serverTickHandlers = new ArrayList();

public static void registerTickHandler(ITickHandler handler, Side side)
  {
  getTickHandlers(side).add(handler);
  }

public static List getTickHandlers(Side side)
  {
  return side==Side.CLIENT ? clientTickHandlers : serverTickHandlers;
  }

/** the side's tick handlers that ask for the type, at its start or end */
public static void runTickHandlers(Side side, TickType type, boolean start, Object[] tickData)
  {
  Object[] handlers = getTickHandlers(side).toArray();
  for (int i = 0; i < handlers.length; i++)
    {
    ITickHandler handler = (ITickHandler)handlers[i];
    EnumSet wanted = handler.ticks();
    if (wanted != null && wanted.contains(type))
      {
      if (start)
        {
        handler.tickStart(EnumSet.of(type), tickData);
        }
      else
        {
        handler.tickEnd(EnumSet.of(type), tickData);
        }
      }
    }
  }
}
