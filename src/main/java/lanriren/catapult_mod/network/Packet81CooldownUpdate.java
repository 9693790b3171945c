package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;

/**
 * Sent by the server when it puts a player's item type on cooldown, so his client waits as long.
 * Data: (Integer type, Integer ticks).
 */
public class Packet81CooldownUpdate extends PacketCat
{

public int type;
public int ticks;

public Packet81CooldownUpdate()
  {
  this.packetType = 81;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  this.type = (Integer)datas[0];
  this.ticks = (Integer)datas[1];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.type);
    data.writeInt(this.ticks);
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
    this.type = data.readInt();
    this.ticks = data.readInt();
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  if(this.world == null || !this.world.field_72995_K)
    {
    return;
    }
  CatapultMod.clientCooldownTracker.putOnCooldown(this.type, this.ticks);
  }

}
