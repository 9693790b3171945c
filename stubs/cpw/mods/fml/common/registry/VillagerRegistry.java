// Stand-in for the host (FML for Minecraft 1.5.1): handlers that add a mod's own pieces to generated villages.
// The stand-in has no vanilla village piece classes: the piece weight is a PieceWeight, a piece is an
// IVillagePiece and the start piece a plain object of the host's choosing; the run-time host's village
// generation asks each handler in turn for its weight and piece, then builds each piece in the world.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class VillagerRegistry
{
private static VillagerRegistry instance = new VillagerRegistry();

/**
 * IVillageCreationHandler, in order of registration
 */
public List villageCreationHandlers = new ArrayList();

public static VillagerRegistry instance()
  {
  return instance;
  }

public void registerVillageCreationHandler(IVillageCreationHandler handler)
  {
  villageCreationHandlers.add(handler);
  }

/**
 * one kind of village piece a mod adds
 */
public interface IVillageCreationHandler
  {
  /**
   * the weight (and how many may be placed) of this piece for a village of the given size
   */
  public Object getVillagePieceWeight(Random random, int size);

  /**
   * the class of the piece; the village generator asks for it when it picks this weight
   */
  public Class getComponentClass();

  /**
   * builds the piece at x, y, z facing coordBaseMode, or returns null when it does not fit among
   * pieces
   */
  public Object buildComponent(Object villagePiece, Object startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType);
  }

/**
 * stands in for the game's village piece weight (StructureVillagePieceWeight): the piece class, its
 * weight and how many of it a village may hold; getVillagePieceWeight returns one
 */
public static class PieceWeight
  {
  public Class pieceClass;
  public int weight;
  public int maxCount;

  public PieceWeight(Class pieceClass, int weight, int maxCount)
    {
    this.pieceClass = pieceClass;
    this.weight = weight;
    this.maxCount = maxCount;
    }
  }

/**
 * stands in for the game's village piece (a StructureComponent): once the village is laid out, the
 * village generator calls addComponentParts on each piece buildComponent returned, with the world
 */
public interface IVillagePiece
  {
  public boolean addComponentParts(World world, Random random);
  }
}
