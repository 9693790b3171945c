// Stand-in for the host (FML for Minecraft 1.5.1): told of network connections opening, logging in and closing.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.NetLoginHandler;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;
import net.minecraft.server.MinecraftServer;

public interface IConnectionHandler
{
/**
 * server side: a player has logged in
 */
public void playerLoggedIn(Player player, NetHandler netHandler, INetworkManager manager);

/**
 * server side: a connection asks to log in; a non-null message refuses it
 */
public String connectionReceived(NetLoginHandler netHandler, INetworkManager manager);

/**
 * client side: connected to a remote server
 */
public void connectionOpened(NetHandler netClientHandler, String server, int port, INetworkManager manager);

/**
 * client side: connected to the integrated server
 */
public void connectionOpened(NetHandler netClientHandler, MinecraftServer server, INetworkManager manager);

public void connectionClosed(INetworkManager manager);

/**
 * client side: the login packet has arrived
 */
public void clientLoggedIn(NetHandler clientHandler, INetworkManager manager, Packet1Login login);
}
