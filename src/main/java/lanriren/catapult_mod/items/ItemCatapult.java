/*
 * Base spawner for the vehicle items in this package, which extend it and override
 * getVehicleToSpawn. This version builds a new VehicleCatapult each time, ignoring meta and
 * player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

public class ItemCatapult extends ItemVehicleSpawner
  {

  public ItemCatapult(int itemId)
    {
    super(itemId);
    }

  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleCatapult(world);
    }

  }
