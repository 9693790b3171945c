// Stand-in for the host (Minecraft 1.5.1): int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
public int[] field_74749_a;

public NBTTagIntArray(String name)
  {
  super(name);
  // Starts as an empty array in this stub, unlike Minecraft, whose name-only constructor leaves
  // the array null until a read.
  this.field_74749_a = new int[0];
  }

public NBTTagIntArray(String name, int[] value)
  {
  super(name);
  this.field_74749_a = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeInt(this.field_74749_a.length);
  for (int i = 0; i < this.field_74749_a.length; i++)
    {
    out.writeInt(this.field_74749_a[i]);
    }
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.field_74749_a = new int[in.readInt()];
  for (int i = 0; i < this.field_74749_a.length; i++)
    {
    this.field_74749_a[i] = in.readInt();
    }
  }

public byte func_74732_a() { return 11; }
public NBTBase func_74737_b() { return new NBTTagIntArray(this.func_74740_e(), this.field_74749_a.clone()); }
public boolean equals(Object o) { return super.equals(o) && Arrays.equals(this.field_74749_a, ((NBTTagIntArray)o).field_74749_a); }
public int hashCode() { return super.hashCode() ^ Arrays.hashCode(this.field_74749_a); }
public String toString() { return "[" + this.field_74749_a.length + " ints]"; }
}
