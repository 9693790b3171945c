/*
 * Fires a hand-held rocket (missile type 10) when a player right-clicks. The code finds the first
 * inventory slot holding the ammo item and damage registered for ammo type 10, and without one
 * nothing happens. A cooldown of type 1 is checked and set on each side separately: the client
 * tracker and the per-player server tracker. Both sides remove one ammo item and build the
 * missile, but only the server adds it to the world.
 */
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

public class WeaponHandRocket extends ItemWeaponBase
{

public WeaponHandRocket(int itemId)
  {
  super(itemId);
  }

public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
  AmmoEntry ammo = CatModItemLoader.instance().ammoTypes.getAmmoType(10);
  ItemStack ammoStack = null;
  int stackSlotNumber = 0;
  for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
    {
    ItemStack newStack = player.field_71071_by.func_70301_a(i);
    // The stack-size test reads the held launcher stack, not the candidate ammo stack.
    if(newStack!=null && newStack.func_77973_b().field_77779_bT == ammo.itemIndex && newStack.func_77960_j()== ammo.itemDamage && stack.field_77994_a>0)
      {
      ammoStack = newStack;
      stackSlotNumber = i;
      break;
      }
    }
  if(ammoStack == null){return stack;}//no ammo found, exit processing before firing, do not consume ammo, do not set cooldown.
  
  if(world.field_72995_K)
    {
    if(CatapultMod.clientCooldownTracker.isOnCooldown(1))
      {
      return stack;
      }
    else
      {
      // 160 here versus 100 in the hand cannon gives the rocket the longer cooldown.
      CatapultMod.clientCooldownTracker.putOnCooldown(1, 160);
      }
    }
  else
    {
    if(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(1, player))
      {
      return stack;
      }
    else
      {
      CatapultMod.serverCooldownTracker.putOnCooldown(player, 1, 160);
      }
    }

  //we've now passed ammo/cooldown checks, consume (reduce) ammo stack
  player.field_71071_by.func_70298_a(stackSlotNumber, 1);
  player.field_71071_by.func_70296_d();
  
  //create pos vectors etc.
  Pos3f vec = new Pos3f(player.func_70040_Z());
  // Scaling the look vector to 65% slows the launch; a level look (1,0,0) becomes (0.65,0,0).
  vec.x*=0.65f;//slower fire speed
  vec.y*=0.65f;
  vec.z*=0.65f;
  Pos3f pos = new Pos3f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
  pos.y+=1.35f;//launch height above the player's feet
  pos = Trig.translatePos(pos, player.field_70177_z, 0.f, 0.3f);//0.3 horizontal offset
  
  //create the actual missile
  EntityMissile missile = MissileRegistry.getMissileForType(world, 10, pos, vec, 0.25f, 40);
  // These damage and owner values are set after creation, so they replace whatever the registry
  // assigned.
  missile.entityDamage = 12;
  missile.vehicleDamage = 15;
  missile.shootingEntity = player;
  missile.renderSize = 0.6f;
  // Three smoke puffs start at the same point, at 0.15, 0.25 and 0.35 of the scaled launch vector,
  // which spreads them along the shot line.
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.15F , vec.y * 0.15F, vec.z * 0.15F);
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.25F , vec.y * 0.25F, vec.z * 0.25F);
  world.func_72869_a("smoke", pos.x, pos.y - 1.6F, pos.z,  vec.x * 0.35F , vec.y * 0.35F, vec.z * 0.35F);
  if(!world.field_72995_K)
    {    
    world.func_72838_d(missile);
    }

  return stack;
  }



}
