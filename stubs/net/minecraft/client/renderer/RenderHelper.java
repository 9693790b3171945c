// Stands in for the host: Minecraft 1.5.1 RenderHelper; lighting calls do nothing.
package net.minecraft.client.renderer;

public class RenderHelper
{

/** disableStandardItemLighting */
public static void func_74518_a()
  {
  }

/** enableStandardItemLighting */
public static void func_74519_b()
  {
  }

/** enableGUIStandardItemLighting */
public static void func_74520_c()
  {
  }

}
