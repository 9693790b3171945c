// Stand-in for the host (Minecraft 1.5.1): list tag, all entries of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
public List field_74747_a = new ArrayList();
public byte field_74746_b;

public NBTTagList()
  {
  super("");
  }

public NBTTagList(String name)
  {
  super(name);
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  this.field_74746_b = this.field_74747_a.isEmpty() ? 1 : ((NBTBase)this.field_74747_a.get(0)).func_74732_a();
  out.writeByte(this.field_74746_b);
  out.writeInt(this.field_74747_a.size());
  for (int i = 0; i < this.field_74747_a.size(); i++)
    {
    ((NBTBase)this.field_74747_a.get(i)).func_74734_a(out);
    }
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.field_74746_b = in.readByte();
  int count = in.readInt();
  this.field_74747_a = new ArrayList();
  for (int i = 0; i < count; i++)
    {
    NBTBase tag = NBTBase.func_74733_a(this.field_74746_b, null);
    tag.func_74735_a(in);
    this.field_74747_a.add(tag);
    }
  }

public byte func_74732_a()
  {
  return 9;
  }

public void func_74742_a(NBTBase tag)
  {
  this.field_74746_b = tag.func_74732_a();
  this.field_74747_a.add(tag);
  }

public NBTBase func_74743_b(int index)
  {
  return (NBTBase)this.field_74747_a.get(index);
  }

public int func_74745_c()
  {
  return this.field_74747_a.size();
  }

public NBTBase func_74737_b()
  {
  NBTTagList copy = new NBTTagList(this.func_74740_e());
  copy.field_74746_b = this.field_74746_b;
  for (int i = 0; i < this.field_74747_a.size(); i++)
    {
    copy.field_74747_a.add(((NBTBase)this.field_74747_a.get(i)).func_74737_b());
    }
  return copy;
  }

public boolean equals(Object o)
  {
  // Compares only the names and the entries in this stub, while Minecraft's list also requires the
  // entry type bytes to be equal.
  return super.equals(o) && this.field_74747_a.equals(((NBTTagList)o).field_74747_a);
  }

public int hashCode()
  {
  return super.hashCode() ^ this.field_74747_a.hashCode();
  }

public String toString()
  {
  // Minecraft's text also names the entry type, while this stub gives only the count.
  return this.field_74747_a.size() + " entries";
  }
}
