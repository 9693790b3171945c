// Stands in for the host: Minecraft 1.5.1 RenderEngine; textures are not loaded, a missing file is no error.
package net.minecraft.client.renderer;

public class RenderEngine
{

/**
 * bindTexture by path (binds nothing: the stand-in draws nothing)
 */
public void func_98187_b(String path)
  {
  }

}
