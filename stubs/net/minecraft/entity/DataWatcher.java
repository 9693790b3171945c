// Stand-in for the host (Minecraft 1.5.1): an entity's watched values by index (the host syncs changed ones to clients).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataWatcher
{
/** index -> value */
public Map field_75695_b = new TreeMap();
/** indexes changed since the last getChanged() */
public List changed = new ArrayList();
public boolean field_75696_c;

/** addObject: declares an index with its first value */
public void func_75682_a(int index, Object value)
  {
  if (index > 31)
    {
    throw new IllegalArgumentException("Data value id is too big with " + index + "! (Max is 31)");
    }
  if (this.field_75695_b.containsKey(Integer.valueOf(index)))
    {
    throw new IllegalArgumentException("Duplicate id value for " + index + "!");
    }
  this.field_75695_b.put(Integer.valueOf(index), value);
  }

/** updateObject: sets a declared index, marking it changed if the value differs */
public void func_75692_b(int index, Object value)
  {
  Integer key = Integer.valueOf(index);
  if (!this.field_75695_b.containsKey(key))
    {
    throw new IllegalArgumentException("Data value id " + index + " was never added");
    }
  Object old = this.field_75695_b.get(key);
  if (old == null ? value != null : !old.equals(value))
    {
    this.field_75695_b.put(key, value);
    if (!this.changed.contains(key))
      {
      this.changed.add(key);
      }
    this.field_75696_c = true;
    }
  }

public Object getObject(int index)
  {
  return this.field_75695_b.get(Integer.valueOf(index));
  }

public byte func_75683_a(int index) { return ((Byte)this.getObject(index)).byteValue(); }
public int func_75679_c(int index) { return ((Integer)this.getObject(index)).intValue(); }

/** hasChanges */
public boolean func_75684_a()
  {
  return this.field_75696_c;
  }

/** the changed indexes and their values, clearing the changed marks */
public Map getChanged()
  {
  Map out = new TreeMap();
  Iterator it = this.changed.iterator();
  while (it.hasNext())
    {
    Object key = it.next();
    out.put(key, this.field_75695_b.get(key));
    }
  this.changed.clear();
  this.field_75696_c = false;
  return out;
  }

/** sets the given index -> value pairs (from the other side's watcher) */
public void updateFrom(Map values)
  {
  Iterator it = values.keySet().iterator();
  while (it.hasNext())
    {
    Object key = it.next();
    if (this.field_75695_b.containsKey(key))
      {
      this.field_75695_b.put(key, values.get(key));
      }
    }
  }
}
