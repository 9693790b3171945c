// Stand-in for the host (Minecraft 1.5.1): a block with a tile entity, removed with the block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider
{
protected BlockContainer(int id, Material material)
  {
  super(id, material);
  this.field_72025_cg = true;
  }

public void func_71861_g(World world, int x, int y, int z)
  {
  super.func_71861_g(world, x, y, z);
  }

/** breakBlock: also removes the tile entity */
public void func_71852_a(World world, int x, int y, int z, int oldId, int oldMeta)
  {
  super.func_71852_a(world, x, y, z, oldId, oldMeta);
  world.func_72932_q(x, y, z);
  }

/** onBlockEventReceived: passed to the tile entity */
public boolean func_71883_b(World world, int x, int y, int z, int eventId, int eventParam)
  {
  super.func_71883_b(world, x, y, z, eventId, eventParam);
  TileEntity te = world.func_72796_p(x, y, z);
  return te != null ? te.func_70315_b(eventId, eventParam) : false;
  }
}
