/*
 * Carries a vehicle's turret aim, aim power and fire type to the other side. setDataToWrite copies
 * them from a VehicleBase, the two stream methods move them as int, int, float, float, int, int,
 * and execute applies them to the vehicle found in the receiving world. A packet that did not
 * start on the server is forwarded once to players around the vehicle, except the player it came
 * from.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet02VehicleFireParam extends PacketCat
{

public int vehicleInstanceID;
public int entityID;

public Packet02VehicleFireParam()
{
    super();
    packetType = 2;
}

public float aimYaw = 0.0F;
public float aimPitch = 0.0F;
public int aimPower = 0;
/**
 * Stays -1 until setDataToWrite or readDataStream sets it.
 */
public int fireType = -1;

public void setDataToWrite(Object... datas)
{
    VehicleBase veh = (VehicleBase)datas[0];
    entityID = veh.field_70157_k;
    vehicleInstanceID = veh.getInstanceNumber();
    aimYaw = (float)veh.desiredYaw;
    aimPitch = veh.desiredPitch;
    aimPower = veh.getAimPower();
    fireType = veh.fireType;
    // Taken from the vehicle's world flag, so a packet built on the server is never relayed by
    // execute.
    sentFromServer = !veh.field_70170_p.field_72995_K;
}

public void readDataStream(DataInputStream data)
{
    try
    {
        // The order must match writeDataToStream exactly, 24 bytes in all. After an IOException,
        // fields read so far keep their new values and the rest keep their defaults.
        entityID = data.readInt();
        vehicleInstanceID = data.readInt();
        aimYaw = data.readFloat();
        aimPitch = data.readFloat();
        aimPower = data.readInt();
        fireType = data.readInt();
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
}

public void writeDataToStream(DataOutputStream data)
{
    try
    {
        data.writeInt(entityID);
        data.writeInt(vehicleInstanceID);
        data.writeFloat(aimYaw);
        data.writeFloat(aimPitch);
        data.writeInt(aimPower);
        data.writeInt(fireType);
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
}

public void execute()
{
    // The lookup uses vehicleInstanceID, not entityID; if no vehicle is found, the packet is
    // dropped without applying anything.
    VehicleBase vehicle = (VehicleBase)world.func_73045_a(vehicleInstanceID);
    if (vehicle == null)
    {
        return;
    }
    vehicle.pitchVehicleTurret(aimPitch);
    vehicle.turnVehicleTurret(aimYaw);
    vehicle.setAimPower(aimPower);
    vehicle.fireType = fireType;
    if (!sentFromServer && shouldRelay)
    {
        // The flag is set before sending, so a second execute on this same object will not relay
        // again.
        sentFromServer = true;
        EntityPlayer player = CatapultMod.proxy.getPlayerFromID(vehicle.field_70170_p, originatingPlayerEntityID);
        CatapultMod.proxy.sendPacketToPlayersAroundVehicleExcept(vehicle, this, (Player)player);
    }
}
}
