// Stand-in for the host (Minecraft 1.5.1): a block that makes a tile entity.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
/** createNewTileEntity */
public TileEntity func_72274_a(World world);
}
