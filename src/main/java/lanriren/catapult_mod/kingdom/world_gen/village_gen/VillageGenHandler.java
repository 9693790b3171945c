package lanriren.catapult_mod.kingdom.world_gen.village_gen;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.structure.ComponentVillage;
import net.minecraft.world.gen.structure.ComponentVillageStartPiece;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieceWeight;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.kingdom.world_gen.WorldGenHandler;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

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
 * A hostile building of one type placed as a village piece: its box the building's size at the
 * position and facing the village gives it, with a garrison of a random rank and the world-gen
 * vehicle and gate types. It is built once, at the box's corner, on the ground level the first
 * chunk it is built in gives.
 */
public static class VillagePiece extends ComponentVillage
{
public int type;
public int rank;
boolean built = false;

public VillagePiece(ComponentVillageStartPiece start, int componentType, StructureBoundingBox box, int coordBaseMode, int type, int rank)
  {
  super(start, componentType);
  this.field_74887_e = box;
  this.field_74885_f = coordBaseMode & 3;
  this.type = type;
  this.rank = rank;
  }

/**
 * the box of the building of this type at x, y, z facing coordBaseMode, or null when it may not go
 * there or meets another piece
 */
public static StructureBoundingBox getBoxFor(int type, List pieces, int x, int y, int z, int coordBaseMode)
  {
  ProcessedStructure s = CatapultMod.buildingRegistry.getHostileStructure((byte)type, (byte)0, (byte)-1, (byte)-1);
  StructureBoundingBox box = StructureBoundingBox.func_78889_a(x, y - s.yOffset, z, 0, 0, 0, s.xSize, s.ySize, s.zSize, coordBaseMode & 3);
  return func_74895_a(box) && StructureComponent.func_74883_a(pieces, box) == null ? box : null;
  }

@Override
public boolean func_74875_a(World world, Random random, StructureBoundingBox chunkBox)
  {
  int ground = this.func_74889_b(world, chunkBox);
  if(built || ground < 0)
    {
    return true;
    }
  built = true;
  StructureBoundingBox box = this.field_74887_e;
  int facing = this.field_74885_f;
  // the close-left corner: the one from which the building's right and forward both lead into the box
  int x = facing==0 || facing==1 ? box.field_78893_d : box.field_78897_a;
  int z = facing==1 || facing==2 ? box.field_78892_f : box.field_78896_c;
  WorldGenHandler gen = CatapultMod.worldGen;
  return gen.constructHostileBuilding(world, new BlockPosition(x, ground, z), facing, type, rank, gen.getVehicleTypeFor(type), gen.getGateTypeFor(type));
  }
}

public static class VillageFortPiece extends VillagePiece
{
public VillageFortPiece(ComponentVillageStartPiece start, int componentType, StructureBoundingBox box, int coordBaseMode, int rank)
  {
  super(start, componentType, box, coordBaseMode, WorldGenHandler.FORT, rank);
  }
}

public static class VillageBarracksPiece extends VillagePiece
{
public VillageBarracksPiece(ComponentVillageStartPiece start, int componentType, StructureBoundingBox box, int coordBaseMode, int rank)
  {
  super(start, componentType, box, coordBaseMode, WorldGenHandler.BARRACKS, rank);
  }
}

/**
 * the fortress: at most one per village, present in villageFortChance tenths of a percent of them
 */
public class VillageFortHandler implements VillagerRegistry.IVillageCreationHandler
{
@Override
public StructureVillagePieceWeight getVillagePieceWeight(Random random, int size)
  {
  return new StructureVillagePieceWeight(VillageFortPiece.class, 20, random.nextInt(1000) < villageFortChance ? 1 : 0);
  }

@Override
public Class getComponentClass()
  {
  return VillageFortPiece.class;
  }

@Override
public Object buildComponent(StructureVillagePieceWeight villagePiece, ComponentVillageStartPiece startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType)
  {
  StructureBoundingBox box = VillagePiece.getBoxFor(WorldGenHandler.FORT, pieces, x, y, z, coordBaseMode);
  return box==null ? null : new VillageFortPiece(startPiece, componentType, box, coordBaseMode, random.nextInt(10));
  }
}

/**
 * the barracks: at most one per village
 */
public class VillageBarracksHandler implements VillagerRegistry.IVillageCreationHandler
{
@Override
public StructureVillagePieceWeight getVillagePieceWeight(Random random, int size)
  {
  return new StructureVillagePieceWeight(VillageBarracksPiece.class, 20, 1);
  }

@Override
public Class getComponentClass()
  {
  return VillageBarracksPiece.class;
  }

@Override
public Object buildComponent(StructureVillagePieceWeight villagePiece, ComponentVillageStartPiece startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType)
  {
  StructureBoundingBox box = VillagePiece.getBoxFor(WorldGenHandler.BARRACKS, pieces, x, y, z, coordBaseMode);
  return box==null ? null : new VillageBarracksPiece(startPiece, componentType, box, coordBaseMode, random.nextInt(10));
  }
}

}
