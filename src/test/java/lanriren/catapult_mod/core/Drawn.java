package lanriren.catapult_mod.core;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;

/**
 * What the stand-in's drawing shows: model parts drawn (ModelRenderer.renderCount of every part of the
 * models an object holds), vertices drawn through the Tessellator.
 */
public class Drawn
{

/**
 * how many times the parts of every model held by root (a model, a model part, a renderer) were drawn
 */
public static int parts(Object root)
  {
  return count(root, new IdentityHashMap());
  }

private static int count(Object o, Map seen)
  {
  if(o == null || seen.containsKey(o))
    {
    return 0;
    }
  seen.put(o, o);
  if(o instanceof ModelRenderer)
    {
    return ((ModelRenderer)o).renderCount;
    }
  int total = 0;
  if(o instanceof ModelBase)
    {
    List parts = ((ModelBase)o).field_78092_r;
    for(int i = 0; i < parts.size(); i++)
      {
      total += count(parts.get(i), seen);
      }
    }
  for(Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass())
    {
    Field[] fields = c.getDeclaredFields();
    for(int i = 0; i < fields.length; i++)
      {
      Class type = fields[i].getType();
      if(!java.lang.reflect.Modifier.isStatic(fields[i].getModifiers()) && (ModelBase.class.isAssignableFrom(type) || ModelRenderer.class.isAssignableFrom(type)))
        {
        try
          {
          fields[i].setAccessible(true);
          total += count(fields[i].get(o), seen);
          }
        catch(IllegalAccessException e)
          {
          throw new RuntimeException(e);
          }
        }
      }
    }
  return total;
  }

/**
 * the game's Tessellator for a while, counting every vertex given to it
 */
public static class Vertices extends Tessellator
{
public int vertices;
private Tessellator previous;

public Vertices()
  {
  this.previous = Tessellator.field_78398_a;
  Tessellator.field_78398_a = this;
  }

public void func_78377_a(double x, double y, double z)
  {
  super.func_78377_a(x, y, z);
  this.vertices++;
  }

public void restore()
  {
  Tessellator.field_78398_a = this.previous;
  }
}
}
