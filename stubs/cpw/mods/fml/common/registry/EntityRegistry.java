// Stand-in for the host (FML for Minecraft 1.5.1): mod entity registrations and global entity ids, kept in
// lists and maps for the run-time host and written into EntityList's name and id maps.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityList;

import cpw.mods.fml.common.Mod;

public class EntityRegistry
{

/**
 * one mod entity registration
 */
public static class EntityRegistration
  {
  public Class entityClass;
  public Object mod;
  public String modId;
  public String entityName;
  public int modEntityId;
  public int trackingRange;
  public int updateFrequency;
  public boolean sendsVelocityUpdates;
  }

/**
 * EntityRegistration, in order of registration
 */
public static List registrations = new ArrayList();

/**
 * entity class -> EntityRegistration
 */
public static Map registrationsByClass = new HashMap();

/**
 * "modid:modEntityId" -> EntityRegistration
 */
public static Map registrationsByModId = new HashMap();

/**
 * the modid of a mod object's @Mod annotation
 */
public static String getModId(Object mod)
  {
  Mod annotation = mod==null ? null : mod.getClass().getAnnotation(Mod.class);
  if(annotation==null)
    {
    throw new IllegalArgumentException("Not a mod object: "+mod);
    }
  return annotation.modid();
  }

/**
 * Registers a mod entity under its mod-local id. A class that has no entity name yet is put into
 * EntityList under "modid.entityName".
 */
public static void registerModEntity(Class entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
  {
  String modId = getModId(mod);
  String key = modId+":"+id;
  if(registrationsByModId.containsKey(key))
    {
    throw new IllegalArgumentException("Mod entity id "+id+" of "+modId+" is already registered");
    }
  EntityRegistration reg = new EntityRegistration();
  reg.entityClass = entityClass;
  reg.mod = mod;
  reg.modId = modId;
  reg.entityName = entityName;
  reg.modEntityId = id;
  reg.trackingRange = trackingRange;
  reg.updateFrequency = updateFrequency;
  reg.sendsVelocityUpdates = sendsVelocityUpdates;
  registrations.add(reg);
  registrationsByClass.put(entityClass, reg);
  registrationsByModId.put(key, reg);
  if(!EntityList.field_75626_c.containsKey(entityClass))
    {
    String name = modId+"."+entityName;
    EntityList.field_75626_c.put(entityClass, name);
    EntityList.field_75625_b.put(name, entityClass);
    }
  }

public static EntityRegistration lookupModSpawn(Class entityClass)
  {
  return (EntityRegistration)registrationsByClass.get(entityClass);
  }

public static EntityRegistration lookupModSpawn(String modId, int id)
  {
  return (EntityRegistration)registrationsByModId.get(modId+":"+id);
  }

/**
 * Puts the class into EntityList under a global id and name, as a vanilla entity is, and gives the id a
 * spawn egg of the two colours.
 */
public static void registerGlobalEntityID(Class entityClass, String entityName, int id, int backgroundEggColour, int foregroundEggColour)
  {
  checkGlobalId(id);
  EntityList.func_75614_a(entityClass, entityName, id, backgroundEggColour, foregroundEggColour);
  }

private static void checkGlobalId(int id)
  {
  if(EntityList.field_75623_d.containsKey(Integer.valueOf(id)))
    {
    throw new IllegalArgumentException("Global entity id "+id+" is already registered");
    }
  }

/**
 * the lowest global entity id (1-255) not yet taken in EntityList
 */
public static int findGlobalUniqueEntityId()
  {
  for(int i = 1; i < 256; i++)
    {
    if(!EntityList.field_75623_d.containsKey(Integer.valueOf(i)))
      {
      return i;
      }
    }
  throw new RuntimeException("No more global entity ids are free");
  }
}
