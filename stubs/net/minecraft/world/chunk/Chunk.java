// Stand-in for the host (Minecraft 1.5.1): a 16x256x16 column of block ids and metas, and its tile entities. Made flat on creation.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public class Chunk
{
public World field_76637_e;
public final int field_76635_g;
public final int field_76647_h;
/** block ids, index y << 8 | z << 4 | x */
public short[] blockIds = new short[65536];
public byte[] blockMetas = new byte[65536];
/** ChunkPosition (local coordinates) -> TileEntity */
public Map field_76648_i = new HashMap();
/** blockBiomeArray: the biome id of each column, index z << 4 | x; the stand-in's ground is all plains (1) */
public byte[] field_76651_r = new byte[256];
public boolean field_76643_l;
/** isTerrainPopulated: the world generators have run for this chunk */
public boolean field_76646_k;

public Chunk(World world, int x, int z)
  {
  this.field_76637_e = world;
  this.field_76635_g = x;
  this.field_76647_h = z;
  java.util.Arrays.fill(this.field_76651_r, (byte)1);
  }

/** the plain flat ground: bedrock at 0, stone to 59, dirt to 62, grass at 63, air above */
public void generateFlat()
  {
  for (int x = 0; x < 16; x++)
    {
    for (int z = 0; z < 16; z++)
      {
      for (int y = 0; y < 64; y++)
        {
        int id = y == 0 ? Block.field_71986_z.field_71990_ca : (y < 60 ? Block.field_71981_t.field_71990_ca : (y < 63 ? Block.field_71979_v.field_71990_ca : Block.field_71980_u.field_71990_ca));
        this.blockIds[y << 8 | z << 4 | x] = (short)id;
        }
      }
    }
  }

public int func_76610_a(int x, int y, int z)
  {
  return y < 0 || y >= 256 ? 0 : this.blockIds[y << 8 | z << 4 | x] & 4095;
  }

public int func_76628_c(int x, int y, int z)
  {
  return y < 0 || y >= 256 ? 0 : this.blockMetas[y << 8 | z << 4 | x] & 15;
  }

/** setBlockIDWithMetadata: false if nothing changed (the world does the block and tile entity hooks) */
public boolean func_76592_a(int x, int y, int z, int id, int meta)
  {
  if (y < 0 || y >= 256)
    {
    return false;
    }
  int i = y << 8 | z << 4 | x;
  if ((this.blockIds[i] & 4095) == id && (this.blockMetas[i] & 15) == meta)
    {
    return false;
    }
  this.blockIds[i] = (short)id;
  this.blockMetas[i] = (byte)meta;
  this.field_76643_l = true;
  return true;
  }

public boolean func_76589_b(int x, int y, int z, int meta)
  {
  if (y < 0 || y >= 256)
    {
    return false;
    }
  int i = y << 8 | z << 4 | x;
  if ((this.blockMetas[i] & 15) == meta)
    {
    return false;
    }
  this.blockMetas[i] = (byte)meta;
  this.field_76643_l = true;
  return true;
  }

public TileEntity func_76597_e(int x, int y, int z)
  {
  return (TileEntity)this.field_76648_i.get(new ChunkPosition(x, y, z));
  }

public void func_76604_a(int x, int y, int z, TileEntity te)
  {
  this.field_76648_i.put(new ChunkPosition(x, y, z), te);
  this.field_76643_l = true;
  }

public void func_76627_f(int x, int y, int z)
  {
  this.field_76648_i.remove(new ChunkPosition(x, y, z));
  this.field_76643_l = true;
  }

public void func_76630_e()
  {
  this.field_76643_l = true;
  }
}
