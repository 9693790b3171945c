// Stand-in for the host (Forge for Minecraft 1.5.1): calls the @ForgeSubscribe methods of registered objects
// whose argument type takes the posted event.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{

/**
 * one subscribed method of one registered object
 */
public static class Listener
  {
  public Object target;
  public Method method;
  public Class eventType;
  public boolean receiveCanceled;
  }

/**
 * Listener, in order of registration
 */
public List listeners = new ArrayList();

/**
 * Adds every public @ForgeSubscribe method of target (own or inherited) that takes one Event argument.
 */
public void register(Object target)
  {
  Method[] methods = target.getClass().getMethods();
  for(int i = 0; i < methods.length; i++)
    {
    Method m = methods[i];
    ForgeSubscribe sub = m.getAnnotation(ForgeSubscribe.class);
    if(sub==null){continue;}
    Class[] params = m.getParameterTypes();
    if(params.length!=1 || !Event.class.isAssignableFrom(params[0]))
      {
      throw new IllegalArgumentException("Method "+m+" has @ForgeSubscribe but does not take one Event argument");
      }
    m.setAccessible(true);
    Listener l = new Listener();
    l.target = target;
    l.method = m;
    l.eventType = params[0];
    l.receiveCanceled = sub.receiveCanceled();
    listeners.add(l);
    }
  }

/**
 * Calls each listener that takes this event's class; returns whether the event ended up cancelled.
 */
public boolean post(Event event)
  {
  Object[] all = listeners.toArray();
  for(int i = 0; i < all.length; i++)
    {
    Listener l = (Listener)all[i];
    if(!l.eventType.isInstance(event)){continue;}
    if(event.isCanceled() && !l.receiveCanceled){continue;}
    try
      {
      l.method.invoke(l.target, event);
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
  return event.isCanceled();
  }
}
