/*
 * Copies a vehicle's whole inventory to the other side in a packed form that lists only occupied
 * slots. setDataToWrite scans the inventory and records four ints for each non-null stack: item
 * index, stack size, damage and slot number. The stream methods carry the slot count, the number
 * of entries and then the entries. execute rebuilds ItemStacks from the entries and sets every
 * slot up to the sent length, then calls updateStatusFromInventory on the vehicle.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.vehicle.VehicleBase;

public class Packet11VehicleInventory extends PacketCat
{

public Packet11VehicleInventory()
  {
  packetType=11;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  VehicleBase veh = (VehicleBase)datas[0];
  this.vehicleInstanceID = veh.field_70157_k;
  IInventory inv = veh.getCatInventory();
  this.inventory = new ItemStack[inv.func_70302_i_()];
  this.length = inv.func_70302_i_();
  indexes = new int[inv.func_70302_i_()];
  quantities = new int[inv.func_70302_i_()];
  damages = new int[inv.func_70302_i_()];
  slots = new int[inv.func_70302_i_()];
  // validSlots counts the packed entries, and entry n holds the nth occupied slot, so the arrays
  // fill from the front. Example: stacks only in slots 1 and 4 of 6 give validSlots 2 and slots
  // {1,4,0,0,0,0}.
  validSlots=0;
  for(int i = 0; i < inv.func_70302_i_(); i++)
    {
    if(inv.func_70301_a(i)!=null)
      {
      indexes[validSlots] = inv.func_70301_a(i).func_77973_b().field_77779_bT;
      quantities[validSlots] = inv.func_70301_a(i).field_77994_a ;  
      damages[validSlots] = inv.func_70301_a(i).func_77960_j();
      slots[validSlots] = i;
      validSlots++;
      }
    inventory[i] = inv.func_70301_a(i);
    }
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {
  try
    {
    data.writeInt(this.vehicleInstanceID);
    data.writeInt(this.length);
    data.writeInt(this.validSlots);
    // Only the first validSlots entries are written, 16 bytes each, in the order index, quantity,
    // slot, damage that readDataStream expects.
    for(int i = 0; i < validSlots; i++)
      {
      data.writeInt(indexes[i]);
      data.writeInt(quantities[i]);
      data.writeInt(slots[i]);
      data.writeInt(damages[i]);
      }
      } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    this.vehicleInstanceID = data.readInt();
    this.length = data.readInt();
    this.validSlots = data.readInt();
    // Rejects a negative length or count, more entries than slots, or 16 bytes per entry beyond
    // the bytes still available. The long multiply keeps a large count from overflowing before the
    // comparison. The exception is caught below, so on a fresh packet slots stays null and execute
    // does nothing.
    if(this.length < 0 || this.validSlots < 0 || this.validSlots > this.length || (long)this.validSlots * 16L > data.available())
      {
      throw new IOException("Invalid vehicle inventory data");
      }
    // Entries go into local arrays and reach the fields only after the whole loop succeeds, so a
    // read that fails midway leaves the fields as they were.
    int[] readIndexes = new int[validSlots];
    int[] readQuantities = new int[validSlots];
    int[] readSlots = new int[validSlots];
    int[] readDamages = new int[validSlots];
    for(int i = 0; i < validSlots; i++)
      {
      readIndexes[i] = data.readInt();
      readQuantities[i] = data.readInt();
      readSlots[i] = data.readInt();
      readDamages[i] = data.readInt();
      }
    this.indexes = readIndexes;
    this.quantities = readQuantities;
    this.slots = readSlots;
    this.damages = readDamages;
      } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {  
  VehicleBase veh = (VehicleBase)world.func_73045_a(vehicleInstanceID);
  if(veh!=null && slots!=null)
    {
    // A sent length larger than the receiving vehicle's inventory size ends execute without any
    // change.
    if(this.length > veh.getCatInventory().func_70302_i_()){return;}
    this.inventory = new ItemStack[this.length];
    for(int i = 0; i < validSlots; i++)
      {
      int slot = slots[i];
      // Slot numbers outside 0 to length-1 are skipped.
      if(slot >= 0 && slot < inventory.length)
        {
        inventory[slot] = new ItemStack(indexes[i], quantities[i], damages[i]);
        }
      }
    // Every slot below length is set, including null for slots with no entry, which clears any
    // item the receiver held there; slots at or above length are untouched.
    for(int i = 0; i < inventory.length; i++)
      {
      veh.inventory.func_70299_a(i, inventory[i]);
      }
    veh.updateStatusFromInventory();
    }
  }

private int vehicleInstanceID;

private ItemStack[] inventory;
private int[] indexes;
private int[] quantities;
private int[] damages;
private int[] slots;
private int length;

private int validSlots;
}
