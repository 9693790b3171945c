/*
 * Variant of ItemCatapult that changes only which vehicle is spawned: getVehicleToSpawn returns a
 * new VehicleTrebuchet every time, ignoring meta and player.
 */
package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;

public class ItemTrebuchet extends ItemCatapult
{
    public ItemTrebuchet(int itemID)
    {
        super(itemID);
    }
    
    @Override
    public VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player)
    {
        return new VehicleTrebuchet(world);
    }
}
