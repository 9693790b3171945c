/*
 * Binds a remote-control item stack to one vehicle entity and then drives that vehicle from a
 * distance. A left-click on an unbound stack records the vehicle's persistent UUID in the stack's
 * "remoteID" tag, split into two longs with a "valid" flag. A server-side right-click reads that
 * tag back and scans the world's entity list for the VehicleBase with the same UUID. It then
 * either calls fireMissile on it or, when func_70093_af is true, opens the remote-control GUI for
 * it.
 */
package lanriren.catapult_mod.items;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class ItemVehicleRemoteControl extends ItemCatBase
{

public ItemVehicleRemoteControl(int itemId)
  {
  super(itemId);
  this.func_77625_d(1);  
  }

@Override
public EnumAction func_77661_b(ItemStack par1ItemStack)
  {
  return EnumAction.block;
  }

@Override
public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
  {
  if(player.field_70170_p.field_72995_K){return true;} 
  if(stack!=null)
    {
    if(stack.func_77973_b() instanceof ItemVehicleRemoteControl)
      {
      if(entity instanceof VehicleBase)
        {
        VehicleBase vehicle = (VehicleBase)entity;
        // Binding only happens while the stack is unbound, so clicking a second vehicle leaves the
        // first binding in place; every path returns false.
        if(stack.func_77978_p()==null || !stack.func_77978_p().func_74764_b("remoteID") || !stack.func_77978_p().func_74775_l("remoteID").func_74767_n("valid"))//ie: unbound
          {
          UUID id = vehicle.getPersistentID();
          if(id==null){System.out.println("nullID from vehicle!"); return false;}
          NBTTagCompound idTag = new NBTTagCompound();
          idTag.func_74772_a("msb", id.getMostSignificantBits());
          idTag.func_74772_a("lsb", id.getLeastSignificantBits());
          idTag.func_74757_a("valid", true);
          stack.func_77983_a("remoteID", idTag);
          return false;
          }     
        }
      }
    }
  return false;
  }

public boolean doAction(World world, EntityPlayer player, VehicleBase vehicle)
  {
  return true;
  }

public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
  if(world.field_72995_K){return stack;}//not for client-side
  // The tag's existence is checked here, but a missing "remoteID" entry falls through to the
  // "valid" lookup.
  if(stack.func_77978_p()==null || !stack.func_77978_p().func_74775_l("remoteID").func_74767_n("valid"))//check for unbound
    {
    player.func_71035_c("mod_CatTest.noBind");
    return stack;
    }
  
  NBTTagCompound idTag = stack.func_77978_p().func_74775_l("remoteID");
  long lsb = idTag.func_74763_f("lsb");
  long msb = idTag.func_74763_f("msb");
  // Linear scan over every loaded entity; the first vehicle with both matching halves is used and
  // the loop stops at the break.
  for(Object o : world.field_72996_f)
    {
    Entity e = (Entity) o;
    if(e!=null && e instanceof VehicleBase)
      {      
      UUID id2 = e.getPersistentID();
      if(id2==null){continue;}
      if(lsb==id2.getLeastSignificantBits() && msb==id2.getMostSignificantBits())//checks UUID
        {
        if(!player.func_70093_af())
          {
          ((VehicleBase)e).fireMissile();
          }
        else
          {
          // The vehicle's field_70157_k goes in the x argument with y and z zero, so the GUI
          // handler receives the vehicle rather than a block position.
          FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_REMOTE_CONTROL, player.field_70170_p, e.field_70157_k, 0, 0);
          }
        break;
        }
      }
    }  
  
  return stack;
  }

}
