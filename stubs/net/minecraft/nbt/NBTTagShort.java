// Stand-in for the host (Minecraft 1.5.1): NBTTagShort.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase
{
public short data;

public NBTTagShort(String name)
  {
  super(name);
  }

public NBTTagShort(String name, short value)
  {
  super(name);
  this.data = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeShort(this.data);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.data = in.readShort();
  }

public byte func_74732_a()
  {
  return 2;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagShort(this.func_74740_e(), this.data);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.data == ((NBTTagShort)o).data;
  }

public int hashCode()
  {
  return super.hashCode() ^ this.data;
  }

public String toString()
  {
  return "" + this.data;
  }
}
