/*
 * Carries a drafting table's full state between the two sides. setDataFromTE copies the table's
 * position, flags, recipe number, compiling block, timers and a copy of each recipe resource count
 * into the packet's fields. writeDataToStream and readDataStream move those fields in one fixed
 * order: position, four booleans, recipe number, three compiling-block ints, four timers, then a
 * count and four ints per resource entry. execute looks up the table at the sent position,
 * overwrites its state, rebuilds or resets the recipe as needed, and then loads the resource
 * counts into it. A packet not marked as sent from the server but flagged to relay is marked as
 * sent from the server and forwarded to the other nearby players.
 */
package lanriren.catapult_mod.network;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.crafting.BlockCount;
import lanriren.catapult_mod.crafting.SchematicRecipe;
import lanriren.catapult_mod.crafting.TEDraftingTable;

/**
 * full state update for a drafting table
 */
public class Packet51DraftingCompleteUpdate extends PacketTile
{

/**
 * raw data
 */
public int recipeNum = 0;

/**
 * The four flags go on the wire as one boolean each, in declaration order.
 */
public boolean locked = false;
public boolean compiling = false;
public boolean finished = false;
public boolean setup = false;

public int currentCompilingBlockId = -1;
public int currentCompilingBlockMeta = -1;;
public int currentCompilingBlockSlotNumber = -1;

/**
 * The wire order is not the declaration order: each remaining time is written before its initial
 * time.
 */
public int timeRemainingBlock = 0;
public int timeRemainingTotal = 0;
public int initialTimeBlock   = 0;
public int initialTimeTotal   = 0;

public int posX = 0;
public int posY = 0;
public int posZ = 0;

/**
 * Holds BlockCount entries; both setDataFromTE and readDataStream append without clearing, so each
 * packet instance should be filled only once.
 */
public ArrayList blockCounts = new ArrayList();

public Packet51DraftingCompleteUpdate()
  {
  this.packetType = 51;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  //from TE
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    // This order must match readDataStream exactly, or every later field is read from the wrong
    // bytes.
    data.writeInt(posX);
    data.writeInt(posY);
    data.writeInt(posZ);
    
    data.writeBoolean(locked);
    data.writeBoolean(compiling);
    data.writeBoolean(finished);
    data.writeBoolean(setup);
    
    data.writeInt(recipeNum);
    
    data.writeInt(currentCompilingBlockId);
    data.writeInt(currentCompilingBlockMeta);
    data.writeInt(currentCompilingBlockSlotNumber);
    
    data.writeInt(timeRemainingBlock);
    data.writeInt(initialTimeBlock);
    data.writeInt(timeRemainingTotal);
    data.writeInt(initialTimeTotal);
    
    // The size prefix tells the reader how many four-int groups follow; three entries take 4 + 3 ×
    // 16 = 52 bytes.
    data.writeInt(blockCounts.size());
    Iterator it = blockCounts.iterator();
    BlockCount entry;
    while(it.hasNext())
      {
      entry = (BlockCount)it.next();
      data.writeInt(entry.blockId);
      data.writeInt(entry.meta);
      data.writeInt(entry.totalNeed);
      data.writeInt(entry.currentNeed);
      }
    
    } 
  catch (IOException e)
    {
    // The exception is printed and not rethrown, so the caller gets no sign of a partial write.
    e.printStackTrace();
    }
  }

public void setDataFromTE(TEDraftingTable te)
  {
  // With no table, the packet keeps its defaults: position 0,0,0, all flags false, compiling block
  // -1 and no entries.
  if(te==null){return;}
  this.posX = te.field_70329_l;
  this.posY = te.field_70330_m;
  this.posZ = te.field_70327_n;
  this.locked = te.isLocked;
  this.compiling = te.isCompiling;
  this.finished = te.isFinished;
  this.setup = te.isSetup;
  this.recipeNum = te.currentRecipeNumber;
  this.currentCompilingBlockId = te.currentCompilingBlockId;
  this.currentCompilingBlockMeta = te.currentCompilingBlockMeta;
  this.currentCompilingBlockSlotNumber = te.currentCompilingBlockSlotNumber;
  
  this.initialTimeBlock = te.initialTimeBlock;
  this.initialTimeTotal = te.initialTimeTotal;
  this.timeRemainingBlock = te.timeRemainingBlock;
  this.timeRemainingTotal = te.timeRemainingTotal;
  SchematicRecipe recipe = te.currentRecipe;
  BlockCount entry;
  BlockCount toAdd;
  // Without a current recipe, blockCounts stays empty and a count of zero is written.
  if(recipe != null)
    {
    for(int i = 0; i < recipe.getResourceListSize(); i++)
      {
      entry = recipe.getCountEntryForArrayIndex(i);
      // A new BlockCount is built for each entry, so the packet holds its own objects and not the
      // recipe's; currentNeed is set afterwards because the constructor takes only id, meta and
      // totalNeed.
      toAdd = new BlockCount(entry.blockId, entry.meta, entry.totalNeed);
      toAdd.currentNeed = entry.currentNeed;
      this.blockCounts.add(toAdd);      
      }
    }
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    this.posX = data.readInt();
    this.posY = data.readInt();
    this.posZ = data.readInt();
    
    this.locked = data.readBoolean();
    this.compiling = data.readBoolean();
    this.finished = data.readBoolean();
    this.setup = data.readBoolean();
    
    this.recipeNum = data.readInt();
    
    this.currentCompilingBlockId = data.readInt();
    this.currentCompilingBlockMeta = data.readInt();
    this.currentCompilingBlockSlotNumber = data.readInt();
    
    this.timeRemainingBlock = data.readInt();
    this.initialTimeBlock = data.readInt();
    this.timeRemainingTotal = data.readInt();
    this.initialTimeTotal = data.readInt();
    
    int size = data.readInt();
    int id, meta, count, need;
    BlockCount entry;
    // The loop runs size times; a size of zero or less adds no entries.
    for(int i = 0; i < size; i++)
      {
      id = data.readInt();
      meta = data.readInt();
      count = data.readInt();
      need = data.readInt();
      entry = new BlockCount(id, meta, count);
      entry.currentNeed = need;
      blockCounts.add(entry);
      }
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

@Override
public void execute()
  {
  // The object at the sent position is cast to TEDraftingTable, and null ends execution.
  TEDraftingTable te = (TEDraftingTable)this.world.func_72796_p(posX, posY, posZ);
  if(te==null){return;}
  te.isLocked = locked;
  te.isCompiling = compiling;
  te.isFinished = finished;
  te.isSetup = setup;  
  // The packet has just delivered the table's state, so the table no longer waits on the server.
  te.needsUpdateFromServer = false;
  te.currentRecipeNumber = this.recipeNum;
  // The recipe is rebuilt only when the table is set up, has no recipe yet and has a recipe number
  // of zero or more; this must happen before setResourceListFrom below, so the counts have a
  // recipe to land in.
  if(te.isSetup && te.currentRecipe==null && te.currentRecipeNumber >=0)
    {
    te.setupInitialRecipe();
    }
  
  te.currentCompilingBlockId = this.currentCompilingBlockId;
  te.currentCompilingBlockMeta = this.currentCompilingBlockMeta;
  te.currentCompilingBlockSlotNumber = this.currentCompilingBlockSlotNumber;
  te.initialTimeTotal = this.initialTimeTotal;
  te.initialTimeBlock = this.initialTimeBlock;
  te.timeRemainingBlock = this.timeRemainingBlock;
  te.timeRemainingTotal = this.timeRemainingTotal;  
  
  // resetAll runs after the timers and compiling block have been copied, so whatever it resets
  // overrides the sent values.
  if(!te.isLocked)
    {
    te.resetAll();
    }
  if(te.currentRecipe != null)
    {
    // The counts are applied last, after any rebuild or reset, and only when a recipe exists.
    te.currentRecipe.setResourceListFrom(this.blockCounts);
    }
  // Setting sentFromServer and clearing shouldRelay before sending means the forwarded copy does
  // not take this branch again. The sender is excluded and 64 is handed to the proxy as the range.
  if(!sentFromServer && shouldRelay)
    {
    this.sentFromServer = !this.sentFromServer;
    this.shouldRelay = false;
    CatapultMod.proxy.sendPacketToNearbyPlayersExcept(this, 64, (Player)player);
    }
  }


}
