// Stand-in for the host (Minecraft 1.5.1): a tile entity: position, world, NBT with its registered name, description packet hooks.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
public static Map field_70326_a = new HashMap();
public static Map field_70323_b = new HashMap();
public World field_70331_k;
public int field_70329_l;
public int field_70330_m;
public int field_70327_n;
protected boolean field_70328_o;
public int field_70325_p = -1;
public Block field_70324_q;

/** addMapping: the name a tile entity class is saved under */
public static void func_70306_a(Class clz, String name)
  {
  if (field_70326_a.containsKey(name))
    {
    throw new IllegalArgumentException("Duplicate id: " + name);
    }
  field_70326_a.put(name, clz);
  field_70323_b.put(clz, name);
  }

static
  {
  func_70306_a(TileEntityChest.class, "Chest");
  }

public void func_70308_a(World world)
  {
  this.field_70331_k = world;
  }

public void func_70307_a(NBTTagCompound tag)
  {
  this.field_70329_l = tag.func_74762_e("x");
  this.field_70330_m = tag.func_74762_e("y");
  this.field_70327_n = tag.func_74762_e("z");
  }

/** writeToNBT: the registered name as "id" and the position */
public void func_70310_b(NBTTagCompound tag)
  {
  String name = (String)field_70323_b.get(this.getClass());
  if (name == null)
    {
    throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
    }
  tag.func_74778_a("id", name);
  tag.func_74768_a("x", this.field_70329_l);
  tag.func_74768_a("y", this.field_70330_m);
  tag.func_74768_a("z", this.field_70327_n);
  }

/** updateEntity: each tick while loaded, if canUpdate() */
public void func_70316_g()
  {
  }

/** createAndLoadEntity: by the saved "id" name; null if the name is unknown */
public static TileEntity func_70317_c(NBTTagCompound tag)
  {
  Class clz = (Class)field_70326_a.get(tag.func_74779_i("id"));
  if (clz == null)
    {
    System.out.println("Skipping TileEntity with id " + tag.func_74779_i("id"));
    return null;
    }
  try
    {
    TileEntity te = (TileEntity)clz.newInstance();
    te.func_70307_a(tag);
    return te;
    }
  catch (Exception e)
    {
    e.printStackTrace();
    return null;
    }
  }

/** onInventoryChanged: marks the block's chunk as changed */
public void func_70296_d()
  {
  if (this.field_70331_k != null)
    {
    this.field_70325_p = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    this.field_70331_k.func_72844_b(this.field_70329_l, this.field_70330_m, this.field_70327_n, this);
    }
  }

/** getDescriptionPacket: what the server sends watching clients about this tile entity, or null */
public Packet func_70319_e()
  {
  return null;
  }

public boolean func_70320_p()
  {
  return this.field_70328_o;
  }

public void func_70313_j()
  {
  this.field_70328_o = true;
  }

public void func_70312_q()
  {
  this.field_70328_o = false;
  }

/** receiveClientEvent */
public boolean func_70315_b(int eventId, int eventParam)
  {
  return false;
  }

public void func_70321_h()
  {
  this.field_70324_q = null;
  this.field_70325_p = -1;
  }

/** Forge: is updateEntity to be called each tick */
public boolean canUpdate()
  {
  return true;
  }

/** Forge: the client side receives the description packet */
public void onDataPacket(INetworkManager net, Packet132TileEntityData packet)
  {
  }

/** Forge: should the tile entity be replaced when the block id or meta changes */
public boolean shouldRefresh(int oldId, int newId, int oldMeta, int newMeta, World world, int x, int y, int z)
  {
  return oldId != newId;
  }
}
