// Stand-in for the host (Minecraft 1.5.1): one piece of a generated structure, with its box and facing.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public abstract class StructureComponent
{
/** boundingBox */
public StructureBoundingBox field_74887_e;
/** coordBaseMode: the facing, 0 south, 1 west, 2 north, 3 east */
public int field_74885_f;
/** componentType */
public int field_74886_g;

protected StructureComponent(int componentType)
  {
  this.field_74886_g = componentType;
  }

/**
 * addComponentParts: builds the part of the piece that lies in the box (one chunk of the world)
 */
public abstract boolean func_74875_a(World world, Random random, StructureBoundingBox box);

/** findIntersecting: the piece in the list whose box meets the box, or null */
public static StructureComponent func_74883_a(List pieces, StructureBoundingBox box)
  {
  for (int i = 0; i < pieces.size(); i++)
    {
    StructureComponent piece = (StructureComponent)pieces.get(i);
    if (piece.field_74887_e != null && piece.field_74887_e.func_78884_a(box))
      {
      return piece;
      }
    }
  return null;
  }
}
