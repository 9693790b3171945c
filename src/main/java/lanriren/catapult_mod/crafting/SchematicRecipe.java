/*
 * Tracks a build or craft requirement as an ordered list of BlockCount entries, plus the output
 * item's id, damage and quantity. Each entry is keyed by an id and meta pair and holds a total
 * need and a remaining need. Setters and addResource return the same object, so recipes are built
 * by chaining. Progress lives in currentNeed: decrementBlockCount and updateNeededCount lower or
 * set it, isFinished sums it, and getCurrentTag and loadFromNBT carry it through NBT as three
 * parallel int arrays matched by index. Every lookup matches both id and meta exactly.
 */
package lanriren.catapult_mod.crafting;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class SchematicRecipe
{
public String name = "";
public String imageName = "";
public int itemID = 0;
public int itemDamage = 0;

/**
 * Holds BlockCount objects only, since every accessor casts its elements to BlockCount.
 */
private ArrayList resourceList = new ArrayList();

private Class entityClass;
private int itemCreatedQuanity = 1;
/**
 * Builds fresh BlockCount entries, so the copy's counts change independently. Name, image, item
 * id, damage and produced quantity carry over.
 */
public SchematicRecipe copy()
    {
    SchematicRecipe temp = new SchematicRecipe();
    temp.name = String.valueOf(this.name);
    temp.imageName = String.valueOf(this.imageName);
    temp.itemDamage = this.itemDamage;
    temp.itemID = this.itemID;
    temp.itemCreatedQuanity = this.itemCreatedQuanity;
    BlockCount count;
    for(Object o : resourceList)
        {
        count = (BlockCount)o;
        temp.addResource(count.blockId, count.meta, count.totalNeed);
        temp.getCountEntryForArrayIndex(temp.getResourceListSize()-1).currentNeed = count.currentNeed;
        }
    return temp;
    }
public SchematicRecipe setProducedQuanity(int qty)
    {
    this.itemCreatedQuanity = qty;
    return this;
    }
/**
 * Sets currentNeed on every entry with this id and meta. An absent pair changes nothing.
 */
public void updateNeededCount(int id, int meta, int count)
    {
    BlockCount entry ;
    for(Object o: resourceList)
        {
        entry = (BlockCount)o;
        if(entry.blockId==id && entry.meta==meta)
            {
            entry.currentNeed = count;
            }
        }
    }
public boolean containsResource(int id, int meta)
    {
    BlockCount entry;
    for(Object o: resourceList)
        {
        entry = (BlockCount)o;
        if(entry.blockId==id && entry.meta==meta)
            {
            return true;
            }
        }
    return false;
    }
public boolean isEmpty()
    {    
    return this.resourceList.isEmpty();
    }
/**
 * Sums currentNeed over all entries, so an empty list counts as finished. Remaining needs of 3 and
 * 0 sum to 3, which is unfinished.
 */
public boolean isFinished()
    {
    BlockCount entry;
    int count=0;
    for(Object o: resourceList)
        {
        entry = (BlockCount)o;
        count+=entry.currentNeed;
        }
    if(count<=0)
        {
        return true;
        }
    return false;
    }
/**
 * Removes only the first matching entry. The break also ends the loop before the shortened list
 * shifts later indexes.
 */
public void removeResource(int itemID, int meta)
    {
    BlockCount count;
    for(int i = 0; i < resourceList.size(); i++)
        {
        count = (BlockCount)resourceList.get(i);
        if(count.blockId==itemID && count.meta==meta)
            {
            resourceList.remove(count);
            break;
            }
        }
    }
public int getResourceListSize()
    {
    return resourceList.size();
    }
/**
 * When amt covers the remaining need, the entry is removed outright rather than set to 0. The
 * removal goes through the iterator so the list can shrink during the loop. Example: a need of 5
 * and amt 2 leaves 3; a later amt of 3 or more removes the entry.
 */
public void decrementBlockCount(int id, int meta, int amt)
    {
    BlockCount entry;
    Iterator it = resourceList.iterator();
    while(it.hasNext())
        {
        entry = (BlockCount)it.next();
        if(entry.blockId==id && entry.meta==meta)
            {
            if(amt>=entry.currentNeed)
                {
                it.remove();
                }
            else
                {
                entry.currentNeed-=amt;
                }          
            }
        }
    }
/**
 * Unlike getRemainingCountForArrayIndex, this and getResourceInSlot do no bounds check, so an
 * index outside the list throws from ArrayList.get.
 */
public BlockCount getCountEntryForArrayIndex(int index)
    {
    return (BlockCount)resourceList.get(index);
    }
public SchematicRecipe addResource(ItemStack in, int amt)
    {
    return addResource(in.field_77993_c, in.func_77960_j(), amt);
    }
public SchematicRecipe addResource(Item in, int meta, int amt)
    {
    return addResource(in.field_77779_bT, meta, amt);
    }
public SchematicRecipe addResource(Item in, int amt)
    {
    return addResource(in.field_77779_bT, 0, amt);
    }
public SchematicRecipe addResource(Block in, int amt)
    {
    return addResource(in.field_71990_ca, 0, amt);
    }
public SchematicRecipe addResource(Block in, int meta, int amt)
    {
    return addResource(in.field_71990_ca, meta, amt);
    }
/**
 * Merges by id and meta. Adding 2 and then 3 of the same pair leaves one entry with totalNeed 5,
 * and the merge leaves that entry's currentNeed unchanged.
 */
public SchematicRecipe addResource(int id, int meta, int amt)
    {
    BlockCount entry;
    for(Object o: resourceList)
        {
        entry= (BlockCount)o;
        if(entry.blockId==id && entry.meta==meta)
            {
            entry.totalNeed+=amt;
            return this;
            }
        }
    entry = new BlockCount(id, meta, amt);
    resourceList.add(entry);
    return this;
    }

public int getRemainingCountForArrayIndex(int index)
    {  
    if(index<resourceList.size() && index >= 0)
        {
        return ((BlockCount)resourceList.get(index)).currentNeed;
        }
    return 0;
    }

/**
 * Gives 0 both for an absent pair and for one with nothing left, so the result cannot tell them
 * apart.
 */
public int getRemainingCountForItemID(int id, int meta)
    {    
    BlockCount count;
    for(Object o : resourceList)
        {
        count = (BlockCount)o;
        if(count.blockId==id && count.meta==meta)
            {
            return count.currentNeed;
            }
        }
    return 0;
    }

/**
 * Reads totalNeed, the full amount, where getRemainingCountForItemID reads currentNeed.
 */
public int getResourceCountFor(int id, int meta)
    {    
    BlockCount count;
    for(Object o : resourceList)
        {
        count = (BlockCount)o;
        if(count.blockId==id && count.meta==meta)
            {
            return count.totalNeed;
            }
        }
    return 0;
    }

public SchematicRecipe setItemIdByStack(ItemStack in)
    {
    this.itemID = in.field_77993_c;
    this.itemDamage = in.func_77960_j();
    return this;
    }

public SchematicRecipe setItemId(int id, int meta)
    {
    itemID = id;
    itemDamage = meta;
    return this;
    }

public BlockCount getCountEntryForItemID(int id, int meta)
    {    
    BlockCount count;
    for(Object o : resourceList)
        {
        count = (BlockCount)o;
        if(count.blockId==id && count.meta==meta)
            {
            return count;
            }
        }
    return null;
    }

/**
 * Copies references, not entries, so this recipe and the source list share BlockCount objects;
 * changing counts here changes them there.
 */
public SchematicRecipe setResourceListFrom(ArrayList list)
    {
    this.resourceList.clear();
    for(Object o : list)
        {
        resourceList.add(o);
        }
    return this;
    }

public BlockCount getResourceInSlot(int slotNum)
    {
    return (BlockCount)resourceList.get(slotNum);
    }

public SchematicRecipe setImageName(String name)
    {
    imageName = name;
    return this;
    }

public SchematicRecipe setName(String name)
    {
    this.name = name;
    return this;
    }

/**
 * Gives out the live list, so outside changes alter this recipe's state.
 */
public ArrayList getResourceList()
    {
    return resourceList;
    }

/**
 * Zeroes every need first, so any pair missing from the tag ends at 0 and is dropped by the pass
 * below, as is any pair the tag stores with need 0. The loop length comes from ids, so dmgs and
 * need must be at least as long. Pairs in the tag but not in the list are ignored, because
 * updateNeededCount only touches existing entries.
 */
public void loadFromNBT(NBTTagCompound tag)
    {
    for(Object o : resourceList)
        {
        ((BlockCount)o).currentNeed = 0;
        }
    int[] ids = tag.func_74759_k("ids");
    int[] dmgs = tag.func_74759_k("dmgs");
    int[] need = tag.func_74759_k("need");
    int size = ids.length;
    for(int i = 0; i < size; i++)
        {
        updateNeededCount(ids[i], dmgs[i], need[i]);
        }
    Iterator it = resourceList.iterator();
    BlockCount entry;
    while(it.hasNext())
        {
        entry = (BlockCount)it.next();
        if(entry.currentNeed==0)
            {
            it.remove();
            }
        }
    }

/**
 * Writes currentNeed, not totalNeed, so loadFromNBT restores remaining progress against entries
 * the recipe already holds.
 */
public NBTTagCompound getCurrentTag()
    {
    BlockCount count;
    int size = resourceList.size();
    int[] ids = new int[size];
    int[] dmgs = new int[size];
    int[] need = new int[size];
    for(int i = 0; i < size; i++)
        {
        count = (BlockCount)resourceList.get(i);
        ids[i] = count.blockId;
        dmgs[i] = count.meta;
        need[i] = count.currentNeed;
        }
    NBTTagCompound tag = new NBTTagCompound();
    tag.func_74783_a("ids", ids);
    tag.func_74783_a("dmgs", dmgs);
    tag.func_74783_a("need", need);
    return tag;
    }

public ItemStack getItemForRecipe()
    {
    // Item id 0 marks a recipe with no output. The output holds as many items as
    // setProducedQuanity set (1 by default).
    if(this.itemID==0){return null;}
    return new ItemStack(itemID, itemCreatedQuanity, itemDamage);
    }
}
