package lanriren.catapult_mod.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.block.TEBridgePiece;

/**
 * Draws the hand rails of a bridge piece: two wooden rails along the way the bridge runs (its
 * facing), one at each edge of the block. The deck itself is the block, drawn by the bridge's
 * block render handler.
 */
public class RenderBridgeTE extends TileEntitySpecialRenderer
{

/**
 * rail width and height, in blocks
 */
public static final double RAIL_WIDTH = 0.125D;
public static final double RAIL_HEIGHT = 0.75D;

@Override
public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTick)
  {
  TEBridgePiece piece = (TEBridgePiece)tileEntity;
  GL11.glPushMatrix();
  GL11.glTranslatef((float)x, (float)y, (float)z);
  this.func_76897_a("/terrain.png");
  Tessellator tess = Tessellator.field_78398_a;
  tess.func_78382_b();
  // Facing 0 and 2 (south, north) run along z, 1 and 3 (west, east) along x.
  if(piece.facing % 2 == 0)
    {
    BlockRenderHandler.renderBox(tess, 0.0D, 0.0D, 0.0D, RAIL_WIDTH, RAIL_HEIGHT, 1.0D, Block.field_71988_x.func_71851_a(4));
    BlockRenderHandler.renderBox(tess, 1.0D - RAIL_WIDTH, 0.0D, 0.0D, 1.0D, RAIL_HEIGHT, 1.0D, Block.field_71988_x.func_71851_a(5));
    }
  else
    {
    BlockRenderHandler.renderBox(tess, 0.0D, 0.0D, 0.0D, 1.0D, RAIL_HEIGHT, RAIL_WIDTH, Block.field_71988_x.func_71851_a(2));
    BlockRenderHandler.renderBox(tess, 0.0D, 0.0D, 1.0D - RAIL_WIDTH, 1.0D, RAIL_HEIGHT, 1.0D, Block.field_71988_x.func_71851_a(3));
    }
  tess.func_78381_a();
  GL11.glPopMatrix();
  }

}
