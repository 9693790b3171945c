// Stand-in for the host (Minecraft 1.5.1): the server's world.
package net.minecraft.world;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World
{
private final MinecraftServer field_73061_a;

public WorldServer(MinecraftServer server, WorldInfo info, Profiler profiler)
  {
  super(info, profiler, false);
  this.field_73061_a = server;
  }

public MinecraftServer func_73046_m()
  {
  return this.field_73061_a;
  }
}
