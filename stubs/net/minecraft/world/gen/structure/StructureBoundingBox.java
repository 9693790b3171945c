// Stand-in for the host (Minecraft 1.5.1): the box a structure piece takes, corners included.
package net.minecraft.world.gen.structure;

public class StructureBoundingBox
{
/** min x, y, z */
public int field_78897_a;
public int field_78895_b;
public int field_78896_c;
/** max x, y, z */
public int field_78893_d;
public int field_78894_e;
public int field_78892_f;

public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
  {
  this.field_78897_a = minX;
  this.field_78895_b = minY;
  this.field_78896_c = minZ;
  this.field_78893_d = maxX;
  this.field_78894_e = maxY;
  this.field_78892_f = maxZ;
  }

/**
 * getComponentToAddBoundingBox: a box sizeX by sizeY by sizeZ, moved offX, offY, offZ from x, y, z,
 * turned to coordBaseMode: its z axis runs along the facing (0 +z, 1 -x, 2 -z, 3 +x), its x axis
 * across it (+x facing 0 or 2, +z facing 1 or 3)
 */
public static StructureBoundingBox func_78889_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, int coordBaseMode)
  {
  int alongX = coordBaseMode == 1 ? -1 : coordBaseMode == 3 ? 1 : 0;
  int alongZ = coordBaseMode == 0 ? 1 : coordBaseMode == 2 ? -1 : 0;
  int acrossX = 1 - coordBaseMode % 2;
  int acrossZ = coordBaseMode % 2;
  int x1 = x + offX * acrossX + offZ * alongX;
  int z1 = z + offX * acrossZ + offZ * alongZ;
  int x2 = x1 + (sizeX - 1) * acrossX + (sizeZ - 1) * alongX;
  int z2 = z1 + (sizeX - 1) * acrossZ + (sizeZ - 1) * alongZ;
  return new StructureBoundingBox(Math.min(x1, x2), y + offY, Math.min(z1, z2), Math.max(x1, x2), y + offY + sizeY - 1, Math.max(z1, z2));
  }

/** intersectsWith */
public boolean func_78884_a(StructureBoundingBox box)
  {
  return this.field_78893_d >= box.field_78897_a && this.field_78897_a <= box.field_78893_d && this.field_78892_f >= box.field_78896_c && this.field_78896_c <= box.field_78892_f && this.field_78894_e >= box.field_78895_b && this.field_78895_b <= box.field_78894_e;
  }
}
