package lanriren.catapult_mod.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * One piece of a bridge. It holds a TEBridgePiece and is drawn by the bridge render handler
 * (render id RenderID/BridgeRenderID in the ID config).
 */
public class BlockBridgePiece extends BlockContainer
{

public int renderID;

public BlockBridgePiece(int id, Material material, int renderID)
  {
  super(id, material);
  this.renderID = renderID;
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TEBridgePiece();
  }

@Override
public int func_71857_b()
  {
  return this.renderID;
  }

@Override
public boolean func_71926_d()
  {
  return false;
  }

@Override
public boolean func_71886_c()
  {
  return false;
  }

}
