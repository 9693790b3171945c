package lanriren.catapult_mod.block;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of the bridge extender block, saved as "Bridge Extender". Nothing in the mod starts
 * a bridge yet, so it holds no state beyond its position.
 */
public class TEBridgeExtender extends TileEntity
{

public TEBridgeExtender()
  {
  }

}
