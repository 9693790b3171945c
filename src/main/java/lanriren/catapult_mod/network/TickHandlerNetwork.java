/*
 * Runs at the end of each world tick to drive the cooldown and scan trackers, and turns the packet
 * sizes that PacketHandler adds to the per-second fields into ten-second averages. Every 20
 * counted ticks, each side's total for the current second goes into slot currentSecond of a
 * ten-slot ring and the field is reset. The average is then the ring's sum divided by 10.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;

public class TickHandlerNetwork implements ITickHandler
{

public static int currentTick = 0;
public static int currentSecond = 0;

public static int currentSecondPacketSizeClient = 0;
/**
 * Ring of the last ten per-second byte totals; slots not yet filled count as zero in the average.
 */
public static int[] secondsPacketSizesClient = new int[10];
public static int avgOverTenSecondsClient = 0;

public static int currentSecondPacketSizeServer = 0;
public static int[] secondsPacketSizesServer = new int[10];
public static int avgOverTenSecondsServer = 0;

public static TickHandlerNetwork instance = null;

public TickHandlerNetwork()
  {
  instance = this;
  }

@Override
public void tickStart(EnumSet type, Object ... tickData)
  {
  
  }

@Override
public void tickEnd(EnumSet type, Object ... tickData)
  {
  World world = (World)tickData[0];
  if(world!=null)
    {
    // Cooldowns advance on every world tick, before the early return below.
    CatapultMod.serverCooldownTracker.onTick(world);
    }  
  
  // the server's world tick comes once for each loaded world; the counters go on with the overworld's
  if(world!=null && !world.field_72995_K && world.field_73011_w.field_76574_g!=0){return;}
  CatapultMod.scanTracker.onTick();
  currentTick++;
  if(currentTick>=20)
    {
    currentTick=0;
    secondsPacketSizesClient[currentSecond] = currentSecondPacketSizeClient;
    currentSecondPacketSizeClient = 0;
    int clientTotal = 0;
    avgOverTenSecondsClient=0;
    for(int i : secondsPacketSizesClient)
      {
      clientTotal+=i;
      }
    // Integer division: a total of 105 bytes over ten slots gives 10.
    avgOverTenSecondsClient = clientTotal/10;
    
    secondsPacketSizesServer[currentSecond] = currentSecondPacketSizeServer;
    currentSecondPacketSizeServer = 0;
    int serverTotal = 0;
    avgOverTenSecondsServer=0;
    for(int i : secondsPacketSizesServer)
      {
      serverTotal+=i;
      }
    avgOverTenSecondsServer = serverTotal/10;
    currentSecond++;
    if(currentSecond>=10)
      {
      currentSecond=0;
      }    
    }
  }

@Override
public EnumSet ticks()
  {
  return EnumSet.of(TickType.WORLD);
  }

@Override
public String getLabel()
  {
  return null;
  }

}
