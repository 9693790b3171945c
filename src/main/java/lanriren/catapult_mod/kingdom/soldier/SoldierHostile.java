package lanriren.catapult_mod.kingdom.soldier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A soldier of the hostile side (placed with generated structures): aggressive by default,
 * hostile to every player not in creative mode and to commandable soldiers, and it takes no orders.
 */
public class SoldierHostile extends SoldierBase
{

public SoldierHostile(World world)
  {
  super(world);
  this.getAIStats().setHostileStatus(0);
  }

@Override
public boolean isHostileTowards(EntityPlayer player)
  {
  return !player.field_71075_bZ.field_75098_d;
  }

}
