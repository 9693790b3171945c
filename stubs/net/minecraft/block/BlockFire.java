// Stand-in for the host (Minecraft 1.5.1): fire; the stand-in does not spread or burn it out. Nothing collides with it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockFire extends Block
{
protected BlockFire(int id, Material material)
  {
  super(id, material);
  }

public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
  {
  return null;
  }

public boolean func_71926_d()
  {
  return false;
  }

public boolean func_71886_c()
  {
  return false;
  }

public boolean func_71913_a(int meta, boolean hitLiquid)
  {
  return false;
  }
}
