package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleLandMine;

/**
 * Places a land mine. Each kind of mine is its own item (own id), made with the mine type it
 * places: 0 plain, 1 anti-personnel, 2 fire, 3 explosive, 4 anti-vehicle.
 */
public class ItemLandMine extends ItemVehicleSpawner
  {

  public int mineType;

  public ItemLandMine(int itemId, int mineType)
    {
    super(itemId);
    this.mineType = mineType;
    }

  /**
   * The mine gets this item's type before it is placed; meta and player are ignored.
   */
  @Override
  public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
    VehicleLandMine mine = new VehicleLandMine(world);
    mine.mineType = this.mineType;
    return mine;
    }

  }
