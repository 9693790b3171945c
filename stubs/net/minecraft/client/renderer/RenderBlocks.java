// Stands in for the host: Minecraft 1.5.1 RenderBlocks, the block drawer handed to block rendering handlers; it draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{

/** blockAccess: the world being drawn, null for inventory drawing */
public IBlockAccess field_78669_a;

public RenderBlocks()
  {
  }

public RenderBlocks(IBlockAccess blockAccess)
  {
  this.field_78669_a = blockAccess;
  }

}
