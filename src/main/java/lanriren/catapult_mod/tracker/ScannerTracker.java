package lanriren.catapult_mod.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.build.ProcessedBuilder;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

/**
 * Server side: each player's scan in progress (by player name), the last finalized scan
 * (toBeBuilt, which the scan builder builds) and the scan builds under way.
 */
public class ScannerTracker
{

/**
 * player name to ScannerEntry
 */
private HashMap scans = new HashMap();

/**
 * the last finalized scan, null until one is made
 */
public ScannerEntry toBeBuilt;

/**
 * ProcessedBuilder: scan builds under way
 */
public List builders = new ArrayList();

/**
 * the world time at which each builder (same index) was last stepped
 */
private List lastStepTimes = new ArrayList();

/**
 * @return the player's scan, a new one if he has none
 */
public ScannerEntry getScanForPlayer(EntityPlayer player)
  {
  String name = player.func_70023_ak();
  ScannerEntry entry = (ScannerEntry)this.scans.get(name);
  if(entry==null)
    {
    entry = new ScannerEntry();
    this.scans.put(name, entry);
    }
  return entry;
  }

/**
 * Reads the box between the entry's corners from its world into a ProcessedStructure seen from
 * the entry's facing (the close-left-bottom corner as seen looking that way is the template's
 * origin, and facing metas are turned back to facing 0), makes it the one to be built, and drops
 * the player's entry so his next click starts a new scan.
 */
public void finalizeEntry(EntityPlayer player, ScannerEntry entry)
  {
  World world = entry.world;
  int facing = entry.facing & 3;
  int minX = Math.min(entry.pos1.x, entry.pos2.x);
  int minY = Math.min(entry.pos1.y, entry.pos2.y);
  int minZ = Math.min(entry.pos1.z, entry.pos2.z);
  int maxX = Math.max(entry.pos1.x, entry.pos2.x);
  int maxY = Math.max(entry.pos1.y, entry.pos2.y);
  int maxZ = Math.max(entry.pos1.z, entry.pos2.z);
  int sizeX = maxX - minX + 1;
  int sizeZ = maxZ - minZ + 1;
  BlockPosition origin;
  int xSize;
  int zSize;
  switch(facing)
    {
    case 0://forward +z, right -x
    origin = new BlockPosition(maxX, minY, minZ);
    xSize = sizeX;
    zSize = sizeZ;
    break;
    case 1://forward -x, right -z
    origin = new BlockPosition(maxX, minY, maxZ);
    xSize = sizeZ;
    zSize = sizeX;
    break;
    case 2://forward -z, right +x
    origin = new BlockPosition(minX, minY, maxZ);
    xSize = sizeX;
    zSize = sizeZ;
    break;
    default://forward +x, right +z
    origin = new BlockPosition(minX, minY, minZ);
    xSize = sizeZ;
    zSize = sizeX;
    break;
    }
  ProcessedStructure struct = new ProcessedStructure(player.func_70023_ak()+"'s scan", xSize, maxY - minY + 1, zSize);
  int back = (4 - facing) & 3;
  for(int i = 0; i < struct.getNumberOfCells(); i++)
    {
    int x = struct.getXForIndex(i);
    int y = struct.getYForIndex(i);
    int z = struct.getZForIndex(i);
    BlockPosition pos = ProcessedStructure.getWorldPosition(origin, facing, x, y, z);
    int id = world.func_72798_a(pos.x, pos.y, pos.z);
    int meta = world.func_72805_g(pos.x, pos.y, pos.z);
    struct.setBlock(x, y, z, id, ProcessedStructure.rotateMeta(id, meta, back));
    }
  struct.computeBlockCounts();
  entry.structure = struct;
  this.toBeBuilt = entry;
  this.scans.remove(player.func_70023_ak());
  }

/**
 * Steps each scan build by one block, and drops those that are done. It is called for every
 * server world each tick, so a builder is stepped only when its world's time has moved on since
 * its last step: once a tick.
 */
public void onTick()
  {
  while(this.lastStepTimes.size() < this.builders.size())
    {
    this.lastStepTimes.add(Long.valueOf(Long.MIN_VALUE));
    }
  for(int i = 0; i < this.builders.size(); i++)
    {
    ProcessedBuilder builder = (ProcessedBuilder)this.builders.get(i);
    long time = builder.world.func_82737_E();
    if(((Long)this.lastStepTimes.get(i)).longValue()==time)
      {
      continue;
      }
    this.lastStepTimes.set(i, Long.valueOf(time));
    builder.tick();
    if(builder.isDone)
      {
      this.builders.remove(i);
      this.lastStepTimes.remove(i);
      i--;
      }
    }
  }

}
