/*
 * Spawner item for a ballista. It inherits everything from ItemCatapult and only changes the
 * vehicle it builds, a new VehicleBallista, ignoring meta and player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBallista;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class ItemBallista extends ItemCatapult
  {

  public ItemBallista(int itemId)
    {
    super(itemId);
    }
  
  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleBallista(world);
    }

  }
