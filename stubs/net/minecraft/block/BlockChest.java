// Stand-in for the host (Minecraft 1.5.1): a chest block holding a TileEntityChest; drops its contents when broken.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer
{
protected BlockChest(int id)
  {
  super(id, Material.field_76245_d);
  this.func_71905_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
  }

public boolean func_71926_d()
  {
  return false;
  }

public boolean func_71886_c()
  {
  return false;
  }

/**
 * This stub drops each non-null stack whole through func_71929_a, while the game's chest splits
 * stacks into random smaller ones that fly out with random motion.
 */
public void func_71852_a(World world, int x, int y, int z, int oldId, int oldMeta)
  {
  TileEntity te = world.func_72796_p(x, y, z);
  if (te instanceof TileEntityChest && !world.field_72995_K)
    {
    TileEntityChest chest = (TileEntityChest)te;
    for (int i = 0; i < chest.func_70302_i_(); i++)
      {
      ItemStack stack = chest.func_70304_b(i);
      if (stack != null)
        {
        this.func_71929_a(world, x, y, z, stack);
        }
      }
    }
  super.func_71852_a(world, x, y, z, oldId, oldMeta);
  }

public TileEntity func_72274_a(World world)
  {
  return new TileEntityChest();
  }
}
