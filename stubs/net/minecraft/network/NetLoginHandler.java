// Stand-in for the host (Minecraft 1.5.1): the server end of a connection while the player logs in.
package net.minecraft.network;

import net.minecraft.network.packet.NetHandler;

public class NetLoginHandler extends NetHandler
{
public String field_72543_h;

public NetLoginHandler(String username)
  {
  this.field_72543_h = username;
  }
}
