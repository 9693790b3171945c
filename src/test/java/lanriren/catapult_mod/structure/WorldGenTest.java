package lanriren.catapult_mod.structure;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;
import lanriren.catapult_mod.kingdom.world_gen.WorldGenHandler;
import lanriren.catapult_mod.kingdom.world_gen.village_gen.VillageGenHandler;
import lanriren.catapult_mod.tracker.GameTracker;
import lanriren.catapult_mod.vehicle.VehicleBase;

import net.minecraft.profiler.Profiler;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Property;
import net.minecraftforge.event.world.WorldEvent;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * World generation: the registered generator places hostile buildings in new chunks as the config
 * says, and the village generator builds the fort and barracks pieces (x 6980-7700, z -20..30).
 */
public class WorldGenTest extends StructureTestBase
{
WorldGenHandler gen;
int towerChance;

@Before
public void switchRandomStructuresOn()
  {
  gen = CatapultMod.worldGen;
  // the harness starts the game with them off: the handler read that from the config
  assertFalse(gen.randomStructuresEnabled);
  assertTrue(GameRegistry.worldGenerators.contains(gen));
  towerChance = gen.towerSpawnChance;
  gen.randomStructuresEnabled = true;
  gen.towerSpawnChance = 1000;
  }

@After
public void switchThemOff()
  {
  gen.randomStructuresEnabled = false;
  gen.towerSpawnChance = towerChance;
  }

/** the chunk and its +x, +z neighbours made, as the server makes chunks: then the chunk is populated */
void makeChunk(int cx, int cz)
  {
  makeChunk(TestGame.server(), cx, cz);
  TestGame.ticks(1);
  }

void makeChunk(WorldServer world, int cx, int cz)
  {
  assertFalse(world.func_72916_c(cx, cz));
  world.func_72964_e(cx, cz);
  world.func_72964_e(cx + 1, cz);
  world.func_72964_e(cx, cz + 1);
  world.func_72964_e(cx + 1, cz + 1);
  }

@Test
public void newChunkGetsAHostileTowerWithItsGarrisonWhenTheConfigIsOn()
  {
  area = new int[] {7110, -10, 7150, 25};
  makeChunk(445, 0);
  // built at the chunk's middle (7128, 64, 8); its corner there is stone whatever way it faces
  assertEquals(1, id(7128, 64, 8));
  assertEquals(4, entities(SoldierHostile.class).size());
  assertEquals(1, entities(EntityGate.class).size());
  assertTrue(((EntityGate)entities(EntityGate.class).get(0)).isHostile);
  assertEquals(1, entities(VehicleBase.class).size());
  }

@Test
public void noStructureWithinChunksBetweenStructuresOfAnotherEvenAfterARestart() throws IOException
  {
  area = new int[] {7350, -10, 7420, 25};
  makeChunk(460, 0);
  assertEquals(1, id(7368, 64, 8));
  // the game started again: a new generator, which knows the structure placed from the world's stats file
  mc.field_71437_Z.saveWorlds();
  GameRegistry.worldGenerators.remove(gen);
  gen = CatapultMod.worldGen = new WorldGenHandler();
  GameRegistry.registerWorldGenerator(gen);
  gen.randomStructuresEnabled = true;
  gen.towerSpawnChance = 1000;
  GameTracker.instance().resetAllTrackedData();
  MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestGame.server()));
  makeChunk(460 + gen.chunksBetweenStructures - 1, 0);
  int x = (460 + gen.chunksBetweenStructures - 1) * 16 + 8;
  assertEquals(0, id(x, 64, 8));
  assertEquals(4, entities(SoldierHostile.class).size());
  }

@Test
public void noStructureInABiomeSwitchedOffOrWhenRandomStructuresAreOff()
  {
  area = new int[] {7660, -10, 7740, 25};
  // the flat world has one biome all over
  Property biome = CatapultMod.IDs.get("structuregenbiomes", TestGame.server().func_72807_a(7000, 0).field_76791_y, true);
  biome.set(false);
  try
    {
    makeChunk(480, 0);
    }
  finally
    {
    biome.set(true);
    }
  assertEquals(0, id(7688, 64, 8));
  gen.randomStructuresEnabled = false;
  makeChunk(482, 0);
  assertEquals(0, id(7720, 64, 8));
  assertEquals(0, entities(SoldierHostile.class).size());
  }

@Test
public void structuresOnlyInDimensionsTheConfigAllows()
  {
  WorldServer nether = new WorldServer(mc.field_71437_Z, new WorldInfo("nether", 1L, -1), new Profiler());
  makeChunk(nether, 0, 0);
  assertEquals(0, nether.func_72798_a(8, 64, 8));
  WorldServer extra = new WorldServer(mc.field_71437_Z, new WorldInfo("extra", 1L, 5), new Profiler());
  makeChunk(extra, 0, 0);
  assertEquals(1, extra.func_72798_a(8, 64, 8));
  }

@Test
public void villageGetsTheModsBarracksAndTheFortAtItsChance()
  {
  area = new int[] {6980, -20, 7060, 30};
  int chance = VillageGenHandler.instance().villageFortChance;
  VillageGenHandler.instance().villageFortChance = 0;
  assertEquals(1, TestGame.server().generateVillage(7040, 3).size());
  VillageGenHandler.instance().villageFortChance = 1000;
  List pieces = TestGame.server().generateVillage(7000, 3);
  VillageGenHandler.instance().villageFortChance = chance;
  assertEquals(2, pieces.size());
  assertTrue(pieces.get(0) instanceof VillageGenHandler.VillageFortPiece);
  assertTrue(pieces.get(1) instanceof VillageGenHandler.VillageBarracksPiece);
  // both facing south, each in its box: the fortress in x 7000-7008, z 3-11, its gateway at x 7003-7005;
  // the barracks in x 7010-7016
  assertEquals(1, id(7008, 67, 3));
  assertEquals(1, id(7000, 67, 11));
  assertEquals(0, id(7004, 66, 3));
  assertEquals(1, id(7002, 66, 3));
  assertEquals(5, id(7016, 67, 3));
  assertEquals(5, id(7010, 68, 11));
  assertEquals(6 + 6 + 6, entities(SoldierHostile.class).size());
  }

/** whichever way the village turns the fortress, it is built in the box it took */
@Test
public void villageFortIsBuiltInItsBoxWhicheverWayItFaces()
  {
  area = new int[] {7190, 30, 7290, 60};
  gen.randomStructuresEnabled = false;
  VillagerRegistry.IVillageCreationHandler handler = VillageGenHandler.instance().new VillageFortHandler();
  for(int facing = 0; facing < 4; facing++)
    {
    StructureComponent piece = (StructureComponent)handler.buildComponent(null, null, new ArrayList(), new Random(), 7200 + facing * 20, 64, 40, facing, 1);
    StructureBoundingBox box = piece.field_74887_e;
    piece.func_74875_a(TestGame.server(), new Random(), box);
    assertEquals(1, id(box.field_78897_a, 67, box.field_78896_c));
    assertEquals(1, id(box.field_78897_a, 67, box.field_78892_f));
    assertEquals(1, id(box.field_78893_d, 67, box.field_78896_c));
    assertEquals(1, id(box.field_78893_d, 67, box.field_78892_f));
    }
  }
}
