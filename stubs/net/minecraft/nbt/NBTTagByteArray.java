// Stand-in for the host (Minecraft 1.5.1): byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
public byte[] field_74754_a;

public NBTTagByteArray(String name)
  {
  super(name);
  // Starts as an empty array in this stub, unlike Minecraft, whose name-only constructor leaves
  // the array null.
  this.field_74754_a = new byte[0];
  }

public NBTTagByteArray(String name, byte[] value)
  {
  super(name);
  this.field_74754_a = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeInt(this.field_74754_a.length);
  out.write(this.field_74754_a);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.field_74754_a = new byte[in.readInt()];
  in.readFully(this.field_74754_a);
  }

public byte func_74732_a() { return 7; }
public NBTBase func_74737_b() { return new NBTTagByteArray(this.func_74740_e(), this.field_74754_a.clone()); }
public boolean equals(Object o) { return super.equals(o) && Arrays.equals(this.field_74754_a, ((NBTTagByteArray)o).field_74754_a); }
public int hashCode() { return super.hashCode() ^ Arrays.hashCode(this.field_74754_a); }
public String toString() { return "[" + this.field_74754_a.length + " bytes]"; }
}
