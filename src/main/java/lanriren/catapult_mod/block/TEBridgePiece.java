package lanriren.catapult_mod.block;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of a bridge piece, saved as "Bridge Piece" and drawn by RenderBridgeTE.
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

@Override
public void func_70307_a(NBTTagCompound tag)
  {
  super.func_70307_a(tag);
  this.facing = tag.func_74762_e("facing");
  }

@Override
public void func_70310_b(NBTTagCompound tag)
  {
  super.func_70310_b(tag);
  tag.func_74768_a("facing", this.facing);
  }

}
