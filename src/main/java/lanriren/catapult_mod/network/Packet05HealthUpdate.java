package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.Entity;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Server to client: the current health of a vehicle, sent after it is hit or repaired.
 * setDataToWrite takes (Integer entityID, Float health).
 */
public class Packet05HealthUpdate extends PacketCat
{

public int vehicleInstanceID;
public float health;

public Packet05HealthUpdate()
  {
  this.packetType = 5;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  this.vehicleInstanceID = (Integer)datas[0];
  this.health = (Float)datas[1];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.vehicleInstanceID);
    data.writeFloat(this.health);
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
    this.vehicleInstanceID = data.readInt();
    this.health = data.readFloat();
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

/**
 * Only a client copy takes the value; the server's health is the one it was sent from.
 */
@Override
public void execute()
  {
  if(this.world==null || !this.world.field_72995_K){return;}
  Entity ent = CatapultMod.proxy.getEntityByIdClient(this.world, this.vehicleInstanceID);
  if(ent instanceof VehicleBase)
    {
    ((VehicleBase)ent).setVehicleHealth(this.health);
    }
  }

}
