// Stands in for the host: Minecraft 1.5.1 EntityClientPlayerMP, the client's player in a client world; the stand-in's run-time links it to the server.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP
{

public EntityClientPlayerMP(Minecraft mc, World world, String username)
  {
  super(mc, world, username);
  }

}
