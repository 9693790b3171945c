/*
 * Serializes inventory contents in two forms: a flat int stream for network data, and a tag
 * compound holding an "Items" list of slot-tagged stacks. The stream writers first call
 * setupToWrite, which fills the arrays of the one shared instance. They then emit a header
 * (length, validSlots) and one four-int record (index, quantity, slot, damage) per non-null slot.
 * The readers consume the same order and rebuild an array sized by the header. Tag compounds
 * travel as a signed short length followed by compressed bytes, with -1 standing for a null tag.
 */
package lanriren.catapult_mod.utility;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryHelper
{

private ItemStack[] inventory;
/**
 * The indexes, quantities, damages and slots arrays are packed from 0 to validSlots-1, while
 * inventory keeps every slot at its own position.
 */
private int[] indexes;
private int[] quantities;
private int[] damages;
private int[] slots;
private int length;
private int validSlots;

private static InventoryHelper INSTANCE;

private InventoryHelper()
  {
  }

public static InventoryHelper instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new InventoryHelper();
    }
  return INSTANCE;
  }

public void setupToWrite(IInventory inv)
  {  
  inventory = new ItemStack[inv.func_70302_i_()];
  length = inv.func_70302_i_();
  indexes = new int[length];
  quantities = new int[length];
  damages = new int[length];
  slots = new int[length];
  validSlots = 0;
  // Example: in a 5-slot inventory with only slots 0 and 3 filled, validSlots becomes 2 and slots
  // holds {0, 3}, so two records are written.
  for(int i = 0; i < inv.func_70302_i_(); i++)
    {
    if(inv.func_70301_a(i)!=null)
      {
      indexes[validSlots] = inv.func_70301_a(i).func_77973_b().field_77779_bT;
      quantities[validSlots] = inv.func_70301_a(i).field_77994_a;
      damages[validSlots] = inv.func_70301_a(i).func_77960_j();
      slots[validSlots] = i;
      validSlots++;
      }
    inventory[i] = inv.func_70301_a(i);
    }
  }  

public void writeInventoryToStream(IInventory inv, DataOutputStream data)
  {
  setupToWrite(inv);
  try
    {
    // The header and the field order of each record must match readDataStream exactly, or every
    // later int is misread.
    data.writeInt(length);
    data.writeInt(validSlots);
    for(int i = 0; i<validSlots; i++)
      {
      data.writeInt(indexes[i]);
      data.writeInt(quantities[i]);
      data.writeInt(slots[i]);
      data.writeInt(damages[i]);
      }
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  }

public ItemStack[] readDataStream(DataInputStream data)
  {
  ItemStack[] inv = null;
  try
    {        
    int len = data.readInt();
    int validSlots = data.readInt();
    // validSlots is read before the length check, so the header is consumed even when null is
    // returned.
    if(len<0){return null;}
    inv = new ItemStack[len];
    
    for(int i = 0; i<validSlots; i++)
      {
      int index = data.readInt();
      int qty = data.readInt();
      int slot = data.readInt();
      int dmg = data.readInt();
      // A record with an out-of-range slot is still read in full, which keeps the stream aligned,
      // but its stack is dropped.
      if(slot >= 0 && slot < len)
        {
        inv[slot] = new ItemStack(index, qty, dmg);
        }
      }
    } 
  catch (IOException e)
    {
    e.printStackTrace();
    }
  // After an IOException this returns whatever was built so far, or null if the failure came
  // before the array was allocated.
  return inv;
  }

/**
 * Same wire format as the DataOutputStream overload, but ByteArrayDataOutput declares no checked
 * IOException.
 */
public void writeInventoryToStream(IInventory inv, ByteArrayDataOutput data)
  {
  setupToWrite(inv);
  data.writeInt(length);
  data.writeInt(validSlots);
  for(int i = 0; i<validSlots; i++)
    {
    data.writeInt(indexes[i]);
    data.writeInt(quantities[i]);
    data.writeInt(slots[i]);    
    data.writeInt(damages[i]);
    }
  }

public ItemStack[] readDataStream(ByteArrayDataInput data)
  {
  ItemStack[] inv = null;
  int len = data.readInt();
  int validSlots = data.readInt();
  if(len<0){return null;}
  inv = new ItemStack[len];
  
  for(int i = 0; i<validSlots; i++)
    {
    int index = data.readInt();
    int qty = data.readInt();
    int slot = data.readInt();
    int dmg = data.readInt();
    if(slot >= 0 && slot < len)
      {
      inv[slot] = new ItemStack(index, qty, dmg);
      }
    }
  return inv;
  }

public void setInventoryFromStacks(IInventory inv, ItemStack[] stacks)
  {
  // Stacks beyond the slot count are reported and skipped, and slots past stacks.length are left
  // as they were.
  if(stacks.length>inv.func_70302_i_())
    {
    System.out.println("SEVERE ERROR WRITING STACKS TO INVENTORY, TOO MANY STACKS FOR INVENTORY SIZE");
    }
  for(int i = 0; i<stacks.length && i<inv.func_70302_i_(); i++)    
    {
    inv.func_70299_a(i, stacks[i]);
    }
  }

public IInventory writeToInventoryFromTag(IInventory in, NBTTagCompound tag)
  {
  NBTTagList items = tag.func_74761_m("Items");
  // func_70304_b runs on every slot before the list is applied, and the second loop only sets
  // slots that a list entry names.
  for(int i =0; i<in.func_70302_i_();i++)
    {
    in.func_70304_b(i);
    }
  for(int j = 0; j<items.func_74745_c(); j++)
    {
    NBTTagCompound itemTag = (NBTTagCompound) items.func_74743_b(j);
    // The Slot byte is masked with 0xff so it reads as 0 to 255; a slot of 200, stored by
    // getTagForInventory as byte -56, comes back as 200.
    int slotIndex = itemTag.func_74771_c("Slot") & 0xff;

    if(slotIndex >= 0 && slotIndex < in.func_70302_i_())
      {
      in.func_70299_a(slotIndex, ItemStack.func_77949_a(itemTag));
      }
    }
  return in;
  }

public NBTTagCompound getTagForInventory(IInventory out)
  {
  NBTTagCompound tag = new NBTTagCompound();
  NBTTagList items = new NBTTagList();  
  for(int i = 0; i< out.func_70302_i_(); i++)
    {
    if(out.func_70301_a(i)!=null)
      {
      NBTTagCompound slotTag = new NBTTagCompound();    
      // Slot indexes above 255 wrap when cast to a byte.
      slotTag.func_74774_a("Slot", (byte)i);
      out.func_70301_a(i).func_77955_b(slotTag);
      items.func_74742_a(slotTag);      
      }
    }
  tag.func_74782_a("Items", items);
  return tag;
  }

/** 
 * Used to write NBTTagCompounds over the network.<br>
 * Writes a short representing length of data, followed by the actual data (compressed).
 */
public static void writeNBTTagCompound(NBTTagCompound tag, DataOutputStream output) throws IOException
  {
  if(tag==null)
    {
    output.writeShort(-1);
    }
  else
    {
    byte[] bytes = CompressedStreamTools.func_74798_a(tag);
    // The compressed size is cast to a short, so it reads back correctly only up to 32767 bytes.
    output.writeShort((short)bytes.length);
    output.write(bytes);
    }
  }

public static NBTTagCompound readNBTTagCompound(DataInputStream input) throws IOException
  {
  short length = input.readShort();
  if(length<0){return null;}
  byte[] bytes = new byte[length];
  input.readFully(bytes);
  return CompressedStreamTools.func_74792_a(bytes);
  }

public static void writeNBTTagCompound(NBTTagCompound tag, ByteArrayDataOutput data)
  {
  if(tag==null)
    {
    data.writeShort(-1);
    }
  else
    {
    try
      {
      byte[] bytes = CompressedStreamTools.func_74798_a(tag);
      data.writeShort((short)bytes.length);
      data.write(bytes);
      } 
    catch (IOException e)
      {
      System.out.println("Severe error writing NBTTagCompound to dataStream");
      e.printStackTrace();
      }
    }
  }

public static NBTTagCompound readNBTTagCompound(ByteArrayDataInput data)
  {
  short length = data.readShort();
  if(length<0){return null;}
  byte[] bytes = new byte[length];
  data.readFully(bytes);
  try
    {
    return CompressedStreamTools.func_74792_a(bytes);
    } 
  catch (IOException e)
    {
    System.out.println("Severe error reading NBTTagCompound to dataStream");
    e.printStackTrace();
    // A decompression failure yields an empty compound, so null still means only the -1 marker.
    return new NBTTagCompound();
    }
  }
}
