package lanriren.catapult_mod.items;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.utility.BitField;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Base for items that place a vehicle on the block the player looks at. Subclasses supply the
 * vehicle through getVehicleToSpawn, and the stack size is 1.
 */
public abstract class ItemVehicleSpawner extends ItemCatBase
{

public ItemVehicleSpawner(int itemId)
  {
  super(itemId);
  this.field_77777_bU = 1;
  this.func_77627_a(true);
  this.func_77625_d(1);
  }

/**
 * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
 */
public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
  // With a partial tick of 1, each prev + (cur - prev) * 1 below gives the current value, e.g.
  // pitch 30 with prev 20 gives 30.
  float partialTickTime = 1.f;//FIXME uses a fixed partial tick of 1
  float prevRotPitch = player.field_70127_C;
  float rotPitch = player.field_70125_A;
  float prevRotYaw = player.field_70126_B;
  float rotYaw = player.field_70177_z;  
  double playerPrevPosX = player.field_70169_q;
  double playerPosX = player.field_70165_t;
  double playerPrevPosY = player.field_70167_r;
  double playerPosY = player.field_70163_u;
  double playerPrevPosZ = player.field_70166_s;
  double playerPosZ = player.field_70161_v;
  
  double blockReachDistance = 5.d;//FIXME just figure reach has 5 for now
  // Eye position is the feet Y plus 1.62, minus field_70129_M.
  Vec3 playerPos = Vec3.func_72443_a(playerPrevPosX + (playerPosX - playerPrevPosX) * partialTickTime, playerPrevPosY + (playerPosY - playerPrevPosY) * partialTickTime + 1.62D - player.field_70129_M, playerPrevPosZ + (playerPosZ - playerPrevPosZ) * partialTickTime);
  float pitch = prevRotPitch + (rotPitch - prevRotPitch) * partialTickTime;
  float yaw = prevRotYaw + (rotYaw - prevRotYaw) * partialTickTime;
  // 0.017453292 is pi / 180, converting degrees to radians. lookX, pitchSin and lookZ form the look
  // direction that is scaled by the 5-block reach below.
  float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
  float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
  float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
  float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
  float lookX = yawSin * pitchCos;
  float lookZ = yawCos * pitchCos;
  Vec3 playerLookEnd = playerPos.func_72441_c(lookX * blockReachDistance, pitchSin * blockReachDistance, lookZ * blockReachDistance);
  MovingObjectPosition mop = world.func_72901_a(playerPos, playerLookEnd, true);
  // If the ray hits nothing within reach, nothing spawns and the stack is unchanged.
  if(mop==null){return stack;}
  //find if entity is in player line-of-sight
  Vec3 look = player.func_70676_i(partialTickTime);
  boolean entityInLOS = false;
  float margin = 1.0F;
  // Candidates come from the player's box stretched 5 blocks along the look vector, then grown by
  // 1 on every side.
  List list = world.func_72839_b(player, player.field_70121_D.func_72321_a(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance).func_72314_b(margin, margin, margin));
  Iterator iterator = list.iterator();

  while (iterator.hasNext())
      {
      Entity entity = (Entity)iterator.next();

      if (entity.func_70067_L())
          {
          float border = entity.func_70111_Y();
          AxisAlignedBB entityBox = entity.field_70121_D.func_72314_b(border, border, border);

          // An entity blocks the spawn only when its grown box contains the eye point itself, not
          // merely the ray.
          if (entityBox.func_72318_a(playerPos)==true)
              {
              entityInLOS = true;
              break;
              }
          }
      }
  if(entityInLOS){return stack;}
  if(mop.field_72313_a==EnumMovingObjectType.TILE)
    {
    int x = mop.field_72311_b;
    int y = mop.field_72312_c;
    int z = mop.field_72309_d;    
    // The vehicle is centred on top of the hit block, e.g. a hit at (10, 64, -3) spawns at (10.5,
    // 65, -2.5), always with yaw 0.
    if(!world.field_72995_K)
      {
      if(spawnVehicle(world, 0, x+0.5, y+1, z+0.5, stack.func_77960_j(), player))
        {
        // spawnVehicle always returns true, so a successful server-side placement always uses up
        // the single item.
        --stack.field_77994_a;
        }      
      }    
    }  
  
  return stack;
  }

/**
 * This method is used to spawn the vehicle in the world
 * @param world
 * @param rotation yaw of vehicle
 * @param dblX   -- spawn coords
 * @param dblY
 * @param dblZ
 * @param meta  -- metadata of spawning item
 * @param player
 * @return true if the spawning item should be consumed
 */
public boolean spawnVehicle(World world, int rotation, double dblX, double dblY, double dblZ, int meta, EntityPlayer player)
  {
  VehicleBase vehicle = this.getVehicleToSpawn(world, meta, player);
  // Team bits are applied before positioning on both sides, but the entity is only added to the
  // world when field_72995_K is false.
  this.adjustVehicleTeamFlag(vehicle, meta, player);
  if (!world.field_72995_K)
      {
      vehicle.func_70012_b(dblX, dblY, dblZ, rotation, 0.0F);
      world.func_72838_d(vehicle);
      }
  return true;
  }


public abstract VehicleBase getVehicleToSpawn(World world, int meta, EntityPlayer player);

/**
 * Meta bit 0 marks team info as set, and bits 1 to 4 carry the team number. These are written only
 * when bit 0 is clear and the player is on a team. Otherwise the meta passes through unchanged.
 */
public VehicleBase adjustVehicleTeamFlag(VehicleBase vehicle, int meta, EntityPlayer player)
  {
  BitField bit = new BitField(meta);
  if(!bit.getBit(0) && CatapultMod.serverTeamTracker.isPlayerOnTeam(player)==true)//ie, only set team color info if it hasn't already been set.
    {
    int num = CatapultMod.serverTeamTracker.getTeamNumForPlayer(player);
    bit.setBit(0, true);
    bit.setRangeForMeta(1, 4, num);
    }
  vehicle.adjustStatsForItemMeta(bit.currentMeta);
  return vehicle;
  }

}
