package lanriren.catapult_mod.structure_generation.build;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.constructed_components.ConstructedComponent;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

/**
 * Places a ProcessedStructure in the world at a build position, turned to a facing, then runs its
 * components (gates, vehicles, soldiers, loot). tick() places one block at a time (piles and scan
 * builds, so the building rises); worldGenTick() places the rest at once.
 * The blocks go in three passes: every block that stands on its own, layer by layer from the
 * bottom; then the blocks that hang on others (torches, ladders, doors...); then the cell at the
 * build position itself, last, so a resource pile standing there keeps building until the end.
 */
public class ProcessedBuilder
{

public World world;
/**
 * close-left-bottom corner of the template in the world
 */
public BlockPosition origin;
public int facing;
public ProcessedStructure struct;
public int teamNum;
public boolean hostile;
public String ownerName;

public boolean isDone = false;

/**
 * progress: 0 free-standing blocks, 1 hanging blocks, 2 the build position, 3 the components
 */
public int pass = 0;
/**
 * next cell of the current pass
 */
public int index = 0;

public ProcessedBuilder(World world, BlockPosition pos, int facing, ProcessedStructure struct, int teamNum, boolean hostile, String ownerName)
  {
  this.world = world;
  this.facing = facing;
  this.struct = struct;
  this.origin = struct.getOrigin(pos);
  this.teamNum = teamNum;
  this.hostile = hostile;
  this.ownerName = ownerName;
  }

/**
 * blocks that hang on a neighbour, placed after the blocks they hang on
 */
public static boolean isAttachedBlock(int id)
  {
  switch(id)
    {
    case 6: case 27: case 28: case 31: case 32: case 37: case 38: case 39: case 40:
    case 50: case 55: case 59: case 63: case 64: case 65: case 66: case 68: case 69:
    case 70: case 71: case 72: case 75: case 76: case 77: case 78: case 81: case 83:
    case 93: case 94: case 96: case 106: case 111: case 131: case 132: case 143:
    return true;
    default:
    return false;
    }
  }

/**
 * Places the next block that changes the world (cells already as the template wants are passed
 * over). The call that places the build position cell, the last block, also runs the components
 * and sets isDone.
 */
public void tick()
  {
  while(!isDone)
    {
    if(pass < 2)
      {
      if(index >= struct.getNumberOfCells())
        {
        pass++;
        index = 0;
        continue;
        }
      int i = index;
      index++;
      if(isAttachedBlock(struct.blockIds[i]) != (pass==1)){continue;}
      if(isBuildPosCell(i)){continue;}
      if(placeCell(i)){return;}
      }
    else if(pass == 2)
      {
      // the components follow in the same call: a pile standing here is gone once its cell is set
      pass++;
      placeCell(struct.getIndex(0, struct.yOffset, 0));
      }
    else
      {
      runComponents();
      isDone = true;
      }
    }
  }

/**
 * builds everything that is left, components included
 */
public void worldGenTick()
  {
  while(!isDone)
    {
    tick();
    }
  }

protected boolean isBuildPosCell(int i)
  {
  return struct.getXForIndex(i)==0 && struct.getYForIndex(i)==struct.yOffset && struct.getZForIndex(i)==0;
  }

/**
 * sets the block of cell i, turned to the facing; false if it already stood there or the cell
 * keeps the world's block
 */
protected boolean placeCell(int i)
  {
  BlockPosition pos = ProcessedStructure.getWorldPosition(origin, facing, struct.getXForIndex(i), struct.getYForIndex(i), struct.getZForIndex(i));
  int id = struct.blockIds[i];
  if(id < 0)
    {
    return false;//a kept cell
    }
  int meta = ProcessedStructure.rotateMeta(id, struct.blockMetas[i], facing);
  if(world.func_72798_a(pos.x, pos.y, pos.z)==id && (id==0 || world.func_72805_g(pos.x, pos.y, pos.z)==meta))
    {
    return false;
    }
  world.func_72832_d(pos.x, pos.y, pos.z, id, meta, 3);
  return true;
  }

protected void runComponents()
  {
  for(int i = 0; i < struct.components.size(); i++)
    {
    ((ConstructedComponent)struct.components.get(i)).doConstruction(world, origin, facing, hostile, teamNum, ownerName);
    }
  }

/**
 * the progress, for a pile to save
 */
public NBTTagCompound getProgressTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("pass", pass);
  tag.func_74768_a("index", index);
  tag.func_74757_a("done", isDone);
  return tag;
  }

public void readProgressFromTag(NBTTagCompound tag)
  {
  this.pass = tag.func_74762_e("pass");
  this.index = tag.func_74762_e("index");
  this.isDone = tag.func_74767_n("done");
  }

}
