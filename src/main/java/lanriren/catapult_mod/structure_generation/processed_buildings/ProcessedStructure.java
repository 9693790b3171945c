package lanriren.catapult_mod.structure_generation.processed_buildings;

import java.util.ArrayList;
import java.util.HashMap;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.crafting.BlockCount;

/**
 * A building template, stored at facing 0 (BlockFacing): x counts steps to the right, y steps up
 * and z steps forward from the close-left-bottom corner. Each cell holds a block id and meta
 * (id 0 is air, and clears what stands there; id -1 keeps whatever the world has there, as the
 * ground around an underground part). The build position (where a pile stands or a
 * player clicked) is the cell (0, yOffset, 0), so a template with a yOffset reaches below it.
 */
public class ProcessedStructure
{

public String name;

/**
 * sizes: right, up, forward
 */
public int xSize;
public int ySize;
public int zSize;

/**
 * layers of the template below the build position
 */
public int yOffset = 0;

/**
 * block id and meta per cell, index (y * zSize + z) * xSize + x, so the cells run layer by layer
 * from the bottom
 */
public int[] blockIds;
public int[] blockMetas;

/**
 * bill of materials: one BlockCount(id, meta, count) per kind of block in the template. The
 * drafting recipes share these objects (SchematicRecipe.setResourceListFrom).
 */
public ArrayList blockCounts = new ArrayList();

/**
 * ConstructedComponent: gates, vehicles, soldiers and loot, placed after the blocks
 */
public ArrayList components = new ArrayList();

public ProcessedStructure(String name, int xSize, int ySize, int zSize)
  {
  this.name = name;
  this.xSize = xSize;
  this.ySize = ySize;
  this.zSize = zSize;
  this.blockIds = new int[xSize * ySize * zSize];
  this.blockMetas = new int[xSize * ySize * zSize];
  }

public int getNumberOfCells()
  {
  return blockIds.length;
  }

public int getIndex(int x, int y, int z)
  {
  return (y * zSize + z) * xSize + x;
  }

public int getXForIndex(int index)
  {
  return index % xSize;
  }

public int getYForIndex(int index)
  {
  return index / (xSize * zSize);
  }

public int getZForIndex(int index)
  {
  return (index / xSize) % zSize;
  }

public void setBlock(int x, int y, int z, int id, int meta)
  {
  int i = getIndex(x, y, z);
  blockIds[i] = id;
  blockMetas[i] = meta;
  }

/**
 * sets every cell of the box x1..x2, y1..y2, z1..z2 (inclusive)
 */
public void fill(int x1, int y1, int z1, int x2, int y2, int z2, int id, int meta)
  {
  for(int x = x1; x <= x2; x++)
    {
    for(int y = y1; y <= y2; y++)
      {
      for(int z = z1; z <= z2; z++)
        {
        setBlock(x, y, z, id, meta);
        }
      }
    }
  }

/**
 * sets the outer ring (x1 or x2 or z1 or z2) of each layer y1..y2 of the box
 */
public void fillWalls(int x1, int y1, int z1, int x2, int y2, int z2, int id, int meta)
  {
  fill(x1, y1, z1, x2, y2, z1, id, meta);
  fill(x1, y1, z2, x2, y2, z2, id, meta);
  fill(x1, y1, z1, x1, y2, z2, id, meta);
  fill(x2, y1, z1, x2, y2, z2, id, meta);
  }

/**
 * the close-left-bottom corner of the template when built at buildPos turned to facing
 */
public BlockPosition getOrigin(BlockPosition buildPos)
  {
  BlockPosition origin = buildPos.copy();
  origin.y -= yOffset;
  return origin;
  }

/**
 * the world position of template cell x, y, z, built with its close-left-bottom corner at origin,
 * turned to facing
 */
public static BlockPosition getWorldPosition(BlockPosition origin, int facing, int x, int y, int z)
  {
  BlockPosition pos = origin.copy();
  pos.moveRight(facing, x);
  pos.moveForward(facing, z);
  pos.y += y;
  return pos;
  }

/**
 * @return the world positions of every cell (but the kept ones) of the template built at buildPos turned to facing,
 * to be set to air before an instant build
 */
public ArrayList<BlockPosition> getBlocksToClear(int facing, BlockPosition buildPos)
  {
  ArrayList<BlockPosition> positions = new ArrayList<BlockPosition>();
  BlockPosition origin = getOrigin(buildPos);
  for(int i = 0; i < getNumberOfCells(); i++)
    {
    if(blockIds[i] < 0){continue;}
    positions.add(getWorldPosition(origin, facing, getXForIndex(i), getYForIndex(i), getZForIndex(i)));
    }
  return positions;
  }

/**
 * Makes the bill of materials from the cells: every non-air cell counts one of its block, with
 * the meta of the block as an item (0 for blocks whose meta only turns them).
 */
public void computeBlockCounts()
  {
  blockCounts.clear();
  HashMap counts = new HashMap();
  for(int i = 0; i < getNumberOfCells(); i++)
    {
    if(blockIds[i] <= 0){continue;}
    int meta = isRotatable(blockIds[i]) ? 0 : blockMetas[i];
    String key = blockIds[i]+":"+meta;
    BlockCount count = (BlockCount)counts.get(key);
    if(count==null)
      {
      count = new BlockCount(blockIds[i], meta, 0);
      counts.put(key, count);
      blockCounts.add(count);
      }
    count.totalNeed++;
    count.currentNeed++;
    }
  }

/**
 * A copy with the same cells (shared, not to be changed) and bill of materials, and its own
 * component list holding the same components. Used for the hostile variants.
 */
public ProcessedStructure copy()
  {
  ProcessedStructure s = new ProcessedStructure(name, xSize, ySize, zSize);
  s.yOffset = yOffset;
  s.blockIds = blockIds;
  s.blockMetas = blockMetas;
  s.blockCounts = blockCounts;
  s.components.addAll(components);
  return s;
  }

/**
 * metas of blocks that face a way, as BlockFacing facings (0 south, 1 west, 2 north, 3 east)
 */
private static final int[] FURNACE_TO_FACING = {-1, -1, 2, 0, 1, 3};
private static final int[] FACING_TO_FURNACE = {3, 4, 2, 5};
private static final int[] TORCH_TO_FACING = {-1, 3, 1, 0, 2};
private static final int[] FACING_TO_TORCH = {3, 2, 4, 1};
private static final int[] STAIRS_TO_FACING = {3, 1, 0, 2};
private static final int[] FACING_TO_STAIRS = {2, 1, 3, 0};

/**
 * chests, furnaces, dispensers, ladders and wall signs: meta 2 north, 3 south, 4 west, 5 east
 */
private static boolean isFurnaceStyle(int id)
  {
  return id==23 || id==54 || id==61 || id==62 || id==65 || id==68 || id==130 || id==146;
  }

/**
 * torches, levers and buttons: meta 1 east, 2 west, 3 south, 4 north (bit 8 kept)
 */
private static boolean isTorchStyle(int id)
  {
  return id==50 || id==75 || id==76 || id==69 || id==77 || id==143;
  }

private static boolean isStairs(int id)
  {
  return id==53 || id==67 || id==108 || id==109 || id==114 || id==128 || id==134 || id==135 || id==136;
  }

/**
 * beds, pumpkins, fence gates and doors: the low two bits are a facing in the BlockFacing order
 */
private static boolean isFacingStyle(int id)
  {
  return id==26 || id==86 || id==91 || id==107 || id==64 || id==71;
  }

public static boolean isRotatable(int id)
  {
  return isFurnaceStyle(id) || isTorchStyle(id) || isStairs(id) || isFacingStyle(id);
  }

/**
 * @return the meta of block id turned right by turn quarter turns (turn 0-3); metas of other
 * blocks, and metas that face up or down, are returned unchanged
 */
public static int rotateMeta(int id, int meta, int turn)
  {
  turn &= 3;
  if(turn==0){return meta;}
  if(isFurnaceStyle(id))
    {
    if(meta < 2 || meta > 5){return meta;}
    return FACING_TO_FURNACE[(FURNACE_TO_FACING[meta] + turn) & 3];
    }
  if(isTorchStyle(id))
    {
    int dir = meta & 7;
    if(dir < 1 || dir > 4){return meta;}
    return (meta & 8) | FACING_TO_TORCH[(TORCH_TO_FACING[dir] + turn) & 3];
    }
  if(isStairs(id))
    {
    return (meta & 4) | FACING_TO_STAIRS[(STAIRS_TO_FACING[meta & 3] + turn) & 3];
    }
  if(isFacingStyle(id))
    {
    if((id==64 || id==71) && (meta & 8)!=0)
      {
      return meta;//the top half of a door holds no facing
      }
    return (meta & 12) | (((meta & 3) + turn) & 3);
    }
  return meta;
  }

}
