package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import lanriren.catapult_mod.CatapultMod;

/**
 * Sent by the server to a player as he logs in, before the team and personal data (Packet90).
 * It carries no data: on the client it clears whatever is left from an earlier connection (team
 * and personal data, item cooldowns).
 */
public class Packet01ModInit extends PacketCat
{

public Packet01ModInit()
  {
  this.packetType = 1;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // no data
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  // no data
  }

@Override
public void readDataStream(DataInputStream data)
  {
  // no data
  }

@Override
public void execute()
  {
  if(this.world == null || !this.world.field_72995_K)
    {
    return;
    }
  CatapultMod.clientStatsTracker.resetAllData();
  CatapultMod.clientCooldownTracker.clearAll();
  }

}
