// Stand-in for the host (Minecraft 1.5.1): NBTTagLong.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase
{
public long data;

public NBTTagLong(String name)
  {
  super(name);
  }

public NBTTagLong(String name, long value)
  {
  super(name);
  this.data = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeLong(this.data);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.data = in.readLong();
  }

public byte func_74732_a()
  {
  return 4;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagLong(this.func_74740_e(), this.data);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.data == ((NBTTagLong)o).data;
  }

public int hashCode()
  {
  // Only the low 32 bits of the value feed the hash here, whereas the host folds the high and low
  // halves together, so the hash numbers differ from the host's, though equal tags still hash
  // alike.
  return super.hashCode() ^ (int)this.data;
  }

public String toString()
  {
  return "" + this.data;
  }
}
