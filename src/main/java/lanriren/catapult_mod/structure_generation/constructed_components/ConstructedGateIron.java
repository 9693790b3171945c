/*
 * Places gates the same way as the plain gate, except that the factory override makes the cleared
 * region receive an EntityGateIron instead.
 */
package lanriren.catapult_mod.structure_generation.constructed_components;

import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.gate.EntityGateIron;

public class ConstructedGateIron extends ConstructedGate
{

public ConstructedGateIron(BlockPosition closeLeft, BlockPosition farRight, int facing)
  {
  super(closeLeft, farRight, facing);    
  }

@Override
public EntityGate getGate(World world)
  {
  return new EntityGateIron(world);    
  }

}
