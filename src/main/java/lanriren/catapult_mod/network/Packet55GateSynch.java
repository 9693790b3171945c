/*
 * Sends a snapshot of a gate, identified by its entity id: its health, its position value and its
 * move direction. setDataToWrite reads these from the gate, and the stream methods move them as an
 * int, an int, a float and a byte. execute applies the snapshot only when the world's
 * field_72995_K flag is true, looking the gate up with the client lookup. With the flag false,
 * execute changes nothing.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.gate.EntityGate;

public class Packet55GateSynch extends PacketTile
{
public int gateInstanceNumber;
public int gateHealth;
public float gatePosition;
/**
 * A byte on the wire, so the value must fit in -128 to 127.
 */
public byte moveDirection = 0;

public Packet55GateSynch()
  {
  this.packetType = 55;  
  }

@Override
public void setDataToWrite(Object... datas)
  {
  EntityGate gate = (EntityGate)datas[0];
  this.gateInstanceNumber = gate.field_70157_k;
  this.gateHealth = gate.gateHealth;
  this.gatePosition = gate.gatePosition;
  this.moveDirection = gate.moveDirection;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(gateInstanceNumber);
    // Health travels here as a full int, unlike the short used by Packet54GateHealthUpdate.
    data.writeInt(gateHealth);
    data.writeFloat(gatePosition);
    data.writeByte(moveDirection);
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
    this.gateInstanceNumber = data.readInt();
    this.gateHealth = data.readInt();
    this.gatePosition = data.readFloat();
    this.moveDirection = data.readByte();    
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  EntityGate gate;
  if(world.field_72995_K)
    {
    gate = (EntityGate) CatapultMod.proxy.getEntityByIdClient(world, gateInstanceNumber);
    // An id with no matching entity is ignored.
    if(gate!=null)
      {
      gate.gateHealth = this.gateHealth;
      gate.gatePosition = this.gatePosition;
      gate.moveDirection = this.moveDirection;
      }
    }
  }

}
