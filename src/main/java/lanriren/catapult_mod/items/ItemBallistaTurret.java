/*
 * Spawner item for a ballista turret. It keeps all of ItemCatapult's behavior and only overrides
 * the vehicle it builds, a new VehicleBallistaTurret, ignoring meta and player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBallistaTurret;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class ItemBallistaTurret extends ItemCatapult
  {

  public ItemBallistaTurret(int itemId)
    {
    super(itemId);
    }

  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleBallistaTurret(world);
    }

  }
