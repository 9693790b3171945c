package lanriren.catapult_mod.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Marks a spot taken by a gate. It is drawn by the gate place-holder render handler (render id
 * RenderID/GatePlaceHolderBlock in the ID config).
 */
public class BlockGatePlaceHolder extends Block
{

public int renderID;

public BlockGatePlaceHolder(int id, Material material, int renderID)
  {
  super(id, material);
  this.renderID = renderID;
  }

@Override
public int func_71857_b()
  {
  return this.renderID;
  }

@Override
public boolean func_71926_d()
  {
  return false;
  }

@Override
public boolean func_71886_c()
  {
  return false;
  }

}
