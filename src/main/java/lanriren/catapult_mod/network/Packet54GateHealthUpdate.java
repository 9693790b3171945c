/*
 * Reports a change to a gate's health. setDataToWrite takes the gate, a damage Integer and a
 * repair Boolean, and the stream methods send the new health and the damage as shorts. execute
 * picks the entity lookup by sentFromServer and acts only when the world's field_72995_K flag is
 * true. It then starts a 40-tick health animation, applies the damage or repair, and finally sets
 * the gate's health to the value that was sent.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.gate.EntityGate;

public class Packet54GateHealthUpdate extends PacketTile
{
public int gateInstance;
public int newGateHealth;
public int damage;
public boolean isRepair;

public Packet54GateHealthUpdate()
  {
  this.packetType = 54;  
  }

@Override
public void setDataToWrite(Object... datas)
  {
  EntityGate gate = (EntityGate)datas[0];
  this.gateInstance = gate.field_70157_k;
  this.newGateHealth = gate.gateHealth;
  // The casts unbox the values, so a null in datas[1] or datas[2] throws NullPointerException.
  this.damage = (Integer)datas[1];
  this.isRepair = (Boolean)datas[2];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.gateInstance);
    // The short cast keeps only the low 16 bits: 70000 is sent as 4464, and 40000 comes back from
    // readShort as -25536.
    data.writeShort((short)this.newGateHealth);
    data.writeShort((short)this.damage);
    data.writeBoolean(isRepair);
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
    this.gateInstance = data.readInt();
    this.newGateHealth = data.readShort();
    this.damage = data.readShort();
    this.isRepair = data.readBoolean();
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
  if(this.sentFromServer==true)
    {
    gate = (EntityGate) CatapultMod.proxy.getEntityByIdClient(world, gateInstance);
    }
  else
    {
    gate = (EntityGate)CatapultMod.proxy.getEntityByIdServer(world, gateInstance);
    }
  // only the server tells of a gate's health; none is taken from a client
  if(gate==null || !this.world.field_72995_K){return;}
  gate.healthAnimationTicks = 40;
  gate.damageOrRepairGate(damage, isRepair);
  // This is set after damageOrRepairGate, so the sent health replaces whatever that call computed
  // locally.
  gate.gateHealth = this.newGateHealth;
  }

}
