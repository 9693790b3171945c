/*
 * Keeps a list of item descriptions keyed by item index and damage, registering each name with the
 * LanguageRegistry as it goes. Every registerDescriptionForItem overload funnels into the
 * ItemStack form, filling in empty usedIn and stats lists where none are given. Lookups by index
 * and damage share a one-entry cache in the index, damage, name and description fields, so a name
 * query followed by a description query for the same item scans the list once. splitToLength
 * breaks a description into fixed-width lines for display.
 */
package lanriren.catapult_mod.tracker;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DescriptionRegistry
{
/**
 * holds registered item names and descriptions, and caches the last looked-up entry
 */

public DescriptionRegistry()
  {
  descriptionList.clear();
  }

public void registerDescriptionForItem(Item item, String name, String description)
  {
  // Uses damage 0, so only the base variant of the item gets an entry.
  registerDescriptionForItem(item.field_77779_bT, 0, name, description, new ArrayList(), new ArrayList());
  }

public void registerDescriptionForItem(int index, int damage, String name, String description)
  {
  registerDescriptionForItem(index, damage, name, description, new ArrayList(), new ArrayList());
  }

public void registerDescriptionForItem(ItemStack item, String name, String description)
  {
  registerDescriptionForItem(item, name, description, new ArrayList(), new ArrayList());
  }

public void registerDescriptionForItem(ItemStack item, String name, String description, ArrayList usedIn)
  {
  this.registerDescriptionForItem(item, name, description, usedIn, new ArrayList());
  }

public void registerDescriptionForItem(int index, int damage, String name, String description, ArrayList usedIn, ArrayList stats)
  {
  ItemStack item = new ItemStack(index, 1, damage);
  this.registerDescriptionForItem(item, name, description, usedIn, stats);
  }

public void registerDescriptionForItem(ItemStack item, String name, String description, ArrayList usedIn, ArrayList stats)
  {
  /**
   * register the item or item/damage entry for display of a name or description
   */
  registerNameFor(item, name);
  DescriptionEntry entry = new DescriptionEntry();
  entry.itemDamage = item.func_77960_j();
  entry.itemIndex = item.field_77993_c;
  entry.displayName = name;
  entry.description = description;
  entry.usedIn = usedIn;
  entry.stats = stats;
  registerDescription(entry);
  }

/**
 * Duplicates are judged by display name alone: a second entry with the same name is rejected even
 * for a different index and damage, although its name has already gone to registerNameFor.
 */
private void registerDescription(DescriptionEntry entry)
  {
  boolean valid = true;
  if(!descriptionList.isEmpty())
    {
    for(DescriptionEntry test : (ArrayList<DescriptionEntry>)descriptionList)
      {
      if(test.displayName.equals(entry.displayName))
        {
        valid = false;
        System.out.println("attempted duplication of description entry: "+entry.displayName);
        break;
        }
      }
    }
  else
    {
    valid = true;
    }
  if(valid)
    {
    this.descriptionList.add(entry);
    }
  }

public static void registerNameFor(ItemStack item, String name)
  {
  LanguageRegistry.addName(item, name);
  }

public int index = -1;
public int damage = -1;
public String description = "";
public String name = "";
public String getNameFor(int index, int damage)
  {
  if(index==this.index && damage==this.damage){return this.name;}
  for(DescriptionEntry entry : (ArrayList<DescriptionEntry>) descriptionList)
    {
    if(entry.itemIndex==index && entry.itemDamage==damage)
      {
      this.index = index;
      this.damage = damage;
      this.name = entry.displayName;
      this.description = entry.description;
      return this.name;
      }
    }
  // A miss also fills the cache with empty strings, so a repeat query for an unknown item returns
  // an empty string without scanning.
  this.index = index;
  this.damage = damage;
  this.name = "";
  this.description = "";
  return this.name;
  }

public String getDescriptionFor(int index, int damage)
  {
  if(index==this.index && damage==this.damage){return this.description;}
  for(DescriptionEntry entry : (ArrayList<DescriptionEntry>) descriptionList)
    {
    if(entry.itemIndex==index && entry.itemDamage==damage)
      {
      this.index = index;
      this.damage = damage;
      this.name = entry.displayName;
      this.description = entry.description;
      return this.description;
      }
    }
  this.index = index;
  this.damage = damage;
  this.name = "";
  this.description = "";
  return this.description;
  }

public static String splitToLength(String in, int columns)
  {
  String toReturn = new String("");
  int modLen = in.length() % columns; 
  int currentStart = 0;  
  int currentEnd   = columns;
  // columns must be above zero, since the modulo above divides by it. Example: a 10-character
  // input at 4 columns gives "\nabcd\nefgh\nij"; every line, the first included, is preceded by a
  // newline, and an empty input gives just "\n".
  while(currentEnd < in.length())
    {
    toReturn = toReturn + "\n" + in.substring(currentStart, currentEnd);
    currentStart += columns; 
    currentEnd   += columns;
    }
  //remaining tail, a full line when the length is an exact multiple of columns
  toReturn = toReturn + "\n" + in.substring(currentStart, in.length());
  
  return toReturn;
  }

public String getSplitDescription(int index, int damage, int columns)
  {
  return splitToLength(getDescriptionFor(index, damage), columns);
  }

/**
 * Entries are kept in registration order, and lookups return the first one matching an index and
 * damage.
 */
public ArrayList descriptionList = new ArrayList();

}
