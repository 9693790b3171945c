package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.items.ItemVehicleRemoteControl;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet04VehicleCommand extends PacketCat
{

public Packet04VehicleCommand()
{
    command = 0;
    commandParam = 0;
    vehicleInstanceID = 0;
    interactingPlayerID = 0;
    relay = false;
    packetType = 4;
}

public void readDataStream(DataInputStream dataStream)
{
    try
    {
        vehicleInstanceID = dataStream.readInt();
        command = dataStream.readByte();
        commandParam = dataStream.readInt();
        interactingPlayerID = dataStream.readInt();
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
}

public void setDataToWrite(Object... datas)
{
    vehicleInstanceID = (Integer)datas[0];
    command = (Integer)datas[1];
    interactingPlayerID = (Integer)datas[2];
}

public void writeDataToStream(DataOutputStream dataStream)
{
    try
    {
        dataStream.writeInt(vehicleInstanceID);
        dataStream.writeByte(command);
        dataStream.writeInt(commandParam);
        dataStream.writeInt(interactingPlayerID);
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
}

public void execute()
{
    VehicleBase veh = null;
    EntityPlayer player = this.player;
    switch (command)
    {
        case 0:
            if (commandParam == 0)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 11, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 1)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 12, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 2)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 17, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 3)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 2, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 4)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 2, world, vehicleInstanceID, 1, 0);
            }
            else if (commandParam == 5)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, 12, world, vehicleInstanceID, 1, 0);
            }
            break;

        case 1:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh == null)
            {
                return;
            }
            veh.mount(player);
            if (!sentFromServer && shouldRelay)
            {
                sentFromServer = true;
                CatapultMod.proxy.sendPacketToPlayersAroundVehicleExcept(veh, this, (Player)player);
            }
            break;

        case 2:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh == null)
            {
                return;
            }
            veh.fireMissile();
            break;

        case 3:
           if (!world.field_72995_K && player.field_71071_by.func_70448_g() != null && (player.field_71071_by.func_70448_g().func_77973_b() instanceof ItemVehicleRemoteControl))
            {
                player.func_71053_j();
                player.field_71071_by.func_70448_g().func_77983_a("remoteID", new NBTTagCompound());
            }
            break;
        case 4:
            FMLNetworkHandler.openGui(player, CatapultMod.instance, 7, world, vehicleInstanceID, commandParam, 0);
            break;
        case 5:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh != null)
                veh.fireMissile();
            break;
        case 6:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh != null)
                veh.fireMissile();
            break;
        case 7:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh != null && !world.field_72995_K)
                veh.repackIntoItem();
            break;
    }
}

public int command;
public int commandParam;
public int vehicleInstanceID;
public int interactingPlayerID;
public boolean relay;
}
