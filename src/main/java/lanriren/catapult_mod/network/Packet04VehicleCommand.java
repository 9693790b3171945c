/*
 * Carries a numbered vehicle command and runs it where it is received. The commands open vehicle
 * screens, mount, fire, clear a held remote's binding, open a chest cart screen or repack the
 * vehicle into an item. The wire form is the vehicle instance id, the command as one byte, an int
 * parameter and the interacting player's id. On the server, execute first checks mayCommand for
 * every command except 3. Only mounting forwards the packet to players around the vehicle.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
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
        // 13 bytes in all. Because the command travels as a signed byte, only values 0 to 127
        // arrive unchanged; 7 is the highest used.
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
    // Expects three Integers in the order instance id, command, player id. commandParam is not set
    // here and stays 0 unless assigned directly, so command 0 then opens the main screen.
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
    // Copies the inherited player field into a local with the same name.
    EntityPlayer player = this.player;
    // the server takes a command for a vehicle (all but 3, the remote's reset) only from a player
    // who may use it
    Entity target = world.func_73045_a(vehicleInstanceID);
    // When world.field_72995_K is true the whole check is skipped. On the other side, a target
    // that is not a VehicleBase, including a missing one, stops the packet.
    if (!world.field_72995_K && command != 3 && (!(target instanceof VehicleBase) || !mayCommand((VehicleBase)target, player)))
    {
        return;
    }
    switch (command)
    {
        case 0:
            // commandParam picks the screen: 0 main, 1 and 5 restock, 2 remote, 3 and 4 stats.
            // Within each pair the screens differ only in the first int after the id, 0 or 1. Any
            // other value opens nothing.
            if (commandParam == 0)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_VEHICLE_MAIN, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 1)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_VEHICLE_RESTOCK, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 2)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_REMOTE_CONTROL, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 3)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_VEHICLE_STATS, world, vehicleInstanceID, 0, 0);
            }
            else if (commandParam == 4)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_VEHICLE_STATS, world, vehicleInstanceID, 1, 0);
            }
            else if (commandParam == 5)
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_VEHICLE_RESTOCK, world, vehicleInstanceID, 1, 0);
            }
            break;

        case 1:
            veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
            if (veh == null)
            {
                return;
            }
            // Mount first, then relay once; sentFromServer is set before sending so this object
            // does not relay again.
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
            // Commands 2, 5 and 6 all fire. Command 2 returns when no vehicle is found, while 5
            // and 6 simply skip.
            veh.fireMissile();
            break;

        case 3:
           // Runs only on the server and only when the held item is a remote control.
           if (!world.field_72995_K && player.field_71071_by.func_70448_g() != null && (player.field_71071_by.func_70448_g().func_77973_b() instanceof ItemVehicleRemoteControl))
            {
                player.func_71053_j();
                // The stored "remoteID" compound is replaced with an empty one, which holds none
                // of the "valid", "msb" or "lsb" entries that mayCommand compares.
                player.field_71071_by.func_70448_g().func_77983_a("remoteID", new NBTTagCompound());
            }
            break;
        case 4:
            // Passes commandParam as the first int after the id; no vehicle lookup is made for
            // this command.
            FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_CHEST_CART, world, vehicleInstanceID, commandParam, 0);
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
            // Repacking happens only on the server.
            if (veh != null && !world.field_72995_K)
                veh.repackIntoItem();
            break;
    }
}

/**
 * its rider, a player within reach of it (6 blocks, as the game lets a player use an entity; its
 * screens open from 3), or one holding the remote bound to it
 */
private boolean mayCommand(VehicleBase veh, EntityPlayer player)
{
    // Passes if the vehicle's field_70153_n is this player or func_70068_e is below 36. A player 5
    // blocks away gives 25 and passes; one 7 blocks away gives 49 and falls through to the remote
    // check.
    if (veh.field_70153_n == player || veh.func_70068_e(player) < 36.0D)
    {
        return true;
    }
    ItemStack stack = player.func_71045_bC();
    UUID id = veh.getPersistentID();
    // Refuses unless the held stack is a remote with a tag and the vehicle has a persistent id.
    if (stack == null || !(stack.func_77973_b() instanceof ItemVehicleRemoteControl) || stack.func_77978_p() == null || id == null)
    {
        return false;
    }
    NBTTagCompound idTag = stack.func_77978_p().func_74775_l("remoteID");
    // The remote's "remoteID" compound must have "valid" set and store both halves of this
    // vehicle's UUID under "msb" and "lsb".
    return idTag.func_74767_n("valid") && idTag.func_74763_f("msb") == id.getMostSignificantBits() && idTag.func_74763_f("lsb") == id.getLeastSignificantBits();
}

public int command;
/**
 * Meaning depends on command: the screen choice for 0 and the first int after the id for 4.
 */
public int commandParam;
public int vehicleInstanceID;
public int interactingPlayerID;
public boolean relay;
}
