// Stand-in for the host (Minecraft 1.5.1): a save's level data: name, seed, dimension, times.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps and saves only the level name, seed, dimension, total and day time and the map-features
 * flag, unlike Minecraft's WorldInfo, which also holds spawn point, game type, weather and more.
 */
public class WorldInfo
{
private long field_76100_a;
private long field_82575_g;
private long field_76094_f;
private String field_76106_k;
private int field_76105_j;
/** mapFeaturesEnabled: vanilla structures are generated */
private boolean field_76089_r = true;

public WorldInfo(String name, long seed, int dimension)
  {
  this.field_76106_k = name;
  this.field_76100_a = seed;
  this.field_76105_j = dimension;
  }

/** from the "Data" compound of a level.dat */
public WorldInfo(NBTTagCompound tag)
  {
  this.field_76106_k = tag.func_74779_i("LevelName");
  this.field_76100_a = tag.func_74763_f("RandomSeed");
  this.field_82575_g = tag.func_74763_f("Time");
  this.field_76094_f = tag.func_74764_b("DayTime") ? tag.func_74763_f("DayTime") : this.field_82575_g;
  this.field_76105_j = tag.func_74762_e("Dimension");
  this.field_76089_r = !tag.func_74764_b("MapFeatures") || tag.func_74767_n("MapFeatures");
  }

public NBTTagCompound func_76066_a()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74778_a("LevelName", this.field_76106_k);
  tag.func_74772_a("RandomSeed", this.field_76100_a);
  tag.func_74772_a("Time", this.field_82575_g);
  tag.func_74772_a("DayTime", this.field_76094_f);
  tag.func_74768_a("Dimension", this.field_76105_j);
  tag.func_74757_a("MapFeatures", this.field_76089_r);
  return tag;
  }

public long func_76063_b()
  {
  return this.field_76100_a;
  }

/** getDimension */
public int func_76076_i()
  {
  return this.field_76105_j;
  }

public long func_82573_f()
  {
  return this.field_82575_g;
  }

public void func_82572_b(long time)
  {
  this.field_82575_g = time;
  }

public long func_76073_f()
  {
  return this.field_76094_f;
  }

public void func_76068_b(long time)
  {
  this.field_76094_f = time;
  }

/** isMapFeaturesEnabled */
public boolean func_76089_r()
  {
  return this.field_76089_r;
  }
}
