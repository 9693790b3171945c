/*
 * Runs a soldier's trip to a chest cart to hand over extra items and refill its own supplies.
 * setupTask decides whether a trip is needed and picks a cart, then executeTask walks to the cart
 * and does all transfers in one pass. Both methods share the manager's resupply cart and
 * ticksTilNextRestockSelfCheck, the countdown that gates setupTask. The cart's chests are used by
 * index: 3 takes non-class items, 0 gives food, 1 gives ranged and vehicle ammo, and 2 gives
 * tools.
 */
package lanriren.catapult_mod.kingdom.soldier.ai.ai_entries;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.AIEntryBase;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIManager;
import lanriren.catapult_mod.network.Packet32SoldierInventory;
import lanriren.catapult_mod.vehicle.VehicleChestCart;

public class AIRestockSelf extends AIEntryBase
{

public AIRestockSelf(SoldierAIManager manager)
  {
  super(manager);
  }

@Override
public void setupTask()
  {
  this.isFinished = false;
  if(manager.ticksTilNextRestockSelfCheck<=0 && soldier.getAIStats().getStorage()!=0)//can do an inventory restock, not on timer, has storage
    {
    if(!soldier.inventory.helper.needsToDropOffAtCart() && !soldier.inventory.helper.needsToResupply())//need not to restock either
      {
      manager.ticksTilNextRestockSelfCheck=2400;
      this.setFinished();
      return;
      }
    if(manager.getResupplyCart()==null)//has a supply need, but has no current cart
      {
      // The cart found here stays stored in the manager, so later runs and executeTask reuse it
      // instead of searching again.
      manager.setResupplyCart(this.helper.locateClosestChestCartForResupply(this.soldier, soldier.getAIStats().getRangeFromStorage()));
      if(manager.getResupplyCart()==null)//no in range carts found for resupply--and therefore no current cart--abandon
        {
        this.setFinished();
        // When no cart is in range, the delay is 600, a quarter of the 2400 used when nothing is
        // needed, so the soldier searches again sooner.
        manager.ticksTilNextRestockSelfCheck=600;
        return;
        }
      }
    // A cart may already be stored at this point; only the timer is reset, and the manager keeps
    // its cart reference.
    if(this.soldier.isMounted() && !this.soldier.getMountedVehicle().getDrivableStatus())//cannot drive--reset restock timer and abandon check
      {
      manager.ticksTilNextRestockSelfCheck=2400;
      this.setFinished();      
      return;
      }
    }
  else//timer not up, or no storage
    {
    this.setFinished();
    return;
    }
  }

@Override
public void executeTask()
  {
  if(manager.getResupplyCart()==null)
    {
    this.setFinished();
    return;
    }
  float dist = soldier.func_70032_d(manager.getResupplyCart());
  // The soldier walks while the distance exceeds three times the summed field_70130_N values. For
  // example, with 0.6 each the limit is (0.6+0.6)*3 = 3.6, so a distance of 5 keeps it walking.
  if(dist>(soldier.field_70130_N+manager.getResupplyCart().field_70130_N)*3)//try to close to cart
    {
    this.helper.tryToMoveTo(soldier, manager.getResupplyCart(), soldier.getMoveSpeed());
    // While walking, the countdown is held at 20; the restock branch replaces it with 2400.
    manager.ticksTilNextRestockSelfCheck = 20;
    return;
    }
  else//do restock
    {
    VehicleChestCart cart = manager.getResupplyCart();
    int emptyStacksInMiscTab = ((InventoryStorage)cart.chests.get(3)).getEmptySlots();  
    // The request is capped at the number of empty slots in the misc chest. Each stack is removed
    // from the list once it has been handed to the cart.
    ArrayList<ItemStack> extras = soldier.inventory.helper.getNonClassItems(emptyStacksInMiscTab);
    if(extras!=null && extras.size()>0)
      {
      Iterator<ItemStack> it = extras.iterator();
      while(it.hasNext())
        {
        ((InventoryStorage)cart.chests.get(3)).putInFirstOpenSlot(it.next());
        it.remove();
        }
      }
    soldier.inventory.helper.restockFoodFromInventory((IInventory)cart.chests.get(0));
    if(soldier.inventory.helper.hasRangedWeapon())
      {
      soldier.inventory.helper.restockRangedAmmoFromInventory((IInventory)cart.chests.get(1));
      }
    if (soldier.getAIStats().getClassNum() != 0)//class 0 restocks nothing further
      {
      if (soldier.getAIStats().getClassNum() == 1)//class 1: restock tools and vehicle ammo
        {
        soldier.inventory.helper.restockToolsFromInventory((IInventory)cart.chests.get(2));
        soldier.inventory.helper.restockVehicleAmmoFromInventory((IInventory)cart.chests.get(1));
        }
      else if (soldier.getAIStats().getClassNum() == 2)//class 2: restock tools
        {
        soldier.inventory.helper.restockToolsFromInventory((IInventory)cart.chests.get(2));
        }   
      }
    manager.ticksTilNextRestockSelfCheck = 2400;//2 minute restock check
    // The server's changes are sent to every client tracking the soldier, so their copy of its
    // inventory matches.
    Packet32SoldierInventory pkt = new Packet32SoldierInventory();
    pkt.setDataToWrite(soldier);
    pkt.sentFromServer=true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(soldier, pkt);
    this.setFinished();
    return;
    }
  }

}
