// Stand-in for the host (Minecraft 1.5.1): math helpers.
package net.minecraft.util;

public class MathHelper
{
/**
 * The game's sin and cos read a lookup table; these compute exactly.
 */
public static float func_76126_a(float f) { return (float)Math.sin(f); }
public static float func_76134_b(float f) { return (float)Math.cos(f); }
public static float func_76129_c(float f) { return (float)Math.sqrt(f); }
public static float func_76133_a(double d) { return (float)Math.sqrt(d); }
public static int func_76141_d(float f) { return (int)Math.floor(f); }
public static int func_76128_c(double d) { return (int)Math.floor(d); }
public static int func_76143_f(double d) { return (int)Math.ceil(d); }
public static double func_76132_a(double a, double b) { return Math.max(Math.abs(a), Math.abs(b)); }

public static float func_76142_g(float f)
  {
  f %= 360.0F;
  if (f >= 180.0F)
    {
    f -= 360.0F;
    }
  if (f < -180.0F)
    {
    f += 360.0F;
    }
  return f;
  }
}
