// Stand-in for the host (Minecraft 1.5.1): how often a kind of village piece is picked and how many of it a
// village holds.
package net.minecraft.world.gen.structure;

public class StructureVillagePieceWeight
{
/** the piece class */
public Class field_75090_a;
/** weight */
public final int field_75088_b;
/** how many were placed */
public int field_75089_c;
/** how many a village may hold; 0 means none */
public int field_75087_d;

public StructureVillagePieceWeight(Class pieceClass, int weight, int limit)
  {
  this.field_75090_a = pieceClass;
  this.field_75088_b = weight;
  this.field_75087_d = limit;
  }
}
