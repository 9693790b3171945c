// Stands in for the host: Minecraft 1.5.1 RenderEngine; textures are not loaded, a missing file is no error.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureMap;

public class RenderEngine
{

/** textureMapBlocks */
public TextureMap field_94154_l = new TextureMap(0);
/** textureMapItems */
public TextureMap field_94155_m = new TextureMap(1);

/**
 * bindTexture by path (binds nothing: the stand-in draws nothing)
 */
public void func_98187_b(String path)
  {
  }

/**
 * refreshTextureMaps: blocks and items register their icons
 */
public void func_94152_c()
  {
  this.field_94154_l.func_94247_b();
  this.field_94155_m.func_94247_b();
  }

}
