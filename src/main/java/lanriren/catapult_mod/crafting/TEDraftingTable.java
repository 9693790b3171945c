/*
 * Runs a drafting table that turns a chosen schematic recipe into an item by using up resource
 * items from a 16-slot input inventory, one unit at a time. Once locked, the table takes a copy of
 * the recipe's resource list and picks the first input slot that holds a still-needed resource. It
 * counts a per-unit timer down on each update, then removes one unit, lowers the remaining need
 * and picks again; when nothing is still needed, the recipe item goes into the one-slot result
 * inventory. Only the side where field_72995_K is false consumes items, produces results and
 * broadcasts Packet51 state. The other side asks for that state once and only counts timers down
 * for the progress bars.
 */
package lanriren.catapult_mod.crafting;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet51DraftingCompleteUpdate;
import lanriren.catapult_mod.network.Packet56DraftingCommand;

public class TEDraftingTable extends TileEntity
{

/**
 * Slots are scanned in index order by selectNextResource and consumeResource, so lower slots are
 * always used first.
 */
public InventoryDraftingInput input = new InventoryDraftingInput(16, this);
public InventoryDraftingResult result = new InventoryDraftingResult(1);

/**
 * Per-table copy of the recipe whose BlockCount entries track how many units are still needed;
 * null means no active recipe.
 */
public SchematicRecipe currentRecipe;

private SchematicManager manager;

/**
 * Set elsewhere once the user commits to a recipe; compiling only starts or advances while it is
 * true.
 */
public boolean isLocked = false;
public boolean isSetup = false;
public boolean isCompiling = false;
/**
 * Together with sentUpdateRequest, this makes the remote side ask the server for full state
 * exactly once.
 */
public boolean needsUpdateFromServer = true;
public boolean sentUpdateRequest = false;
public boolean isFinished = false;
public boolean shouldProduce = false;

/**
 * Index passed to SchematicManager.getRecipe; -1 means no recipe has been chosen.
 */
public int currentRecipeNumber = -1;
public int currentCompilingBlockId = -1;
public int currentCompilingBlockMeta = -1;
/**
 * Input slot of the resource being worked on, or -1 when no slot holds a needed resource.
 */
public int currentCompilingBlockSlotNumber = -1;
/**
 * Block timers cover one unit; total timers cover every unit still needed. All of them count down
 * by one per update.
 */
public int timeRemainingBlock;
public int initialTimeBlock;
public int timeRemainingTotal;
public int initialTimeTotal;
public int ticksPerBlock = 20;

public TEDraftingTable()
  {
  super();
  this.manager = SchematicManager.instance();
  }

/**
 * return the progress on the current block, scaled 0-50,
 * or zero if no block timer is running
 * @return
 */
public int getBlockDoneForRender()
  {
  // Example: 5 of 20 left gives 0.25*50 = 12.5, truncated to 12, so the bar shows 38 of 50.
  if(timeRemainingBlock==0 || initialTimeBlock==0){return 0;}
  float time1 = timeRemainingBlock;
  float time2 = initialTimeBlock;
  float percent = time1/time2;
  percent *=50;
  if(percent>50){percent=50;}
  return 50-(int)percent;
  }

/**
 * Same 0-50 scale over the whole recipe. Because reCalcTime lowers only the remaining total, 150
 * of 200 left gives 50-37 = 13.
 */
public int getTotalDoneForRender()
  {
  if(initialTimeTotal==0){return 0;}
  float time1 = timeRemainingTotal;
  float time2 = initialTimeTotal;
  float percent = time1/time2;
  percent *=50;
  if(percent>50){percent=50;}
  return 50-(int)percent;
  }

/**
 * Order matters: the recipe copy must exist before a resource can be picked, and the picked
 * resource decides the length of the first block timer.
 */
public void setupInitialRecipe()
  {
  this.setupResourceList();
  this.selectNextResource();
  this.calcInitialTime();
  this.isSetup = true;  
  }

/**
 * called when user extracts an item from result slot
 */
public void onResultTaken()
  {
  isFinished =false;
  this.currentRecipe = null;
  }

public void onResultFinished()
  {
  }

@Override
public void func_70316_g()
  {
  // Each branch below returns early, so only one stage runs per update.
  super.func_70316_g();
  if(!field_70331_k.field_72995_K && this.needsUpdateFromServer)//TE is being treated as server-originated, mark as updated since server should have correct information
    {
    this.needsUpdateFromServer=false;
    }  
  
  // Sends command 2 to the server once and skips all other work until the reply arrives.
  if(this.needsUpdateFromServer && !this.sentUpdateRequest && field_70331_k.field_72995_K)
    {
    Packet56DraftingCommand pkt56 = new Packet56DraftingCommand();
    pkt56.setPositionFromTE(this);
    pkt56.command=2;
    pkt56.sentFromServer=false;
    pkt56.shouldRelay=false;
    this.sentUpdateRequest=true;
    CatapultMod.proxy.sendPacketToServer(pkt56);
    return;
    }
  // Nothing advances while result slot 0 holds a stack, so an uncollected item stalls the table.
  if(this.result.func_70301_a(0)!=null)
    {
    isCompiling = false;
    return;
    }
  if(isLocked && !isSetup && !isFinished)
    {
    this.setupInitialRecipe();
    }
  // The remote side only ticks timers for display; it never consumes or produces.
  if(field_70331_k.field_72995_K && timeRemainingBlock> 0 && currentCompilingBlockId>=0)
    {
    timeRemainingBlock--;
    timeRemainingTotal--;
    return;//escape from here if remote, still counting down block and total time
    }
  // A locked, idle server table retries the pick on each update, so compiling resumes when a
  // needed item is added.
  if(isLocked && !isCompiling && !isFinished && !field_70331_k.field_72995_K)
    {
    this.selectNextResource();
    this.reCalcTime();
    }
  if(isCompiling && currentCompilingBlockId<0)
    {
    return;
    }
  // When the block timer runs out on the server, one unit is used, the next resource is picked,
  // the timers are rebuilt and clients are updated.
  if(isLocked && isCompiling && currentRecipe!=null  && !isFinished)
    {
    timeRemainingBlock--;
    timeRemainingTotal--;
    if(timeRemainingBlock<=0 && !field_70331_k.field_72995_K)
      {
      this.consumeResource();
      this.selectNextResource();
      this.reCalcTime();
      this.sendUpdatePacketToNearbyPlayers();
      }
    if(timeRemainingTotal<=0)
      {
      }
    }
  }
/**
 * Items in Item.field_77759_aK with meta 0 cost 1200 per unit, and others cost ticksPerBlock. For
 * example, 3 of those plus 10 others at 20 gives 3600+200 = 3800.
 */
public void calcInitialTime()
  {
  if(currentRecipe==null){return;}
  int time = 0;
  for(int i = 0; i < currentRecipe.getResourceListSize(); i++)
    {
    BlockCount b = currentRecipe.getCountEntryForArrayIndex(i);
    int count = b.totalNeed;
    if(b.blockId == Item.field_77759_aK.field_77779_bT && b.meta == 0)
      {
      time += 1200*count;
      }
    else
      {
      time += count * this.ticksPerBlock;
      }
    }
  this.initialTimeTotal = time;
  this.timeRemainingTotal = time;

  if(this.currentCompilingBlockId == Item.field_77759_aK.field_77779_bT && this.currentCompilingBlockMeta==0)
  initialTimeBlock = 1200;
  else
  initialTimeBlock = ticksPerBlock;
  timeRemainingBlock = initialTimeBlock;
  if(time==0){this.isCompiling=false;}
  }

/**
 * Same sum over currentNeed instead of totalNeed. initialTimeTotal is left as it was, so the total
 * bar keeps measuring against the starting amount.
 */
public void reCalcTime()
  {
  if(currentRecipe==null){return;}
  int time = 0;
  for(int i = 0; i < currentRecipe.getResourceListSize(); i++)
    {
    BlockCount b = currentRecipe.getCountEntryForArrayIndex(i);
    int count = b.currentNeed;
    if(b.blockId == Item.field_77759_aK.field_77779_bT && b.meta == 0)
      {
      time += 1200*count;
      }
    else
      {
      time += count * this.ticksPerBlock;
      }
    }
  this.timeRemainingTotal = time;
  if(this.currentCompilingBlockId == Item.field_77759_aK.field_77779_bT && this.currentCompilingBlockMeta==0)
    initialTimeBlock = 1200;
  else
    initialTimeBlock = ticksPerBlock;
  this.timeRemainingBlock = initialTimeBlock;
  if(time==0){this.isCompiling = false;}
  }

/**
 * isFinished and the inventories are left untouched; produceItem sets isFinished right after
 * calling this.
 */
public void resetAll()
  {
  this.isCompiling = false;
  this.currentRecipe = null;
  this.isLocked = false;
  this.currentCompilingBlockId = -1;
  this.currentCompilingBlockMeta = -1;
  this.currentRecipeNumber=-1;
  this.currentCompilingBlockSlotNumber=-1;
  this.initialTimeBlock=0;
  this.initialTimeTotal=0;
  this.timeRemainingBlock=0;
  this.timeRemainingTotal=0;
  this.isSetup= false;
  }

/**
 * Only the server places the stack, but both sides reset, so a table that produces is also
 * unlocked.
 */
public void produceItem()
  {
  if(!field_70331_k.field_72995_K)
    {
    ItemStack stack = currentRecipe.getItemForRecipe();
    if(stack!=null)
      {
      result.func_70299_a(0, stack);
      }
    }
  resetAll();
  this.isFinished = true;
  this.sendUpdatePacketToNearbyPlayers();
  }

/**
 * Takes one unit from the first slot that matches the current id and meta. It then lowers that
 * resource's remaining need, dropping the entry when the need reaches zero.
 */
public void consumeResource()
  {
  if(field_70331_k.field_72995_K){return;}
  for(int i = 0; i < input.inventorySlots.length; i++)
    {
    ItemStack stack = input.func_70301_a(i);
    if(stack!=null)
      {
      if(stack.field_77993_c==this.currentCompilingBlockId && stack.func_77960_j() == this.currentCompilingBlockMeta)
        {
        input.func_70298_a(i, 1);
        int newCount = currentRecipe.getRemainingCountForItemID(stack.field_77993_c, stack.func_77960_j());//decrease the known count for the current resource
        newCount--;
        if(newCount<=0)
          {
          currentRecipe.removeResource(stack.field_77993_c, stack.func_77960_j());
          }
        else
          {
          currentRecipe.updateNeededCount(stack.field_77993_c, stack.func_77960_j(), newCount);
          }
        // Picks again right away, so the current id and slot follow the updated need, or
        // produceItem runs if the recipe is now empty.
        this.selectNextResource();
        return;
        }
      }
    }
  }

@Override
public void func_70296_d()
  {  
  super.func_70296_d();
  if(isCompiling)
    {
    // A negative slot means no resource was found, so the table looks again.
    if(currentCompilingBlockSlotNumber<0)
      {
      isCompiling=false;
      this.selectNextResource();
      this.reCalcTime();
      }
    else
      {
      ItemStack stack = input.func_70301_a(currentCompilingBlockSlotNumber);
      if(stack==null || stack.field_77994_a==0)
        {
        isCompiling=false;
        this.reCalcTime();
        }
      if(stack!=null && (stack.func_77960_j()!=currentCompilingBlockMeta || stack.field_77993_c!=currentCompilingBlockId))
        {
        isCompiling = false;
        this.reCalcTime();
        }
      }
    }
  else
    {
    this.selectNextResource();
    this.reCalcTime();
    }  
  if(!field_70331_k.field_72995_K)
    {    
    Packet51DraftingCompleteUpdate pkt51 = new Packet51DraftingCompleteUpdate();
    pkt51.setDataFromTE(this);
    pkt51.sentFromServer=true;
    pkt51.shouldRelay=false;
    CatapultMod.proxy.sendPacketToNearbyPlayers(field_70329_l, field_70330_m, field_70327_n, 64, field_70331_k.func_72912_H().func_76076_i(), pkt51);    
    }
  }

/**
 * The first slot whose item is still needed wins. If none qualifies, the current id, meta and slot
 * are reset to -1, while isCompiling keeps its old value.
 */
public void selectNextResource()
  {
  if(currentRecipe==null)
    {
    return;
    }
  // An empty resource list on a locked, set-up table means every unit has been used, so the item
  // is produced.
  if(currentRecipe.isEmpty() && !this.isFinished && this.isSetup && isLocked)
    {
    this.produceItem();
    return;
    }  
  for(int i = 0; i < input.inventorySlots.length; i++)
    {
    ItemStack stack = input.func_70301_a(i);
    if(stack!=null)
      {
      if(currentRecipe.containsResource(stack.field_77993_c, stack.func_77960_j()))
        {
        int newCount = currentRecipe.getRemainingCountForItemID(stack.field_77993_c, stack.func_77960_j());
        if(newCount>0)
          {
          this.currentCompilingBlockId = stack.field_77993_c;
          this.currentCompilingBlockSlotNumber = i;
          this.currentCompilingBlockMeta = stack.func_77960_j();
          this.isCompiling = true;
          return;
          }
        }
      }
    }
    currentCompilingBlockSlotNumber = -1;
    currentCompilingBlockMeta = -1;
    currentCompilingBlockId = -1;
    this.sendUpdatePacketToNearbyPlayers();
  }

public void sendUpdatePacketToNearbyPlayers()
  {
  if(!field_70331_k.field_72995_K)
    {    
    Packet51DraftingCompleteUpdate pkt51 = new Packet51DraftingCompleteUpdate();
    pkt51.setDataFromTE(this);
    pkt51.sentFromServer=true;
    pkt51.shouldRelay=false;
    CatapultMod.proxy.sendPacketToNearbyPlayers(field_70329_l, field_70330_m, field_70327_n, 64, field_70331_k.func_72912_H().func_76076_i(), pkt51);  
    }
  }

public boolean canUpdate()
  {
  return true;
  }

/**
 * Stores recipe.copy() instead of the manager's own instance. An unknown number leaves
 * currentRecipe unchanged.
 */
public void setupResourceList()
  {
  SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeNumber);  
  if(recipe!=null)
    {
    this.currentRecipe = recipe.copy();
    }  
  }

public boolean func_70315_b(int event, int meta)
  {  
  return true;
  }

@Override
public void func_70310_b(NBTTagCompound tag)
  {
  super.func_70310_b(tag);
  tag.func_74757_a("locked", this.isLocked);
  tag.func_74757_a("setup", this.isSetup);
  tag.func_74757_a("compiling", this.isCompiling);
  tag.func_74757_a("finished", this.isFinished);
  tag.func_74768_a("recipe", this.currentRecipeNumber);
  tag.func_74768_a("blockID", this.currentCompilingBlockId);
  tag.func_74768_a("blockMeta", this.currentCompilingBlockMeta);
  tag.func_74768_a("blockSlot", this.currentCompilingBlockSlotNumber);
  tag.func_74768_a("timeLeftBlock", this.timeRemainingBlock);
  tag.func_74768_a("timeLeftTotal", this.timeRemainingTotal);
  tag.func_74768_a("timeBlock", this.initialTimeBlock);
  tag.func_74768_a("timeTotal", this.initialTimeTotal);  
  // Each resource entry is saved under keys with its index added, and blockListSize records how
  // many entries were written.
  int size = 0;
  if(currentRecipe!=null)
    {
    size = currentRecipe.getResourceListSize();
    for(int i = 0; i < this.currentRecipe.getResourceListSize(); i++)
      {
      BlockCount count = this.currentRecipe.getCountEntryForArrayIndex(i);
      tag.func_74768_a("bid"+i, count.blockId);
      tag.func_74768_a("bct"+i, count.totalNeed);
      tag.func_74768_a("bmt"+i, count.meta);
      tag.func_74768_a("bnd"+i, count.currentNeed);
      }
    }  
  tag.func_74768_a("blockListSize", size);
  NBTTagList items = new NBTTagList();
  NBTTagCompound tag1;
  // Only non-empty slots are written, each with its index stored as a byte.
  for(int c = 0; c < this.input.inventorySlots.length; c++)
    {
    if(input.inventorySlots[c] != null)
      {
      tag1 = new NBTTagCompound();
      tag1.func_74774_a("Slot", (byte)c);
      this.input.inventorySlots[c].func_77955_b(tag1);
      items.func_74742_a(tag1);
      }
    }
  tag.func_74782_a("Storage", items);
  NBTTagList resultItems = new NBTTagList();
  NBTTagCompound tag2;
  for(int c = 0; c < this.result.inventorySlots.length; c++)
    {
    if(this.result.inventorySlots[c] != null)
      {
      tag2 = new NBTTagCompound();
      tag2.func_74774_a("Slot", (byte)c);
      this.result.inventorySlots[c].func_77955_b(tag2);
      resultItems.func_74742_a(tag2);
      }
    }
  tag.func_74782_a("Result", resultItems);
  }

@Override
public void func_70307_a(NBTTagCompound tag)
  {
  super.func_70307_a(tag);
  NBTTagList items = tag.func_74761_m("Storage");
  this.input.inventorySlots = new ItemStack[this.input.size];
  for(int i = 0; i<items.func_74745_c(); i++)
    {
    NBTTagCompound tag1 = (NBTTagCompound)items.func_74743_b(i);
    // Masking reads the saved byte as 0-255, and the bounds check skips indexes outside the
    // inventory.
    int currentSlot = tag1.func_74771_c("Slot") & 0xFF;
    if(currentSlot>=0 && currentSlot < this.input.inventorySlots.length)
      {
      this.input.inventorySlots[currentSlot] = ItemStack.func_77949_a(tag1);
      }
    }

  NBTTagList resultItems = tag.func_74761_m("Result");
  this.result.inventorySlots = new ItemStack[this.result.size];  
  for(int i = 0; i<resultItems.func_74745_c(); i++)
    {
    NBTTagCompound tag1 = (NBTTagCompound)resultItems.func_74743_b(i);
    int currentSlot = tag1.func_74771_c("Slot") & 0xFF;
    if(currentSlot>=0 && currentSlot < this.result.inventorySlots.length)
      {
      this.result.inventorySlots[currentSlot] = ItemStack.func_77949_a(tag1);
      }
    }
  this.isLocked = tag.func_74767_n("locked");
  this.isSetup = tag.func_74767_n("setup");
  this.isCompiling = tag.func_74767_n("compiling");
  this.isFinished = tag.func_74767_n("finished");
  this.currentRecipeNumber = tag.func_74762_e("recipe");  
  // The saved per-resource counts replace the list of a fresh recipe copy. If the recipe number no
  // longer resolves, currentRecipe keeps its previous value.
  SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeNumber);
  if(recipe!=null)
    {
    this.currentRecipe = recipe.copy();
    ArrayList list = new ArrayList();
    int size = tag.func_74762_e("blockListSize");
    for(int i = 0; i<size; i++)
      {
      int id = tag.func_74762_e("bid"+i);
      int count = tag.func_74762_e("bct"+i);
      int meta = tag.func_74762_e("bmt"+i);
      int needed = tag.func_74762_e("bnd"+i);
      BlockCount blockCount = new BlockCount(id, meta, count);
      blockCount.currentNeed=needed;
      list.add(blockCount);
        
      }
    this.currentRecipe.setResourceListFrom(list);
    }
  this.currentCompilingBlockId = tag.func_74762_e("blockID");
  this.currentCompilingBlockMeta = tag.func_74762_e("blockMeta");
  this.currentCompilingBlockSlotNumber = tag.func_74762_e("blockSlot");
  this.timeRemainingBlock = tag.func_74762_e("timeLeftBlock");
  this.timeRemainingTotal = tag.func_74762_e("timeLeftTotal");
  this.initialTimeBlock = tag.func_74762_e("timeBlock");
  this.initialTimeTotal = tag.func_74762_e("timeTotal");
  }

}
