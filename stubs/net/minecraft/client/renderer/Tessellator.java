// Stands in for the host: Minecraft 1.5.1 Tessellator; vertices are counted, nothing is drawn.
package net.minecraft.client.renderer;

public class Tessellator
{

/** instance */
public static Tessellator field_78398_a = new Tessellator();

/** drawMode */
public int field_78409_u;
/** vertexCount */
public int field_78406_i;
/** isDrawing */
public boolean field_78415_z;

/** startDrawing with a GL draw mode */
public void func_78371_b(int drawMode)
  {
  this.field_78409_u = drawMode;
  this.field_78406_i = 0;
  this.field_78415_z = true;
  }

/** startDrawingQuads */
public void func_78382_b()
  {
  this.func_78371_b(7);
  }

/** addVertex */
public void func_78377_a(double x, double y, double z)
  {
  ++this.field_78406_i;
  }

/** addVertexWithUV */
public void func_78374_a(double x, double y, double z, double u, double v)
  {
  this.func_78377_a(x, y, z);
  }

/** setBrightness (nothing is lit) */
public void func_78380_c(int brightness)
  {
  }

/** setColorOpaque_F (nothing is coloured) */
public void func_78386_a(float red, float green, float blue)
  {
  }

/** setColorOpaque (nothing is coloured) */
public void func_78376_a(int red, int green, int blue)
  {
  }

/**
 * draw: ends the drawing; returns the number of vertices
 */
public int func_78381_a()
  {
  int count = this.field_78406_i;
  this.field_78406_i = 0;
  this.field_78415_z = false;
  return count;
  }

}
