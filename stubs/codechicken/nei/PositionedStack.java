// Stand-in for the host (the NEI mod for Minecraft 1.5.1): a recipe slot at a position, holding one stack or
// several permutations of it.
package codechicken.nei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.minecraft.item.ItemStack;

public class PositionedStack
{
public int relx;
public int rely;

/**
 * every stack this slot may hold
 */
public ItemStack[] items;

/**
 * the permutation drawn now
 */
public ItemStack item;

/**
 * object: an ItemStack, an ItemStack[] or a Collection of ItemStacks
 */
public PositionedStack(Object object, int x, int y)
  {
  this.relx = x;
  this.rely = y;
  this.items = extractItems(object);
  setPermutationToRender(0);
  }

private static ItemStack[] extractItems(Object object)
  {
  ArrayList list = new ArrayList();
  if(object instanceof ItemStack)
    {
    list.add(((ItemStack)object).func_77946_l());
    }
  else if(object instanceof ItemStack[])
    {
    ItemStack[] stacks = (ItemStack[])object;
    for(int i = 0; i < stacks.length; i++)
      {
      if(stacks[i]!=null){list.add(stacks[i].func_77946_l());}
      }
    }
  else if(object instanceof Collection)
    {
    for(Iterator it = ((Collection)object).iterator(); it.hasNext();)
      {
      Object o = it.next();
      if(o instanceof ItemStack){list.add(((ItemStack)o).func_77946_l());}
      }
    }
  else
    {
    throw new IllegalArgumentException("Not a recipe item: "+object);
    }
  return (ItemStack[])list.toArray(new ItemStack[list.size()]);
  }

public void setPermutationToRender(int index)
  {
  item = items.length==0 ? null : items[index % items.length];
  }

/**
 * caps the size of every permutation
 */
public void setMaxSize(int size)
  {
  for(int i = 0; i < items.length; i++)
    {
    if(items[i].field_77994_a>size){items[i].field_77994_a = size;}
    }
  }

/**
 * whether a permutation can stand in for the stack in crafting
 */
public boolean contains(ItemStack ingredient)
  {
  for(int i = 0; i < items.length; i++)
    {
    if(NEIClientUtils.areStacksSameTypeCrafting(items[i], ingredient)){return true;}
    }
  return false;
  }
}
