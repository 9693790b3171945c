// Stand-in for the host (FML for Minecraft 1.5.1): the hook through which GUIs are opened and packets travel.
// The run-time host sets FMLNetworkHandler.host; until then opening a GUI or sending a packet does nothing.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

public interface NetworkHost
{
/**
 * open GUI modGuiId of mod for player: on a server player build the server element (a Container) and,
 * when it is non-null, have the client open its client element; on a client player open the client element
 */
public void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z);

/**
 * client to server
 */
public void sendToServer(Packet packet);

/**
 * server to the client of one player
 */
public void sendToPlayer(Packet packet, Player player);

/**
 * server to every player within range of the point in dimension dimensionId
 */
public void sendToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet);

/**
 * server to every player
 */
public void sendToAllPlayers(Packet packet);
}
