/*
 * Carries a gate's entity id and an NBT compound. setDataToWrite takes both from its arguments,
 * and the stream methods move them as an int followed by the compound. In execute, the world's
 * field_72995_K flag chooses between the client and the server entity lookup, and a gate that is
 * found receives the tag through handleUpdatePacket.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.gate.EntityGate;

/**
 * entity update packet for a gate
 */
public class Packet53GateUpdate extends PacketCat
{

int entityID;
NBTTagCompound tag;

public Packet53GateUpdate()
  {
  this.packetType = 53;  
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // datas[0] must be an EntityGate and datas[1] an NBTTagCompound, or the casts throw
  // ClassCastException.
  EntityGate gate = (EntityGate)datas[0];
  this.entityID = gate.field_70157_k;
  this.tag = (NBTTagCompound)datas[1];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(entityID);
    writeNBTTagCompound(tag, data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    this.entityID = data.readInt();
    this.tag = readNBTTagCompound(data);
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  EntityGate gate = null;
  // When the flag is true the client lookup is used; otherwise the server lookup is used.
  if(this.world.field_72995_K) 
    {
    gate = (EntityGate) CatapultMod.proxy.getEntityByIdClient(world, entityID);
    }
  else
    {
    gate = (EntityGate)CatapultMod.proxy.getEntityByIdServer(world, entityID);
    }
  // An unknown id or an unread tag ends execution without change.
  if(gate==null || tag==null){return;}
  gate.handleUpdatePacket(tag);
  }

}
