// Stand-in for the host (Minecraft 1.5.1): a block position.
package net.minecraft.world;

/**
 * A block position compared by value, hashed as x * 8976890 + y * 981131 + z.
 */
public class ChunkPosition
{
public final int field_76930_a;
public final int field_76928_b;
public final int field_76929_c;

public ChunkPosition(int x, int y, int z)
  {
  this.field_76930_a = x;
  this.field_76928_b = y;
  this.field_76929_c = z;
  }

public boolean equals(Object o)
  {
  if (!(o instanceof ChunkPosition))
    {
    return false;
    }
  ChunkPosition p = (ChunkPosition)o;
  return p.field_76930_a == this.field_76930_a && p.field_76928_b == this.field_76928_b && p.field_76929_c == this.field_76929_c;
  }

public int hashCode()
  {
  return this.field_76930_a * 8976890 + this.field_76928_b * 981131 + this.field_76929_c;
  }

public String toString()
  {
  return "(" + this.field_76930_a + ", " + this.field_76928_b + ", " + this.field_76929_c + ")";
  }
}
