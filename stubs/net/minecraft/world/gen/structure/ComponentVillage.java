// Stand-in for the host (Minecraft 1.5.1): a piece of a village.
package net.minecraft.world.gen.structure;

import net.minecraft.world.World;

public abstract class ComponentVillage extends StructureComponent
{

protected ComponentVillage(ComponentVillageStartPiece start, int componentType)
  {
  super(componentType);
  }

/**
 * getAverageGroundLevel: the mean height of the top solid block over the columns of this piece's box
 * that lie in the box, or -1 where none does
 */
protected int func_74889_b(World world, StructureBoundingBox box)
  {
  StructureBoundingBox own = this.field_74887_e;
  int sum = 0;
  int count = 0;
  for (int x = Math.max(own.field_78897_a, box.field_78897_a); x <= Math.min(own.field_78893_d, box.field_78893_d); x++)
    {
    for (int z = Math.max(own.field_78896_c, box.field_78896_c); z <= Math.min(own.field_78892_f, box.field_78892_f); z++)
      {
      sum += world.func_72825_h(x, z);
      count++;
      }
    }
  return count == 0 ? -1 : sum / count;
  }

/** canVillageGoDeeper: whether a piece may take the box, which must lie above the world's bottom layers */
protected static boolean func_74895_a(StructureBoundingBox box)
  {
  return box != null && box.field_78895_b > 10;
  }
}
