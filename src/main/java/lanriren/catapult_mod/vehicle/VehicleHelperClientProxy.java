/*
 * Client-side vehicle helper that reads LWJGL keyboard state on each call and turns held keys into
 * drive directions and turret changes. It also draws the shared vehicle overlay and opens the
 * vehicle GUIs on interaction. checkForInput stores the forward and strafe values in fields that
 * getForwardMotion and getStrafeMotion later return, so it must run first in a tick for those
 * getters to be current. checkForTurretInput changes the vehicle's pitch, yaw, power and ammo type
 * directly, and sends command packets to the server for firing and dismounting.
 */
package lanriren.catapult_mod.vehicle;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.src.ModLoader;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.KeyBindHelper;
import lanriren.catapult_mod.gui.GuiVehicleOverlay;
import lanriren.catapult_mod.network.Packet04VehicleCommand;

public class VehicleHelperClientProxy extends VehicleHelperCommonProxy
{

/**
 * Opens GUI id 0, or id 1 when player.func_70093_af() is true. The vehicle's field_70157_k goes in
 * openGui's x argument, with y and z set to zero, so the GUI handler must read it from there.
 * Every path returns true, including the null checks, which only print a message.
 */
@Override
public boolean handleInteraction(EntityPlayer player, VehicleBase veh)
    {
    if(player!=null && veh !=null && veh.field_70170_p !=null && player.field_70170_p !=null)
        {
        if(CatapultMod.instance==null)
        {
        System.out.println("null MOD @ handleInteraction");
        return true;
        }
        if(!player.func_70093_af())
            {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, 0, player.field_70170_p, veh.field_70157_k, 0, 0);
            }
        else
            {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, 1, player.field_70170_p, veh.field_70157_k, 0, 0);
            }
        return true;
        }
    System.out.println("weird null shit @ handleInteraction");
    return true;
    }

//<------------>INIT<--------------->//
public VehicleBase vehicle;

/**
 * Set here and again in the constructor; the drive and sneak key codes below are all read through
 * it.
 */
private Minecraft mc = ModLoader.getMinecraftInstance();
private World world;
private EntityPlayer thePlayer;

/**
 * Hold the last results of checkForInput, each -1, 0 or 1; they stay unchanged until the next
 * call.
 */
private int forwardMotionDirection = 0;
private int strafeMotionDirection = 0;

private boolean isSneakDown = false;

public VehicleHelperClientProxy()
    {
    this.mc = ModLoader.getMinecraftInstance();
    // Writes the static overlay declared in the common proxy, so each new client proxy replaces
    // the single instance shared through that field.
    this.overlay = new GuiVehicleOverlay();
    }

@Override
public void renderOverlay(VehicleBase vehicle)
    {
    GuiVehicleOverlay.renderOverlay(FMLClientHandler.instance().getClient(),this.overlay, vehicle);
    }

@Override
public boolean checkForSneak()
    {
    this.isSneakDown=false;
    // Reads the live key state each time; nothing is buffered between calls.
    this.isSneakDown = Keyboard.isKeyDown(this.mc.field_71474_y.field_74311_E.field_74512_d);
    return this.isSneakDown;
    }

@Override
public boolean checkForInput()
    {
    boolean input = false;
    // Both directions are reset first, so releasing a key returns them to 0 on the next call.
    this.forwardMotionDirection = 0;
    this.strafeMotionDirection = 0;
    if (Keyboard.isKeyDown(mc.field_71474_y.field_74351_w.field_74512_d))
        {
        input = true;
        forwardMotionDirection = 1;
        }
    // This key is checked after the first one, so when both are held, forward ends at -1. In the
    // same way, the field_74366_z key wins over field_74370_x and strafe ends at 1.
    if (Keyboard.isKeyDown(mc.field_71474_y.field_74368_y.field_74512_d))
        {
        input = true;
        forwardMotionDirection = -1;
        }
    if (Keyboard.isKeyDown(mc.field_71474_y.field_74370_x.field_74512_d))
        {
        input = true;
        strafeMotionDirection = -1;
        }
    if (Keyboard.isKeyDown(mc.field_71474_y.field_74366_z.field_74512_d))
        {
        input = true;
        strafeMotionDirection = 1;
        }
    return input;
    }

@Override
public int getForwardMotion()
    {
    return this.forwardMotionDirection;
    }

@Override
public int getStrafeMotion()
    {
    return this.strafeMotionDirection;
    }

@Override
public boolean checkForTurretInput(VehicleBase vehicle)
    {
    // thePlayer is refreshed on every call because the packets below need its field_70157_k.
    thePlayer = FMLClientHandler.instance().getClient().field_71439_g;
    Vec3 fireAngles = vehicle.getFireAngles();
    boolean input = false;

    if(FMLClientHandler.instance().getClient().field_71462_r==null)// no gui screen open
        {
        if (Keyboard.isKeyDown(KeyBindHelper.keyPitchUp.field_74512_d))//pitch up
            {
            input = true;
            // fireAngles.field_72448_b is compared against the pitch limits, so it serves as the
            // current pitch; each held key moves it 1 degree and clamps it. Example with the
            // hwacha's max of 30: 29.5 + 1 = 30.5 exceeds it, so the pitch is set to exactly 30.
            if(fireAngles.field_72448_b+1d<=vehicle.turretMaxPitch)
                {
                vehicle.pitchVehicleTurret((float) (fireAngles.field_72448_b) + 1f);
                }
            else
                {
                vehicle.pitchVehicleTurret(vehicle.turretMaxPitch);                
                }
            }
        if (Keyboard.isKeyDown(KeyBindHelper.keyPitchDown.field_74512_d))//pitch down
            {
            input = true;
            if(fireAngles.field_72448_b-1d>=vehicle.turretMinPitch)
                {
                vehicle.pitchVehicleTurret((float) (fireAngles.field_72448_b) - 1f);
                }
            else
                {
                vehicle.pitchVehicleTurret(vehicle.turretMinPitch);
                }
            }
        if (Keyboard.isKeyDown(KeyBindHelper.keyYawLeft.field_74512_d))//yaw left
            {
            input = true;
            // Yaw steps from aimYaw rather than from fireAngles, and this code places no limit on
            // it.
            vehicle.turnVehicleTurret(vehicle.aimYaw - 1);
            }
        if (Keyboard.isKeyDown(KeyBindHelper.keyYawRight.field_74512_d))//yaw right
            {
            input = true;
            vehicle.turnVehicleTurret(vehicle.aimYaw + 1);
            }
        if (Keyboard.isKeyDown(KeyBindHelper.keyPowerUp.field_74512_d))//power up
            {
            input = true;
            // Power changes only while it is strictly inside the min/max range, so from a value
            // within that range it never steps past either bound.
            if(vehicle.aimPower<vehicle.aimPowerMax)
                {
                vehicle.setAimPower(vehicle.aimPower+1);
                }
            }
        if (Keyboard.isKeyDown(KeyBindHelper.keyPowerDown.field_74512_d))//power down
            {
            input = true;
            if(vehicle.aimPower>vehicle.aimPowerMin)
                {
                vehicle.setAimPower(vehicle.aimPower-1);
                }
            }
        if (KeyBindHelper.keyAmmoType.func_74509_c())//cycle ammo type
            {
            input = true;
            // Cycles through the vehicle's ammo entries and wraps around: with two entries, 0
            // becomes 1 and 1 becomes 0; with none, it stays at 0.
            if(vehicle.fireType < vehicle.getAmmoEntrySize()-1)
                {
                vehicle.fireType++;
                }
            else
                {
                vehicle.fireType = 0;
                }
            }
        if (KeyBindHelper.keyFireMissile.func_74509_c())
            {
            // While a volley is running the method returns here, which also skips the dismount
            // check below for this call; input still reflects the keys handled above.
            if(vehicle.isFiring)
                {
                return input;
                }
            Packet04VehicleCommand pkt04 = new Packet04VehicleCommand();
            // Command code 2, with the vehicle's and the player's field_70157_k; its flag settings
            // differ from those of the dismount packet below.
            pkt04.setDataToWrite(vehicle.field_70157_k, 2, thePlayer.field_70157_k);
            pkt04.sentFromServer = true;
            pkt04.shouldRelay = false;
            CatapultMod.proxy.sendPacketToServer(pkt04);
            }
        if (KeyBindHelper.keyDismount.func_74509_c())
            {
            Packet04VehicleCommand pkt04 = new Packet04VehicleCommand();
            // Dismount uses command code 1 with the same vehicle and player ids as the fire
            // packet.
            pkt04.setDataToWrite(vehicle.field_70157_k, 1, thePlayer.field_70157_k);
            pkt04.sentFromServer = false;
            pkt04.shouldRelay = true;
            CatapultMod.proxy.sendPacketToServer(pkt04);
            }
        }
    // True when any aim, power or ammo key was handled; the fire and dismount keys never set it.
    return input;
    }
}
