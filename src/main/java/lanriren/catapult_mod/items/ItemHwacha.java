/*
 * Item that spawns a hwacha: it keeps all of ItemCatapult's behaviour and overrides only
 * getVehicleToSpawn, so each call builds a new VehicleHwacha in the given world.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleHwacha;

public class ItemHwacha extends ItemCatapult
  {

  public ItemHwacha(int itemId)
    {
    super(itemId);
    }

  /**
   * Spawns a hwacha; the meta and player arguments are ignored.
   */
  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleHwacha(world);
    }

  }
