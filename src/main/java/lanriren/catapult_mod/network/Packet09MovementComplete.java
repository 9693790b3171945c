/*
 * Carries one vehicle's position, rotation and two velocity values to the other side and applies
 * them to the vehicle with the matching id. setDataToWrite copies this state from a VehicleBase
 * into the public fields. writeDataToStream and readDataStream move those eight values in the same
 * fixed order. execute looks the vehicle up with world.func_73045_a and overwrites its state. When
 * the packet was not sent from the server and shouldRelay is set, execute also forwards it to
 * players around the vehicle.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet09MovementComplete extends PacketCat
{

public Packet09MovementComplete()
  {    
  packetType=9;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  VehicleBase veh = (VehicleBase)datas[0];
  vehicleInstanceID = veh.field_70157_k;
  // Coordinates are narrowed from double to float, so the receiver gets only float precision.
  posX = (float) veh.field_70165_t;
  posY = (float) veh.field_70163_u;
  posZ = (float) veh.field_70161_v;
  yaw = veh.field_70177_z;
  pitch = veh.field_70125_A;
  forwardVelocity = veh.forwardVelocity;
  strafeVelocity = veh.strafeVelocity;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    // The order of these writes must match readDataStream exactly: one int and then seven floats,
    // 32 bytes in all.
    data.writeInt(vehicleInstanceID);
    data.writeFloat(posX);
    data.writeFloat(posY);
    data.writeFloat(posZ);
    data.writeFloat(yaw);
    data.writeFloat(pitch);
    data.writeFloat(forwardVelocity);
    data.writeFloat(strafeVelocity);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {  
  try
    {
    vehicleInstanceID = data.readInt();
    posX = data.readFloat();
    posY = data.readFloat();
    posZ = data.readFloat();
    yaw = data.readFloat();
    pitch = data.readFloat();
    forwardVelocity = data.readFloat();
    strafeVelocity = data.readFloat();      
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  VehicleBase veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
  // An id that matches no vehicle ends execute with nothing changed.
  if(veh==null){return;}
  veh.func_70080_a(posX, posY, posZ, yaw, pitch);
  veh.func_70107_b(posX, posY, posZ);
  // These two checks shift the received yaw by whole turns toward the vehicle's current
  // field_70177_z when the two differ by more than 360. Example: current 10 and received 735
  // differ by 725, ceil(725/360-1) is 2, so the received yaw becomes 735-720 = 15.
  if(veh.field_70177_z<this.yaw && this.yaw-veh.field_70177_z>360){this.yaw-=360*Math.ceil((this.yaw-veh.field_70177_z)/360D-1);}
  if(veh.field_70177_z>this.yaw && veh.field_70177_z-this.yaw>360){this.yaw+=360*Math.ceil((veh.field_70177_z-this.yaw)/360D-1);}
  veh.field_70177_z=this.yaw;
  veh.field_70125_A=this.pitch;
  veh.forwardVelocity=this.forwardVelocity;
  veh.strafeVelocity=this.strafeVelocity;

  if(!sentFromServer && shouldRelay)
    {
    // The packet is marked as server-sent before it is forwarded, and the player it came from is
    // left out of the send.
    sentFromServer=true;
    EntityPlayer player = CatapultMod.proxy.getPlayerFromID(veh.field_70170_p, originatingPlayerEntityID);     
    CatapultMod.proxy.sendPacketToPlayersAroundVehicleExcept(veh, this, (Player)player);
    }
  }

public int vehicleInstanceID = 0;
public float posX = 0;
public float posY = 0;
public float posZ = 0;
public float yaw = 0;
public float pitch = 0;
public float forwardVelocity = 0;
public float strafeVelocity = 0;
}
