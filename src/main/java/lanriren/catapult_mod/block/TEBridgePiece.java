package lanriren.catapult_mod.block;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of a bridge piece, saved as "Bridge Piece" and drawn by RenderBridgeTE. Nothing in
 * the mod starts a bridge yet, so it holds only the facing the renderer reads.
 */
public class TEBridgePiece extends TileEntity
{

/**
 * the way the bridge runs (BlockFacing: 0 south, 1 west, 2 north, 3 east)
 */
public int facing = 0;

public TEBridgePiece()
  {
  }

}
