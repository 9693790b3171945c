// Stand-in for the host (Minecraft 1.5.1): end marker tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
public NBTTagEnd()
  {
  super(null);
  }
public void func_74734_a(DataOutput out) {}
public void func_74735_a(DataInput in) {}
public byte func_74732_a() { return 0; }
public NBTBase func_74737_b() { return new NBTTagEnd(); }
public String toString() { return "END"; }
}
