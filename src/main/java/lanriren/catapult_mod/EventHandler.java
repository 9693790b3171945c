/*
 * Handles Forge events for player interaction, player attacks, entities changing chunks, and world
 * load, unload and save. handleInteraction picks a helper by the held item and cancels the event
 * only when that helper reports that it acted. Soldier commands use static trackers shared through
 * CatapultMod. A baton right-click hands the player's recorded followers to the clicked entity and
 * clears the record. A baton attack sends soldiers in range, plus those followers, after the
 * target.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.world.WorldEvent;

import lanriren.catapult_mod.gate.EntityGate;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.ItemBaton;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.AIHelper;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

public class EventHandler
{

@ForgeSubscribe
public void handleInteraction(EntityInteractEvent evt)
  {
  EntityPlayer player = evt.entityPlayer;
  Entity targetEntity = evt.target;

  ItemStack equipped = player.func_71045_bC();
  // Every branch below inspects this stack, so an empty hand leaves the event untouched.
  if(equipped==null){return;}

  // This check comes first, so the remote always cancels the event and never reaches the branches
  // below.
  if(equipped.func_77973_b().field_77779_bT == CatModItemLoader.ItemCatRemote.field_77779_bT)
    {
    evt.setCanceled(true);
    return;
    }

  if(equipped.func_77973_b().field_77779_bT == CatModItemLoader.ItemCommandBatton.field_77779_bT)
    {
    // A false result (a hostile soldier with field_75098_d unset) lets normal interaction go
    // ahead.
    if(handleBatonInteraction(player,targetEntity,equipped))
      {
      evt.setCanceled(true);
      return;
      }
    }
  else if(equipped.func_77973_b().field_77779_bT == CatModItemLoader.ItemTowRope.field_77779_bT)
    {
    // The tow rope always cancels, whatever the tracker then does with the target.
    evt.setCanceled(true);
    handleTowInteraction(player, targetEntity);
    return;
    }
  else if(CatModItemLoader.instance().isStackBandage(equipped))
    {
    if(targetEntity instanceof EntityLiving)
      {
      if(handleBandageInteraction(player, (EntityLiving)targetEntity, equipped))
        {
        evt.setCanceled(true);
        }
      }
    } 
  else if(CatModItemLoader.instance().isStackRepairKit(equipped))
  	{
  	// Because the chain uses else-if, a stack matched as a bandage is never tested as a repair
  	// kit.
  	if(targetEntity instanceof VehicleBase || targetEntity instanceof EntityGate)
  	  {
  	  if(handleRepairInteraction(player,targetEntity,equipped))
  	    {
  	    evt.setCanceled(true);
  	    }
  	  }
  	}
  }

private void handleTowInteraction(EntityPlayer player, Entity target)
  {
  // Each side keeps its own tow tracker, and the world flag field_72995_K picks which one is used.
  if(player.field_70170_p.field_72995_K)
    {
    CatapultMod.instance.clientTowTracker.takeAction(player, target);
    }
  else
    {
    CatapultMod.instance.serverTowTracker.takeAction(player, target);
    }
  }

private boolean handleBandageInteraction(EntityPlayer player, EntityLiving target, ItemStack equipped)
    {
    if(player==null || target==null){return false;}
    if(equipped==null){return false;}
    // At full health nothing is used and the caller does not cancel. Otherwise, a damage value
    // equal to the LQ bandage's heals 1, MQ heals 3 and HQ heals 5. A value matching none heals
    // nothing but still takes one item.
    if(target.func_70630_aN()<target.func_70667_aM())
      {
      if(!player.field_70170_p.field_72995_K){player.func_71035_c("Healing tagets wounds with bandages.");}
      if(equipped.func_77960_j()==CatModItemLoader.stackBandageLQ.func_77960_j()){target.func_70691_i(1);}
      if(equipped.func_77960_j()==CatModItemLoader.stackBandageMQ.func_77960_j()){target.func_70691_i(3);}
      if(equipped.func_77960_j()==CatModItemLoader.stackBandageHQ.func_77960_j()){target.func_70691_i(5);}
      this.decrementCurrentPlayerItem(player,1);
      return true;
      }
    return false;
    }

/**
 * Follows the bandage rules. A vehicle below maxHealth or a gate below gateMaxHealth gets 1, 3 or
 * 5 for an LQ, MQ or HQ kit. For example, a gate at 8 of 10 with an MQ kit receives repairGate(3),
 * and one kit is removed.
 */
private boolean handleRepairInteraction(EntityPlayer player, Entity target, ItemStack equipped)
	{
	if(player==null || target==null){return false;}
	if(equipped==null){return false;}
	if(target instanceof VehicleBase)
	  {
    VehicleBase veh = (VehicleBase) target;
    if(veh.getVehicleHealth() < veh.maxHealth)
      {
      if(!player.field_70170_p.field_72995_K){player.func_71035_c("Repairing unit using repair kit.");}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleLQ.func_77960_j()){veh.repairVehicle(player,1);}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleMQ.func_77960_j()){veh.repairVehicle(player,3);}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleHQ.func_77960_j()){veh.repairVehicle(player,5);}
      this.decrementCurrentPlayerItem(player,1);
      return true;
      }
	  }
	else if (target instanceof EntityGate)
	  {
	  EntityGate gate = (EntityGate) target;
	  if(gate.gateHealth < gate.gateMaxHealth)
	    {
      if(!player.field_70170_p.field_72995_K){player.func_71035_c("Repairing gate using repair kit.");}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleLQ.func_77960_j()){gate.repairGate(1);}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleMQ.func_77960_j()){gate.repairGate(3);}
      if(equipped.func_77960_j()==CatModItemLoader.stackRepairBundleHQ.func_77960_j()){gate.repairGate(5);}
      this.decrementCurrentPlayerItem(player,1);
      return true;
	    }
	  }
	return false;
	}

/**
 * Removes amt items from inventory slot field_70461_c. This is skipped when field_75098_d is set
 * or field_72995_K is true, so only one side changes the inventory.
 */
public void decrementCurrentPlayerItem(EntityPlayer player, int amt)
  {
  if(!player.field_71075_bZ.field_75098_d && !player.field_70170_p.field_72995_K)
    {
    player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, amt);
    }
  }

private boolean handleVehicleFlagInteraction(EntityPlayer player, Entity target, ItemStack equipped)
  {  
  return false;
  }

private boolean handleSoldierInteraction(EntityPlayer player, SoldierBase soldier, ItemStack equipped)
  {
  return false;
  }

private boolean handleBatonInteraction(EntityPlayer player, Entity target, ItemStack equipped)
    {
    if(player==null || target==null){return false;}
    if(equipped==null){return false;}
    
    // Returns true without any checks here, so this side cancels the event and leaves the decision
    // to the other side.
    if(player.field_70170_p.field_72995_K){return true;}
    
    // This is the only path that returns false, letting the interaction proceed.
    if(target instanceof SoldierHostile && !player.field_71075_bZ.field_75098_d)
      {
      player.func_71035_c("You cannot command hostile soldiers!");
      return false;
      }
    
    if(target instanceof SoldierBase)
      {      
      SoldierBase soldier = (SoldierBase) target;
      // The GUI opens when both sides are unteamed, or when both are teamed with equal numbers.
      // For example, player team 2 with soldier team 2 opens it, but a teamed player with an
      // unteamed soldier gets the refusal. Every soldier case returns true.
      boolean playerTeamed = CatapultMod.serverTeamTracker.isPlayerOnTeam(player);
      if(!playerTeamed && !soldier.isTeamed())
        {
        // The soldier's field_70157_k travels in the first coordinate slot of openGui, with 0 in
        // the other two.
        FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_SOLDIER_CONTROL, player.field_70170_p, soldier.field_70157_k, 0, 0);
        return true;
        }
      else if(playerTeamed && soldier.isTeamed() && soldier.getTeamNum()==CatapultMod.serverTeamTracker.getTeamNumForPlayer(player))
        {
        FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_SOLDIER_CONTROL, player.field_70170_p, soldier.field_70157_k, 0, 0);
        return true;
        }
      else
        {
        player.func_71035_c("This soldier is not on your team!");
        return true;
        }                  
      }

    // For any other target, the recorded followers stop following the player and follow the target
    // instead. The record is then removed, so a later click finds no entry.
    if(CatapultMod.soldierFollowTracker.hasEntryFor(player))
      {
      ArrayList<SoldierBase> soldiers = CatapultMod.soldierFollowTracker.getFollowersFor(player);
      if(soldiers!=null && soldiers.size()>0)
        {
        SoldierBase soldier;
        for(Iterator it = soldiers.iterator(); it.hasNext();)
          {
          soldier = (SoldierBase)it.next();
          if(soldier!=null)
            {
            soldier.clearPlayerCommanderToFollow(player);
            soldier.setFollowingEntity(player, target);
            }
          }    
        }
      player.func_71035_c("Commanding " +soldiers.size() + " soldiers to follow target");
      CatapultMod.soldierFollowTracker.removeEntryFor(player);
      return true; 
      }     
    return true;
    }

@ForgeSubscribe
public void handleEntityAttackEvent(AttackEntityEvent evt)
  {  
  Entity target  = evt.target;
  EntityPlayer player = evt.entityPlayer;
  if(target==null || player==null){return;}
  if(player.field_70170_p.field_72995_K){return;}
  ItemStack equipped = player.func_71045_bC();
  if(CatModItemLoader.instance().isStackBaton(equipped))
    {
    // Rank 1 gathers commandable soldiers with range 40 and rank 2 with range 80. Any other rank
    // gathers none, so only the recorded followers get the order.
    int batonRank = ItemBaton.getRankFromDamage(equipped.func_77960_j());
    ArrayList<SoldierBase> soldiers = new ArrayList();
    if(batonRank==1)
      {      
      ArrayList<SoldierCommandable> listToAdd = AIHelper.findCommandableSoldiersInRange(player, 40);
      Iterator it = listToAdd.iterator();
      while(it.hasNext())
        {
        soldiers.add(((SoldierCommandable)it.next()));
        }      
      }
    else if(batonRank==2)
      {
      ArrayList<SoldierCommandable> listToAdd = AIHelper.findCommandableSoldiersInRange(player, 80);
      Iterator it = listToAdd.iterator();
      while(it.hasNext())
        {
        soldiers.add(((SoldierCommandable)it.next()));
        }   
      }
    // Followers are merged without duplicates using contains. For example, 3 soldiers in range
    // plus 2 followers, one already in range, gives 4. Unlike the baton right-click, this keeps
    // the follow record.
    if(CatapultMod.soldierFollowTracker.hasEntryFor(player))
      {
      ArrayList<SoldierBase> following = CatapultMod.soldierFollowTracker.getFollowersFor(player);
      if(following == null || following.size()==0){}
      else
        {
        SoldierBase soldier;
        for(Iterator it = following.iterator(); it.hasNext();)
          {
          soldier = (SoldierBase)it.next();
          if(!soldiers.contains(soldier)){ soldiers.add(soldier); }
          }    
        }
      }  
    if(soldiers.size()>0)
      {
      SoldierBase soldier;
      for(Iterator it = soldiers.iterator(); it.hasNext();)
        {
        soldier = (SoldierBase)it.next();
        if(soldier!=null)
          {
          // The message counts every entry, including any null ones skipped here.
          soldier.aiManager.setAiTarget(target);
          }
        }    
      player.func_71035_c("Commanding " +soldiers.size() + " soldiers to attack target.");  
      }                  
    }//end case for baton in hand... 
  }

@ForgeSubscribe
public void handleEntityChunkEvent(EntityEvent.EnteringChunk evt)
  {
  if(evt.entity.field_70170_p.field_72995_K){return;}
    {    
    if(evt.entity instanceof EntityMissile)
      {
      EntityMissile missile = (EntityMissile)evt.entity;
      if(missile.field_70128_L){return;}
      // The old chunk is released before the new one is forced, so the ticket moves with the
      // missile. For example, a move from (0,0) to (1,0) unforces (0,0) and forces (1,0).
      ForgeChunkManager.unforceChunk(missile.missileTicket, new ChunkCoordIntPair(evt.oldChunkX,evt.oldChunkZ));
      ChunkCoordIntPair chunk = new ChunkCoordIntPair(evt.newChunkX,evt.newChunkZ);
      ForgeChunkManager.forceChunk(missile.missileTicket, chunk);
      }
    }  
  }

@ForgeSubscribe
public void onWorldLoad(WorldEvent.Load evt)
  {
  // Only server worlds reach gameStats, and unload and save below follow the same rule.
  if(evt.world instanceof WorldServer)
    {
    CatapultMod.gameStats.onWorldLoad((WorldServer)evt.world);
    }  
  }

@ForgeSubscribe
public void onWorldUnload(WorldEvent.Unload evt)
  {
  if(evt.world instanceof WorldServer)
    {
    CatapultMod.gameStats.onWorldUnload((WorldServer)evt.world);
    }  
  }

@ForgeSubscribe
public void onWorldSave(WorldEvent.Save evt)
  {
  if(evt.world instanceof WorldServer)
    {
    CatapultMod.gameStats.onWorldSave((WorldServer)evt.world);
    }
  }

}
