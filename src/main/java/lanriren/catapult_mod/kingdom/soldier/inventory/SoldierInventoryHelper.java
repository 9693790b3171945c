/*
 * Answers a soldier AI's supply questions over its 18-slot storage and 4 equipment slots.
 * Equipment slots 0, 1 and 3 hold the weapon, the ammo and the tool, and act as templates:
 * counting, restocking and consuming match storage stacks against a template's id and metadata.
 * The restock methods pull matching stacks from another inventory up to 64 food, 128 ammo or 256
 * tools. needsToResupply asks for a refill when any of these falls below 64. isStackForClass
 * decides which stacks stay on the soldier, and needsToDropOffAtCart and getNonClassItems use it
 * to find and remove the rest. The storages are the same objects held by the InventorySoldier, so
 * changes through either are seen by both.
 */
package lanriren.catapult_mod.kingdom.soldier.inventory;

import java.util.ArrayList;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

public class SoldierInventoryHelper
  {
  
  InventorySoldier inventory;
  SoldierBase soldier;
  InventoryStorage storage;
  InventoryStorage toolSlots;

  public SoldierInventoryHelper(InventorySoldier in)
    {
    this.inventory = in;
    this.soldier = in.soldier;
    this.storage = in.getStorage();
    this.toolSlots = in.toolSlots;
    }
  
  public ItemStack getBestFood()
    {
    int index = this.getBestFoodIndex();
    return index>=0 ? this.storage.func_70301_a(index) : null;
    }
  
  public int getFoodValFromStack(ItemStack stack)
    {
    if(stack!=null && stack.func_77973_b() instanceof ItemFood)
      {
      ItemFood food = (ItemFood) stack.func_77973_b();
      return food.func_77847_f();
      } 
    return 0;
    }
  
  /**
   * Picks the storage slot whose food value from ItemFood.func_77847_f is highest, ignoring stack
   * size. A strict greater-than keeps the earliest slot on ties, so values 3, 6, 6 give the index
   * of the first 6. The result is -1 when no slot holds food.
   */
  public int getBestFoodIndex()
    {
    int foundVal = 0;
    int curVal = 0;
    int foundIndex = -1;
    ItemStack temp = null;
    for(int i = 0 ; i < this.storage.func_70302_i_(); i++)
      {
      temp = this.storage.func_70301_a(i);
      curVal = getFoodValFromStack(temp);
      if(curVal>foundVal)
        {
        foundVal = curVal;
        foundIndex = i;
        }
      }
    return foundIndex;
    }
  
  public boolean hasFood()
    {
    return getBestFoodIndex()!=-1;
    }
  
  public int getBestFoodValue()
    {
    return this.getFoodValFromStack(this.getBestFood());
    }
    
  /**
   * moves food from the provided inventory into this soldiers storage inventory, until 64 food items are held
   * @param in
   */
  public void restockFoodFromInventory(IInventory in)
    {
    ItemStack stack;
    ItemStack back;
    // The target counts items across stacks, so 40 food held gives 24 needed. Whole stacks are
    // moved, so a 32-stack still moves entirely and the soldier ends with 72.
    int foodCountNeeded = 64 - this.getFoodCount();//find out how much more food we need
    if(foodCountNeeded<=0){return;}//don't need any more food
    for(int i = 0; i < in.func_70302_i_() && foodCountNeeded>0; i++)//loop through items in provided inventory; exit if all items checked or no more food needed
      {
      stack = in.func_70301_a(i);
      if(this.isItemFood(stack))//if the current stack is food
        {
        // The source slot is cleared before insertion. If storage cannot take the stack, whatever
        // putInFirstOpenSlot returns is written back and restocking stops.
        in.func_70299_a(i, null);
        foodCountNeeded-=stack.field_77994_a;
        back = this.storage.putInFirstOpenSlot(stack);
        if(back!=null)
          {
          in.func_70299_a(i, back);
          return;
          }
        }
      }    
    }
  
  /**
   * transfers any ammo for the currently equipped weapon from the other provided inventory, into this soldiers storage inventory
   * @param in
   */
  public void restockRangedAmmoFromInventory(IInventory in)
    {
    // The ammo slot's stack is only a template. Source stacks are taken when their id and metadata
    // match it, and nothing moves when the slot is empty.
    ItemStack ammoStack = this.toolSlots.func_70301_a(1);
    int ammoCountNeeded = 128 - this.getAmmoCount();
    ItemStack stack;
    ItemStack back;
    for(int i = 0; i < in.func_70302_i_(); i++)
      {
      stack = in.func_70301_a(i);
      if(stack==null){continue;}
      // The remaining need is checked once per non-null stack before moving it, so the last stack
      // moved can push the total past 128.
      if(ammoCountNeeded<=0){return;}
      if(ammoStack!=null)
        {
        if(stack.field_77993_c == ammoStack.field_77993_c && stack.func_77960_j() == ammoStack.func_77960_j())
          {
          ammoCountNeeded-=stack.field_77994_a;
          in.func_70299_a(i, null);
          back = storage.putInFirstOpenSlotBetween(stack, 0, 18);
          if(back!=null)
            {
            in.func_70299_a(i, back);
            return;
            }          
          }
        }
      }
    }
  
  /**
   * transfers any repair supplies for the soldier AI class
   * @param in
   */
  public void restockToolsFromInventory(IInventory in)
    {
    ItemStack toolStack = this.toolSlots.func_70301_a(3);//tool slot
    int toolCountNeeded = 256 - this.getToolCount();
    // Class 0 never restocks tools. Classes 1 and 2 use the tool slot as the template, and do
    // nothing when it is empty.
    if(this.soldier.getAIStats().getClassNum()==0)
      {
      toolCountNeeded=0;//class 0 takes no tools
      }
    ItemStack stack;
    ItemStack back;
    for(int i = 0; i < in.func_70302_i_(); i++)
      {
      stack = in.func_70301_a(i);
      if(stack!=null && toolStack!=null && toolCountNeeded>0)
        {        
        if(stack.field_77993_c == toolStack.field_77993_c && stack.func_77960_j() == toolStack.func_77960_j())
          {
          
          toolCountNeeded-=stack.field_77994_a;
          in.func_70299_a(i, null);
          back = storage.putInFirstOpenSlotBetween(stack, 0, 18);
          if(back!=null)
            {
            in.func_70299_a(i, back);
            return;
            }          
          }
        }
      }
    }
  
  public void restockVehicleAmmoFromInventory(IInventory in)
    {
    }
  
  /**
   * Removes one item from the first slot of the combined 22-slot inventory that matches the tool
   * template. Indices 18–21 are the equipment slots, so the tool slot's own stack is consumed only
   * when storage holds no match.
   */
  public void consumeTool()
    {
    ItemStack tool = this.toolSlots.func_70301_a(3);
    ItemStack temp;
    if(tool!=null)
      {
      for(int i =  0; i < this.inventory.func_70302_i_(); i++)
        {
        temp = this.inventory.func_70301_a(i);
        if(temp!=null && temp.field_77993_c == tool.field_77993_c && temp.func_77960_j() == tool.func_77960_j() && temp.field_77994_a>0)
          {
          this.inventory.func_70298_a(i, 1);
          return;
          }
        }
      }
    return;
    }
  
  /**
   * this method is intended to be used to sort stacks into events that should go into the cargo hauler, and events that may remain on the soldier.
   * returns true if the stack should be kept on the soldier, else false
   */
  public boolean isStackForClass(ItemStack stack, int classNum)
    {
    if(stack == null){return false;}
    // Food is kept for every class.
    if(stack.func_77973_b() instanceof ItemFood){return true;}//is food
    
    // A stack that matches the ammo slot's template is kept even when no weapon is equipped.
    ItemStack tempStack = this.toolSlots.func_70301_a(1);    
    if(tempStack!=null && stack.field_77993_c==tempStack.field_77993_c && tempStack.func_77960_j()==stack.func_77960_j())
      {
      return true;//is ammo for currently equipped weapon
      }
    
    if(classNum==1)//class 1 keeps repair bundles and other ammo types
      {
      if(stack.field_77993_c == CatModItemLoader.ItemComponentBase.field_77779_bT)
        {
        if(stack.func_77960_j() == CatModItemLoader.stackRepairBundleLQ.func_77960_j()){return true;}
        if(stack.func_77960_j() == CatModItemLoader.stackRepairBundleMQ.func_77960_j()){return true;}
        if(stack.func_77960_j() == CatModItemLoader.stackRepairBundleHQ.func_77960_j()){return true;}        
        }
      // Class 1 also keeps any stack whose id and metadata are registered in ammoTypes, not only
      // ammo for its own weapon.
      if(CatModItemLoader.instance().ammoTypes.isAmmoType(stack.field_77993_c, stack.func_77960_j()))
        {
        return true;
        }
      }
    
    if(classNum==2)//class 2 keeps bandages
      {
      if(stack.field_77993_c == CatModItemLoader.ItemComponentBase.field_77779_bT)
        {
        if(stack.func_77960_j() == CatModItemLoader.stackBandageLQ.func_77960_j()){return true;}
        if(stack.func_77960_j() == CatModItemLoader.stackBandageMQ.func_77960_j()){return true;}
        if(stack.func_77960_j() == CatModItemLoader.stackBandageHQ.func_77960_j()){return true;}        
        }
      }
    return false;        
    }
  
  /**
   * Returns 9 for a hand cannon, 10 for a hand rocket, and -1 for an empty weapon slot or any
   * other weapon such as a bow.
   */
  public int getAmmoTypeForWeapon()
    {
    ItemStack weap = this.getRangedWeap();
    if(weap!=null)
      {
      if(weap.func_77973_b().field_77779_bT == CatModItemLoader.ItemHandCannon.field_77779_bT)
        {
        return 9;
        }
      else if(weap.func_77973_b().field_77779_bT == CatModItemLoader.ItemHandRocket.field_77779_bT)
        {
        return 10;
        }
      }
    return -1;
    }
  
  public ItemStack getRangedWeap()
    {
    return this.toolSlots.func_70301_a(0);
    }
  
  /**
   * Swaps the weapon slot contents and returns the previous stack, which may be null.
   */
  public ItemStack setRangedWeap(ItemStack in)
    {
    ItemStack temp =  this.toolSlots.func_70301_a(0);
    this.toolSlots.func_70299_a(0, in);
    return temp;
    }
  
  public boolean isItemFood(ItemStack in)
    {
    if(in!=null && in.func_77973_b() instanceof ItemFood)
      {
      return true;
      }
    return false;
    }
  
  public int getFoodCount()
    {
    ItemStack temp;
    int count = 0;
    for(int i = 0; i < this.storage.func_70302_i_(); i++)
      {
      temp = this.storage.func_70301_a(i);
      if(this.isItemFood(temp))
        {
        count += temp.field_77994_a;
        }
      }
    return count;
    }
  
  public ArrayList getNonClassItems(int maxStacks)
    {
    // The removed stacks themselves are returned. Anything the caller does not place elsewhere no
    // longer exists in the soldier's inventory.
    ArrayList excessStuff = new ArrayList();
    ItemStack stack;
    int foundStacks = 0;
    for(int i = 0; i < this.storage.func_70302_i_(); i++)
      {
      stack = this.storage.inventorySlots[i];
      // Writes inventorySlots directly, removing up to maxStacks stacks not kept for the class. The
      // limit is checked after each slot.
      if(stack!=null && !this.isStackForClass(stack, this.soldier.getAIStats().getClassNum()))
        {
        foundStacks++;
        excessStuff.add(stack);
        this.storage.inventorySlots[i]=null;
        }
      if(foundStacks==maxStacks)
        {
        break;
        }
      }
    return excessStuff;
    }
  
  public int getAmmoCount()
    {
    // Counts stored ammo only when a weapon is equipped and the ammo slot holds a template. The
    // ammo slot's own stack is not included in the count.
    if(this.hasRangedWeapon())
      {
      ItemStack ammoStack = this.toolSlots.func_70301_a(1);
      if(ammoStack!=null)
        {
        int count = 0;
        ItemStack temp = null;
        for(int i =  0; i < this.storage.func_70302_i_(); i++)
          {
          temp = this.storage.func_70301_a(i);
          if(temp!=null)
            {
            if(temp.field_77993_c == ammoStack.field_77993_c && temp.func_77960_j() == ammoStack.func_77960_j())
              {
              count = count+temp.field_77994_a;
              }
            }
          }
        return count;
        }
      }
    return 0;
    }
  
  /**
   * Accepts only the pairs bow with arrow, hand cannon with hand-cannon shot, and hand rocket with
   * rocket ammo. If either slot is empty the result is false.
   */
  public boolean isAmmoForWeapon()
    {    
    ItemStack weap = this.getRangedWeap();
    ItemStack ammo = this.inventory.toolSlots.func_70301_a(1);    
    if(weap!=null && ammo!=null)
      {
      if(weap.field_77993_c==Item.field_77707_k.field_77779_bT && ammo.field_77993_c==Item.field_77704_l.field_77779_bT)//is a bow, is arrow
        {
        return true;
        }
      else
        {
        int id = CatModItemLoader.ItemComponentBase.field_77779_bT;
        int ammoDmg = ammo.func_77960_j();
        if(weap.field_77993_c==CatModItemLoader.ItemHandCannon.field_77779_bT && ammo.field_77993_c == id && ammoDmg == CatModItemLoader.stackAmmoHandCannonShot.func_77960_j())//hand cannon is weapon, hand cannon shot is ammo
          {
          return true;
          }
        else if(weap.field_77993_c==CatModItemLoader.ItemHandRocket.field_77779_bT && ammo.field_77993_c == id && ammoDmg == CatModItemLoader.stackAmmoRocket.func_77960_j())
          {
          return true;
          }
        return false;
        }
      }
    return false;
    }
  
  /**
   * consumes 1 ammo of the proper type for the currently equipped weapon, meant to be used per shot-fired.
   * will not keep track themselves of cooldown, that is up to the AI to handle.
   * soldier AI thus also may need to stockpile a huge amount of ammo.
   */
  public void consumeAmmo()
    {
    // Searches only indices below the storage size, so unlike consumeTool the equipped ammo stack
    // itself is never used. It stops after removing one item.
    ItemStack ammo = this.inventory.toolSlots.func_70301_a(1);
    if(ammo==null){return;}
    int id = ammo.field_77993_c;
    int dmg = ammo.func_77960_j();
    ItemStack tempStack = null;
    for(int i = 0; i < this.inventory.getStorage().func_70302_i_(); i++)
      {
      tempStack = this.inventory.func_70301_a(i);
      if(tempStack!=null)
        {
        if(tempStack.field_77993_c == id && tempStack.func_77960_j() == dmg && tempStack.field_77994_a>0)
          {
          this.inventory.func_70298_a(i, 1);
          break;
          }
        }
      }
    return;
    }
  
  public boolean hasRangedWeapon()
    {
    return this.getRangedWeap()!=null;
    }
  
  public int getToolCount()
    {
    ItemStack tool = this.toolSlots.func_70301_a(3);
    if(tool!=null)
      {
      int toolCount = 0;
      ItemStack temp;
      for(int i =  0; i < this.storage.func_70302_i_(); i++)
        {
        temp = this.storage.func_70301_a(i);
        if(temp!=null)
          {
          if(temp.field_77993_c == tool.field_77993_c && temp.func_77960_j() == tool.func_77960_j())
            {
            toolCount+=temp.field_77994_a;
            }
          }
        }
      return toolCount;
      }
    return 0;
    }
  
  public boolean hasTool()
    {
    return this.toolSlots.func_70301_a(3)!=null;
    }
  
  /**
   * Checked in order: ammo below 64 if armed, then tool below 64 for classes 1 and 2 with a tool
   * template, then food below 64. The ammo and tool thresholds sit below their restock targets of
   * 128 and 256, so a full restock leaves a margin before the next request.
   */
  public boolean needsToResupply()
    {
    if(this.hasRangedWeapon() && this.getAmmoCount()<64)
      {
      return true;
      }
    if((this.soldier.getAIStats().getClassNum()==1 || this.soldier.getAIStats().getClassNum()==2) && this.hasTool() && this.getToolCount()<64)
      {
      return true;
      }
    if(this.getFoodCount()<64)
      {
      return true;
      }
    return false;
    }
  
  /**
   * Scans a literal 18 storage slots. It returns true when at least one stack would not be kept
   * under isStackForClass.
   */
  public boolean needsToDropOffAtCart()
    {
    int foundStacks = 0;
    ItemStack stack;
    for(int i = 0; i < 18; i++)
      {
      stack = this.storage.inventorySlots[i];
      if(stack!=null && !this.isStackForClass(stack, this.soldier.getAIStats().getClassNum()))
        {
        foundStacks++;        
        }
      }
    if(foundStacks>0)
      {
      return true;
      }
    return false;
    }
  
  public int getEmptySlotCount()
    {
    return this.storage.getEmptySlots();
    }
  
  }
