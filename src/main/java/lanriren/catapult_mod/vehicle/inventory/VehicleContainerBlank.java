package lanriren.catapult_mod.vehicle.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * Container with no slots. Any player may open it.
 */
public class VehicleContainerBlank extends Container
{

/**
 * Determines whether supplied player can use this container
 */
public boolean func_75145_c(EntityPlayer player)
  {
  return true;
  }

}
