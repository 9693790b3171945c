// Stand-in for the host (Minecraft 1.5.1): biomes by id (only the names; the stand-in world is one flat plain).
package net.minecraft.world.biome;

public class BiomeGenBase
{
public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
public static final BiomeGenBase field_76771_b = new BiomeGenBase(0).func_76735_a("Ocean");
public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76735_a("Plains");
public static final BiomeGenBase field_76769_d = new BiomeGenBase(2).func_76735_a("Desert");
public static final BiomeGenBase field_76770_e = new BiomeGenBase(3).func_76735_a("Extreme Hills");
public static final BiomeGenBase field_76767_f = new BiomeGenBase(4).func_76735_a("Forest");
public static final BiomeGenBase field_76768_g = new BiomeGenBase(5).func_76735_a("Taiga");
public static final BiomeGenBase field_76780_h = new BiomeGenBase(6).func_76735_a("Swampland");
public static final BiomeGenBase field_76781_i = new BiomeGenBase(7).func_76735_a("River");

public final int field_76756_M;
public String field_76791_y;

/**
 * Unlike the game's constructor, this only stores the id and registers the biome; no decorator,
 * surface blocks, climate or spawn lists are set.
 */
protected BiomeGenBase(int id)
  {
  this.field_76756_M = id;
  field_76773_a[id] = this;
  }

protected BiomeGenBase func_76735_a(String name)
  {
  this.field_76791_y = name;
  return this;
  }
}
