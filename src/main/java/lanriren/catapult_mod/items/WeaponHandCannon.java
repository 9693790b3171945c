package lanriren.catapult_mod.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

public class WeaponHandCannon extends ItemWeaponBase
{

public WeaponHandCannon(int itemId)
  {
  super(itemId);
  }

/**
 * Returns True is the item is renderer in full 3D when hold.
 */
public boolean func_77629_n_()
  {
  return false;
  }

/**
 * Fires ammo type 9 under cooldown type 0 for 100. Ammo is checked first, so an empty inventory
 * never starts a cooldown.
 */
public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
  AmmoEntry ammo = CatModItemLoader.instance().ammoTypes.getAmmoType(9);
  ItemStack ammoStack = null;
  int stackSlotNumber = 0;
  // The first slot whose item index and damage both match the ammo entry is used.
  for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
    {
    ItemStack newStack = player.field_71071_by.func_70301_a(i);
    if(newStack!=null && newStack.func_77973_b().field_77779_bT == ammo.itemIndex && newStack.func_77960_j()== ammo.itemDamage && stack.field_77994_a>0)
      {
      ammoStack = newStack;
      stackSlotNumber = i;
      break;
      }
    }
  if(ammoStack == null){return stack;}//no ammo found, exit processing before firing, do not consume ammo, do not set cooldown.
  
  // The client tracker is keyed by type alone, while the server tracker is keyed per player. Both
  // use 100, so the sides agree. When on cooldown, the method returns before any ammo is taken.
  if(world.field_72995_K)
    {
    if(CatapultMod.clientCooldownTracker.isOnCooldown(0))
      {
      return stack;
      }
    else
      {
      CatapultMod.clientCooldownTracker.putOnCooldown(0, 100);
      }
    }
  else
    {
    if(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, player))
      {
      return stack;
      }
    else
      {
      CatapultMod.serverCooldownTracker.putOnCooldown(player, 0, 100);
      }
    }

  //we've now passed ammo/cooldown checks, consume (reduce) ammo stack
  player.field_71071_by.func_70298_a(stackSlotNumber, 1);
  player.field_71071_by.func_70296_d();
  
  //create pos vectors etc.
  Pos3f pos = new Pos3f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
  Pos3f vec = new Pos3f(player.func_70040_Z());
  pos.y+=1.4f;//launch height above the player's feet
  pos = Trig.translatePos(pos, player.field_70177_z, 0.f, 0.4f);//0.4 horizontal offset
  
  //create the actual missile
  EntityMissile missile = MissileRegistry.getMissileForType(world, 9, pos, vec, 1.f, 0);
  // The missile starts one look-vector step ahead of the launch point, facing the player's yaw and
  // pitch.
  missile.func_70012_b(pos.x + vec.x, pos.y + vec.y, pos.z + vec.z, player.field_70177_z, player.field_70125_A);
  //FIXME add damage/sourceEntity values to cannonball definition/load static methods  
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.15F , vec.y * 0.15F, vec.z * 0.15F);
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.25F , vec.y * 0.25F, vec.z * 0.25F);
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.35F , vec.y * 0.35F, vec.z * 0.35F);
  world.func_72956_a(missile, "random.explode", 1.f, 1.f);
  // The missile is added only when field_72995_K is false, while cooldown, ammo use, smoke and
  // sound run on both sides.
  if(!world.field_72995_K)
    {    
    world.func_72838_d(missile);
    }

  return stack;
  }


}
