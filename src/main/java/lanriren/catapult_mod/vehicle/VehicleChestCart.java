/*
 * Defines a drivable cart with no weapon that carries four 54-slot InventoryStorage chests. The
 * constructor fills the chests list, which save, load, destruction and the GUI all use.
 * func_70014_b writes each chest under its own indexed tag, and func_70037_a rebuilds the chests
 * from those tags. onDestroyed drops each chest's contents when field_72995_K is false.
 * Interacting opens either the chest GUI or the main vehicle GUI, and the fire power and missile
 * offset methods return zero.
 */
package lanriren.catapult_mod.vehicle;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.utility.InventoryTools;
import lanriren.catapult_mod.vehicle.inventory.ChestCartContainer;

public class VehicleChestCart extends VehicleBase
{

/**
 * A raw list of InventoryStorage; save and load index it by position, so chest k always maps to
 * tag ChestItems plus k.
 */
public ArrayList chests = new ArrayList();
public ChestCartContainer container = null;

public VehicleChestCart(World par1World)
  {
  super(par1World);
  // Four chests of 54 slots each, 216 slots in all.
  for(int i = 0; i < 4; i++)
    {
    chests.add(new InventoryStorage(54));
    }
  this.forwardMotionAccelFactor = 0.07F;
  this.strafeMotionAccelFactor = 0.07F;
  this.maxForwardVelocityBase = 0.8F;
  this.maxForwardVelocity = maxForwardVelocityBase;
  // The reverse speed cap is 80% of the forward cap: 0.8 * 0.8 = 0.64.
  this.maxBackwardVelocity = maxForwardVelocity*0.8F;
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Receiver").copy());
  this.upgradeStatus.addOrSetUpgrade(CatModItemLoader.instance().upgradeRegistry.getUpgradeEntry("Speed").copy()); 
  this.stats = new VehicleStats(this);
  }

@Override
public void onDestroyed(World worldObj)
  {
  super.onDestroyed(worldObj);
  // Items are dropped only when field_72995_K is false, and all of them drop at the cart's current
  // coordinates.
  if(!worldObj.field_72995_K)
    {
    Pos3f basePos = new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    Iterator it = chests.iterator();
    while(it.hasNext())
      {
      InventoryTools.dropInventoryInWorld(this.field_70170_p, (IInventory)it.next(), basePos);
      }
    }
  }

@Override
protected void func_70014_b(NBTTagCompound tag)
  {
  super.func_70014_b(tag);
  NBTTagList tagList;
  NBTTagCompound itemTag;  
  // Each chest gets a tag list, even an empty one, named ChestItems0 to ChestItems3. Empty slots
  // are skipped, and filled slots store their index as a byte, which fits because indexes stop at
  // 53.
  for(int k = 0; k < this.chests.size(); k++)
    {
    tagList = new NBTTagList();
    for (int i = 0; i < ((InventoryStorage)this.chests.get(k)).inventorySlots.length; ++i)
      {
      if (((InventoryStorage)this.chests.get(k)).inventorySlots[i] != null)
        {
        itemTag = new NBTTagCompound();
        itemTag.func_74774_a("Slot", (byte)i);
        ((InventoryStorage)this.chests.get(k)).inventorySlots[i].func_77955_b(itemTag);
        tagList.func_74742_a(itemTag);
        }
      }
    tag.func_74782_a("ChestItems"+k, tagList);
    }  
  
  }

@Override
protected void func_70037_a(NBTTagCompound tag)
  {
  super.func_70037_a(tag);
  NBTTagList tagList;
  NBTTagCompound itemTag;
  // The loop runs over the current chest count, so it reads exactly the tags the save loop wrote
  // for the same number of chests.
  for(int k = 0; k < this.chests.size(); k++)
    {
    // Each chest gets a fresh array sized by its slot count, func_70302_i_(), so slots missing
    // from the tag come back empty.
    tagList = tag.func_74761_m("ChestItems"+k);
    ((InventoryStorage)this.chests.get(k)).inventorySlots = new ItemStack[((InventoryStorage)this.chests.get(k)).func_70302_i_()];
    for (int i = 0; i < tagList.func_74745_c(); ++i)
      {
      itemTag = (NBTTagCompound)tagList.func_74743_b(i);
      // The mask turns the signed byte back into 0 to 255. The range check then drops any index
      // beyond the chest's array, such as 200 for a 54-slot chest.
      int slot = itemTag.func_74771_c("Slot") & 255;
      if (slot >= 0 && slot < ((InventoryStorage)this.chests.get(k)).inventorySlots.length)
        {
        ((InventoryStorage)this.chests.get(k)).inventorySlots[slot] = ItemStack.func_77949_a(itemTag);
        }
      }
    } 
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  // Same wheel update as the catapult: 8.5 degrees per unit of forwardVelocity, wrapped into [0,
  // 360).
  float delta=0;
  if(this.forwardVelocity!=0)
    {
    delta = 8.5f * this.forwardVelocity; 
    }   
  this.wheelRotationAngle+=delta;
  if(this.wheelRotationAngle>=360)
    {
    this.wheelRotationAngle-=360;
    }
  else if(this.wheelRotationAngle<0)
    {
    this.wheelRotationAngle+=360;
    }
  }

@Override
public boolean getDrivableStatus()
  {
  return true;
  }

@Override
public String getTextureForArmorTypeAndSlot(int itemType, int slot)
  {
  if(itemType == 0 || itemType == 1 || itemType == 2)//iron
    {
    return "/Catapult_Mod/model/extra/cart-armor-iron.png";
    }
  else if(itemType == 3 || itemType == 4 || itemType == 5)//stone
    {
    return "/Catapult_Mod/model/extra/cart-armor-stone.png";
    }
  else if(itemType == 6 || itemType == 7 || itemType == 8)//obs
    {
    return "/Catapult_Mod/model/extra/cart-armor-obs.png";      
    } 
  else
    {
    return "";
    }
  }

@Override
public boolean func_70085_c(EntityPlayer par1EntityPlayer)
  {
  // Sneaking opens the main vehicle GUI and otherwise the chest GUI opens. field_70157_k is passed
  // in the x argument and the other two are 0, and true is returned either way.
  if(par1EntityPlayer.func_70093_af())
    {
    FMLNetworkHandler.openGui(par1EntityPlayer, CatapultMod.instance, CommonProxy.GUI_VEHICLE_MAIN, par1EntityPlayer.field_70170_p, field_70157_k, 0, 0);
    }
  else
    {
    FMLNetworkHandler.openGui(par1EntityPlayer, CatapultMod.instance, CommonProxy.GUI_CHEST_CART, par1EntityPlayer.field_70170_p, field_70157_k, 0, 0);
    }
  
  return true;
  }

@Override
public double func_70042_X()
  {
  return 1.25D;
  }

@Override
public int getVehicleType()
  {
  return 6;
  }

@Override
public float getFirePower(int aimPower)
  {  
  // Fire power and both missile offsets are zero, and the constructor adds no ammo entries to this
  // cart.
  return 0.0f;
  }

@Override
public float getUpgradedFirePower(int aimPower)
  {  
  return 0.0f;
  }  

@Override
public float getHorizontalMissileOffset(float angle)
  {
  return 0.0f;
  }

@Override
public float getVerticalMissileOffset(float angle)
  {
  return 0.0f;
  }

@Override
public float getRotationOffsetForRender()
  {
  return -90f;
  }
}
