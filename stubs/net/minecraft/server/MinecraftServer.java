// Stand-in for the host (Minecraft 1.5.1): the (integrated or dedicated) server: its folder, save name and worlds.
package net.minecraft.server;

import java.io.File;

import net.minecraft.world.WorldServer;

public abstract class MinecraftServer
{
private static MinecraftServer field_71309_l;
/** the base folder ("" resolves to it) */
private final File field_71308_o;
private String field_71294_K;
public WorldServer[] field_71305_c = new WorldServer[0];
private boolean field_71317_u = true;

public MinecraftServer(File baseDir)
  {
  field_71309_l = this;
  this.field_71308_o = baseDir;
  }

public static MinecraftServer func_71276_C()
  {
  return field_71309_l;
  }

/** getFile: a file under the server's base folder */
public File func_71209_f(String name)
  {
  return new File(this.field_71308_o, name);
  }

public String func_71270_I()
  {
  return this.field_71294_K;
  }

public void func_71261_m(String folder)
  {
  this.field_71294_K = folder;
  }

public WorldServer func_71218_a(int dimension)
  {
  for (int i = 0; i < this.field_71305_c.length; i++)
    {
    if (this.field_71305_c[i] != null && this.field_71305_c[i].func_72912_H().func_76076_i() == dimension)
      {
      return this.field_71305_c[i];
      }
    }
  return this.field_71305_c.length > 0 ? this.field_71305_c[0] : null;
  }

public void func_71263_m()
  {
  this.field_71317_u = false;
  }
}
