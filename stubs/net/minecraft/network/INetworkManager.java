// Stand-in for the host (Minecraft 1.5.1): a connection (in the stand-in, an in-process one).
package net.minecraft.network;

public interface INetworkManager
{
}
