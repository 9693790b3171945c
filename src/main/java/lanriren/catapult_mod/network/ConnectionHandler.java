package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.NetLoginHandler;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;
import net.minecraft.server.MinecraftServer;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.tracker.PlayerTracker;

/**
 * FML tells this handler of connections. On the server, a player who logs in gets Packet01 (his
 * client clears what it holds from before) and then Packet90 with the team data and his own
 * player entry.
 */
public class ConnectionHandler implements IConnectionHandler
{

@Override
public void playerLoggedIn(Player player, NetHandler netHandler, INetworkManager manager)
  {
  EntityPlayer entityPlayer = (EntityPlayer)player;
  Packet01ModInit init = new Packet01ModInit();
  init.sentFromServer = true;
  CatapultMod.proxy.sendPacketToPlayer(init, player);

  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74766_a("teamData", CatapultMod.serverTeamTracker.getTagToSaveToNBT());
  tag.func_74766_a("personalData", PlayerTracker.instance().getEntryForPlayer(entityPlayer.func_70023_ak()).getTagForEntry());
  Packet90ClientConnectInfo info = new Packet90ClientConnectInfo();
  info.setDataToWrite(tag);
  info.sentFromServer = true;
  CatapultMod.proxy.sendPacketToPlayer(info, player);
  }

/**
 * every connection is accepted
 */
@Override
public String connectionReceived(NetLoginHandler netHandler, INetworkManager manager)
  {
  return null;
  }

/**
 * the client clears its data when Packet01 comes
 */
@Override
public void connectionOpened(NetHandler netClientHandler, String server, int port, INetworkManager manager)
  {
  }

@Override
public void connectionOpened(NetHandler netClientHandler, MinecraftServer server, INetworkManager manager)
  {
  }

/**
 * FML calls this on both sides; nothing is cleared here, since on a server it would be the
 * connection of one player among several (the client clears at its next login, with Packet01)
 */
@Override
public void connectionClosed(INetworkManager manager)
  {
  }

/**
 * the data comes afterwards with Packet01 and Packet90
 */
@Override
public void clientLoggedIn(NetHandler clientHandler, INetworkManager manager, Packet1Login login)
  {
  }

}
