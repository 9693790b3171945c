package lanriren.catapult_mod.utility;

/**
 * One rectangle of a texture file: its top-left corner (u,v) in the texture, its size, and the
 * texture's path. Drawn by GuiContainerAdvanced.renderTexturedAreaAjustedColored.
 */
public class TexturedArea
{

public int u;
public int v;
public int width;
public int height;
public String texture;

public TexturedArea(int u, int v, int width, int height, String texture)
  {
  this.u = u;
  this.v = v;
  this.width = width;
  this.height = height;
  this.texture = texture;
  }

}
