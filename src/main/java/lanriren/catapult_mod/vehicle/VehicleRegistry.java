package lanriren.catapult_mod.vehicle;

import java.util.HashMap;

import net.minecraft.world.World;

import lanriren.catapult_mod.items.CatModItemLoader;

/**
 * Maps each vehicle type number to its class, its spawning item and its name:
 * 0 Catapult, 1 Ballista, 2 Cannon, 3 Trebuchet, 4 Battering Ram, 5 Hwacha, 6 Chest Cart,
 * 7 Ballista Turret.
 */
public class VehicleRegistry
{

private static VehicleRegistry INSTANCE;

private VehicleRegistry()
  {
  
  }

public static VehicleRegistry instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new VehicleRegistry();
    }
  return INSTANCE;
  }

/**
 * type -> Item that spawns (and is packed back from) that vehicle
 */
public HashMap vehicleItems = new HashMap();

/**
 * type -> display name
 */
public HashMap vehicleNames = new HashMap();

/**
 * type -> vehicle class
 */
public HashMap vehicleMap = new HashMap();

/**
 * Called from CatapultMod.load() after the items exist.
 */
public void load()
  {
  this.registerVehicle(0, VehicleCatapult.class, "Catapult");
  this.registerVehicle(1, VehicleBallista.class, "Ballista");
  this.registerVehicle(2, VehicleCannon.class, "Cannon");
  this.registerVehicle(3, VehicleTrebuchet.class, "Trebuchet");
  this.registerVehicle(4, VehicleBatteringRam.class, "Battering Ram");
  this.registerVehicle(5, VehicleHwacha.class, "Hwacha");
  this.registerVehicle(6, VehicleChestCart.class, "Chest Cart");
  this.registerVehicle(7, VehicleBallistaTurret.class, "Ballista Turret");
  this.vehicleItems.put(0, CatModItemLoader.ItemCatapult);
  this.vehicleItems.put(1, CatModItemLoader.ItemBallista);
  this.vehicleItems.put(2, CatModItemLoader.ItemCannon);
  this.vehicleItems.put(3, CatModItemLoader.ItemTrebuchet);
  this.vehicleItems.put(4, CatModItemLoader.ItemBatteringRam);
  this.vehicleItems.put(5, CatModItemLoader.ItemHwacha);
  this.vehicleItems.put(6, CatModItemLoader.ItemChestCart);
  this.vehicleItems.put(7, CatModItemLoader.ItemBallistaTurret);
  }

public void registerVehicle(int type, Class vehicleClass, String name)
  {
  this.vehicleMap.put(type, vehicleClass);
  this.vehicleNames.put(type, name);
  }

/**
 * Makes a new vehicle of this type in world, not yet spawned. Any type not registered gives a
 * catapult, as the structure config promises.
 */
public VehicleBase getVehicleForType(Integer type, World world)
  {
  Class vehicleClass = (Class) this.vehicleMap.get(type);
  if(vehicleClass==null)
    {
    vehicleClass = VehicleCatapult.class;
    }
  try
    {
    return (VehicleBase) vehicleClass.getConstructor(World.class).newInstance(world);
    } 
  catch (Exception e)
    {
    throw new RuntimeException("could not make vehicle of type "+type, e);
    }
  }

}
