/*
 * Runs once at the end of each client tick: it advances the client cooldown tracker, and when
 * debug is enabled it moves shared debug offsets in CommonProxy according to held DebugHandler
 * keys.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

public class TickHandlerClient implements ITickHandler
{

@Override
public void tickStart(EnumSet type, Object... tickData){}

@Override
public void tickEnd(EnumSet type, Object... tickData)
  {
  CatapultMod.clientCooldownTracker.onTick();
  

  // Each offset changes by 0.5 per tick while its key is held. For example, holding keyTXUp for 20
  // ticks adds 10.0 to debugTransX, and holding both keys of a pair leaves it unchanged.
  if(CatapultMod.proxy.enableDebug)
    {
    //held debug keys nudge the debug translation/rotation offsets
    if(DebugHandler.keyTXUp.func_74509_c()){CommonProxy.debugTransX+=0.5f;}
    if(DebugHandler.keyTXDn.func_74509_c()){CommonProxy.debugTransX-=0.5f;}
    if(DebugHandler.keyTYUp.func_74509_c()){CommonProxy.debugTransY+=0.5f;}    
    if(DebugHandler.keyTYDn.func_74509_c()){CommonProxy.debugTransY-=0.5f;}    
    if(DebugHandler.keyTZUp.func_74509_c()){CommonProxy.debugTransZ+=0.5f;}
    if(DebugHandler.keyTZDn.func_74509_c()){CommonProxy.debugTransZ-=0.5f;}
    
    
    if(DebugHandler.keyRXUp.func_74509_c()){CommonProxy.debugRotX+=0.5f;}
    if(DebugHandler.keyRXDn.func_74509_c()){CommonProxy.debugRotX-=0.5f;}
    if(DebugHandler.keyRYUp.func_74509_c()){CommonProxy.debugRotY+=0.5f;}
    if(DebugHandler.keyRYDn.func_74509_c()){CommonProxy.debugRotY-=0.5f;}
    if(DebugHandler.keyRZUp.func_74509_c()){CommonProxy.debugRotZ+=0.5f;}
    if(DebugHandler.keyRZDn.func_74509_c()){CommonProxy.debugRotZ-=0.5f;}
    }
  
  }

@Override
public EnumSet ticks(){return EnumSet.of(TickType.CLIENT);}

@Override
public String getLabel(){return "Client tick Handler";}

}
