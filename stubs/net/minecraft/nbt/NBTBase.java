// Stand-in for the host (Minecraft 1.5.1): named binary tag base.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
private String field_74741_a;

public NBTBase(String name)
  {
  this.field_74741_a = name == null ? "" : name;
  }

/** write the payload */
public abstract void func_74734_a(DataOutput out) throws IOException;
/** read the payload */
public abstract void func_74735_a(DataInput in) throws IOException;
/** type id */
public abstract byte func_74732_a();
/** copy */
public abstract NBTBase func_74737_b();

public NBTBase func_74738_o(String name)
  {
  this.field_74741_a = name == null ? "" : name;
  return this;
  }

public String func_74740_e()
  {
  return this.field_74741_a == null ? "" : this.field_74741_a;
  }

public static NBTBase func_74739_b(DataInput in) throws IOException
  {
  byte id = in.readByte();
  if (id == 0)
    {
    return new NBTTagEnd();
    }
  String name = in.readUTF();
  NBTBase tag = func_74733_a(id, name);
  tag.func_74735_a(in);
  return tag;
  }

public static void func_74731_a(NBTBase tag, DataOutput out) throws IOException
  {
  out.writeByte(tag.func_74732_a());
  if (tag.func_74732_a() != 0)
    {
    out.writeUTF(tag.func_74740_e());
    tag.func_74734_a(out);
    }
  }

public static NBTBase func_74733_a(byte id, String name)
  {
  switch (id)
    {
    case 0: return new NBTTagEnd();
    case 1: return new NBTTagByte(name);
    case 2: return new NBTTagShort(name);
    case 3: return new NBTTagInt(name);
    case 4: return new NBTTagLong(name);
    case 5: return new NBTTagFloat(name);
    case 6: return new NBTTagDouble(name);
    case 7: return new NBTTagByteArray(name);
    case 8: return new NBTTagString(name);
    case 9: return new NBTTagList(name);
    case 10: return new NBTTagCompound(name);
    case 11: return new NBTTagIntArray(name);
    default: return null;
    }
  }

public boolean equals(Object o)
  {
  if (!(o instanceof NBTBase))
    {
    return false;
    }
  NBTBase other = (NBTBase)o;
  return this.func_74732_a() == other.func_74732_a() && this.func_74740_e().equals(other.func_74740_e());
  }

public int hashCode()
  {
  return this.func_74740_e().hashCode() ^ this.func_74732_a();
  }
}
