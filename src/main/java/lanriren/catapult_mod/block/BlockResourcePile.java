package lanriren.catapult_mod.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import lanriren.catapult_mod.structure_generation.build.TEResourcePile;

/**
 * The pile a structure item leaves where a building is to go; its tile entity runs the build.
 * It is placed by ItemStructureGenerator only.
 */
public class BlockResourcePile extends BlockContainer
{

public BlockResourcePile(int id, Material material)
  {
  super(id, material);
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TEResourcePile();
  }

}
