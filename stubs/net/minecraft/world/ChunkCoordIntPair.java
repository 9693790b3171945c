// Stand-in for the host (Minecraft 1.5.1): a chunk's x and z.
package net.minecraft.world;

/**
 * A chunk's x and z, compared by value and hashed through a long holding x low, z high.
 */
public class ChunkCoordIntPair
{
public final int field_77276_a;
public final int field_77275_b;

public ChunkCoordIntPair(int x, int z)
  {
  this.field_77276_a = x;
  this.field_77275_b = z;
  }

public static long func_77272_a(int x, int z)
  {
  return x & 4294967295L | (z & 4294967295L) << 32;
  }

public int hashCode()
  {
  long key = func_77272_a(this.field_77276_a, this.field_77275_b);
  return (int)key ^ (int)(key >>> 32);
  }

public boolean equals(Object o)
  {
  return o instanceof ChunkCoordIntPair && ((ChunkCoordIntPair)o).field_77276_a == this.field_77276_a && ((ChunkCoordIntPair)o).field_77275_b == this.field_77275_b;
  }

public String toString()
  {
  return "[" + this.field_77276_a + ", " + this.field_77275_b + "]";
  }
}
