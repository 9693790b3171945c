package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Catapult Mod Packet Handler, handles all Catapult related Packet Channels
 * 
 * This class receives all player-received data on channels "cat_vehicle" and "cat_tile", and relays them to their respective receiving functions 
 * contained within.  It also handles passing the initial incoming data to the static PacketCat processIncomingData function that returns a 
 * newly constructed (and filled) packet object of the proper type for proper execution.<br>
 * <br> 
 * The static Map packetTypeMap provides the index-Integer to Class mapping used for derivation of appropriate packets during processIncomingData(...) <br>
 * It must be supplied with both the Class of the PacketCat derived packet, and an Integer indicating a packet type. Use high-order packetType prefixes to indicate type (i.e.<br>
 * 30-39 for soldier packets, for example). <br>
 * <br>
 */
public class PacketHandler implements IPacketHandler
{

private static PacketHandler instance;
public static final Map packetTypeMap = new HashMap();

public PacketHandler()
  {
  instance = this;
  packetTypeMap.clear();
  packetTypeMap.put(1, Packet01ModInit.class);
  packetTypeMap.put(2, Packet02VehicleFireParam.class);
  packetTypeMap.put(3, Packet03VehicleInputUpdate.class);
  packetTypeMap.put(4, Packet04VehicleCommand.class);
  packetTypeMap.put(5, Packet05HealthUpdate.class);
  packetTypeMap.put(6, Packet06VehicleNameUpdate.class);
  packetTypeMap.put(9, Packet09MovementComplete.class);
  packetTypeMap.put(10, Packet10VehicleAmmoStatsUpdate.class);
  packetTypeMap.put(11, Packet11VehicleInventory.class);
  packetTypeMap.put(30, Packet30SoldierLevelUp.class);
  packetTypeMap.put(31, Packet31SoldierSwing.class);
  packetTypeMap.put(32, Packet32SoldierInventory.class);
  packetTypeMap.put(34, Packet34SoldierXPUpdate.class);
  packetTypeMap.put(35, Packet35SoldierNameUpdate.class);
  packetTypeMap.put(36, Packet36SoldierHealthUpdate.class);
  packetTypeMap.put(38, Packet38SoldierHungerUpdate.class);
  packetTypeMap.put(39, Packet39SoldierAIPartialStats.class);
  packetTypeMap.put(51, Packet51DraftingCompleteUpdate.class);
  packetTypeMap.put(53, Packet53GateUpdate.class);
  packetTypeMap.put(54, Packet54GateHealthUpdate.class);
  packetTypeMap.put(55, Packet55GateSynch.class);
  packetTypeMap.put(56, Packet56DraftingCommand.class);
  packetTypeMap.put(57, Packet57RecruitCommand.class);
  packetTypeMap.put(58, Packet58RecruitComplete.class);
  packetTypeMap.put(81, Packet81CooldownUpdate.class);
  packetTypeMap.put(90, Packet90ClientConnectInfo.class);
  packetTypeMap.put(91, Packet91TeamUpdate.class);
  packetTypeMap.put(92, Packet92TeamTEUpdate.class);
  packetTypeMap.put(93, Packet93TeamRemove.class);
  packetTypeMap.put(94, Packet94OpenGui.class);
  packetTypeMap.put(95, Packet95TeamMapCreate.class);
  packetTypeMap.put(96, Packet96TeamMapData.class);
  packetTypeMap.put(97, Packet97ConstructionSettingUpdate.class);
  }

public static PacketHandler getInstance()
  {
  if(instance==null)
    {
    instance = new PacketHandler();
    }
  return instance;
  }

public void handleVehicleChannel(INetworkManager network, Packet250CustomPayload packet, Player player)
  {  
  boolean server = false;
  try
    {        
    server = !((EntityPlayer)player).field_70170_p.field_72995_K;
    ByteArrayInputStream data = new ByteArrayInputStream(packet.field_73629_c);
    DataInputStream dataStream = new DataInputStream(data);
    PacketCat pkt = PacketCat.processIncomingData(dataStream);
    pkt.player = (EntityPlayer)player;
    pkt.world = pkt.player.field_70170_p;
    pkt.originatingPlayerEntityID = ((EntityPlayer)player).field_70157_k;
    pkt.execute();    
    if(server)
      {
      TickHandlerNetwork.instance.currentSecondPacketSizeServer +=packet.func_73284_a();
      }
    else
      {
      TickHandlerNetwork.instance.currentSecondPacketSizeClient +=packet.func_73284_a();      
      }
    } catch (Exception e)
    {
    e.printStackTrace();
    } 
  }

public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
  {
  if(packet.field_73630_a.equals("cat_vehicle"))
    {
    this.handleVehicleChannel(manager, packet, player);
    }  
  if(packet.field_73630_a.equals("cat_tile"))
    {
    this.handleTileEntityChannel(manager, packet, player);
    }
  }

public void handleTileEntityChannel(INetworkManager network, Packet250CustomPayload packet, Player player)
  {
  boolean server = false;
  try
    {   
    server = !((EntityPlayer)player).field_70170_p.field_72995_K;
    ByteArrayInputStream data = new ByteArrayInputStream(packet.field_73629_c);
    DataInputStream dataStream = new DataInputStream(data);
    PacketTile pkt = (PacketTile)PacketTile.processIncomingData(dataStream);
    pkt.originatingPlayerEntityID = ((EntityPlayer)player).field_70157_k;
    pkt.player = (EntityPlayer)player;
    pkt.world = pkt.player.field_70170_p;
    pkt.execute();
    
    if(server)
      {
      TickHandlerNetwork.instance.currentSecondPacketSizeServer +=packet.func_73284_a();
      }
    else
      {
      TickHandlerNetwork.instance.currentSecondPacketSizeClient +=packet.func_73284_a();      
      }
    } catch (Exception e)
    {
    e.printStackTrace();
    }   
  }

}
