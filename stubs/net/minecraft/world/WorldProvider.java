// Stand-in for the host (Minecraft 1.5.1): a world's dimension.
package net.minecraft.world;

public class WorldProvider
{
public World field_76579_a;
public int field_76574_g;

public WorldProvider(World world, int dimension)
  {
  this.field_76579_a = world;
  this.field_76574_g = dimension;
  }
}
