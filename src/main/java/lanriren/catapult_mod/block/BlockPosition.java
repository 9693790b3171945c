package lanriren.catapult_mod.block;

import java.util.ArrayList;

/**
 * A mutable block coordinate. Facings follow BlockFacing: 0 south (+Z), 1 west (-X), 2 north (-Z),
 * 3 east (+X), and adding 1 turns right. moveRight and moveForward agree with that convention.
 */
public class BlockPosition
{

public int x;
public int y;
public int z;

public BlockPosition(int x, int y, int z)
  {
  this.x = x;
  this.y = y;
  this.z = z;
  }

public BlockPosition(BlockPosition pos)
  {
  this(pos.x, pos.y, pos.z);
  }

public BlockPosition copy()
  {
  return new BlockPosition(this);
  }

/**
 * moves this position amount blocks to the right of someone looking toward facing
 * (a negative amount moves left)
 */
public void moveRight(int facing, int amount)
  {
  switch(facing & 3)
    {
    case 0:
    this.x -= amount;
    break;
    case 1:
    this.z -= amount;
    break;
    case 2:
    this.x += amount;
    break;
    case 3:
    this.z += amount;
    break;
    }
  }

/**
 * moves this position amount blocks toward facing (a negative amount moves back)
 */
public void moveForward(int facing, int amount)
  {
  switch(facing & 3)
    {
    case 0:
    this.z += amount;
    break;
    case 1:
    this.x -= amount;
    break;
    case 2:
    this.z -= amount;
    break;
    case 3:
    this.x += amount;
    break;
    }
  }

/**
 * @return every position in the box spanned by a and b, both corners included, whichever corner
 * holds the smaller coordinates
 */
public static ArrayList<BlockPosition> getAllBlockPositionsBetween(BlockPosition a, BlockPosition b)
  {
  ArrayList<BlockPosition> positions = new ArrayList<BlockPosition>();
  int minX = Math.min(a.x, b.x);
  int minY = Math.min(a.y, b.y);
  int minZ = Math.min(a.z, b.z);
  int maxX = Math.max(a.x, b.x);
  int maxY = Math.max(a.y, b.y);
  int maxZ = Math.max(a.z, b.z);
  for(int x = minX; x <= maxX; x++)
    {
    for(int y = minY; y <= maxY; y++)
      {
      for(int z = minZ; z <= maxZ; z++)
        {
        positions.add(new BlockPosition(x, y, z));
        }
      }
    }
  return positions;
  }

}
