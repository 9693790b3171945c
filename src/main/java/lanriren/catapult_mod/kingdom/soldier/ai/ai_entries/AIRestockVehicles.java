package lanriren.catapult_mod.kingdom.soldier.ai.ai_entries;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.AIEntryBase;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIManager;
import lanriren.catapult_mod.vehicle.VehicleAmmoStatus;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Takes ammo from chest 1 of the resupply cart, then carries it to vehicles in range one at a
 * time, nearest first. It needs storage, a heal range and an existing resupply cart, and never
 * looks for a cart itself.
 */
public class AIRestockVehicles extends AIEntryBase
{
static int restockTickLarge = 2400;
static int restockTickSmall = 600;

ArrayList restockList = new ArrayList();
boolean hasPickedUpAmmo = false;
/**
 * Held weakly so a removed vehicle can be collected; an empty reference means no delivery is in
 * progress.
 */
WeakReference currentResupplyTarget = new WeakReference(null);
VehicleAmmoStatus.VehicleRestockNeeds currentResupply = null;

public AIRestockVehicles(SoldierAIManager manager){super(manager);}

@Override
public void setupTask()
  {
  this.moveTicks = 0;
  this.hasPickedUpAmmo = false;
  this.isFinished = false;
  if(soldier.getAIStats().getStorage()==0 || soldier.getAIStats().getHealRange()==0 || manager.ticksTilNextRestockVehiclesCheck>0)
    {
    // Only a timer at exactly zero is reset here; a running timer is left alone.
    if(manager.ticksTilNextRestockVehiclesCheck==0)
      {
      manager.ticksTilNextRestockVehiclesCheck = restockTickLarge;//default to very long-term timer
      }
    this.setFinished();
    return;
    }  
  if(manager.getResupplyCart()==null)//needs supply cart, not has supply cart
    {
    manager.ticksTilNextRestockVehiclesCheck = restockTickSmall;
    this.setFinished();
    return;
    }
  // Checked before scanning vehicles, because ammo cannot be carried without a free slot.
  int freeSpots = this.soldier.inventory.helper.getEmptySlotCount();
  if(freeSpots==0)//has full inventory -- try again in short time
    {
    manager.ticksTilNextRestockVehiclesCheck = restockTickSmall;
    this.setFinished();
    return;
    }
  ArrayList list = this.manager.helper.getRestockNeedsForVehicles(soldier, soldier.getAIStats().getRangeFromStorage());
  if(list==null || list.isEmpty())//needs targets, not has targets -- try again in short time
    {
    manager.ticksTilNextRestockVehiclesCheck = restockTickSmall;
    this.setFinished();
    return;
    }
  this.restockList = list;
  int foundStacks;
  Iterator<VehicleAmmoStatus.VehicleRestockNeeds> it = this.restockList.iterator();
  VehicleAmmoStatus.VehicleRestockNeeds need;
  while(it.hasNext())//remove those targets for which avail inventory contains no items on the ammo-needed-list
    {
    foundStacks = 0;
    need = it.next();
    if(need==null){it.remove();continue;}
    // One matching item in the cart for any entry is enough to keep the vehicle in the list.
    for(VehicleAmmoStatus.RestockEntry ent : (ArrayList<VehicleAmmoStatus.RestockEntry>)need.neededAmmo)
      {
      if(((InventoryStorage)this.manager.getResupplyCart().chests.get(1)).hasStackOf(ent.id, ent.dmg, 1))
        {
        foundStacks++;
        }
      }
    if(foundStacks==0)
      {
      it.remove();      
      }
    }
  // Every target was dropped because the cart lacks its ammo, so the long timer is used rather
  // than the short one.
  if(this.restockList.isEmpty())
    {
    manager.ticksTilNextRestockVehiclesCheck = restockTickLarge;
    this.setFinished();
    return;
    }
  }

@Override
public void executeTask()
  {
  if(this.isFinished || this.restockList==null){setFinished();return;}// safety check on state
  if(!this.hasPickedUpAmmo)//path to resupply cart and grab as much ammo as matches any resupply-needs
    {
    this.pickupAmmoForVehicles();
    return; 
    }//--at this point, ammo has either been picked up, or pickup has failed out
  // Runs across ticks: pick up once, then alternate between choosing the nearest target and
  // delivering to it.
  if(this.currentResupply==null)//is not in progress of resupplying vehicle
    {
    this.findNextRestockTarget();//pick the next resupply target
    if(currentResupply==null)
      {
      this.setFinished();
      }
    return;
    }
  this.restockSingleVehicle();
  if(this.restockList.isEmpty() && this.currentResupplyTarget.get()==null)//no more targets to restock and no current target
    {
    this.setFinished();
    return;
    }
  return;
  }

@Override
public void setFinished()
  {
  super.setFinished();
  // Clears the list and the current target so nothing stale carries into the next run.
  this.restockList.clear();
  this.currentResupplyTarget = new WeakReference(null);
  this.currentResupply=null;
  }

public void findNextRestockTarget()
  {
  Iterator it = this.restockList.iterator();
  VehicleAmmoStatus.VehicleRestockNeeds currentBest = null;
  float curDist = 0;
  // Vehicles whose func_70032_d value is 9000 or more are never chosen; if none is below that, the
  // task finishes.
  float bestdist = 9000f;
  
  VehicleAmmoStatus.VehicleRestockNeeds restock;
  while(it.hasNext())
    {
    restock = (VehicleAmmoStatus.VehicleRestockNeeds) it.next();
    curDist = soldier.func_70032_d(restock.vehicle);
    if(curDist<bestdist)
      {
      bestdist = curDist;
      currentBest = restock;
      }
    }
  if(currentBest!=null)
    {
    this.currentResupplyTarget = new WeakReference(currentBest.vehicle);
    this.currentResupply = currentBest;
    // Removed once chosen, so each vehicle is visited at most once per run.
    this.restockList.remove(currentBest);
    }
  else
    {
    this.setFinished();
    }  
  }

int moveTicks = 0;
public void restockSingleVehicle()
  {
  if(currentResupplyTarget.get()==null){return;}//paranoia--safety check 
  // moveTicks counts every tick the vehicle is out of reach, but the task ends only when a move
  // attempt fails after more than 200 such ticks.
  if(!helper.canReachTarget((Entity) currentResupplyTarget.get()))
    {
    this.moveTicks++;
    if(!this.manager.helper.tryToMoveTo(soldier, (Entity)currentResupplyTarget.get(), soldier.getMoveSpeed()))
      {
      if(this.moveTicks > 200)
        {
        this.setFinished();
        }
      }
    return;
    }
  this.moveTicks = 0;

  // Each moved stack uses one counted open slot, so no more stacks go in than slots were free.
  int openSlots = ((VehicleBase)currentResupplyTarget.get()).inventory.getEmptySlots();

  ItemStack stack;  
  for(VehicleAmmoStatus.RestockEntry entry : (ArrayList<VehicleAmmoStatus.RestockEntry>)currentResupply.neededAmmo)
    {
    while(entry.need>0 && openSlots>0)
      { 
      // need drops by each moved stack's size, so a need of 100 with 64-item stacks ends after two
      // passes.
      stack = soldier.inventory.storage.getStackOf(entry.id, entry.dmg, 1, 64);
      if(stack==null)
        {
        break;//next entry
        }
      entry.need-=stack.field_77994_a;
      stack = ((VehicleBase)currentResupplyTarget.get()).inventory.putInFirstOpenAmmoSlot(stack);
      openSlots--;
      if(stack!=null)//had items reminaing on the stack after attempting to put into inventory, add them back to soldier inventory
        {
        // Leftovers go back to the soldier and end this entry, since the vehicle had no room for
        // them.
        soldier.inventory.storage.putInFirstOpenSlot(stack);//add remaining back to inventory
        break;
        }
      }    
    }
  // Cleared after one delivery attempt whether or not the need was met; the next tick picks
  // another target.
  this.currentResupplyTarget=new WeakReference(null);
  this.currentResupply=null;
  }

public void pickupAmmoForVehicles()
  {  
  if(this.manager.getResupplyCart()==null){this.setFinished();return;}//paranoia--safety check 
  // Here moveTicks rises only when tryToMoveTo fails.
  if(!helper.canReachTarget(this.manager.getResupplyCart()))
    {
    if(!this.manager.helper.tryToMoveTo(soldier, this.manager.getResupplyCart(), soldier.getMoveSpeed()))
      {
      this.moveTicks++;
      if(this.moveTicks > 200)
        {
        this.setFinished();
        }
      }
    return;
    }
  this.moveTicks = 0;
  this.grabAmmo();
  // Set even if grabAmmo finished the task, so pickup is not repeated in this run.
  this.hasPickedUpAmmo=true;
  }

public void grabAmmo()
  {
  int foundCount = 0;
  Iterator it = this.restockList.iterator();
  VehicleAmmoStatus.VehicleRestockNeeds need;
  int freeSpots = this.soldier.inventory.helper.getEmptySlotCount();
  if(freeSpots<=0){this.setFinished();return;}
  ItemStack stack;
  while(it.hasNext() && freeSpots>0)
    {
    foundCount=0;
    need = (VehicleAmmoStatus.VehicleRestockNeeds) it.next();
    if(need==null){it.remove();continue;}
    for(VehicleAmmoStatus.RestockEntry entry : (ArrayList<VehicleAmmoStatus.RestockEntry>)need.neededAmmo)
      {
      // Takes one stack per needed entry from chest 1, and each stack uses one free spot.
      stack = ((InventoryStorage)manager.getResupplyCart().chests.get(1)).getStackOf(entry.id, entry.dmg, 1, 64);
      if(stack!=null)
        {
        stack = soldier.inventory.storage.putInFirstOpenSlot(stack);
        freeSpots--;
        foundCount++;
        if(stack!=null)//didn't get full stack moved over
          {
          ((InventoryStorage)manager.getResupplyCart().chests.get(1)).putInFirstOpenSlot(stack);//add the ammo back to cart
          freeSpots=0;//abort loop if inventory not big enough to transfer entire ammo stack--hacky, but should hold
          break;
          }
        }
      if(freeSpots<=0){break;}
      }
    // Vehicles for which the cart gave nothing are dropped before delivery starts.
    if(foundCount==0)
      {
      it.remove();
      }
    }
  if(this.restockList.isEmpty())
    {
    manager.ticksTilNextRestockVehiclesCheck = restockTickLarge;
    this.setFinished();
    return;
    }  
  }

}
