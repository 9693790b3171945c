// Stand-in for the host (Minecraft 1.5.1): read access to blocks.
package net.minecraft.world;

public interface IBlockAccess
{
public int func_72798_a(int x, int y, int z);
public int func_72805_g(int x, int y, int z);
}
