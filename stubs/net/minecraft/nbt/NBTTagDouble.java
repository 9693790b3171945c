// Stand-in for the host (Minecraft 1.5.1): NBTTagDouble.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase
{
public double data;

public NBTTagDouble(String name)
  {
  super(name);
  }

public NBTTagDouble(String name, double value)
  {
  super(name);
  this.data = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeDouble(this.data);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.data = in.readDouble();
  }

public byte func_74732_a()
  {
  return 6;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagDouble(this.func_74740_e(), this.data);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.data == ((NBTTagDouble)o).data;
  }

public int hashCode()
  {
  return super.hashCode() ^ Double.valueOf(this.data).hashCode();
  }

public String toString()
  {
  return "" + this.data;
  }
}
