/*
 * Propagates a vehicle's display name. The name travels after the vehicle's entity id, inside an
 * NBT compound under key "n", and execute sets vehicleName on the vehicle found on the receiving
 * side. A server passes the packet on to all clients tracking the vehicle; a client only applies
 * it.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet06VehicleNameUpdate extends PacketCat
{

public Packet06VehicleNameUpdate()
{
	name = "";
	id = 0;
	packetType = 6;
}

public void setDataToWrite(Object... datas)
{
	VehicleBase vehicle = (VehicleBase)datas[0];
	id = vehicle.field_70157_k;
	name = vehicle.vehicleName;
}

public void writeDataToStream(DataOutputStream data)
{
	NBTTagCompound tag = new NBTTagCompound();
	// The name is written through writeNBTTagCompound as the "n" string of a fresh compound, and
	// readDataStream reads it back by the same key.
	tag.func_74778_a("n", name);
	try
	{
		data.writeInt(id);
		writeNBTTagCompound(tag, data);
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
}

public void readDataStream(DataInputStream data)
{
	try
	{
		id = data.readInt();
		NBTTagCompound tag = readNBTTagCompound(data);
		name = tag.func_74779_i("n");
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
}

public void execute()
{
	VehicleBase vehicle = null;
	// The entity is looked up through the proxy method for the side the world belongs to.
	if(world.field_72995_K)
	{
		vehicle = (VehicleBase)CatapultMod.proxy.getEntityByIdClient(world, id);
	}else
	{
		vehicle = (VehicleBase)CatapultMod.proxy.getEntityByIdServer(world, id);
	}
	if(vehicle==null){return;}
	vehicle.vehicleName = name;
	// Only the server relays, so clients that apply the name never send it on.
	if(!world.field_72995_K)
	{
		CatapultMod.proxy.sendPacketToAllClientsTracking(vehicle, this);
	}
}
String name;
int id;
}
