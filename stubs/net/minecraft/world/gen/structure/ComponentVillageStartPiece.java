// Stand-in for the host (Minecraft 1.5.1): the first piece of a village, which the village generator hands
// to the pieces it builds; it builds nothing itself here.
package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.world.World;

public class ComponentVillageStartPiece extends ComponentVillage
{

public ComponentVillageStartPiece()
  {
  super(null, 0);
  }

public boolean func_74875_a(World world, Random random, StructureBoundingBox box)
  {
  return true;
  }
}
