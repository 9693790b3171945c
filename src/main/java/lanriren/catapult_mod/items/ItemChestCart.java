/*
 * Spawner item for a chest cart. It keeps ItemCatapult's behavior and only overrides the vehicle
 * it builds, a new VehicleChestCart, ignoring meta and player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;

public class ItemChestCart extends ItemCatapult
  {

  public ItemChestCart(int itemId)
    {    
    super(itemId);
    }
  
  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleChestCart(world);
    }

  }
