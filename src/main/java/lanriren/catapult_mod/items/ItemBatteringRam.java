package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleBatteringRam;

public class ItemBatteringRam extends ItemCatapult
  {

  public ItemBatteringRam(int id)
    {
    super(id);
    }

  /**
   * Spawns a battering ram; the meta and player arguments are ignored.
   */
  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    return new VehicleBatteringRam(world);
    }

  }
