/*
 * Asks for a team control tile entity to be assigned to a team or cleared. setParams fills the
 * team number, the status and the position. execute finds the tile and refuses the request if the
 * sending player's team is not num, or if the tile is active and held by another team; otherwise
 * true status calls setTeam and false calls clearTeam.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.teams.TETeamControl;

public class Packet92TeamTEUpdate extends PacketCat
{


int x,y,z;
int num;
boolean stat;

public Packet92TeamTEUpdate()
  {
  this.packetType = 92;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  //data is set through setParams
  }
  

/**
 * The parameter order differs from the wire order, which puts x, y and z first.
 */
public void setParams(int teamNum, boolean status, int x, int y, int z)
  {
  num = teamNum;
  stat = status;
  this.x = x;
  this.y = y;
  this.z = z;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(x);
    data.writeInt(y);
    data.writeInt(z);
    data.writeInt(num);
    data.writeBoolean(stat);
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
    x = data.readInt();
    y = data.readInt();
    z = data.readInt();
    num = data.readInt();
    stat = data.readBoolean();
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  TETeamControl te = (TETeamControl)world.func_72796_p(x, y, z);  
  // only a member of the team, on an inactive centre or his team's own
  if(te==null || CatapultMod.serverTeamTracker.getTeamNumForPlayer(player)!=num || te.getStatus() && te.teamNum!=num){return;}
  // Example: a player on team 2 sends num 2. If the tile is active with teamNum 5, nothing
  // happens; if the tile is inactive and stat is true, setTeam(2) runs.
  if(stat){te.setTeam(num);}
  else{te.clearTeam();}  
  }

}
