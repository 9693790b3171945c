/*
 * Sends a soldier's full inventory to clients. The sender keeps a reference to the soldier and
 * writes the int id and then the inventory through InventoryHelper. The receiver reads the id and
 * an ItemStack array. execute, in a client world, copies each stack into the matching soldier's
 * inventory slot by slot.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.utility.InventoryHelper;

public class Packet32SoldierInventory extends PacketSoldier
{

public Packet32SoldierInventory()
  {
  this.packetType=32;
  }

@Override
public void setDataToWrite(Object... datas)
  {
  // Only the reference is stored, so writeDataToStream serializes the inventory as it is at write
  // time, not as it was when this was called.
  this.soldier = (SoldierBase)datas[0];
  this.soldierEntityID = this.soldier.field_70157_k;
  }

@Override
public void writeDataToStream(DataOutputStream data)
  {  
  try
    {
    data.writeInt(this.soldierEntityID);
    InventoryHelper.instance().writeInventoryToStream(this.soldier.inventory, data);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void readDataStream(DataInputStream data)
  {
  try
    {
    this.soldierEntityID = data.readInt();
    this.inventory = InventoryHelper.instance().readDataStream(data);
    } catch (IOException e){e.printStackTrace();}
  }

@Override
public void execute()
  {
  if(this.world==null || !this.world.field_72995_K){return;}
  SoldierBase s = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, this.soldierEntityID);
  if(s!=null)
    {
    // Only slots below the received array length are set; higher slots keep their contents.
    for(int i = 0; i < inventory.length; i++)
      {
      s.inventory.func_70299_a(i, inventory[i]);
      }
    }
  }

ItemStack[] inventory;
SoldierBase soldier;
}
