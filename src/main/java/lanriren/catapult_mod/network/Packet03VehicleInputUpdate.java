/*
 * Moves a vehicle's forward and strafe motion directions to the other side. setDataToWrite takes
 * them from a VehicleBase, the stream methods move them as one int and two bytes, and execute
 * writes them back onto the vehicle found by its instance number and sets hasInputChanged. A
 * packet not sent from the server is then forwarded to players within CommonProxy.TRACKING_RANGE,
 * except the player it came from.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet03VehicleInputUpdate extends PacketCat
{

    public Packet03VehicleInputUpdate()
    {
        // These zeros are what gets sent if setDataToWrite is given a null vehicle.
        vehicleInstanceID = 0;
        forwardDirection = 0;
        strafeDirection = 0;
        packetType = 3;
    }

    public void readDataStream(DataInputStream dataStream)
    {
        try
        {
            vehicleInstanceID = dataStream.readInt();
            // Six bytes, in the same order writeDataToStream uses.
            forwardDirection = dataStream.readByte();
            strafeDirection = dataStream.readByte();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void setDataToWrite(Object... datas)
    {
        VehicleBase veh = (VehicleBase)datas[0];
        if (veh == null)
        {
            return;
        }
        else
        {
            vehicleInstanceID = veh.getInstanceNumber();
            // The cast keeps only the low 8 bits, so a direction outside -128 to 127 wraps; for
            // example, 200 arrives as -56.
            forwardDirection = (byte)veh.forwardMotionDirection;
            strafeDirection = (byte)veh.strafeMotionDirection;
            return;
        }
    }

    public void writeDataToStream(DataOutputStream dataStream)
    {
        try
        {
            dataStream.writeInt(vehicleInstanceID);
            dataStream.writeByte(forwardDirection);
            dataStream.writeByte(strafeDirection);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void execute()
    {
        VehicleBase veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
        if (veh == null)
        {
            return;
        }
        veh.forwardMotionDirection = forwardDirection;
        veh.strafeMotionDirection = strafeDirection;
        // Marks the vehicle so code that reads hasInputChanged knows new input has arrived.
        veh.hasInputChanged = true;
        // The player is looked up on every execute, but it is only used as the one left out of the
        // relay.
        EntityPlayer player = CatapultMod.proxy.getPlayerFromID(veh.field_70170_p, originatingPlayerEntityID);
        if (!sentFromServer && shouldRelay)
        {
            sentFromServer = true;
            // Unlike Packet02, the relay here goes to players within a fixed range rather than
            // around the vehicle.
            CatapultMod.proxy.sendPacketToNearbyPlayersExcept(this, CommonProxy.TRACKING_RANGE, (Player)player);
        }
    }

    public int vehicleInstanceID;
    public byte forwardDirection;
    public byte strafeDirection;
}
