// Stand-in for the host (FML for Minecraft 1.5.1): sends packets through the run-time host's NetworkHost.
package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet;

/**
 * Each send forwards unchanged to FMLNetworkHandler.host, and the packet is silently dropped while
 * that is null.
 */
public class PacketDispatcher
{

public static void sendPacketToServer(Packet packet)
  {
  if(FMLNetworkHandler.host!=null)
    {
    FMLNetworkHandler.host.sendToServer(packet);
    }
  }

public static void sendPacketToPlayer(Packet packet, Player player)
  {
  if(FMLNetworkHandler.host!=null)
    {
    FMLNetworkHandler.host.sendToPlayer(packet, player);
    }
  }

public static void sendPacketToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet)
  {
  if(FMLNetworkHandler.host!=null)
    {
    FMLNetworkHandler.host.sendToAllAround(x, y, z, range, dimensionId, packet);
    }
  }

public static void sendPacketToAllPlayers(Packet packet)
  {
  if(FMLNetworkHandler.host!=null)
    {
    FMLNetworkHandler.host.sendToAllPlayers(packet);
    }
  }
}
