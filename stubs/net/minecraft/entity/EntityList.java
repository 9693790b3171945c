// Stand-in for the host (Minecraft 1.5.1): entity name <-> class <-> id tables; creates entities by name, id or NBT.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList
{
public static Map field_75625_b = new LinkedHashMap();
public static Map field_75626_c = new HashMap();
public static Map field_75623_d = new HashMap();
public static Map field_75624_e = new HashMap();
public static Map field_75622_f = new HashMap();
/** id -> EntityEggInfo, the spawn eggs */
public static HashMap field_75627_a = new LinkedHashMap();

/** addMapping */
public static void func_75618_a(Class clz, String name, int id)
  {
  field_75625_b.put(name, clz);
  field_75626_c.put(clz, name);
  field_75623_d.put(Integer.valueOf(id), clz);
  field_75624_e.put(clz, Integer.valueOf(id));
  field_75622_f.put(name, Integer.valueOf(id));
  }

/** addMapping with a spawn egg */
public static void func_75614_a(Class clz, String name, int id, int primaryColor, int secondaryColor)
  {
  func_75618_a(clz, name, id);
  field_75627_a.put(Integer.valueOf(id), new EntityEggInfo(id, primaryColor, secondaryColor));
  }

/** a new entity of the class by its (World) constructor; null if it cannot be made */
public static Entity create(Class clz, World world)
  {
  if (clz == null)
    {
    return null;
    }
  try
    {
    return (Entity)clz.getConstructor(new Class[] {World.class}).newInstance(new Object[] {world});
    }
  catch (Exception e)
    {
    e.printStackTrace();
    return null;
    }
  }

/** createEntityByName */
public static Entity func_75620_a(String name, World world)
  {
  return create((Class)field_75625_b.get(name), world);
  }

/** createEntityFromNBT: by the "id" name, then reads the tag; null if the name is unknown */
public static Entity func_75615_a(NBTTagCompound tag, World world)
  {
  Entity e = func_75620_a(tag.func_74779_i("id"), world);
  if (e != null)
    {
    e.func_70020_e(tag);
    }
  else
    {
    System.out.println("Skipping Entity with id " + tag.func_74779_i("id"));
    }
  return e;
  }

/** createEntityByID */
public static Entity func_75616_a(int id, World world)
  {
  return create(func_90035_a(id), world);
  }

public static Class func_90035_a(int id)
  {
  return (Class)field_75623_d.get(Integer.valueOf(id));
  }

public static String func_75621_b(Entity e)
  {
  return (String)field_75626_c.get(e.getClass());
  }

static
  {
  func_75618_a(EntityItem.class, "Item", 1);
  func_75618_a(EntityArrow.class, "Arrow", 10);
  }
}
