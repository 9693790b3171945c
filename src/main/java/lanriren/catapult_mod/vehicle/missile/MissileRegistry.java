/*
 * Maps integer missile type numbers to missile entity classes, registers each class with Forge's
 * entity registry and the proxy's renderer, and records a rocket flag and an arrow flag for each
 * class. The maps are static and shared, so load() must run before any lookup or spawn.
 * getMissileForType builds a missile by reflection through the chosen class's five-argument
 * constructor.
 */
package lanriren.catapult_mod.vehicle.missile;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.HashMap;

import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.Pos3f;

public class MissileRegistry
{
/**
 * Main registry class for working with missiles
 * this will facilitate new types of missiles in that all that needs changed
 * is here
 */

public static HashMap missileTypeMap = new HashMap();
/**
 * Incremented before each use, so the first registration gets entity id 21 and, with load() as
 * written, type 11 gets 32; reordering the calls in load() changes every id.
 */
public static int missileID = 20;

public static HashMap rocketMap = new HashMap();
public static HashMap arrowMap = new HashMap();

public void load()
  {
  this.registerMissile(0, MissileStoneShot.class, "Stone Shot", false, false);
  this.registerMissile(1, MissileFireShot.class, "Fire Shot", false, false);
  this.registerMissile(2, MissileExplosiveShot.class, "Explosive Shot", false, false);
  this.registerMissile(3, MissileHEShot.class, "HE Shot", false, false);
  this.registerMissile(4, MissileNapalmShot.class, "Napalm Shot", false, false);
  this.registerMissile(5, MissileBoltLarge.class, "Ballista Bolt", false, false);
  this.registerMissile(6, MissileMediumBolt.class, "Medium Bolt", false, true);
  this.registerMissile(7, MissileBoltLargeFlame.class, "Flaming Ballista Bolt", false, true);
  this.registerMissile(8, MissileMediumBoltFlame.class, "Medium Flaming Bolt", false, true);
  this.registerMissile(9, MissileHandCannon.class, "Hand Cannon Shot", false, false);
  this.registerMissile(10, MissileHwachaRocket.class, "Hwacha Rocket", true, false);
  this.registerMissile(11, MissileHwachaRocketFlame.class, "Hwacha Flame Rocket", true, false);
  }

/**
 * Registering a type number again replaces its class in missileTypeMap but still uses up a new
 * entity id.
 */
public void registerMissile(int type, Class missileClass, String name, boolean isRocket, boolean isArrow)
  {
  missileID++;//increment to next id for registration
  missileTypeMap.put(type, missileClass);
  EntityRegistry.registerModEntity(missileClass, name, missileID, CatapultMod.instance, 250, 10, true);
  CatapultMod.proxy.registerMissileRender(missileClass);
  rocketMap.put(missileClass, isRocket);
  arrowMap.put(missileClass, isArrow);
  }

public static boolean isRocket(Class missileClass)
  {
  // The class must already be registered, since unboxing the null from an unknown key throws
  // NullPointerException.
  return (Boolean) rocketMap.get(missileClass);
  }

public static boolean isArrow(Class missileClass)
  {
  return (Boolean) arrowMap.get(missileClass);
  }

public static boolean isTypeArrow(int type)
  {
  Class clz = (Class)missileTypeMap.get(type);
  // An unknown type number yields false here instead of throwing.
  if(clz!=null)
    {
    return (Boolean) arrowMap.get(clz);
    }
  return false;
  }

public static boolean isTypeRocket(int type)
  {
  Class clz = (Class)missileTypeMap.get(type);
  if(clz!=null)
    {
    return (Boolean) rocketMap.get(clz);
    }
  return false;
  }

public static EntityMissile getMissileForType(World world, int type, Pos3f pos, Pos3f vec, float pwr, int fuseTime)
  {
  EntityMissile missile = null;
  try 
    {
    // The constructor must declare the boxed Float and Integer types exactly, because pwr and
    // fuseTime are autoboxed. An unknown type throws NullPointerException, which the catch turns
    // into a null return.
    missile = (EntityMissile) ((Class)missileTypeMap.get(type)).getDeclaredConstructor(new Class[]{World.class, Pos3f.class, Pos3f.class, Float.class, Integer.class}).newInstance(new Object[]{world,pos,vec,pwr,fuseTime});
    } 
  catch (Exception e)
    {
    e.printStackTrace();
    }
  if(missile==null)
    {
    System.out.println("Null missile detected.  SEVERE ERROR!!");
    return null;
    }
  return missile;
  }

}
