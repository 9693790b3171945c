// Stand-in for the host (Minecraft 1.5.1): NBTTagInt.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase
{
public int field_74748_a;

public NBTTagInt(String name)
  {
  super(name);
  }

public NBTTagInt(String name, int value)
  {
  super(name);
  this.field_74748_a = value;
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  out.writeInt(this.field_74748_a);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.field_74748_a = in.readInt();
  }

public byte func_74732_a()
  {
  return 3;
  }

public NBTBase func_74737_b()
  {
  return new NBTTagInt(this.func_74740_e(), this.field_74748_a);
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.field_74748_a == ((NBTTagInt)o).field_74748_a;
  }

public int hashCode()
  {
  return super.hashCode() ^ this.field_74748_a;
  }

public String toString()
  {
  return "" + this.field_74748_a;
  }
}
