/*
 * At the end of each render tick, draws the vehicle overlay for the local player, or else the
 * debug overlay when debug is enabled. It returns early while there is no client player.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleHelper;
import lanriren.catapult_mod.vehicle.VehicleHelperCommonProxy;

public class TickHandlerRender implements ITickHandler
{

@Override
public void tickStart(EnumSet type, Object... tickData){}

@Override
public void tickEnd(EnumSet type, Object... tickData)
  {
  Float tickTime = (Float)tickData[0];
  if(tickTime==null){tickTime = new Float(1.0f);}
  
  EntityPlayer thePlayer = FMLClientHandler.instance().getClient().field_71439_g;
  if(thePlayer==null){return;}  
  // The vehicle overlay needs both a VehicleBase in field_70154_o and a null field_71462_r.
  // Because of the else-if, a riding player with no open screen never sees the debug overlay.
  if(thePlayer.field_70154_o instanceof VehicleBase && FMLClientHandler.instance().getClient().field_71462_r==null)
    {
    VehicleHelper.proxy.renderOverlay((VehicleBase)thePlayer.field_70154_o);
    }
  else if(CatapultMod.proxy.enableDebug)
    {
    VehicleHelperCommonProxy.overlay.renderDebug();
    }
  } 

@Override
public EnumSet ticks(){return EnumSet.of(TickType.RENDER);}

@Override
public String getLabel(){return "Catapult Overlay Tick Handler";}

}
