package lanriren.catapult_mod.crafting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.network.Packet57RecruitCommand;
import lanriren.catapult_mod.network.Packet58RecruitComplete;

/**
 * The recruiting station. Works like TEDraftingTable: a chosen recruit recipe is copied and the
 * station locked; resources fed into the 16 input slots are consumed one item every ticksPerBlock
 * ticks, with block and total timers for the progress bars; when nothing is left to feed, a
 * SoldierCommandable of the recruiting player's team (of the recipe's class) stands on the station
 * and the station unlocks. State goes to nearby clients as Packet58 (the full NBT); a client copy
 * asks for it once with Packet57 command 2.
 */
public class TERecruiting extends TileEntity
{

/**
 * 16 input slots; a change rechecks the resource being worked on
 */
public InventoryStorage input = new InventoryStorage(16)
  {
  @Override
  public void func_70296_d()
    {
    super.func_70296_d();
    TERecruiting.this.func_70296_d();
    }
  };

public SchematicRecipe recipe;
public int recipeNumber = -1;

private RecruitingManager manager;

public boolean isLocked = false;
public boolean isSetup = false;
public boolean isCompiling = false;
public boolean needsUpdateFromServer = true;
public boolean sentUpdateRequest = false;

/**
 * team of the player who chose the recipe, -1 for none; the recruit joins it
 */
public int teamNum = -1;
/**
 * the player who last opened the station (set by its container), whose team a chosen recipe takes
 */
private WeakReference user = new WeakReference(null);

public int currentCompilingBlockId = -1;
public int currentCompilingBlockMeta = -1;
public int currentCompilingBlockSlotNumber = -1;
public int timeRemainingBlock;
public int initialTimeBlock;
public int timeRemainingTotal;
public int initialTimeTotal;
public int ticksPerBlock = 20;

public TERecruiting()
  {
  super();
  this.manager = RecruitingManager.instance();
  }

public boolean isLocked()
  {
  return this.isLocked;
  }

public void setLocked()
  {
  this.isLocked = true;
  }

public void clearLock()
  {
  this.isLocked = false;
  }

public void clearRecipe()
  {
  this.recipe = null;
  this.recipeNumber = -1;
  this.teamNum = -1;
  }

/**
 * clears the resource being worked on and the timers; the items in the input slots stay
 */
public void clearSlotData()
  {
  this.isCompiling = false;
  this.isSetup = false;
  this.currentCompilingBlockId = -1;
  this.currentCompilingBlockMeta = -1;
  this.currentCompilingBlockSlotNumber = -1;
  this.initialTimeBlock = 0;
  this.initialTimeTotal = 0;
  this.timeRemainingBlock = 0;
  this.timeRemainingTotal = 0;
  }

public void resetAll()
  {
  this.clearLock();
  this.clearRecipe();
  this.clearSlotData();
  }

public void setUser(EntityPlayer player)
  {
  this.user = new WeakReference(player);
  }

/**
 * progress on the current item, 0-50, 0 with no item timer running
 */
public int getBlockDoneForRender()
  {
  if(timeRemainingBlock==0 || initialTimeBlock==0){return 0;}
  float percent = ((float)timeRemainingBlock/initialTimeBlock)*50;
  if(percent>50){percent=50;}
  return 50-(int)percent;
  }

public int getTotalDoneForRender()
  {
  if(initialTimeTotal==0){return 0;}
  float percent = ((float)timeRemainingTotal/initialTimeTotal)*50;
  if(percent>50){percent=50;}
  return 50-(int)percent;
  }

/**
 * 0 selects recipe param and locks (server), 1 aborts, 2 asks for the current state
 */
public void onCommandPacket(int command, int param)
  {
  if(this.field_70331_k==null || this.field_70331_k.field_72995_K){return;}
  switch(command)
    {
    case 0:
      {
      if(this.isLocked){break;}
      SchematicRecipe selected = this.manager.getRecipe(param);
      if(selected==null){break;}
      this.clearSlotData();
      this.recipeNumber = param;
      this.recipe = selected.copy();
      EntityPlayer player = (EntityPlayer)this.user.get();
      this.teamNum = player==null ? -1 : CatapultMod.serverTeamTracker.getTeamNumForPlayer(player);
      this.setLocked();
      break;
      }
    case 1:
      {
      this.resetAll();
      break;
      }
    }
  this.sendUpdatePacketToNearbyPlayers();
  }

public void setupInitialRecipe()
  {
  if(this.recipe==null)
    {
    SchematicRecipe selected = this.manager.getRecipe(this.recipeNumber);
    if(selected==null)
      {
      this.resetAll();
      return;
      }
    this.recipe = selected.copy();
    }
  this.isSetup = true;
  this.selectNextResource();
  this.calcInitialTime();
  }

@Override
public void func_70316_g()
  {
  super.func_70316_g();
  if(!field_70331_k.field_72995_K && this.needsUpdateFromServer)
    {
    this.needsUpdateFromServer=false;
    }
  if(this.needsUpdateFromServer && !this.sentUpdateRequest && field_70331_k.field_72995_K)
    {
    Packet57RecruitCommand pkt57 = new Packet57RecruitCommand();
    pkt57.setDataToWrite(this);
    pkt57.command = 2;
    pkt57.sentFromServer = false;
    this.sentUpdateRequest = true;
    CatapultMod.proxy.sendPacketToServer(pkt57);
    return;
    }
  // The client only counts the timers down for display; the server's packets correct it.
  if(field_70331_k.field_72995_K)
    {
    if(timeRemainingBlock>0 && currentCompilingBlockId>=0)
      {
      timeRemainingBlock--;
      timeRemainingTotal--;
      }
    return;
    }
  if(isLocked && !isSetup)
    {
    this.setupInitialRecipe();
    }
  if(isLocked && !isCompiling && recipe!=null)
    {
    this.selectNextResource();
    this.reCalcTime();
    }
  if(isLocked && isCompiling && recipe!=null && currentCompilingBlockId>=0)
    {
    timeRemainingBlock--;
    timeRemainingTotal--;
    if(timeRemainingBlock<=0)
      {
      this.consumeResource();
      this.selectNextResource();
      this.reCalcTime();
      this.sendUpdatePacketToNearbyPlayers();
      }
    }
  }

public void calcInitialTime()
  {
  if(recipe==null){return;}
  int time = 0;
  for(int i = 0; i < recipe.getResourceListSize(); i++)
    {
    time += recipe.getCountEntryForArrayIndex(i).totalNeed * this.ticksPerBlock;
    }
  this.initialTimeTotal = time;
  this.timeRemainingTotal = time;
  this.initialTimeBlock = this.ticksPerBlock;
  this.timeRemainingBlock = this.initialTimeBlock;
  if(time==0){this.isCompiling=false;}
  }

/**
 * sums what is still needed; initialTimeTotal is left alone, so the total bar stays relative to the
 * time set when the recipe started
 */
public void reCalcTime()
  {
  if(recipe==null){return;}
  int time = 0;
  for(int i = 0; i < recipe.getResourceListSize(); i++)
    {
    time += recipe.getCountEntryForArrayIndex(i).currentNeed * this.ticksPerBlock;
    }
  this.timeRemainingTotal = time;
  this.initialTimeBlock = this.ticksPerBlock;
  this.timeRemainingBlock = this.initialTimeBlock;
  if(time==0){this.isCompiling = false;}
  }

/**
 * Places the recruit: a SoldierCommandable of the recipe's class and the recruiting player's team,
 * standing on top of the station with its home there. The station is then reset.
 */
public void produceRecruit()
  {
  if(!field_70331_k.field_72995_K && this.recipe!=null)
    {
    SoldierCommandable soldier = new SoldierCommandable(this.field_70331_k);
    soldier.func_70107_b(this.field_70329_l+0.5d, this.field_70330_m+1, this.field_70327_n+0.5d);
    soldier.getAIStats().setClassNum(this.recipe.itemDamage);
    if(this.teamNum>=0)
      {
      soldier.setTeamNum(this.teamNum);
      }
    soldier.setHomePoint();
    soldier.resetAI();
    this.field_70331_k.func_72838_d(soldier);
    }
  this.resetAll();
  this.sendUpdatePacketToNearbyPlayers();
  }

/**
 * removes one matching item from the first slot holding it and lowers that resource's remaining
 * count, dropping the entry at zero (server only)
 */
public void consumeResource()
  {
  if(field_70331_k.field_72995_K || recipe==null){return;}
  for(int i = 0; i < input.inventorySlots.length; i++)
    {
    ItemStack stack = input.inventorySlots[i];
    if(stack!=null && stack.field_77993_c==this.currentCompilingBlockId && stack.func_77960_j()==this.currentCompilingBlockMeta)
      {
      // Taken straight from the slot array so the inventory-change check does not run mid-step.
      stack.field_77994_a--;
      if(stack.field_77994_a<=0)
        {
        input.inventorySlots[i] = null;
        }
      int newCount = recipe.getRemainingCountForItemID(this.currentCompilingBlockId, this.currentCompilingBlockMeta) - 1;
      if(newCount<=0)
        {
        recipe.removeResource(this.currentCompilingBlockId, this.currentCompilingBlockMeta);
        }
      else
        {
        recipe.updateNeededCount(this.currentCompilingBlockId, this.currentCompilingBlockMeta, newCount);
        }
      return;
      }
    }
  }

/**
 * Rechecks the resource being worked on after an input change: an emptied or changed slot stops
 * work until the next resource is picked. The new state goes to clients.
 */
@Override
public void func_70296_d()
  {
  if(this.field_70331_k==null){return;}
  super.func_70296_d();
  if(this.field_70331_k.field_72995_K){return;}
  if(isCompiling && currentCompilingBlockSlotNumber>=0)
    {
    ItemStack stack = input.func_70301_a(currentCompilingBlockSlotNumber);
    if(stack==null || stack.field_77994_a==0 || stack.field_77993_c!=currentCompilingBlockId || stack.func_77960_j()!=currentCompilingBlockMeta)
      {
      isCompiling = false;
      }
    }
  if(!isCompiling && isLocked && isSetup)
    {
    this.selectNextResource();
    this.reCalcTime();
    }
  this.sendUpdatePacketToNearbyPlayers();
  }

/**
 * Picks the first input slot whose item the recipe still needs. An empty recipe on a locked, set
 * up station produces the recruit instead. With no match the selection is cleared to -1. Clients
 * are told when the selection changed.
 */
public void selectNextResource()
  {
  if(recipe==null){return;}
  if(recipe.isEmpty() && this.isSetup && this.isLocked)
    {
    this.produceRecruit();
    return;
    }
  int oldSlot = this.currentCompilingBlockSlotNumber;
  int oldId = this.currentCompilingBlockId;
  for(int i = 0; i < input.inventorySlots.length; i++)
    {
    ItemStack stack = input.inventorySlots[i];
    if(stack!=null && recipe.getRemainingCountForItemID(stack.field_77993_c, stack.func_77960_j())>0)
      {
      this.currentCompilingBlockId = stack.field_77993_c;
      this.currentCompilingBlockSlotNumber = i;
      this.currentCompilingBlockMeta = stack.func_77960_j();
      this.isCompiling = true;
      return;
      }
    }
  this.currentCompilingBlockSlotNumber = -1;
  this.currentCompilingBlockMeta = -1;
  this.currentCompilingBlockId = -1;
  this.isCompiling = false;
  if(oldSlot!=-1 || oldId!=-1)
    {
    this.sendUpdatePacketToNearbyPlayers();
    }
  }

public void sendUpdatePacketToNearbyPlayers()
  {
  if(this.field_70331_k!=null && !field_70331_k.field_72995_K)
    {
    Packet58RecruitComplete pkt58 = new Packet58RecruitComplete();
    pkt58.setDataToWrite(this);
    pkt58.sentFromServer = true;
    CatapultMod.proxy.sendPacketToNearbyPlayers(field_70329_l, field_70330_m, field_70327_n, 64, field_70331_k.func_72912_H().func_76076_i(), pkt58);
    }
  }

@Override
public boolean canUpdate()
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
  tag.func_74768_a("recipe", this.recipeNumber);
  tag.func_74768_a("team", this.teamNum);
  tag.func_74768_a("blockID", this.currentCompilingBlockId);
  tag.func_74768_a("blockMeta", this.currentCompilingBlockMeta);
  tag.func_74768_a("blockSlot", this.currentCompilingBlockSlotNumber);
  tag.func_74768_a("timeLeftBlock", this.timeRemainingBlock);
  tag.func_74768_a("timeLeftTotal", this.timeRemainingTotal);
  tag.func_74768_a("timeBlock", this.initialTimeBlock);
  tag.func_74768_a("timeTotal", this.initialTimeTotal);
  int size = 0;
  if(recipe!=null)
    {
    size = recipe.getResourceListSize();
    for(int i = 0; i < size; i++)
      {
      BlockCount count = recipe.getCountEntryForArrayIndex(i);
      tag.func_74768_a("bid"+i, count.blockId);
      tag.func_74768_a("bct"+i, count.totalNeed);
      tag.func_74768_a("bmt"+i, count.meta);
      tag.func_74768_a("bnd"+i, count.currentNeed);
      }
    }
  tag.func_74768_a("blockListSize", size);
  NBTTagList items = new NBTTagList();
  NBTTagCompound itemTag;
  for(int c = 0; c < this.input.inventorySlots.length; c++)
    {
    if(input.inventorySlots[c]!=null)
      {
      itemTag = new NBTTagCompound();
      itemTag.func_74774_a("Slot", (byte)c);
      this.input.inventorySlots[c].func_77955_b(itemTag);
      items.func_74742_a(itemTag);
      }
    }
  tag.func_74782_a("Storage", items);
  }

/**
 * An unlocked station, or one whose recipe number no longer resolves, has no recipe.
 */
@Override
public void func_70307_a(NBTTagCompound tag)
  {
  super.func_70307_a(tag);
  NBTTagList items = tag.func_74761_m("Storage");
  this.input.inventorySlots = new ItemStack[this.input.size];
  for(int i = 0; i < items.func_74745_c(); i++)
    {
    NBTTagCompound itemTag = (NBTTagCompound)items.func_74743_b(i);
    int slot = itemTag.func_74771_c("Slot") & 0xFF;
    if(slot < this.input.inventorySlots.length)
      {
      this.input.inventorySlots[slot] = ItemStack.func_77949_a(itemTag);
      }
    }
  this.isLocked = tag.func_74767_n("locked");
  this.isSetup = tag.func_74767_n("setup");
  this.isCompiling = tag.func_74767_n("compiling");
  this.recipeNumber = tag.func_74762_e("recipe");
  this.teamNum = tag.func_74764_b("team") ? tag.func_74762_e("team") : -1;
  SchematicRecipe selected = this.isLocked ? this.manager.getRecipe(this.recipeNumber) : null;
  if(selected!=null)
    {
    this.recipe = selected.copy();
    ArrayList list = new ArrayList();
    int size = tag.func_74762_e("blockListSize");
    for(int i = 0; i < size; i++)
      {
      BlockCount count = new BlockCount(tag.func_74762_e("bid"+i), tag.func_74762_e("bmt"+i), tag.func_74762_e("bct"+i));
      count.currentNeed = tag.func_74762_e("bnd"+i);
      list.add(count);
      }
    this.recipe.setResourceListFrom(list);
    }
  else
    {
    this.recipe = null;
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
