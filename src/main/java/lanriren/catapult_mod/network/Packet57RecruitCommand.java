/*
 * Sends a command and a parameter to a recruiting tile entity. setDataToWrite takes only the
 * tile's position, so command and param must be assigned on the packet before it is written.
 * execute runs only when the world's field_72995_K flag is false; it looks up the tile at the sent
 * position and passes both numbers to onCommandPacket.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lanriren.catapult_mod.crafting.TERecruiting;

/**
 * packet for sending a command/action to the server when the gui is open and 'doing something'
 */
public class Packet57RecruitCommand extends PacketTile
{
int x,y,z;

public int command;
public int param;

public Packet57RecruitCommand()
  {
  this.packetType = 57;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // Only datas[0] is used, and it must be a TERecruiting.
  TERecruiting te = (TERecruiting)datas[0];
  x = te.field_70329_l;
  y = te.field_70330_m;
  z = te.field_70327_n;  
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(x);
    data.writeInt(y);
    data.writeInt(z);
    data.writeInt(command);
    data.writeInt(param);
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
    command = data.readInt();
    param = data.readInt();
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }  
  }

@Override
public void execute()
  {
  // A true flag ends execution, so this side never acts on the command.
  if(world.field_72995_K){return;}
  // A tile of another type at this position would make the cast throw; a null result passes the
  // cast and is skipped below.
  TERecruiting te = (TERecruiting)world.func_72796_p(x, y, z);
  if(te!=null)
    {
    te.onCommandPacket(command, param);
    }
  }

}
