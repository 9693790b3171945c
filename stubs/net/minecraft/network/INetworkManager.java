// Stand-in for the host (Minecraft 1.5.1): a connection (in the stand-in, an in-process one).
package net.minecraft.network;

import net.minecraft.network.packet.Packet;

public interface INetworkManager
{
/** addToSendQueue */
public void func_74429_a(Packet packet);
}
