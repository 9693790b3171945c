package lanriren.catapult_mod.kingdom.world_gen.village_gen;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.kingdom.world_gen.WorldGenHandler;

/**
 * Adds hostile buildings to generated villages: a fortress (config "villageFort", with a
 * "villageFortChance" in tenths of a percent per village) and a barracks ("villageBarracks"),
 * when village structures are on ("worldgen" villageStructuresEnabled). Each is a village creation
 * handler whose piece builds its building through WorldGenHandler.constructHostileBuilding.
 */
public class VillageGenHandler
{

private static VillageGenHandler INSTANCE;

public static VillageGenHandler instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new VillageGenHandler();
    }
  return INSTANCE;
  }

public boolean villageFort;
public int villageFortChance;
public boolean villageBarracks;

private VillageGenHandler()
  {
  }

/**
 * reads the config and registers the enabled handlers
 */
public void load()
  {
  villageFort = CatapultMod.IDs.get("structuregen", "villageFort", true).getBoolean(true);
  villageFortChance = CatapultMod.IDs.get("structuregen", "villageFortChance", 500).getInt(500);
  villageBarracks = CatapultMod.IDs.get("structuregen", "villageBarracks", true).getBoolean(true);
  if(!CatapultMod.worldGen.villageStructuresEnabled)
    {
    return;
    }
  if(villageFort)
    {
    VillagerRegistry.instance().registerVillageCreationHandler(new VillageFortHandler());
    }
  if(villageBarracks)
    {
    VillagerRegistry.instance().registerVillageCreationHandler(new VillageBarracksHandler());
    }
  }

/**
 * A hostile building of one type placed as a village piece: at the position and facing the
 * village gives it, with a garrison of a random rank and the world-gen vehicle and gate types.
 */
public static class VillagePiece implements VillagerRegistry.IVillagePiece
{
public int type;
public BlockPosition pos;
public int facing;
public int rank;

public VillagePiece(int type, int x, int y, int z, int facing, int rank)
  {
  this.type = type;
  this.pos = new BlockPosition(x, y, z);
  this.facing = facing & 3;
  this.rank = rank;
  }

@Override
public boolean addComponentParts(World world, Random random)
  {
  WorldGenHandler gen = CatapultMod.worldGen;
  return gen.constructHostileBuilding(world, pos, facing, type, rank, gen.getVehicleTypeFor(type), gen.getGateTypeFor(type));
  }
}

public static class VillageFortPiece extends VillagePiece
{
public VillageFortPiece(int x, int y, int z, int facing, int rank)
  {
  super(WorldGenHandler.FORT, x, y, z, facing, rank);
  }
}

public static class VillageBarracksPiece extends VillagePiece
{
public VillageBarracksPiece(int x, int y, int z, int facing, int rank)
  {
  super(WorldGenHandler.BARRACKS, x, y, z, facing, rank);
  }
}

/**
 * the fortress: at most one per village, present in villageFortChance tenths of a percent of them
 */
public class VillageFortHandler implements VillagerRegistry.IVillageCreationHandler
{
@Override
public Object getVillagePieceWeight(Random random, int size)
  {
  return new VillagerRegistry.PieceWeight(VillageFortPiece.class, 20, random.nextInt(1000) < villageFortChance ? 1 : 0);
  }

@Override
public Class getComponentClass()
  {
  return VillageFortPiece.class;
  }

@Override
public Object buildComponent(Object villagePiece, Object startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType)
  {
  return new VillageFortPiece(x, y, z, coordBaseMode, random.nextInt(10));
  }
}

/**
 * the barracks: at most one per village
 */
public class VillageBarracksHandler implements VillagerRegistry.IVillageCreationHandler
{
@Override
public Object getVillagePieceWeight(Random random, int size)
  {
  return new VillagerRegistry.PieceWeight(VillageBarracksPiece.class, 20, 1);
  }

@Override
public Class getComponentClass()
  {
  return VillageBarracksPiece.class;
  }

@Override
public Object buildComponent(Object villagePiece, Object startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType)
  {
  return new VillageBarracksPiece(x, y, z, coordBaseMode, random.nextInt(10));
  }
}

}
