// Stand-in for the host (Minecraft 1.5.1): NBTTagByte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase
{
public byte data;

public NBTTagByte(String name)
  {
  super(name);
  }

public NBTTagByte(String name, byte value)
  {
  super(name);
  this.data = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeByte(this.data);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.data = in.readByte();
  }

public byte func_74732_a()
  {
  return 1;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagByte(this.func_74740_e(), this.data);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.data == ((NBTTagByte)o).data;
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
