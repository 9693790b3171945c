// Stand-in for the host (FML for Minecraft 1.5.1): a player as the network code knows it; EntityPlayer implements it.
package cpw.mods.fml.common.network;

public interface Player
{
}
