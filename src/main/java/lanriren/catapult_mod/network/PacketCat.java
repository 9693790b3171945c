package lanriren.catapult_mod.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

/**
 * Abstract base class for all Catapult Mod packets.
 * 
 * Mostly just handles referencing, construction, and de-construction all common packet data. <br>
 * <br>
 * <b>packetType - </b>should be set in the constructor of each packet, arbitrary value identifying the packet for handling and processing<br>
 * <br>
 * <b>sentFromServer - </b>value indicating the side this packet was originally sent from<br>
 * <br>
 * <b>originatingPlayerEntityID - </b> stores the originating player from the sending side<br>
 * <br>
 * <b>shouldRelay - </b>currently unused/not-functional.  If set to true during the execution of a packet, the server side packet execution code should relay this packet to its destination<br>
 * <br>
 */
public abstract class PacketCat
{

public World world;
public EntityPlayer player;

public String channel = "cat_vehicle";
public int packetType = 0;
public boolean sentFromServer = false;
public int originatingPlayerEntityID = 0;
public boolean shouldRelay = false;

protected Packet250CustomPayload packet250;

public PacketCat(){}

/**
 * should derive a new instance of the specific sub-type of PacketCat.  used for read-stream construction of various packet types
 */
public PacketCat getNewInstance()
  {
  PacketCat pkt = null;
  try
    {
    pkt = this.getClass().newInstance();    
    } catch (InstantiationException e)
    {
    e.printStackTrace();
    } catch (IllegalAccessException e)
    {    
    e.printStackTrace();
    }  
  return pkt;
  }

/**
 * static function to pass incoming data to, and have it return the processed packet of the proper type
 * @param dataStream
 */
public static PacketCat processIncomingData(DataInputStream dataStream)
  {
  int type = 0;
  PacketCat realPacket = null;
  try
    {
    type = dataStream.readInt();
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  try
    {
    realPacket = (PacketCat)((Class)PacketHandler.packetTypeMap.get(type)).newInstance();    
    realPacket.packetType = type;
    realPacket.sentFromServer = dataStream.readBoolean();
    realPacket.originatingPlayerEntityID = dataStream.readInt();
    realPacket.shouldRelay = dataStream.readBoolean();
    realPacket.readDataStream(dataStream);
    } catch (InstantiationException e)
    {
    e.printStackTrace();
    return null;
    } catch (IllegalAccessException e)
    {
    e.printStackTrace();
    return null;
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  
  return realPacket;
  }

/**
 * override this to provide an input for all data to write to network
 * 
 * This input should be stored in local 'this' variables pending writeDataToStream execution
 * @param datas
 */
public abstract void setDataToWrite(Object ... datas);

/**
 * derived classes implement this to write data to stream at construction time
 */
public abstract void writeDataToStream(DataOutputStream data);

/**
 * derived classes implement this to read their data from the incoming stream
 * @param data
 */
public abstract void readDataStream(DataInputStream data);

/**
 * called on arrival to final location, at this time, the player, world and originatingPlayerEntityID should be set
 * should handle all packet processing from this point
 */
public abstract void execute();

/**
 * can be overriden to construct completely custom tile-entity based packets, but best not to.....
 * should not be needed there
 */
protected void constructPacket()
  {  
  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  DataOutputStream data = new DataOutputStream(bytes);
  try
    {
    data.writeInt(this.packetType);
    data.writeBoolean(sentFromServer);
    data.writeInt(originatingPlayerEntityID);
    data.writeBoolean(shouldRelay);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  this.writeDataToStream(data);
  this.packet250.field_73630_a = this.channel;
  this.packet250.field_73629_c = bytes.toByteArray();
  this.packet250.field_73628_b = this.packet250.field_73629_c.length;
  }

public Packet250CustomPayload get250Packet()
  {
  if(packet250==null)
    {
    packet250 = new Packet250CustomPayload();
    this.constructPacket();
    }
  return packet250;
  }

public static void writeNBTTagCompound(NBTTagCompound tag, DataOutputStream data) throws IOException
  {
  if(tag ==null)
    {
    data.writeShort(-1);   
    }
  else
    {
    byte[] bytes = CompressedStreamTools.func_74798_a(tag);
    data.writeShort((short)bytes.length);
    data.write(bytes); 
    }  
  }

public static NBTTagCompound readNBTTagCompound(DataInputStream data) throws IOException
  {
  short length = data.readShort();
  if(length<0){return null;}
  byte[] bytes = new byte[length];
  data.readFully(bytes);
  return CompressedStreamTools.func_74792_a(bytes);
  }

}
