package lanriren.catapult_mod.tracker;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Handles tow-rope clicks for one side. Each player may have one vehicle that follows him; the
 * next entity he clicks that is not a towed vehicle takes that vehicle over (re-link).
 */
public class TowTracker
{

/**
 * player name --> the VehicleBase that player last started towing
 */
public HashMap towedVehicles = new HashMap();

public TowTracker()
  {
  
  }

/**
 * Called from EventHandler when a player right-clicks an entity holding the tow rope.
 * A towed vehicle is released. Otherwise a vehicle the player tows is linked to the clicked
 * entity, and with none, a clicked vehicle starts following the player.
 * Chat goes out only on the server side, so an integrated game shows each message once.
 */
public void takeAction(EntityPlayer player, Entity target)
  {
  if(player==null || target==null){return;}
  String name = player.func_70023_ak();
  VehicleBase pending = (VehicleBase)this.towedVehicles.get(name);
  // A vehicle that died or lost its tow since the last click is forgotten.
  if(pending!=null && (pending.field_70128_L || pending.towingEntity!=player))
    {
    this.towedVehicles.remove(name);
    pending = null;
    }
  if(target instanceof VehicleBase && ((VehicleBase)target).isTowed())
    {
    ((VehicleBase)target).startBeingTowed(null);
    if(pending==target)
      {
      this.towedVehicles.remove(name);
      }
    this.sendMessage(player, "mod_CatTest.towClear");
    return;
    }
  if(pending!=null && pending!=target)
    {
    // startBeingTowed toggles, so the old tow is cleared before the new one is set.
    pending.startBeingTowed(null);
    pending.startBeingTowed(target);
    this.towedVehicles.remove(name);
    this.sendMessage(player, "mod_CatTest.towLink");
    return;
    }
  if(target instanceof VehicleBase)
    {
    VehicleBase vehicle = (VehicleBase)target;
    if(vehicle.startBeingTowed(player))
      {
      this.towedVehicles.put(name, vehicle);
      this.sendMessage(player, "mod_CatTest.towStart");
      }
    }
  }

private void sendMessage(EntityPlayer player, String key)
  {
  if(!player.field_70170_p.field_72995_K)
    {
    player.func_71035_c(key);
    }
  }

}
