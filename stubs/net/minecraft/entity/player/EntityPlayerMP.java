// Stand-in for the host (Minecraft 1.5.1): the server's copy of a player.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
public MinecraftServer field_71133_b;
/** the window id of the last container opened for this player */
public int field_71139_cq;

public EntityPlayerMP(MinecraftServer server, World world, String username)
  {
  super(world, username);
  this.field_71133_b = server;
  this.field_70129_M = 0.0F;
  }

public float func_70047_e()
  {
  return 1.62F;
  }

/** incrementWindowID */
public void func_71117_bO()
  {
  this.field_71139_cq = this.field_71139_cq % 100 + 1;
  }
}
