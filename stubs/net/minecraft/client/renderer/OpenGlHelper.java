// Stands in for the host: Minecraft 1.5.1 OpenGlHelper; texture unit calls do nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper
{

/** defaultTexUnit: GL_TEXTURE0 */
public static int field_77478_a = 33984;
/** lightmapTexUnit: GL_TEXTURE1 */
public static int field_77476_b = 33985;

/** setActiveTexture */
public static void func_77473_a(int texture)
  {
  }

}
