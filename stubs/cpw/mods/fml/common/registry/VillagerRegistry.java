// Stand-in for the host (FML for Minecraft 1.5.1): handlers that add a mod's own pieces to generated villages;
// the village generator (WorldServer.generateVillage here) asks each handler in turn for its weight and
// pieces, then builds each piece in the world.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.gen.structure.ComponentVillageStartPiece;
import net.minecraft.world.gen.structure.StructureVillagePieceWeight;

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
  public StructureVillagePieceWeight getVillagePieceWeight(Random random, int size);

  /**
   * the class of the piece; the village generator asks for it when it picks this weight
   */
  public Class getComponentClass();

  /**
   * builds the piece (a ComponentVillage) at x, y, z facing coordBaseMode, or returns null when it
   * does not fit among pieces
   */
  public Object buildComponent(StructureVillagePieceWeight villagePiece, ComponentVillageStartPiece startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType);
  }
}
