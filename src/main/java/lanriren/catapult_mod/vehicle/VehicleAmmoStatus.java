/*
 * Holds per-vehicle settings for each ammo type, keyed by item id and damage: a restock level and
 * an AI priority. The vehicle's AmmoEntry list is matched against these settings by id and damage.
 * This picks the ammo slot with the lowest positive priority that still has ammo, and lists how
 * far each type falls below its restock level. Settings are stored as a list of id/dmg/res/pri
 * tags, and reading merges into existing entries or appends new ones.
 */
package lanriren.catapult_mod.vehicle;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import lanriren.catapult_mod.tracker.AmmoEntry;

/**
 * Class for user-configured ammo status on a single vehicle instance.
 */
public class VehicleAmmoStatus
{

public VehicleBase vehicle;

/**
 * Settings for one ammo type; entryStack is a one-item stack built once in the constructor for
 * rendering.
 */
public class AmmoStatusEntry
  {
  int itemID;
  int itemDmg;
  int restockLevel;
  int aiPriority;
  ItemStack entryStack = null;
  public AmmoStatusEntry(int id, int dmg, int restock, int priority)
    {
    super();
    this.itemID = id;
    this.itemDmg = dmg;
    this.restockLevel = restock;
    this.aiPriority = priority;
    this.entryStack = new ItemStack(id, 1, dmg);
    }
  public ItemStack getEntryItemStackForRender()
    {
    return this.entryStack;
    }
  public String getRestockRenderString()
    {
    return String.valueOf(restockLevel);
    }
  public String getPriorityRenderString()
    {
    return String.valueOf(aiPriority);
    }
  public int getPriority(){return this.aiPriority;}
  public int getRestockLevel(){return this.restockLevel;}
  public int getItemIndex(){return this.itemID;}
  public int getItemDamage(){return this.itemDmg;}
  public void setPriority(int in)
    {
    // Negative input is clamped to 0, and a value of 0 leaves the type out of AI selection and out
    // of restocking.
    if(in<0){in=0;}
    aiPriority = in;
    }
  public void setRestockLevel(int in)
    {
    if(in<0){in=0;}
    restockLevel = in;
    }
  }

public class VehicleRestockNeeds
  {
  public VehicleBase vehicle;
  /**
   * Raw list of RestockEntry objects, one per ammo type that is below its restock level.
   */
  public ArrayList neededAmmo = new ArrayList();
  public VehicleRestockNeeds(VehicleBase veh)
    {
    vehicle = veh;
    }
  public void addEntry(int id, int dmg, int need)
    {
    this.neededAmmo.add(new RestockEntry(id, dmg, need));
    }
  }

public class RestockEntry
  {
  public int id;
  public int dmg;
  public int need;
  public RestockEntry(int id, int dmg, int need)
    {
    this.id = id;
    this.dmg = dmg;
    this.need = need;
    }
  }

public int getHighestPriorityAvailableAmmoType()
  {
  // 9000 means none found yet; a lower positive priority wins, and 1 ends the search because
  // nothing positive is lower.
  int bestFoundPri = 9000;
  int foundSlot = -1;
  for(int i = 0; i< this.vehicle.getAmmoEntrySize(); i++)
    {
    AmmoEntry entry = this.vehicle.getAmmoEntryFor(i);
    if(entry!=null)
      {
      AmmoStatusEntry stat = this.getEntryFor(entry.itemIndex, entry.itemDamage);
      if(stat!=null)
        {
        // Entries with an ammoCount of 0 are skipped, so a type is chosen only while it has ammo.
        if(entry.ammoCount!=0)
          {
          if(stat.aiPriority>0)
            {
            if(stat.aiPriority<bestFoundPri)
              {
              bestFoundPri = stat.aiPriority;
              foundSlot = i;
              if(bestFoundPri==1)
                {break;}
              }
            }
          }
        }
      }
    }
  if(foundSlot>=0)
    {
    return foundSlot;
    }
  // When no entry qualifies, slot 0 is returned, the same value as when slot 0 is the best choice.
  return 0;
  }

public VehicleRestockNeeds getRestockNeeds()
  {
  VehicleRestockNeeds restock = new VehicleRestockNeeds(this.vehicle);
  int neededStackCount = 0;
  // The loop stops once six stacks are counted, but the entry that crosses the limit is still
  // added in full.
  for(int i = 0; i< this.vehicle.getAmmoEntrySize() && neededStackCount<6; i++)
    {
    AmmoEntry entry = this.vehicle.getAmmoEntryFor(i);
    if(entry!=null)
      {//get the entry from the master ammo type status list
      AmmoStatusEntry stat = this.getEntryFor(entry.itemIndex, entry.itemDamage);
      if(stat!=null && stat.restockLevel>0)//if not null and the restock level is greater than 0
        {//then get the current count of that entry in the vehicle
        int count = this.vehicle.getAmmoCount(i);
        int level = stat.restockLevel;
        int needed = level - count;
        if(needed>384)
          {//cap a single entry at 6 stacks
          needed = 384;
          }       
        if(needed>0)
          {
          restock.addEntry(entry.itemIndex, entry.itemDamage, needed);
          }
        // Counts 64-item stacks, rounding up: a restock level of 200 with 100 on board gives
        // needed 100, which adds an entry of 100 and counts 2 stacks.
        while(needed>0)
          {
          needed -= 64;
          neededStackCount++;
          }
        }      
      }
    }
  return restock;
  }

private ArrayList ammoEntries = new ArrayList();

/**
 * will return true if any of the current vehicle ammoTypes do not have a complete set of item stacks for its restock level.
 */
public boolean needsRestock()
  {
  for(int i = 0; i<this.vehicle.getAmmoEntrySize(); i++)
    {
    AmmoEntry entry = this.vehicle.getAmmoEntryFor(i);
    AmmoStatusEntry stat = this.getEntryFor(entry.itemIndex, entry.itemDamage);
    // Uses the entry's own ammoCount, whereas getRestockNeeds asks vehicle.getAmmoCount(i).
    if(entry.ammoCount < stat.restockLevel){return true;}
    }
  return false;
  }

public VehicleAmmoStatus(VehicleBase vehicle)
  {
  this.vehicle = vehicle;
  }
  
public void addEntryFor(AmmoEntry entry)
  {
  // New types start with restock 0 and priority 0, so both AI selection and restocking ignore them
  // until they are set.
  ammoEntries.add(new AmmoStatusEntry(entry.itemIndex, entry.itemDamage, 0, 0));
  }

public int getEntriesSize()
  {
  return ammoEntries.size();
  }

public AmmoStatusEntry getEntryForIndex(int index)
  {
  return (AmmoStatusEntry)ammoEntries.get(index);
  }

/**
 * Returns a compound tag representing the entire ammoStatusEntries list.
 */
public NBTTagCompound getCompleteTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  NBTTagList list = new NBTTagList();
  for(int i = 0; i< this.ammoEntries.size();i++)
    {
    list.func_74742_a(getTagForEntryAt(i));
    }
  tag.func_74782_a("list", list);
  return tag;
  }

public NBTTagCompound getTagForEntryAt(int index)
  {
  NBTTagCompound entryTag = new NBTTagCompound();  
  AmmoStatusEntry entry = (AmmoStatusEntry)ammoEntries.get(index);
  if(entry!=null)
    {
    entryTag.func_74768_a("id", entry.itemID);
    entryTag.func_74768_a("dmg", entry.itemDmg);
    entryTag.func_74768_a("res", entry.restockLevel);
    entryTag.func_74768_a("pri", entry.aiPriority);
    }
  return entryTag;
  }

public void readFromNBT(NBTTagCompound tag)
  {  
  // A full "list" takes precedence over a single "entry" update, and neither path removes entries
  // that are missing from the tag.
  if(tag.func_74764_b("list"))
    {
    NBTTagList list = tag.func_74761_m("list");
    int num = list.func_74745_c();
    for(int i = 0; i<num; i++)
      {
      this.setSingleEntryFromTag((NBTTagCompound)list.func_74743_b(i));
      }
    }
  else if(tag.func_74764_b("entry"))
    {
    this.setSingleEntryFromTag(tag.func_74775_l("entry"));
    }
  }

public void setSingleEntryFromTag(NBTTagCompound tag)
  {
  if(tag==null){return;}
  if(tag.func_74764_b("id"))
    {
    int id = tag.func_74762_e("id");
    int dmg = tag.func_74762_e("dmg");
    int res = tag.func_74762_e("res");
    int pri = tag.func_74762_e("pri");
    // A known id/dmg pair is updated through the clamping setters, while a new pair is appended
    // with its values as read, unclamped.
    AmmoStatusEntry entry = this.getEntryFor(id, dmg);
    if(entry!=null)
      {
      entry.setRestockLevel(res);
      entry.setPriority(pri);
      }
    else
      {
      this.ammoEntries.add(new AmmoStatusEntry(id, dmg, res, pri));
      }
    }
  }

private AmmoStatusEntry getEntryFor(int id, int dmg)
  {
  AmmoStatusEntry entry;
  for(Iterator it = this.ammoEntries.iterator(); it.hasNext(); )
    {
    entry = (AmmoStatusEntry) it.next();    
    // The first match wins, so a later duplicate id/dmg pair is never returned.
    if(entry.itemDmg==dmg && entry.itemID==id)
      {
      return entry;
      }
    }
  return null;
  }

}
