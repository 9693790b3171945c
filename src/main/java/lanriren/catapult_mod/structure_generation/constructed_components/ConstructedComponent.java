package lanriren.catapult_mod.structure_generation.constructed_components;

import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;

/**
 * container class storing info on constructed structure components for a single generated structure
 * 
 */
public abstract class ConstructedComponent
{

public int facing;
/**
 * Offsets from the structure origin. Subclasses read x as steps right, z as steps forward and y as
 * height.
 */
public BlockPosition pos1;// small x,y,z
public BlockPosition pos2;// large x,y,z

public ConstructedComponent(BlockPosition closeLeft, BlockPosition farRight, int facing)
  {
  this.pos1 = closeLeft;
  this.pos2 = farRight;
  this.facing = facing;
  }

/**
 * Places the component relative to origin, with its facing rotated by turnAmount quarter turns.
 */
public abstract void doConstruction(World world, BlockPosition origin, int turnAmount, boolean hostile, int teamNum, String ownerName);

}
