// Stand-in for the host (Minecraft 1.5.1): math helpers.
package net.minecraft.util;

import java.util.Random;

public class MathHelper
{
public static float func_76126_a(float f) { return (float)Math.sin(f); }
public static float func_76134_b(float f) { return (float)Math.cos(f); }
public static float func_76129_c(float f) { return (float)Math.sqrt(f); }
public static float func_76133_a(double d) { return (float)Math.sqrt(d); }
public static int func_76141_d(float f) { return (int)Math.floor(f); }
public static int func_76128_c(double d) { return (int)Math.floor(d); }
public static long func_76124_d(double d) { return (long)Math.floor(d); }
public static int func_76140_b(double d) { return (int)(d + 1024.0D) - 1024; }
public static float func_76135_e(float f) { return f >= 0.0F ? f : -f; }
public static int func_76130_a(int i) { return i >= 0 ? i : -i; }
public static int func_76123_f(float f) { return (int)Math.ceil(f); }
public static int func_76143_f(double d) { return (int)Math.ceil(d); }
public static int func_76125_a(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }
public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }
public static double func_76132_a(double a, double b) { return Math.max(Math.abs(a), Math.abs(b)); }
public static int func_76136_a(Random r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
public static double func_82716_a(Random r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }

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

public static double func_76138_g(double d)
  {
  d %= 360.0D;
  if (d >= 180.0D)
    {
    d -= 360.0D;
    }
  if (d < -180.0D)
    {
    d += 360.0D;
    }
  return d;
  }
}
