package lanriren.catapult_mod.tracker;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

/**
 * One player's scan in progress: the two corners clicked with the scanner, and, when finalized,
 * the facing, world and player it was taken with and the structure made of it.
 */
public class ScannerEntry
{

public BlockPosition pos1;
public BlockPosition pos2;
public int facing;
public World world;
public EntityPlayer player;
public ProcessedStructure structure;

public void setPos1(int x, int y, int z)
  {
  this.pos1 = new BlockPosition(x, y, z);
  }

public void setPos2(int x, int y, int z)
  {
  this.pos2 = new BlockPosition(x, y, z);
  }

}
