package lanriren.catapult_mod.vehicle;

import cpw.mods.fml.common.SidedProxy;

/**
 * Holds the side-dependent vehicle helper: on the client it reads the keys and draws the HUD, on a
 * dedicated server it does nothing of that kind. FML fills the field when the mod loads.
 */
public class VehicleHelper
{

@SidedProxy(clientSide="lanriren.catapult_mod.vehicle.VehicleHelperClientProxy", serverSide="lanriren.catapult_mod.vehicle.VehicleHelperCommonProxy")
public static VehicleHelperCommonProxy proxy;

}
