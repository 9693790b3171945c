/*
 * Spawns one vehicle of a registered type at a rotated offset from a structure origin and stocks
 * it by rank. doConstruction computes the world position. setupAndSpawnVehicle then gets the
 * vehicle from the registry, loads its ammo and armor, centres it on the block and adds it to the
 * world.
 */
package lanriren.catapult_mod.structure_generation.constructed_components;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleRegistry;

public class ConstructedVehicleGeneric extends ConstructedComponent
{

int vehicleType;
int ammoType;
int rank;

public ConstructedVehicleGeneric(int vehicleType, int ammoType, int rank, BlockPosition closeLeft, int facing)
  {
  super(closeLeft,new BlockPosition(0,0,0), facing);
  this.vehicleType = vehicleType;
  this.ammoType = ammoType;
  this.rank = rank;
  }

@Override
public void doConstruction(World world, BlockPosition origin, int turnAmount, boolean hostile, int teamNum, String ownerName)
  {
  int newFacing = (facing + turnAmount)%4;
  BlockPosition pos = origin.copy();
  pos.moveRight(newFacing, pos1.x);
  pos.moveForward(newFacing, pos1.z);
  pos.y += pos1.y;
  setupAndSpawnVehicle(world, pos);  
  }

public void setupAndSpawnVehicle(World world, BlockPosition pos)
  {
  VehicleBase vehicle = VehicleRegistry.instance().getVehicleForType(Integer.valueOf(vehicleType), world);
  setVehicleAmmo(vehicle);
  setVehicleArmor(vehicle);
  vehicle.func_70012_b(pos.x+0.5d, pos.y, pos.z+0.5d, 0.0F, 0.0F);
  world.func_72838_d(vehicle);
  }

public VehicleBase setVehicleAmmo(VehicleBase vehicle)
  {
  AmmoEntry entry;
  // An ammo type past the vehicle's entries is clamped to the last one; with 3 entries, ammoType 5
  // gives fireType 2.
  if(ammoType < vehicle.getAmmoEntrySize())
    {
    vehicle.fireType = ammoType;
    }
  else
    {
    vehicle.fireType = vehicle.getAmmoEntrySize()-1;
    }
  AmmoEntry fireEntry = vehicle.getAmmoEntryFor(vehicle.fireType);
  if(fireEntry == null)
    {
    return vehicle;//nothing to do if there is no entry registered in the vehicle for this ammo type
    }
  // The vehicle's local entry maps to a global ammo type, whose item id and damage build the
  // stacks; an unknown global type leaves the ammo inventory unchanged.
  entry = CatModItemLoader.instance().ammoTypes.getAmmoType(fireEntry.globalAmmoType);
  if(entry!=null)
    {
    int id = entry.itemIndex;
    int dmg = entry.itemDamage;
    ItemStack ammoStack = new ItemStack(id,64,dmg);
    vehicle.inventory.setAmmoContents(0, ammoStack);
    // Each ammo stack holds 64; rank 5 or more also fills ammo slot 1, for 128 in total.
    if(rank>=5)//if rank 5+, setup 2nd stack of ammo for primary weapon
      {
      ItemStack ammoStack2 = new ItemStack(id,64,dmg);
      vehicle.inventory.setAmmoContents(1, ammoStack2);
      }
    vehicle.updateAmmoCount();// update the count of ammo
    }
  return vehicle;
  }

public VehicleBase setVehicleArmor(VehicleBase vehicle)
  {
  ItemStack armorStack = null;
  // Ranks below 3 get no armor, ranks 3 to 5 get stackArmorIron1, ranks 6 to 8 get
  // stackArmorIron2, and rank 9 and up get stackArmorIron3.
  if(rank < 3)
    {//no armor for low ranks
    return vehicle;
    }
  else if(rank < 6)
    {
    armorStack = CatModItemLoader.stackArmorIron1.func_77946_l();
    }
  else if(rank < 9)
    {
    armorStack = CatModItemLoader.stackArmorIron2.func_77946_l();
    }
  else
    {
    armorStack = CatModItemLoader.stackArmorIron3.func_77946_l();
    }
  if(armorStack!=null)
    {
    // Each of the three bays gets its own func_77946_l result rather than the shared armorStack.
    vehicle.inventory.setArmorBayContents(0, armorStack.func_77946_l());
    vehicle.inventory.setArmorBayContents(1, armorStack.func_77946_l());
    vehicle.inventory.setArmorBayContents(2, armorStack.func_77946_l());
    }  
  return vehicle;
  }

}
