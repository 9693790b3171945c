package lanriren.catapult_mod.crafting;

/**
 * One resource of a recipe or building: an item or block id (they share one id space), its meta,
 * how many are needed in all, and how many are still missing. Both counts start at the count given.
 */
public class BlockCount
{

public int blockId;
public int meta;
public int totalNeed;
public int currentNeed;

public BlockCount(int id, int meta, int count)
  {
  this.blockId = id;
  this.meta = meta;
  this.totalNeed = count;
  this.currentNeed = count;
  }

}
