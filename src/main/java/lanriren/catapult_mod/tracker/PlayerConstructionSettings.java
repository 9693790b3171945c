/*
 * Holds a player's chosen building type, rank, vehicle type and gate type as bytes, saved to and
 * loaded from a small compound under short keys; each setter wraps an out-of-range value to the
 * other end of its range.
 */
package lanriren.catapult_mod.tracker;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.vehicle.VehicleRegistry;

public class PlayerConstructionSettings
{

/**
 * per-player construction type settings
 */

public byte type;
public byte rank;/**0-9, wraps around*/
public byte vehicleType;/**-1=no vehicle*/
public byte gateType;/**-1 to 1, wraps around*/

public NBTTagCompound getTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74774_a("t", type);
  tag.func_74774_a("r", rank);
  tag.func_74774_a("vT", vehicleType);
  tag.func_74774_a("gT", gateType);
  return tag;
  }

public void readFromNBT(NBTTagCompound tag)
  {
  // Only keys that are present are read, so missing ones keep their current values; loaded values
  // also bypass the setters' wrapping.
  if(tag.func_74764_b("r")){rank = tag.func_74771_c("r");}
  if(tag.func_74764_b("t")){type = tag.func_74771_c("t");}
  if(tag.func_74764_b("vT")){vehicleType = tag.func_74771_c("vT");}
  if(tag.func_74764_b("gT")){gateType = tag.func_74771_c("gT");}
  }

public void setType(byte type)
  {
  /**wraps around: below zero goes to the last hostile building index,
   * past that index goes back to 0
   */
  if(type<0)
    {
    // Example: with a last hostile index of 5, stepping from 0 down to -1 gives 5, and stepping up
    // to 6 gives 0.
    type = (byte)CatapultMod.buildingRegistry.getLastHostileBuildingIndex();
    }
  else if(type > (byte)CatapultMod.buildingRegistry.getLastHostileBuildingIndex())
    {
    type = 0;
    }
  this.type = type;
  }

public void setRank(byte rank)
  {
  if(rank<0){rank = 9;}
  if(rank > 9){rank = 0;}
  this.rank = rank;
  }

public void setVehicleType(byte vt)
  {
  // The valid range runs from -1 up to the vehicle count minus one; with 4 vehicles, -2 becomes 3
  // and 4 becomes -1.
  if(vt < -1)
    {
    //send to highest val
    vt = (byte)(VehicleRegistry.instance().vehicleMap.size() - 1);
    }
  else if(vt > (byte)(VehicleRegistry.instance().vehicleMap.size() - 1))
    {
    vt = -1;
    }
  this.vehicleType = vt;  
  }

public void setGateType(byte gT)
  {
  if(gT>1){gT = -1;}
  else if(gT<-1){gT = 1;}
  gateType = gT;  
  }
  
}
