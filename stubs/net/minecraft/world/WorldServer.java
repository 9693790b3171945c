// Stand-in for the host (Minecraft 1.5.1): the server's world. A chunk it makes (flat, see Chunk) is
// populated by the registered world generators once it and its +x, +z and +x+z neighbours exist, as the
// server's chunk provider populates. generateVillage is the village generator, reduced to the pieces the
// mods' village creation handlers add.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.structure.ComponentVillage;
import net.minecraft.world.gen.structure.ComponentVillageStartPiece;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureVillagePieceWeight;
import net.minecraft.world.storage.WorldInfo;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;

public class WorldServer extends World
{
private final MinecraftServer field_73061_a;
/** chunk coordinates (int[2]) whose population is to be checked */
private List toPopulate = new ArrayList();
private boolean populating;

public WorldServer(MinecraftServer server, WorldInfo info, Profiler profiler)
  {
  super(info, profiler, false);
  this.field_73061_a = server;
  }

/**
 * getChunkFromChunkCoords: a chunk made here (not read from a save) may complete the 2x2 square another
 * chunk needs before it is populated
 */
public Chunk func_72964_e(int cx, int cz)
  {
  boolean existed = this.func_72916_c(cx, cz);
  Chunk chunk = super.func_72964_e(cx, cz);
  if (!existed)
    {
    this.toPopulate.add(new int[] {cx, cz});
    this.toPopulate.add(new int[] {cx - 1, cz});
    this.toPopulate.add(new int[] {cx, cz - 1});
    this.toPopulate.add(new int[] {cx - 1, cz - 1});
    if (!this.populating)
      {
      this.populating = true;
      try
        {
        while (!this.toPopulate.isEmpty())
          {
          int[] c = (int[])this.toPopulate.remove(0);
          this.populate(c[0], c[1]);
          }
        }
      finally
        {
        this.populating = false;
        }
      }
    }
  return chunk;
  }

/** populateChunk: the world generators for the chunk, when it and its three neighbours exist */
private void populate(int cx, int cz)
  {
  if (!this.func_72916_c(cx, cz) || !this.func_72916_c(cx + 1, cz) || !this.func_72916_c(cx, cz + 1) || !this.func_72916_c(cx + 1, cz + 1))
    {
    return;
    }
  Chunk chunk = this.func_72964_e(cx, cz);
  if (chunk.field_76646_k)
    {
    return;
    }
  chunk.field_76646_k = true;
  long seed = this.func_72905_C();
  Random random = new Random(seed);
  long xSeed = random.nextLong() | 1L;
  long zSeed = random.nextLong() | 1L;
  random.setSeed(cx * xSeed + cz * zSeed ^ seed);
  Object[] generators = GameRegistry.worldGenerators.toArray();
  for (int i = 0; i < generators.length; i++)
    {
    ((IWorldGenerator)generators[i]).generate(random, cx, cz, this, this.func_72863_F(), this.func_72863_F());
    }
  }

/**
 * The village generator (MapGenVillage) making a village started at x, z, with only the mods' pieces: each
 * village creation handler in turn gives its piece weight and builds as many of its piece as the weight's
 * limit allows, laid along the village street eastward from x, a block apart, facing south (coordBaseMode
 * 0); then each piece builds itself, once for each chunk its box touches. Returns the pieces built.
 */
public List generateVillage(int x, int z)
  {
  Random random = new Random(this.func_72905_C() + x * 341873128712L + z * 132897987541L);
  ComponentVillageStartPiece start = new ComponentVillageStartPiece();
  List pieces = new ArrayList();
  int px = x;
  List handlers = VillagerRegistry.instance().villageCreationHandlers;
  for (int i = 0; i < handlers.size(); i++)
    {
    VillagerRegistry.IVillageCreationHandler handler = (VillagerRegistry.IVillageCreationHandler)handlers.get(i);
    StructureVillagePieceWeight weight = handler.getVillagePieceWeight(random, 0);
    while (weight.field_75089_c < weight.field_75087_d)
      {
      ComponentVillage piece = (ComponentVillage)handler.buildComponent(weight, start, pieces, random, px, this.func_72825_h(px, z), z, 0, 1);
      if (piece == null)
        {
        break;
        }
      weight.field_75089_c++;
      pieces.add(piece);
      px = piece.field_74887_e.field_78893_d + 2;
      }
    }
  for (int i = 0; i < pieces.size(); i++)
    {
    ComponentVillage piece = (ComponentVillage)pieces.get(i);
    StructureBoundingBox box = piece.field_74887_e;
    for (int cx = box.field_78897_a >> 4; cx <= box.field_78893_d >> 4; cx++)
      {
      for (int cz = box.field_78896_c >> 4; cz <= box.field_78892_f >> 4; cz++)
        {
        piece.func_74875_a(this, random, new StructureBoundingBox(cx * 16, 1, cz * 16, cx * 16 + 15, 255, cz * 16 + 15));
        }
      }
    }
  return pieces;
  }
}
