/*
 * Spawner item for a cannon. It inherits ItemCatapult's behavior and only overrides the vehicle it
 * builds, a new VehicleCannon, ignoring meta and player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleCannon;

public class ItemCannon extends ItemCatapult
  {
  public ItemCannon(int id)
    {
    super(id);
    }

  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleCannon(world);
    }

  }
