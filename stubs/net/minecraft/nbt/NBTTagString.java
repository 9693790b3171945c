// Stand-in for the host (Minecraft 1.5.1): string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
public String field_74751_a;

public NBTTagString(String name)
  {
  super(name);
  this.field_74751_a = "";
  }

public NBTTagString(String name, String value)
  {
  super(name);
  // A null value becomes an empty string in this stub; the host's NBTTagString throws
  // IllegalArgumentException for null instead.
  this.field_74751_a = value == null ? "" : value;
  }

public void func_74734_a(DataOutput out) throws IOException { out.writeUTF(this.field_74751_a); }
public void func_74735_a(DataInput in) throws IOException { this.field_74751_a = in.readUTF(); }
public byte func_74732_a() { return 8; }
public NBTBase func_74737_b() { return new NBTTagString(this.func_74740_e(), this.field_74751_a); }
public boolean equals(Object o) { return super.equals(o) && this.field_74751_a.equals(((NBTTagString)o).field_74751_a); }
public int hashCode() { return super.hashCode() ^ this.field_74751_a.hashCode(); }
public String toString() { return this.field_74751_a; }
}
