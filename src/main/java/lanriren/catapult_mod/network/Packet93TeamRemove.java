/*
 * Sends a player name to remove from team data, wrapped in an NBT compound under the key "n". When
 * the world's field_72995_K flag is true, execute removes the name from the client's team data.
 * Otherwise, it acts only if the name matches the sending player's name: the server tracker
 * removes the player and the same packet is sent on to every player.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;

public class Packet93TeamRemove extends PacketCat
{

String name;

public Packet93TeamRemove()
  {
  this.packetType = 93;  
  }

@Override
public void setDataToWrite(Object... datas)
  {
  name = (String) datas[0];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  // A fresh compound is built for each write; readDataStream reads the same key "n".
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74778_a("n", name);
  try
    {
    writeNBTTagCompound(tag, data);
    } 
  catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    NBTTagCompound tag = readNBTTagCompound(data);
    name = tag.func_74779_i("n");
    } 
  catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  // equals is called on name, so name must already be set; an empty name ends execution.
  if(name.equals("")){return;}
  if(world.field_72995_K)//client
    {
    CatapultMod.clientStatsTracker.teamData.removePlayer(world, name);
    }
  else
    {
    // a client may take only its own player off his team
    if(!name.equals(player.func_70023_ak())){return;}
    CatapultMod.serverTeamTracker.removePlayer(world, name);
    // The copy each player receives is handled by the branch above.
    CatapultMod.proxy.sendPacketToAllPlayers(this);//re-send the packet to all players
    }
  }

}
