// Stand-in for the host (Minecraft 1.5.1): liquid (flowing) block; the stand-in does not make it flow. Nothing collides with it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockFlowing extends Block
{
protected BlockFlowing(int id, Material material)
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
  return hitLiquid && meta == 0;
  }
}
