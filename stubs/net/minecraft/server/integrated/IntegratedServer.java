// Stand-in for the host (Minecraft 1.5.1): the single-player server inside the client.
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer
{
public IntegratedServer(File baseDir, String folder)
  {
  super(baseDir);
  this.func_71261_m(folder);
  }

public boolean func_71262_S()
  {
  return false;
  }
}
