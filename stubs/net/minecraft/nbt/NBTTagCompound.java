// Stand-in for the host (Minecraft 1.5.1): compound tag, a map of named tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
public Map field_74784_a = new HashMap();

public NBTTagCompound()
  {
  super("");
  }

public NBTTagCompound(String name)
  {
  super(name);
  }

public void func_74734_a(DataOutput out) throws IOException
  {
  Iterator it = this.field_74784_a.values().iterator();
  while (it.hasNext())
    {
    NBTBase.func_74731_a((NBTBase)it.next(), out);
    }
  out.writeByte(0);
  }

public void func_74735_a(DataInput in) throws IOException
  {
  this.field_74784_a.clear();
  NBTBase tag;
  while ((tag = NBTBase.func_74739_b(in)).func_74732_a() != 0)
    {
    this.field_74784_a.put(tag.func_74740_e(), tag);
    }
  }

public byte func_74732_a()
  {
  return 10;
  }

public void func_74782_a(String key, NBTBase tag)
  {
  this.field_74784_a.put(key, tag.func_74738_o(key));
  }

public void func_74774_a(String key, byte value) { this.field_74784_a.put(key, new NBTTagByte(key, value)); }
public void func_74777_a(String key, short value) { this.field_74784_a.put(key, new NBTTagShort(key, value)); }
public void func_74768_a(String key, int value) { this.field_74784_a.put(key, new NBTTagInt(key, value)); }
public void func_74772_a(String key, long value) { this.field_74784_a.put(key, new NBTTagLong(key, value)); }
public void func_74776_a(String key, float value) { this.field_74784_a.put(key, new NBTTagFloat(key, value)); }
public void func_74780_a(String key, double value) { this.field_74784_a.put(key, new NBTTagDouble(key, value)); }
public void func_74778_a(String key, String value) { this.field_74784_a.put(key, new NBTTagString(key, value)); }
public void func_74773_a(String key, byte[] value) { this.field_74784_a.put(key, new NBTTagByteArray(key, value)); }
public void func_74783_a(String key, int[] value) { this.field_74784_a.put(key, new NBTTagIntArray(key, value)); }
public void func_74766_a(String key, NBTTagCompound value) { this.field_74784_a.put(key, value.func_74738_o(key)); }
public void func_74757_a(String key, boolean value) { this.func_74774_a(key, (byte)(value ? 1 : 0)); }

public NBTBase func_74781_a(String key)
  {
  return (NBTBase)this.field_74784_a.get(key);
  }

public boolean func_74764_b(String key)
  {
  return this.field_74784_a.containsKey(key);
  }

public byte func_74771_c(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0 : ((NBTTagByte)t).data;
  }

public short func_74765_d(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0 : ((NBTTagShort)t).data;
  }

public int func_74762_e(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0 : ((NBTTagInt)t).field_74748_a;
  }

public long func_74763_f(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0L : ((NBTTagLong)t).data;
  }

public float func_74760_g(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0.0F : ((NBTTagFloat)t).data;
  }

public double func_74769_h(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? 0.0D : ((NBTTagDouble)t).data;
  }

public String func_74779_i(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? "" : ((NBTTagString)t).field_74751_a;
  }

public byte[] func_74770_j(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? new byte[0] : ((NBTTagByteArray)t).field_74754_a;
  }

public int[] func_74759_k(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? new int[0] : ((NBTTagIntArray)t).field_74749_a;
  }

public NBTTagCompound func_74775_l(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? new NBTTagCompound(key) : (NBTTagCompound)t;
  }

public NBTTagList func_74761_m(String key)
  {
  Object t = this.field_74784_a.get(key);
  return t == null ? new NBTTagList(key) : (NBTTagList)t;
  }

public boolean func_74767_n(String key)
  {
  return this.func_74771_c(key) != 0;
  }

public NBTBase func_74737_b()
  {
  NBTTagCompound copy = new NBTTagCompound(this.func_74740_e());
  Iterator it = this.field_74784_a.keySet().iterator();
  while (it.hasNext())
    {
    String key = (String)it.next();
    copy.func_74782_a(key, ((NBTBase)this.field_74784_a.get(key)).func_74737_b());
    }
  return copy;
  }

public boolean equals(Object o)
  {
  return super.equals(o) && this.field_74784_a.equals(((NBTTagCompound)o).field_74784_a);
  }

public int hashCode()
  {
  return super.hashCode() ^ this.field_74784_a.hashCode();
  }

public String toString()
  {
  // The text is the map's own form with braces and "=", not the host's name followed by
  // "[key:value,...]" list, so nothing should parse or compare this output as if it came from the
  // game.
  return this.func_74740_e() + ":" + this.field_74784_a;
  }
}
