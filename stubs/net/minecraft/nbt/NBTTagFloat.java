// Stand-in for the host (Minecraft 1.5.1): NBTTagFloat.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase
{
public float data;

public NBTTagFloat(String name)
  {
  super(name);
  }

public NBTTagFloat(String name, float value)
  {
  super(name);
  this.data = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeFloat(this.data);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.data = in.readFloat();
  }

public byte func_74732_a()
  {
  return 5;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagFloat(this.func_74740_e(), this.data);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.data == ((NBTTagFloat)o).data;
  }

public int hashCode()
  {
  return super.hashCode() ^ Float.floatToIntBits(this.data);
  }

public String toString()
  {
  return "" + this.data;
  }
}
