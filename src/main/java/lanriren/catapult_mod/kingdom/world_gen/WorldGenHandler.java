package lanriren.catapult_mod.kingdom.world_gen;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.Configuration;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.build.ProcessedBuilder;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

/**
 * Places random hostile buildings (towers, bunkers, treasuries) in newly generated chunks, as the
 * ID config says (categories "worldgen", "structuregen" and "structuregenbiomes"; IDLoader's
 * comments tell what each key means), and holds the loot generator of hostile chests.
 */
public class WorldGenHandler implements IWorldGenerator
{

/**
 * hostile types of ProcessedBuildingRegistry.getHostileStructure
 */
public static final int FORT = 0;
public static final int TOWER = 1;
public static final int BUNKER = 2;
public static final int TREASURY = 3;
public static final int BARRACKS = 4;

public LootGenerator lootGenerator = new LootGenerator();

public boolean forceOverworld;
public boolean forceExtraDimensions;
public boolean forceNether;
public boolean forceEnd;
public boolean randomStructuresEnabled;
public boolean villageStructuresEnabled;

public boolean randomTowers;
public boolean randomBunkers;
/**
 * tenths of a percent, 0-1000
 */
public int towerSpawnChance;
public int bunkerSpawnChance;
public int treasurySpawnChance;
public int chunksBetweenStructures;

public int fortPrimaryVehicleType;
public int fortGateType;
public int towerPrimaryVehicleType;
public int towerGateType;
public int treasuryGateType;

/**
 * int[]{dimension, chunkX, chunkZ} of each structure placed, for chunksBetweenStructures; kept with
 * the world in its stats file by GameTracker
 */
private List generatedChunks = new ArrayList();

/**
 * reads (and adds, with their defaults) the keys of the ID config
 */
public WorldGenHandler()
  {
  Configuration c = CatapultMod.IDs;
  forceOverworld = c.get("worldgen", "forceOverworld", false).getBoolean(false);
  forceExtraDimensions = c.get("worldgen", "forceExtraDimensions", false).getBoolean(false);
  forceNether = c.get("worldgen", "forceNether", false).getBoolean(false);
  forceEnd = c.get("worldgen", "forceEnd", false).getBoolean(false);
  randomStructuresEnabled = c.get("worldgen", "randomStructuresEnabled", true).getBoolean(true);
  villageStructuresEnabled = c.get("worldgen", "villageStructuresEnabled", true).getBoolean(true);
  randomTowers = c.get("structuregen", "randomTowers", true).getBoolean(true);
  randomBunkers = c.get("structuregen", "randomBunkers", true).getBoolean(true);
  towerSpawnChance = c.get("structuregen", "towerSpawnChance", 20).getInt(20);
  bunkerSpawnChance = c.get("structuregen", "bunkerSpawnChance", 20).getInt(20);
  treasurySpawnChance = c.get("structuregen", "treasurySpawnChance", 5).getInt(5);
  chunksBetweenStructures = c.get("structuregen", "chunksBetweenStructures", 10).getInt(10);
  fortPrimaryVehicleType = c.get("structuregen", "fortPrimaryVehicleType", 2).getInt(2);
  fortGateType = c.get("structuregen", "fortGateType", 0).getInt(0);
  towerPrimaryVehicleType = c.get("structuregen", "towerPrimaryVehicleType", 2).getInt(2);
  towerGateType = c.get("structuregen", "towerGateType", 0).getInt(0);
  treasuryGateType = c.get("structuregen", "treasuryGateType", 1).getInt(1);
  for(int dim = -1; dim <= 10; dim++)
    {
    // the nether and the end are off unless switched on
    c.get("structuregen", "dim" + dim, dim!=-1 && dim!=1);
    }
  }

/**
 * Structures may go in this world's dimension when its "dim<id>" switch is on (dimensions without
 * a switch get none) and: the overworld, nether and extra dimensions have vanilla structures on or
 * are forced; the end is forced.
 */
public boolean isDimensionEnabled(World world)
  {
  int dim = world.field_73011_w.field_76574_g;
  if(!CatapultMod.IDs.hasKey("structuregen", "dim" + dim))
    {
    return false;
    }
  if(!CatapultMod.IDs.get("structuregen", "dim" + dim, false).getBoolean(false))
    {
    return false;
    }
  boolean vanilla = world.func_72912_H().func_76089_r();
  if(dim==0)
    {
    return vanilla || forceOverworld;
    }
  if(dim==-1)
    {
    return vanilla || forceNether;
    }
  if(dim==1)
    {
    return forceEnd;
    }
  return vanilla || forceExtraDimensions;
  }

public boolean isBiomeEnabled(World world, int x, int z)
  {
  BiomeGenBase biome = world.func_72807_a(x, z);
  if(biome==null)
    {
    return true;
    }
  return CatapultMod.IDs.get("structuregenbiomes", biome.field_76791_y, true).getBoolean(true);
  }

/**
 * true when no structure stands within chunksBetweenStructures chunks of this one
 */
public boolean isFarEnough(int dim, int chunkX, int chunkZ)
  {
  for(int i = 0; i < generatedChunks.size(); i++)
    {
    int[] c = (int[])generatedChunks.get(i);
    if(c[0]==dim && Math.abs(c[1]-chunkX) < chunksBetweenStructures && Math.abs(c[2]-chunkZ) < chunksBetweenStructures)
      {
      return false;
      }
    }
  return true;
  }

/**
 * generatedChunks as one array, dimension, chunkX and chunkZ of each in turn
 */
public int[] getGeneratedChunks()
  {
  int[] data = new int[generatedChunks.size()*3];
  for(int i = 0; i < generatedChunks.size(); i++)
    {
    System.arraycopy((int[])generatedChunks.get(i), 0, data, i*3, 3);
    }
  return data;
  }

/**
 * replaces generatedChunks by those of an array from getGeneratedChunks
 */
public void setGeneratedChunks(int[] data)
  {
  generatedChunks.clear();
  for(int i = 0; i + 2 < data.length; i += 3)
    {
    generatedChunks.add(new int[]{data[i], data[i+1], data[i+2]});
    }
  }

@Override
public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
  {
  if(world.field_72995_K || !randomStructuresEnabled)
    {
    return;
    }
  int dim = world.field_73011_w.field_76574_g;
  if(!isDimensionEnabled(world) || !isFarEnough(dim, chunkX, chunkZ))
    {
    return;
    }
  int x = chunkX * 16 + 8;
  int z = chunkZ * 16 + 8;
  if(!isBiomeEnabled(world, x, z))
    {
    return;
    }
  int type = -1;
  if(randomTowers && random.nextInt(1000) < towerSpawnChance)
    {
    type = TOWER;
    }
  else if(randomBunkers && random.nextInt(1000) < bunkerSpawnChance)
    {
    type = BUNKER;
    }
  else if(random.nextInt(1000) < treasurySpawnChance)
    {
    type = TREASURY;
    }
  if(type < 0)
    {
    return;
    }
  int y = world.func_72825_h(x, z);
  if(y <= 0)
    {
    return;
    }
  // noted before building, so chunks made while building get no structure of their own nearby
  generatedChunks.add(new int[]{dim, chunkX, chunkZ});
  this.constructHostileBuilding(world, new BlockPosition(x, y, z), random.nextInt(4), type, random.nextInt(10), getVehicleTypeFor(type), getGateTypeFor(type));
  }

/**
 * the config's vehicle type for a hostile type: -1 (none) for those without a key or set to -1,
 * a catapult (0) for values outside -1..7
 */
public int getVehicleTypeFor(int type)
  {
  int v = -1;
  if(type==FORT){v = fortPrimaryVehicleType;}
  if(type==TOWER){v = towerPrimaryVehicleType;}
  if(v==-1){return -1;}
  return v < 0 || v > 7 ? 0 : v;
  }

/**
 * the config's gate type for a hostile type: 1 iron, any other value wooden (0); wooden for those
 * without a key
 */
public int getGateTypeFor(int type)
  {
  int g = 0;
  if(type==FORT){g = fortGateType;}
  if(type==TOWER){g = towerGateType;}
  if(type==TREASURY){g = treasuryGateType;}
  return g==1 ? 1 : 0;
  }

/**
 * Builds a hostile building at once: clears its space, then places it at pos (its close-left
 * corner at ground level) turned to facing, with its garrison, vehicle, gates and loot.
 * @return false for an unknown type
 */
public boolean constructHostileBuilding(World world, BlockPosition pos, int facing, int type, int rank, int vehicleType, int gateType)
  {
  ProcessedStructure s = CatapultMod.buildingRegistry.getHostileStructure((byte)type, (byte)rank, (byte)vehicleType, (byte)gateType);
  if(s==null)
    {
    return false;
    }
  ArrayList<BlockPosition> toClear = s.getBlocksToClear(facing, pos);
  for(BlockPosition p : toClear)
    {
    world.func_72832_d(p.x, p.y, p.z, 0, 0, 3);
    }
  ProcessedBuilder builder = new ProcessedBuilder(world, pos, facing, s, -1, true, "");
  builder.worldGenTick();
  return true;
  }

}
