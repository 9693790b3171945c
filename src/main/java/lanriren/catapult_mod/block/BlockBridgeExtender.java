package lanriren.catapult_mod.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Holds a TEBridgeExtender. Nothing in the mod lays out or takes up a bridge yet.
 */
public class BlockBridgeExtender extends BlockContainer
{

public BlockBridgeExtender(int id, Material material)
  {
  super(id, material);
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TEBridgeExtender();
  }

}
