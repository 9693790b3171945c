// Stand-in for the host (FML for Minecraft 1.5.1): draws the blocks whose render type is its render id.
package cpw.mods.fml.client.registry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

public interface ISimpleBlockRenderingHandler
{
public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer);

public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer);

public boolean shouldRender3DInInventory();

public int getRenderId();
}
