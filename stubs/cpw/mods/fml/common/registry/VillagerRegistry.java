// Stand-in for the host (FML for Minecraft 1.5.1): handlers that add a mod's own pieces to generated villages.
// The stand-in has no vanilla village piece classes, so the piece weight and the start piece are plain
// objects of the host's choosing; the run-time host's village generation asks each handler in turn.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
}
