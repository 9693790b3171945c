/*
 * Default vehicle helper whose input methods report nothing: the sneak and input checks return
 * false, the motion getters return 0 and the overlay hooks are empty. The client proxy subclass
 * overrides these to read the keyboard, so callers can make the same calls on either side.
 * handleInteraction is implemented in full here and repeated unchanged in the client subclass.
 */
package lanriren.catapult_mod.vehicle;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.gui.GuiVehicleOverlay;

public class VehicleHelperCommonProxy
{

/**
 * Shows GUI 0 or 1 depending on player.func_70093_af(), passing the vehicle's field_70157_k as the
 * x argument. It returns true on every path, even after a null message is printed.
 */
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
@SideOnly(Side.CLIENT)
public static GuiVehicleOverlay overlay;

public void createOverlay(VehicleBase vehicle)
    {
    
    }

public void renderOverlay(VehicleBase vehicle)
    {
    
    }

/**
 * SERVER ONLY METHOD
 */
public boolean checkForSneak()
    {
    boolean isSneakDown=false;
    return isSneakDown;
    }

/**
 * SERVER METHOD
 */
public boolean checkForInput()
    {
    boolean input = false;
    return input;
    }

/**
 * SERVER METHOD
 */
public int getForwardMotion()
    {
    return 0;
    }

/**
 * SERVER METHOD
 */
public int getStrafeMotion()
    {
    return 0;
    }

/**
 * No turret control happens here; returning false reports that no key was handled.
 */
public boolean checkForTurretInput(VehicleBase vehicle)
    {
    return false;
    }
}
