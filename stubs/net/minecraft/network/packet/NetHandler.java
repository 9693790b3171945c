// Stand-in for the host (Minecraft 1.5.1): what handles the packets of one connection end.
package net.minecraft.network.packet;

public abstract class NetHandler
{
/** handleCustomPayload */
public void func_72501_a(Packet250CustomPayload packet)
  {
  }

/** handleTileEntityData */
public void func_72468_a(Packet132TileEntityData packet)
  {
  }
}
