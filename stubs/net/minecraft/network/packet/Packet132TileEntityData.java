// Stand-in for the host (Minecraft 1.5.1): a tile entity's position, an action number and a compound, sent to clients.
package net.minecraft.network.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet
{
public int field_73334_a;
public int field_73332_b;
public int field_73333_c;
public int field_73330_d;
public NBTTagCompound field_73331_e;

public Packet132TileEntityData()
  {
  this.field_73287_r = true;
  }

public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound tag)
  {
  this.field_73287_r = true;
  this.field_73334_a = x;
  this.field_73332_b = y;
  this.field_73333_c = z;
  this.field_73330_d = action;
  this.field_73331_e = tag;
  }

public void func_73267_a(DataInputStream in) throws IOException
  {
  this.field_73334_a = in.readInt();
  this.field_73332_b = in.readShort();
  this.field_73333_c = in.readInt();
  this.field_73330_d = in.readByte();
  this.field_73331_e = func_73283_d(in);
  }

public void func_73273_a(DataOutputStream out) throws IOException
  {
  out.writeInt(this.field_73334_a);
  out.writeShort(this.field_73332_b);
  out.writeInt(this.field_73333_c);
  out.writeByte((byte)this.field_73330_d);
  func_73275_a(this.field_73331_e, out);
  }

public void func_73279_a(NetHandler handler)
  {
  handler.func_72468_a(this);
  }
}
