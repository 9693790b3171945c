package lanriren.catapult_mod.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

/**
 * Draws the blocks that ask for its render id (the bridge piece and the gate place-holder): the
 * block's current bounds as a box, each face with the block's icon for that side and meta. In the
 * world only the faces the block says are visible are added; in the inventory the whole box.
 */
public class BlockRenderHandler implements ISimpleBlockRenderingHandler
{

public int renderId;

/**
 * x, y, z step to the neighbour on each side (0 down, 1 up, 2 north, 3 south, 4 west, 5 east)
 */
static final int[] sideOffsetX = {0, 0, 0, 0, -1, 1};
static final int[] sideOffsetY = {-1, 1, 0, 0, 0, 0};
static final int[] sideOffsetZ = {0, 0, -1, 1, 0, 0};

public BlockRenderHandler(int renderId)
  {
  this.renderId = renderId;
  }

@Override
public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
  {
  Tessellator tess = Tessellator.field_78398_a;
  block.func_71919_f();
  GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
  tess.func_78382_b();
  for(int side = 0; side < 6; side++)
    {
    renderBlockFace(tess, block, block.func_71858_a(side, metadata), side, 0, 0, 0);
    }
  tess.func_78381_a();
  GL11.glTranslatef(0.5F, 0.5F, 0.5F);
  }

@Override
public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
  {
  Tessellator tess = Tessellator.field_78398_a;
  block.func_71902_a(world, x, y, z);
  int meta = world.func_72805_g(x, y, z);
  tess.func_78380_c(block.func_71874_e(world, x, y, z));
  tess.func_78386_a(1.0F, 1.0F, 1.0F);
  boolean drawn = false;
  for(int side = 0; side < 6; side++)
    {
    if(block.func_71877_c(world, x + sideOffsetX[side], y + sideOffsetY[side], z + sideOffsetZ[side], side))
      {
      renderBlockFace(tess, block, block.func_71858_a(side, meta), side, x, y, z);
      drawn = true;
      }
    }
  return drawn;
  }

@Override
public boolean shouldRender3DInInventory()
  {
  return true;
  }

@Override
public int getRenderId()
  {
  return this.renderId;
  }

/**
 * adds one face of the block's bounds at x, y, z, textured with the whole icon (the block
 * texture sheet is bound while blocks are drawn)
 */
public static void renderBlockFace(Tessellator tess, Block block, Icon icon, int side, double x, double y, double z)
  {
  renderFace(tess, side, x + block.func_83009_v(), y + block.func_83008_x(), z + block.func_83005_z(), x + block.func_83007_w(), y + block.func_83010_y(), z + block.func_83006_A(), icon);
  }

/**
 * adds the six faces of a box to a tessellator that is drawing quads, each face with the whole icon
 */
public static void renderBox(Tessellator tess, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Icon icon)
  {
  for(int side = 0; side < 6; side++)
    {
    renderFace(tess, side, minX, minY, minZ, maxX, maxY, maxZ, icon);
    }
  }

/**
 * adds one face of a box (side 0 down, 1 up, 2 north, 3 south, 4 west, 5 east), its corners
 * counter-clockwise seen from outside, textured with the whole icon; a block with no icon gets
 * the whole sheet, as the host's renderer falls back to its missing-texture icon
 */
public static void renderFace(Tessellator tess, int side, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, Icon icon)
  {
  double u0 = 0.0D;
  double v0 = 0.0D;
  double u1 = 1.0D;
  double v1 = 1.0D;
  if(icon!=null)
    {
    u0 = icon.func_94209_e();
    v0 = icon.func_94206_g();
    u1 = icon.func_94212_f();
    v1 = icon.func_94210_h();
    }
  switch(side)
    {
    case 0:
    tess.func_78374_a(minX, minY, maxZ, u0, v1);
    tess.func_78374_a(minX, minY, minZ, u0, v0);
    tess.func_78374_a(maxX, minY, minZ, u1, v0);
    tess.func_78374_a(maxX, minY, maxZ, u1, v1);
    break;
    case 1:
    tess.func_78374_a(maxX, maxY, maxZ, u1, v1);
    tess.func_78374_a(maxX, maxY, minZ, u1, v0);
    tess.func_78374_a(minX, maxY, minZ, u0, v0);
    tess.func_78374_a(minX, maxY, maxZ, u0, v1);
    break;
    case 2:
    tess.func_78374_a(minX, maxY, minZ, u1, v0);
    tess.func_78374_a(maxX, maxY, minZ, u0, v0);
    tess.func_78374_a(maxX, minY, minZ, u0, v1);
    tess.func_78374_a(minX, minY, minZ, u1, v1);
    break;
    case 3:
    tess.func_78374_a(minX, maxY, maxZ, u0, v0);
    tess.func_78374_a(minX, minY, maxZ, u0, v1);
    tess.func_78374_a(maxX, minY, maxZ, u1, v1);
    tess.func_78374_a(maxX, maxY, maxZ, u1, v0);
    break;
    case 4:
    tess.func_78374_a(minX, maxY, maxZ, u1, v0);
    tess.func_78374_a(minX, maxY, minZ, u0, v0);
    tess.func_78374_a(minX, minY, minZ, u0, v1);
    tess.func_78374_a(minX, minY, maxZ, u1, v1);
    break;
    default:
    tess.func_78374_a(maxX, minY, maxZ, u0, v1);
    tess.func_78374_a(maxX, minY, minZ, u1, v1);
    tess.func_78374_a(maxX, maxY, minZ, u1, v0);
    tess.func_78374_a(maxX, maxY, maxZ, u0, v0);
    }
  }

}
