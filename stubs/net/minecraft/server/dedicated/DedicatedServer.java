// Stand-in for the host (Minecraft 1.5.1): a stand-alone server (the stand-in runs none; the code tests for the type).
package net.minecraft.server.dedicated;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class DedicatedServer extends MinecraftServer
{
public DedicatedServer(File baseDir, String folder)
  {
  super(baseDir);
  this.func_71261_m(folder);
  }
}
