// Stand-in for the host (Minecraft 1.5.1): a world: blocks in flat-generated chunks, tile entities, entities, time and info.
// Ticking, saving and side mirroring are done by the stand-in's runtime on top of this state.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class World implements IBlockAccess
{
/** Forge: the largest entity half-size searched around a box */
public static double MAX_ENTITY_RADIUS = 2.0D;
public boolean field_72995_K;
public List field_72996_f = new ArrayList();
public List field_73009_h = new ArrayList();
public List field_73010_i = new ArrayList();
public Random field_73012_v = new Random();
public final Profiler field_72984_F;
protected WorldInfo field_72986_A;
/** the dimension of this world */
public WorldProvider field_73011_w;
protected List field_73021_x = new ArrayList();
/** entity id -> entity */
public Map entitiesById = new HashMap();
/** ChunkCoordIntPair key (long) -> Chunk, made flat on first access */
public Map loadedChunks = new HashMap();
/** the chunk provider handed to world generators */
protected IChunkProvider field_73020_y = new IChunkProvider()
  {
  };

public World(WorldInfo info, Profiler profiler, boolean isRemote)
  {
  this.field_72986_A = info;
  this.field_72984_F = profiler;
  this.field_72995_K = isRemote;
  this.field_73011_w = new WorldProvider(this, info.func_76076_i());
  }

public WorldInfo func_72912_H()
  {
  return this.field_72986_A;
  }

public long func_82737_E()
  {
  return this.field_72986_A.func_82573_f();
  }

public long func_72905_C()
  {
  return this.field_72986_A.func_76063_b();
  }

public void func_72954_a(IWorldAccess access)
  {
  this.field_73021_x.add(access);
  }

// ---- chunks and blocks ----

public Chunk func_72964_e(int cx, int cz)
  {
  Long key = Long.valueOf(ChunkCoordIntPair.func_77272_a(cx, cz));
  Chunk chunk = (Chunk)this.loadedChunks.get(key);
  if (chunk == null)
    {
    chunk = new Chunk(this, cx, cz);
    chunk.generateFlat();
    this.loadedChunks.put(key, chunk);
    }
  return chunk;
  }

/** getChunkProvider */
public IChunkProvider func_72863_F()
  {
  return this.field_73020_y;
  }

public Chunk func_72938_d(int x, int z)
  {
  return this.func_72964_e(x >> 4, z >> 4);
  }

public boolean func_72916_c(int cx, int cz)
  {
  return this.loadedChunks.containsKey(Long.valueOf(ChunkCoordIntPair.func_77272_a(cx, cz)));
  }

/** puts a chunk (read from a save) in place of the one at its position */
public void putChunk(Chunk chunk)
  {
  this.loadedChunks.put(Long.valueOf(ChunkCoordIntPair.func_77272_a(chunk.field_76635_g, chunk.field_76647_h)), chunk);
  }

public Collection getLoadedChunks()
  {
  return this.loadedChunks.values();
  }

public int func_72798_a(int x, int y, int z)
  {
  // Only height is bounded here. The game also returns 0 at or beyond 30000000 blocks out along x
  // or z, and its setBlock refuses there too.
  if (y < 0 || y >= 256)
    {
    return 0;
    }
  return this.func_72938_d(x, z).func_76610_a(x & 15, y, z & 15);
  }

public int func_72805_g(int x, int y, int z)
  {
  if (y < 0 || y >= 256)
    {
    return 0;
    }
  return this.func_72938_d(x, z).func_76628_c(x & 15, y, z & 15);
  }

public boolean func_72799_c(int x, int y, int z)
  {
  return this.func_72798_a(x, y, z) == 0;
  }

public Material func_72803_f(int x, int y, int z)
  {
  int id = this.func_72798_a(x, y, z);
  return id == 0 || Block.field_71973_m[id] == null ? Material.field_76249_a : Block.field_71973_m[id].field_72018_cp;
  }

/** getBiomeGenForCoords: the biome of the column, from its chunk's biome array */
public BiomeGenBase func_72807_a(int x, int z)
  {
  // An id with no biome is passed straight through here. The game's chunk fills id 255 from the
  // world's biome generator and returns plains for any unregistered id.
  return BiomeGenBase.field_76773_a[this.func_72938_d(x, z).field_76651_r[(z & 15) << 4 | (x & 15)] & 255];
  }

/** getHeightValue: one above the highest non-air block */
public int func_72976_f(int x, int z)
  {
  // Any non-air block counts here. The game reads the chunk's height map, which passes over blocks
  // that let light through, such as glass.
  for (int y = 255; y >= 0; y--)
    {
    if (this.func_72798_a(x, y, z) != 0)
      {
      return y + 1;
      }
    }
  return 0;
  }

/** getTopSolidOrLiquidBlock: one above the highest block that blocks movement or is liquid */
public int func_72825_h(int x, int z)
  {
  for (int y = 255; y >= 0; y--)
    {
    Material m = this.func_72803_f(x, y, z);
    if (m.func_76230_c() || m.func_76224_d())
      {
      return y + 1;
      }
    }
  return -1;
  }

/** isMaterialInBB: any block of the material in the box */
public boolean func_72875_a(AxisAlignedBB box, Material material)
  {
  int minX = MathHelper.func_76128_c(box.field_72340_a);
  int maxX = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
  int minY = MathHelper.func_76128_c(box.field_72338_b);
  int maxY = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
  int minZ = MathHelper.func_76128_c(box.field_72339_c);
  int maxZ = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
  for (int x = minX; x < maxX; x++)
    {
    for (int y = minY; y < maxY; y++)
      {
      for (int z = minZ; z < maxZ; z++)
        {
        Block block = Block.field_71973_m[this.func_72798_a(x, y, z)];
        if (block != null && block.field_72018_cp == material)
          {
          return true;
          }
        }
      }
    }
  return false;
  }

/** setBlock with flags: 1 tell the neighbours, 2 send the change to clients */
public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
  {
  if (y < 0 || y >= 256)
    {
    return false;
    }
  Chunk chunk = this.func_72938_d(x, z);
  int lx = x & 15, lz = z & 15;
  int oldId = chunk.func_76610_a(lx, y, lz);
  int oldMeta = chunk.func_76628_c(lx, y, lz);
  if (oldId == id && oldMeta == meta)
    {
    return false;
    }
  Block oldBlock = Block.field_71973_m[oldId];
  if (oldBlock != null)
    {
    if (!this.field_72995_K)
      {
      oldBlock.func_71852_a(this, x, y, z, oldId, oldMeta);
      }
    else if (oldBlock.hasTileEntity(oldMeta))
      {
      TileEntity te = chunk.func_76597_e(lx, y, lz);
      if (te != null && te.shouldRefresh(oldId, id, oldMeta, meta, this, x, y, z))
        {
        this.func_72932_q(x, y, z);
        }
      }
    }
  // No lighting is recalculated after the change here, while the game's setBlock updates the light
  // at the spot.
  chunk.func_76592_a(lx, y, lz, id, meta);
  Block block = Block.field_71973_m[id];
  if (block != null)
    {
    if (!this.field_72995_K)
      {
      block.func_71861_g(this, x, y, z);
      }
    if (block.hasTileEntity(meta))
      {
      TileEntity te = this.func_72796_p(x, y, z);
      if (te != null)
        {
        te.func_70321_h();
        }
      }
    }
  // Flag 4 is not read here. In the game, when flag 2 is set, flag 4 stops a client from marking
  // the block.
  if ((flags & 2) != 0)
    {
    this.func_72845_h(x, y, z);
    }
  if (!this.field_72995_K && (flags & 1) != 0)
    {
    // Neighbours get the new id here. The game passes the id that was there before the change, and
    // also updates comparators when the new block feeds them.
    this.func_72898_h(x, y, z, id);
    }
  return true;
  }

public boolean func_94575_c(int x, int y, int z, int id)
  {
  return this.func_72832_d(x, y, z, id, 0, 3);
  }

public boolean func_94571_i(int x, int y, int z)
  {
  return this.func_72832_d(x, y, z, 0, 0, 3);
  }

/** destroyBlock: to air, dropping the block's items if asked */
public boolean func_94578_a(int x, int y, int z, boolean drop)
  {
  int id = this.func_72798_a(x, y, z);
  if (id <= 0)
    {
    return false;
    }
  int meta = this.func_72805_g(x, y, z);
  if (drop && Block.field_71973_m[id] != null)
    {
    Block.field_71973_m[id].func_71897_c(this, x, y, z, meta, 0);
    }
  return this.func_94571_i(x, y, z);
  }

public boolean func_72921_c(int x, int y, int z, int meta, int flags)
  {
  if (y < 0 || y >= 256)
    {
    return false;
    }
  Chunk chunk = this.func_72938_d(x, z);
  if (!chunk.func_76589_b(x & 15, y, z & 15, meta))
    {
    return false;
    }
  TileEntity te = chunk.func_76597_e(x & 15, y, z & 15);
  if (te != null)
    {
    te.func_70321_h();
    }
  if ((flags & 2) != 0)
    {
    this.func_72845_h(x, y, z);
    }
  if (!this.field_72995_K && (flags & 1) != 0)
    {
    this.func_72898_h(x, y, z, this.func_72798_a(x, y, z));
    }
  return true;
  }

/** notifyBlocksOfNeighborChange: the six neighbours' onNeighborBlockChange */
public void func_72898_h(int x, int y, int z, int id)
  {
  this.func_72821_m(x - 1, y, z, id);
  this.func_72821_m(x + 1, y, z, id);
  this.func_72821_m(x, y - 1, z, id);
  this.func_72821_m(x, y + 1, z, id);
  this.func_72821_m(x, y, z - 1, id);
  this.func_72821_m(x, y, z + 1, id);
  }

public void func_72821_m(int x, int y, int z, int id)
  {
  if (!this.field_72995_K)
    {
    Block block = Block.field_71973_m[this.func_72798_a(x, y, z)];
    if (block != null)
      {
      block.func_71863_a(this, x, y, z, id);
      }
    }
  }

/** markBlockForUpdate: the watchers send the block (and its tile entity's description packet) to clients */
public void func_72845_h(int x, int y, int z)
  {
  for (int i = 0; i < this.field_73021_x.size(); i++)
    {
    ((IWorldAccess)this.field_73021_x.get(i)).markBlockForUpdate(x, y, z);
    }
  }

// ---- tile entities ----

/** getBlockTileEntity: made on first request if the block has one */
public TileEntity func_72796_p(int x, int y, int z)
  {
  if (y < 0 || y >= 256)
    {
    return null;
    }
  Chunk chunk = this.func_72938_d(x, z);
  TileEntity te = chunk.func_76597_e(x & 15, y, z & 15);
  if (te != null && te.func_70320_p())
    {
    chunk.func_76627_f(x & 15, y, z & 15);
    this.field_73009_h.remove(te);
    te = null;
    }
  if (te == null)
    {
    int id = chunk.func_76610_a(x & 15, y, z & 15);
    int meta = chunk.func_76628_c(x & 15, y, z & 15);
    Block block = Block.field_71973_m[id];
    if (block == null || !block.hasTileEntity(meta))
      {
      return null;
      }
    te = block.createTileEntity(this, meta);
    if (te == null)
      {
      return null;
      }
    this.func_72837_a(x, y, z, te);
    }
  return te;
  }

/** setBlockTileEntity: puts the tile entity at the spot (if the block there has one), replacing the old one */
public void func_72837_a(int x, int y, int z, TileEntity te)
  {
  if (te == null || te.func_70320_p())
    {
    return;
    }
  Chunk chunk = this.func_72938_d(x, z);
  int id = chunk.func_76610_a(x & 15, y, z & 15);
  Block block = Block.field_71973_m[id];
  if (block == null || !block.hasTileEntity(chunk.func_76628_c(x & 15, y, z & 15)))
    {
    return;
    }
  TileEntity old = chunk.func_76597_e(x & 15, y, z & 15);
  if (old != null && old != te)
    {
    old.func_70313_j();
    this.field_73009_h.remove(old);
    }
  te.func_70308_a(this);
  te.field_70329_l = x;
  te.field_70330_m = y;
  te.field_70327_n = z;
  te.func_70312_q();
  chunk.func_76604_a(x & 15, y, z & 15, te);
  if (!this.field_73009_h.contains(te))
    {
    this.field_73009_h.add(te);
    }
  }

/** removeBlockTileEntity: invalidates and drops the tile entity at the spot */
public void func_72932_q(int x, int y, int z)
  {
  Chunk chunk = this.func_72938_d(x, z);
  TileEntity te = chunk.func_76597_e(x & 15, y, z & 15);
  if (te != null)
    {
    te.func_70313_j();
    chunk.func_76627_f(x & 15, y, z & 15);
    this.field_73009_h.remove(te);
    }
  }

/** updateTileEntityChunkAndDoNothing: marks the tile entity's chunk changed */
public void func_72844_b(int x, int y, int z, TileEntity te)
  {
  this.func_72938_d(x, z).func_76630_e();
  }

// ---- entities ----

/** spawnEntityInWorld: adds the entity; the watchers are told */
public boolean func_72838_d(Entity e)
  {
  e.field_70170_p = this;
  if (e instanceof EntityPlayer && !this.field_73010_i.contains(e))
    {
    this.field_73010_i.add(e);
    }
  if (!this.field_72996_f.contains(e))
    {
    this.field_72996_f.add(e);
    }
  this.entitiesById.put(Integer.valueOf(e.field_70157_k), e);
  for (int i = 0; i < this.field_73021_x.size(); i++)
    {
    ((IWorldAccess)this.field_73021_x.get(i)).onEntityCreate(e);
    }
  // Always true here: Forge's EntityJoinWorldEvent is not posted, and an unloaded chunk does not
  // refuse the entity. Both of these can make the game's spawn return false.
  return true;
  }

/** removeEntity: unmounts and kills it; unloadEntity takes it out of the lists */
public void func_72900_e(Entity e)
  {
  if (e.field_70153_n != null)
    {
    e.field_70153_n.func_70078_a(null);
    }
  if (e.field_70154_o != null)
    {
    e.func_70078_a(null);
    }
  e.func_70106_y();
  if (e instanceof EntityPlayer)
    {
    this.field_73010_i.remove(e);
    }
  }

/** takes a (dead or unloaded) entity out of the world's lists; the watchers are told */
public void unloadEntity(Entity e)
  {
  this.field_72996_f.remove(e);
  this.field_73010_i.remove(e);
  if (this.entitiesById.get(Integer.valueOf(e.field_70157_k)) == e)
    {
    this.entitiesById.remove(Integer.valueOf(e.field_70157_k));
    }
  for (int i = 0; i < this.field_73021_x.size(); i++)
    {
    ((IWorldAccess)this.field_73021_x.get(i)).onEntityDestroy(e);
    }
  }

/**
 * updateEntities: ticks every entity (a rider through its mount's updateRidden, after the mount),
 * notes chunk changes (Forge's EntityEvent.EnteringChunk), takes dead entities out, then ticks the
 * tile entities that canUpdate and drops the invalid ones
 */
public void func_72939_s()
  {
  Object[] entities = this.field_72996_f.toArray();
  for (int i = 0; i < entities.length; i++)
    {
    Entity e = (Entity)entities[i];
    if (e.field_70154_o != null)
      {
      if (!e.field_70154_o.field_70128_L && e.field_70154_o.field_70153_n == e)
        {
        continue;
        }
      e.field_70154_o.field_70153_n = null;
      e.field_70154_o = null;
      }
    if (!e.field_70128_L)
      {
      this.updateEntity(e, false);
      }
    }
  for (int i = 0; i < entities.length; i++)
    {
    Entity e = (Entity)entities[i];
    if (e.field_70128_L && this.field_72996_f.contains(e))
      {
      this.unloadEntity(e);
      }
    }
  Object[] tiles = this.field_73009_h.toArray();
  for (int i = 0; i < tiles.length; i++)
    {
    TileEntity te = (TileEntity)tiles[i];
    if (te.func_70320_p())
      {
      this.field_73009_h.remove(te);
      continue;
      }
    if (te.canUpdate() && te.field_70331_k == this)
      {
      te.func_70316_g();
      }
    }
  }

/** one entity's tick (or updateRidden when riding), its chunk, then its rider's tick */
private void updateEntity(Entity e, boolean riding)
  {
  e.field_70142_S = e.field_70165_t;
  e.field_70137_T = e.field_70163_u;
  e.field_70136_U = e.field_70161_v;
  e.field_70126_B = e.field_70177_z;
  e.field_70127_C = e.field_70125_A;
  if (riding)
    {
    e.func_70098_U();
    }
  else
    {
    e.func_70071_h_();
    }
  int cx = MathHelper.func_76128_c(e.field_70165_t / 16.0D);
  int cy = MathHelper.func_76128_c(e.field_70163_u / 16.0D);
  int cz = MathHelper.func_76128_c(e.field_70161_v / 16.0D);
  if (!e.field_70128_L && (!e.field_70175_ag || e.field_70176_ah != cx || e.field_70162_ai != cy || e.field_70164_aj != cz))
    {
    if (!e.field_70175_ag || e.field_70176_ah != cx || e.field_70164_aj != cz)
      {
      MinecraftForge.EVENT_BUS.post(new EntityEvent.EnteringChunk(e, cx, cz, e.field_70176_ah, e.field_70164_aj));
      }
    e.field_70175_ag = true;
    e.field_70176_ah = cx;
    e.field_70162_ai = cy;
    e.field_70164_aj = cz;
    }
  Entity rider = e.field_70153_n;
  if (rider != null)
    {
    if (!rider.field_70128_L && rider.field_70154_o == e)
      {
      this.updateEntity(rider, true);
      }
    else
      {
      rider.field_70154_o = null;
      e.field_70153_n = null;
      }
    }
  }

public Entity func_73045_a(int id)
  {
  return (Entity)this.entitiesById.get(Integer.valueOf(id));
  }

public EntityPlayer func_72924_a(String name)
  {
  for (int i = 0; i < this.field_73010_i.size(); i++)
    {
    EntityPlayer p = (EntityPlayer)this.field_73010_i.get(i);
    if (name.equals(p.func_70023_ak()))
      {
      return p;
      }
    }
  return null;
  }

/** getEntitiesWithinAABBExcludingEntity: entities whose box meets the given one */
public List func_72839_b(Entity except, AxisAlignedBB box)
  {
  List out = new ArrayList();
  for (int i = 0; i < this.field_72996_f.size(); i++)
    {
    Entity e = (Entity)this.field_72996_f.get(i);
    // Dead entities are skipped here and in the class search below. The game's chunk search still
    // returns them until they are removed at the end of the tick.
    if (e != except && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
      {
      out.add(e);
      }
    }
  return out;
  }

/** getEntitiesWithinAABB: entities of the class whose box meets the given one */
public List func_72872_a(Class clz, AxisAlignedBB box)
  {
  List out = new ArrayList();
  for (int i = 0; i < this.field_72996_f.size(); i++)
    {
    Entity e = (Entity)this.field_72996_f.get(i);
    if (clz.isAssignableFrom(e.getClass()) && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
      {
      out.add(e);
      }
    }
  return out;
  }

/** getCollidingBoundingBoxes: the block boxes and solid entity boxes in the area */
public List func_72945_a(Entity entity, AxisAlignedBB box)
  {
  List out = new ArrayList();
  int minX = MathHelper.func_76128_c(box.field_72340_a);
  int maxX = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
  int minY = MathHelper.func_76128_c(box.field_72338_b);
  int maxY = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
  int minZ = MathHelper.func_76128_c(box.field_72339_c);
  int maxZ = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
  for (int x = minX; x < maxX; x++)
    {
    for (int z = minZ; z < maxZ; z++)
      {
      for (int y = minY - 1; y < maxY; y++)
        {
        Block block = Block.field_71973_m[this.func_72798_a(x, y, z)];
        if (block != null)
          {
          block.func_71871_a(this, x, y, z, box, out, entity);
          }
        }
      }
    }
  List near = this.func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D));
  for (int i = 0; i < near.size(); i++)
    {
    Entity other = (Entity)near.get(i);
    AxisAlignedBB b = other.func_70046_E();
    if (b != null && b.func_72326_a(box))
      {
      out.add(b);
      }
    b = entity.func_70114_g(other);
    if (b != null && b.func_72326_a(box))
      {
      out.add(b);
      }
    }
  return out;
  }

// ---- ray traces ----

public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean hitLiquids)
  {
  return this.func_72831_a(start, end, hitLiquids, false);
  }

private MovingObjectPosition traceBlock(int x, int y, int z, Vec3 start, Vec3 end, boolean hitLiquids, boolean ignoreNoBox)
  {
  int id = this.func_72798_a(x, y, z);
  Block block = Block.field_71973_m[id];
  if (block == null)
    {
    return null;
    }
  int meta = this.func_72805_g(x, y, z);
  if ((!ignoreNoBox || block.func_71872_e(this, x, y, z) != null) && block.func_71913_a(meta, hitLiquids))
    {
    return block.func_71878_a(this, x, y, z, start, end);
    }
  return null;
  }

/** rayTraceBlocks_do_do: the first block the segment hits (liquids if asked; blocks without a collision box skipped if asked) */
public MovingObjectPosition func_72831_a(Vec3 from, Vec3 end, boolean hitLiquids, boolean ignoreNoBox)
  {
  if (Double.isNaN(from.field_72450_a) || Double.isNaN(from.field_72448_b) || Double.isNaN(from.field_72449_c) || Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c))
    {
    return null;
    }
  Vec3 start = Vec3.func_72443_a(from.field_72450_a, from.field_72448_b, from.field_72449_c);
  int ex = MathHelper.func_76128_c(end.field_72450_a);
  int ey = MathHelper.func_76128_c(end.field_72448_b);
  int ez = MathHelper.func_76128_c(end.field_72449_c);
  int x = MathHelper.func_76128_c(start.field_72450_a);
  int y = MathHelper.func_76128_c(start.field_72448_b);
  int z = MathHelper.func_76128_c(start.field_72449_c);
  MovingObjectPosition hit = this.traceBlock(x, y, z, start, end, hitLiquids, ignoreNoBox);
  if (hit != null)
    {
    return hit;
    }
  for (int n = 0; n < 200; n++)
    {
    if (x == ex && y == ey && z == ez)
      {
      return null;
      }
    double dx = end.field_72450_a - start.field_72450_a;
    double dy = end.field_72448_b - start.field_72448_b;
    double dz = end.field_72449_c - start.field_72449_c;
    double tx = 999.0D, ty = 999.0D, tz = 999.0D;
    if (ex > x) { tx = (x + 1.0D - start.field_72450_a) / dx; }
    else if (ex < x) { tx = (x - start.field_72450_a) / dx; }
    if (ey > y) { ty = (y + 1.0D - start.field_72448_b) / dy; }
    else if (ey < y) { ty = (y - start.field_72448_b) / dy; }
    if (ez > z) { tz = (z + 1.0D - start.field_72449_c) / dz; }
    else if (ez < z) { tz = (z - start.field_72449_c) / dz; }
    int side;
    if (tx < ty && tx < tz)
      {
      side = ex > x ? 4 : 5;
      start = Vec3.func_72443_a(ex > x ? x + 1.0D : x, start.field_72448_b + dy * tx, start.field_72449_c + dz * tx);
      x += ex > x ? 1 : -1;
      }
    else if (ty < tz)
      {
      side = ey > y ? 0 : 1;
      start = Vec3.func_72443_a(start.field_72450_a + dx * ty, ey > y ? y + 1.0D : y, start.field_72449_c + dz * ty);
      y += ey > y ? 1 : -1;
      }
    else
      {
      side = ez > z ? 2 : 3;
      start = Vec3.func_72443_a(start.field_72450_a + dx * tz, start.field_72448_b + dy * tz, ez > z ? z + 1.0D : z);
      z += ez > z ? 1 : -1;
      }
    hit = this.traceBlock(x, y, z, start, end, hitLiquids, ignoreNoBox);
    if (hit != null)
      {
      return hit;
      }
    }
  return null;
  }

// ---- effects ----

/** newExplosion: breaks blocks (if smoking), hurts and pushes entities, sets fire (if flaming) */
public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking)
  {
  Explosion explosion = new Explosion(this, exploder, x, y, z, size);
  explosion.field_77286_a = flaming;
  explosion.field_82755_b = smoking;
  explosion.func_77278_a();
  explosion.func_77279_a(true);
  return explosion;
  }

/** playSoundAtEntity: the stand-in plays nothing */
public void func_72956_a(Entity e, String name, float volume, float pitch)
  {
  }

/** spawnParticle: the stand-in draws nothing */
public void func_72869_a(String name, double x, double y, double z, double mx, double my, double mz)
  {
  }
}
