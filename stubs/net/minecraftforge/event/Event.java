// Stand-in for the host (Forge for Minecraft 1.5.1): base of the events posted on an EventBus.
package net.minecraftforge.event;

public class Event
{
private boolean isCanceled = false;

/**
 * true when the class or one of its superclasses is marked @Cancelable
 */
public boolean isCancelable()
  {
  for(Class c = this.getClass(); c!=null; c = c.getSuperclass())
    {
    if(c.isAnnotationPresent(Cancelable.class)){return true;}
    }
  return false;
  }

public boolean isCanceled()
  {
  return isCanceled;
  }

public void setCanceled(boolean cancel)
  {
  if(!isCancelable())
    {
    throw new IllegalArgumentException("Attempted to cancel an uncancelable event: "+this.getClass().getName());
    }
  isCanceled = cancel;
  }
}
