package lanriren.catapult_mod.structure_generation.processed_buildings;

import java.util.ArrayList;
import java.util.HashMap;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.constructed_components.ConstructedChestLoot;
import lanriren.catapult_mod.structure_generation.constructed_components.ConstructedGate;
import lanriren.catapult_mod.structure_generation.constructed_components.ConstructedHostileSoldier;
import lanriren.catapult_mod.structure_generation.constructed_components.ConstructedVehicleGeneric;

/**
 * Holds the buildings of the mod, made in code when the mod starts (before any world exists):
 * the six that the drafting table draws and the structure item places (by name, or by item
 * damage 96-101), and the hostile set that the creative builder and world generation build
 * (types 0 to getLastHostileBuildingIndex()), each garrisoned as asked by getHostileStructure.
 * Templates face forward (+z) with their entrance on the close side (z 0).
 */
public class ProcessedBuildingRegistry
{

public static final int AIR = 0;
public static final int KEEP = -1;
public static final int STONE = 1;
public static final int PLANKS = 5;
public static final int OAK_STAIRS = 53;
public static final int CHEST = 54;
public static final int LADDER = 65;

/**
 * name to ProcessedStructure
 */
private HashMap buildings = new HashMap();

/**
 * HostileBuilding, by hostile type
 */
private ArrayList hostileBuildings = new ArrayList();

public ProcessedBuildingRegistry()
  {
  this.addBuilding(withGate(makeFortress("Small Fortress"), 3, 0, 0, 5, 2, 0));
  this.addBuilding(withGate(makeWatchTower("Watch Tower"), 2, 0, 0, 2, 1, 0));
  this.addBuilding(withGate(makeEngineeringBay("Engineering Bay"), 2, 0, 0, 4, 2, 0));
  this.addBuilding(withGate(makeBunkerUnderground("BunkerUGSmall"), 2, 1, 3, 2, 2, 3));
  this.addBuilding(finish(makeBunkerOnLand("BunkerOLSmall")));
  this.addBuilding(finish(makeBarracks("Barracks")));
  this.loadHostileBuildings();
  }

private void addBuilding(ProcessedStructure s)
  {
  this.buildings.put(s.name, s);
  }

/**
 * @return the building of that name, null if there is none
 */
public ProcessedStructure getBuilding(String name)
  {
  return (ProcessedStructure)this.buildings.get(name);
  }

/**
 * @return the building a structure item of that damage places, null for other damages
 */
public ProcessedStructure getStructureForDamage(int damage)
  {
  switch(damage)
    {
    case 96:
    return getBuilding("Small Fortress");
    case 97:
    return getBuilding("Watch Tower");
    case 98:
    return getBuilding("Engineering Bay");
    case 99:
    return getBuilding("BunkerUGSmall");
    case 100:
    return getBuilding("BunkerOLSmall");
    case 101:
    return getBuilding("Barracks");
    default:
    return null;
    }
  }

public int getLastHostileBuildingIndex()
  {
  return this.hostileBuildings.size()-1;
  }

public String getHostileName(int type)
  {
  if(type < 0 || type > getLastHostileBuildingIndex())
    {
    return "";
    }
  return ((HostileBuilding)this.hostileBuildings.get(type)).base.name;
  }

/**
 * A hostile building of the given type, with its soldiers of quality rank (0-9), the vehicle of
 * vehicleType (none for -1 or less), gates of gateType (ConstructedGate.getGateForType; none for
 * -1 or less) and loot of quality rank in its chests.
 * @return null for an unknown type
 */
public ProcessedStructure getHostileStructure(byte type, byte rank, byte vehicleType, byte gateType)
  {
  if(type < 0 || type > getLastHostileBuildingIndex())
    {
    return null;
    }
  HostileBuilding hb = (HostileBuilding)this.hostileBuildings.get(type);
  ProcessedStructure s = hb.base.copy();
  if(gateType >= 0)
    {
    for(int i = 0; i < hb.gates.size(); i++)
      {
      int[] g = (int[])hb.gates.get(i);
      s.components.add(ConstructedGate.getGateForType(gateType, new BlockPosition(g[0], g[1], g[2]), new BlockPosition(g[3], g[4], g[5]), 0));
      }
    }
  if(vehicleType >= 0 && hb.vehicle!=null)
    {
    s.components.add(new ConstructedVehicleGeneric(vehicleType, 0, rank, new BlockPosition(hb.vehicle[0], hb.vehicle[1], hb.vehicle[2]), 0));
    }
  for(int i = 0; i < hb.soldiers.size(); i++)
    {
    int[] d = (int[])hb.soldiers.get(i);
    s.components.add(new ConstructedHostileSoldier(new BlockPosition(d[0], d[1], d[2]), 0, rank, d[3], d[4]==1, d[5]==1, d[6]==1));
    }
  for(int i = 0; i < hb.chests.size(); i++)
    {
    int[] c = (int[])hb.chests.get(i);
    s.components.add(new ConstructedChestLoot(new BlockPosition(c[0], c[1], c[2]), 0, rank));
    }
  return s;
  }

/**
 * A hostile building: its blocks (chests included) and the spots of its gates, vehicle, soldiers
 * and chests, all in the template's frame.
 */
private static class HostileBuilding
{
ProcessedStructure base;
/**
 * int[]{x1,y1,z1, x2,y2,z2}
 */
ArrayList gates = new ArrayList();
/**
 * int[]{x,y,z}, or null for none
 */
int[] vehicle;
/**
 * int[]{x,y,z, class, ranged, longRange, mount} (flags 0/1)
 */
ArrayList soldiers = new ArrayList();
/**
 * int[]{x,y,z}
 */
ArrayList chests = new ArrayList();

HostileBuilding(ProcessedStructure base)
  {
  this.base = base;
  }

HostileBuilding gate(int x1, int y1, int z1, int x2, int y2, int z2)
  {
  gates.add(new int[]{x1, y1, z1, x2, y2, z2});
  return this;
  }

HostileBuilding vehicle(int x, int y, int z)
  {
  vehicle = new int[]{x, y, z};
  return this;
  }

HostileBuilding soldier(int x, int y, int z, int classNum, boolean ranged, boolean longRange, boolean mount)
  {
  soldiers.add(new int[]{x, y, z, classNum, ranged ? 1 : 0, longRange ? 1 : 0, mount ? 1 : 0});
  return this;
  }

/**
 * puts a chest (front toward the entrance) in the blocks and its loot spot in the list
 */
HostileBuilding chest(int x, int y, int z)
  {
  base.setBlock(x, y, z, CHEST, 2);
  chests.add(new int[]{x, y, z});
  return this;
  }

HostileBuilding finish()
  {
  base.computeBlockCounts();
  return this;
  }
}

/**
 * hostile types: 0 fortress, 1 watch tower, 2 bunker, 3 treasury, 4 barracks
 */
private void loadHostileBuildings()
  {
  hostileBuildings.add(new HostileBuilding(makeFortress("Fortress")).gate(3, 0, 0, 5, 2, 0).vehicle(4, 0, 4)
      .soldier(2, 0, 2, 0, false, false, false).soldier(6, 0, 2, 0, false, false, false)
      .soldier(2, 0, 6, 0, true, true, false).soldier(6, 0, 6, 0, true, true, false)
      .soldier(4, 0, 2, 2, false, false, false).soldier(5, 0, 4, 0, false, false, true)
      .chest(4, 0, 7).finish());
  hostileBuildings.add(new HostileBuilding(makeWatchTower("Watch Tower")).gate(2, 0, 0, 2, 1, 0).vehicle(2, 7, 2)
      .soldier(1, 7, 1, 0, true, true, false).soldier(1, 7, 3, 0, true, true, false)
      .soldier(3, 7, 2, 0, false, false, true).soldier(3, 0, 1, 0, false, false, false)
      .chest(1, 0, 3).finish());
  hostileBuildings.add(new HostileBuilding(makeBunkerOnLand("Bunker")).gate(2, 0, 0, 2, 1, 0).vehicle(2, 0, -2)
      .soldier(1, 0, 2, 0, true, false, false).soldier(3, 0, 2, 0, true, false, false)
      .soldier(1, 0, 3, 0, false, false, true)
      .chest(2, 0, 3).finish());
  hostileBuildings.add(new HostileBuilding(makeTreasury("Treasury")).gate(3, 0, 0, 3, 1, 0).vehicle(3, 0, -2)
      .soldier(2, 0, 2, 0, false, false, false).soldier(4, 0, 2, 0, false, false, false)
      .soldier(3, 0, 3, 0, true, true, false).soldier(2, 0, 1, 0, false, false, true)
      .chest(1, 0, 5).chest(3, 0, 5).chest(5, 0, 5).finish());
  hostileBuildings.add(new HostileBuilding(makeBarracks("Barracks")).gate(3, 0, 0, 3, 1, 0).vehicle(3, 0, -2)
      .soldier(1, 0, 2, 0, false, false, false).soldier(5, 0, 2, 0, false, false, false)
      .soldier(1, 0, 4, 0, true, false, false).soldier(5, 0, 4, 0, true, false, false)
      .soldier(3, 0, 6, 2, false, false, false).soldier(2, 0, 1, 0, false, false, true)
      .chest(1, 0, 7).finish());
  }

/**
 * adds a wooden gate component over the given box and makes the bill of materials
 */
private ProcessedStructure withGate(ProcessedStructure s, int x1, int y1, int z1, int x2, int y2, int z2)
  {
  s.components.add(new ConstructedGate(new BlockPosition(x1, y1, z1), new BlockPosition(x2, y2, z2), 0));
  return finish(s);
  }

private ProcessedStructure finish(ProcessedStructure s)
  {
  s.computeBlockCounts();
  return s;
  }

/**
 * 9x9 stone walls, 4 high, with a 3x3 gateway in the front wall
 */
private ProcessedStructure makeFortress(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 9, 4, 9);
  s.fillWalls(0, 0, 0, 8, 3, 8, STONE, 0);
  s.fill(3, 0, 0, 5, 2, 0, AIR, 0);
  return s;
  }

/**
 * 5x5 stone tower, 6 high, with a plank platform on top, a ladder up the back wall and a 1x2
 * doorway
 */
private ProcessedStructure makeWatchTower(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 5, 7, 5);
  s.fillWalls(0, 0, 0, 4, 5, 4, STONE, 0);
  s.fill(0, 6, 0, 4, 6, 4, PLANKS, 0);
  s.fill(2, 0, 3, 2, 6, 3, LADDER, 2);
  s.fill(2, 0, 0, 2, 1, 0, AIR, 0);
  return s;
  }

/**
 * 7x9 plank hall under a stone roof, with a 3x3 gateway for vehicles
 */
private ProcessedStructure makeEngineeringBay(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 7, 5, 9);
  s.fillWalls(0, 0, 0, 6, 3, 8, PLANKS, 0);
  s.fill(0, 4, 0, 6, 4, 8, STONE, 0);
  s.fill(2, 0, 0, 4, 2, 0, AIR, 0);
  return s;
  }

/**
 * A stone room sunk below the build position (yOffset 3, its roof level with it) at the back,
 * reached down a walled stair trench at the front through a 1x2 doorway. The ground around the
 * trench is kept.
 */
private ProcessedStructure makeBunkerUnderground(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 5, 4, 9);
  s.yOffset = 3;
  s.fill(0, 0, 0, 4, 3, 8, KEEP, 0);
  // the room
  s.fill(0, 0, 3, 4, 0, 8, STONE, 0);
  s.fillWalls(0, 1, 3, 4, 2, 8, STONE, 0);
  s.fill(1, 1, 4, 3, 2, 7, AIR, 0);
  s.fill(0, 3, 3, 4, 3, 8, STONE, 0);
  s.fill(2, 1, 3, 2, 2, 3, AIR, 0);
  // the trench
  s.fill(1, 0, 0, 1, 2, 2, STONE, 0);
  s.fill(3, 0, 0, 3, 2, 2, STONE, 0);
  s.fill(2, 0, 0, 2, 0, 2, STONE, 0);
  s.fill(2, 1, 0, 2, 3, 2, AIR, 0);
  s.setBlock(2, 1, 0, STONE, 0);
  s.setBlock(2, 2, 0, OAK_STAIRS, 3);
  s.setBlock(2, 1, 1, OAK_STAIRS, 3);
  return s;
  }

/**
 * 5x5 stone blockhouse, 3 high under a stone roof, with a 1x2 doorway
 */
private ProcessedStructure makeBunkerOnLand(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 5, 4, 5);
  s.fillWalls(0, 0, 0, 4, 2, 4, STONE, 0);
  s.fill(0, 3, 0, 4, 3, 4, STONE, 0);
  s.fill(2, 0, 0, 2, 1, 0, AIR, 0);
  return s;
  }

/**
 * 7x9 plank hall, 4 high under a plank roof, with a 1x2 doorway
 */
private ProcessedStructure makeBarracks(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 7, 5, 9);
  s.fillWalls(0, 0, 0, 6, 3, 8, PLANKS, 0);
  s.fill(0, 4, 0, 6, 4, 8, PLANKS, 0);
  s.fill(3, 0, 0, 3, 1, 0, AIR, 0);
  return s;
  }

/**
 * 7x7 stone vault, 4 high under a stone roof, with a 1x2 doorway (hostile only)
 */
private ProcessedStructure makeTreasury(String name)
  {
  ProcessedStructure s = new ProcessedStructure(name, 7, 5, 7);
  s.fillWalls(0, 0, 0, 6, 3, 6, STONE, 0);
  s.fill(0, 4, 0, 6, 4, 6, STONE, 0);
  s.fill(3, 0, 0, 3, 1, 0, AIR, 0);
  return s;
  }

}
