// Stand-in for the host (Minecraft 1.5.1): read access to blocks.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess
{
public int func_72798_a(int x, int y, int z);
public TileEntity func_72796_p(int x, int y, int z);
public int func_72805_g(int x, int y, int z);
public boolean func_72799_c(int x, int y, int z);
}
