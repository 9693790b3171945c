// Stands in for the host: Minecraft 1.5.1 TextureStitched, one registered icon (the stand-in stitches no sheet: each icon covers the whole texture).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public class TextureStitched implements Icon
{

/** the name the icon was registered under */
public String field_94235_h;

public TextureStitched(String name)
  {
  this.field_94235_h = name;
  }

public float func_94209_e()
  {
  return 0.0F;
  }

public float func_94212_f()
  {
  return 1.0F;
  }

public float func_94206_g()
  {
  return 0.0F;
  }

public float func_94210_h()
  {
  return 1.0F;
  }

}
