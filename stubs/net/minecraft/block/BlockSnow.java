// Stand-in for the host (Minecraft 1.5.1): a thin snow layer. Nothing collides with it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockSnow extends Block
{
protected BlockSnow(int id, Material material)
  {
  super(id, material);
  this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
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
  return true;
  }
}
