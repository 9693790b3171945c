/*
 * Derives a vehicle's armor totals and texture paths from armor slots 9 to 11 of its
 * VehicleInventory. setStatusFromInventory rebuilds installedArmor, mapping positions 0 to 2 (slot
 * minus 9) to ArmorEntry values from the registry. It then calls updateArmorStats, which sums the
 * resistances and weight of every installed piece and picks the front, middle and rear textures
 * from each piece's itemDamage. The public fields are reset and refilled only there.
 */
package lanriren.catapult_mod.vehicle;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.ArmorEntry;
import lanriren.catapult_mod.vehicle.inventory.VehicleInventory;

public class VehicleArmorStatus
{

public int kineticResist = 0;
public int fireResist = 0;
public int blastResist = 0;
public int totalWeight = 0;
public String frontTex = null;
public String midTex = null;
public String rearTex = null;

/**
 * Integer keys 0, 1 and 2 select the front, middle and rear textures; values are ArmorEntry
 * objects.
 */
public HashMap installedArmor = new HashMap(3);

public VehicleArmorStatus()
  {
  installedArmor.clear();
  }

public void setStatusFromInventory(IInventory inventory)
  {
  this.installedArmor.clear();
  
  // The cast requires a VehicleInventory; any other IInventory throws ClassCastException.
  VehicleInventory inv = (VehicleInventory)inventory;
  ItemStack stack;
  for(int slot = 9; slot<12; slot++)
    {
    stack = inv.func_70301_a(slot);
    if(stack!=null)
      {      
      if(CatModItemLoader.instance().armorRegistry.isArmor(stack.func_77973_b().field_77779_bT, stack.func_77960_j()))
        {
        // Stored under key slot-9, so slot 10 becomes position 1.
        installedArmor.put(slot-9, CatModItemLoader.instance().armorRegistry.getArmor(stack.func_77973_b().field_77779_bT, stack.func_77960_j()).copy());
        }
      }
    }
  this.updateArmorStats();
  }

public void updateArmorStats()
  {
  this.kineticResist = 0;
  this.fireResist = 0;
  this.blastResist = 0;
  this.totalWeight = 0;
  ArmorEntry info;
  // Example: pieces with kinetic resistances of 5 and 3 give a kineticResist of 8, and an empty
  // map leaves every total at 0.
  for(Integer slot : (Set<Integer>)installedArmor.keySet())
    {
    info = (ArmorEntry) installedArmor.get(slot);
    this.kineticResist+=info.kineticResist;
    this.blastResist+=info.blastResist;
    this.fireResist+=info.fireResist;
    this.totalWeight+=info.weight;
    }
  
  this.frontTex=null;
  this.midTex=null;
  this.rearTex=null;
  
  // Damage values 2 to 4, 8 to 10 and 5 to 7 select texture variants 1, 2 and 3; any other damage
  // leaves the texture null.
  if(installedArmor.get(0)!=null)
    {
    info = (ArmorEntry) installedArmor.get(0);
    if(info.itemDamage==2 || info.itemDamage==3 || info.itemDamage==4)
      {
      frontTex = new String("/Catapult_Mod/model/extra/armorFront1.png");
      }
    else if(info.itemDamage==8 || info.itemDamage==9 || info.itemDamage==10)
      {
      frontTex = new String("/Catapult_Mod/model/extra/armorFront2.png");
      }
    else if(info.itemDamage==5 || info.itemDamage==6 || info.itemDamage==7)
      {
      frontTex = new String("/Catapult_Mod/model/extra/armorFront3.png");
      }
    }  
  if(installedArmor.get(1)!=null)
    {
    info = (ArmorEntry) installedArmor.get(1);
    if(info.itemDamage==2 || info.itemDamage==3 || info.itemDamage==4)
      {
      midTex = new String("/Catapult_Mod/model/extra/armorMid1.png");
      }
    else if(info.itemDamage==8 || info.itemDamage==9 || info.itemDamage==10)
      {
      midTex = new String("/Catapult_Mod/model/extra/armorMid2.png");
      }
    else if(info.itemDamage==5 || info.itemDamage==6 || info.itemDamage==7)
      {
      midTex = new String("/Catapult_Mod/model/extra/armorMid3.png");
      }
    }  
  if(installedArmor.get(2)!=null)
    {
    info = (ArmorEntry) installedArmor.get(2);
    // The rear position uses the front texture paths.
    if(info.itemDamage==2 || info.itemDamage==3 || info.itemDamage==4)
      {
      rearTex = new String("/Catapult_Mod/model/extra/armorFront1.png");
      }
    else if(info.itemDamage==8 || info.itemDamage==9 || info.itemDamage==10)
      {
      rearTex = new String("/Catapult_Mod/model/extra/armorFront2.png");
      }
    else if(info.itemDamage==5 || info.itemDamage==6 || info.itemDamage==7)
      {
      rearTex = new String("/Catapult_Mod/model/extra/armorFront3.png");
      }
    }  
  }

}
