package lanriren.catapult_mod.gate;

import net.minecraft.world.World;

/**
 * The iron gate item: placed as the wooden one, it makes an EntityGateIron.
 */
public class ItemGateIron extends ItemGate
{

public ItemGateIron(int id)
  {
  super(id);
  }

@Override
public EntityGate getGate(World world)
  {
  return new EntityGateIron(world);
  }

}
