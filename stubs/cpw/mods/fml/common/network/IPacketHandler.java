// Stand-in for the host (FML for Minecraft 1.5.1): receives the custom payload packets of a mod's channels.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public interface IPacketHandler
{
/**
 * player is the receiving client's own player, or on the server the player who sent the packet
 */
public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player);
}
