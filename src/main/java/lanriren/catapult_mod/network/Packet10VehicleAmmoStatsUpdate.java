/*
 * Sends one ammo entry of a vehicle, as an NBT compound, and applies it to the vehicle with the
 * matching id. The stream carries the int id followed by the tag. execute chooses the client or
 * server entity lookup from world.field_72995_K. On the server side it then forwards the same
 * packet to every client tracking the vehicle.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet10VehicleAmmoStatsUpdate extends PacketCat
{

public Packet10VehicleAmmoStatsUpdate()
  {
  this.packetType=10;
  }

@Override
public void setDataToWrite(Object... data)  
  {
  // data[0] must be a VehicleBase and data[1] an NBTTagCompound, or these casts throw.
  this.id = ((VehicleBase)data[0]).field_70157_k;
  this.updateTag = (NBTTagCompound)data[1];
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.id);
    writeNBTTagCompound(this.updateTag, data);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    this.id = data.readInt();
    this.updateTag = readNBTTagCompound(data);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  VehicleBase vehicle = null;
  if(world.field_72995_K)
    {
    vehicle = (VehicleBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.id);
    }
  else
    {
    vehicle = (VehicleBase) CatapultMod.proxy.getEntityByIdServer(this.world, this.id);
    }
  if(vehicle!=null)
    {
    vehicle.ammoStatus.setSingleEntryFromTag(this.updateTag);
    // Only the non-client branch relays, so clients apply the entry without sending it on.
    if(!world.field_72995_K)
      {
      CatapultMod.proxy.sendPacketToAllClientsTracking(vehicle, this);      
      }
    }
  }

int id;
NBTTagCompound updateTag;
}
