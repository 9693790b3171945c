/*
 * Debug item. On right-click it ray-traces up to 5 blocks from the player's eye along the look
 * direction. It stops if nothing is hit or if any collidable entity near that path has enlarged
 * bounds that contain the eye point. On the server it prints the hit block, the player's facing,
 * the hit side, the block id and the metadata to standard output. The stack is always returned
 * unchanged.
 */
package lanriren.catapult_mod.items;

import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockFacing;
import lanriren.catapult_mod.block.BlockPosition;

public class ItemBlockScanner extends ItemCatBase
  {

  public ItemBlockScanner(int itemId)
    {
    super(itemId);
    }
  
  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {

    // With a factor of 1, each prev + (cur - prev) * 1 below works out to the current value.
    float partialTicks = 1.0F;
    float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
    float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
    double x = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks;
    // Eye height is 1.62 above the position, less the player's y offset.
    double y = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + 1.62D - player.field_70129_M;
    double z = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks;
    Vec3 eyePos = Vec3.func_72443_a(x, y, z);
    // 0.017453292 is pi/180, so the angles become radians. For yaw 0 and pitch 0: cos(-pi) = -1,
    // sin(-pi) = 0 and pitchCosNeg = -1, which gives a look of (0, 0, 1), pointing along +Z.
    float yawCosNeg = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
    float yawSinNeg = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
    float pitchCosNeg = -MathHelper.func_76134_b(-pitch * 0.017453292F);
    float pitchSinNeg = MathHelper.func_76126_a(-pitch * 0.017453292F);
    float lookX = yawSinNeg * pitchCosNeg;
    float lookZ = yawCosNeg * pitchCosNeg;
    double reach = 5.0D;
    // End point of the trace, 5 blocks along the look direction.
    Vec3 reachPos = eyePos.func_72441_c(lookX * reach, pitchSinNeg * reach, lookZ * reach);
    MovingObjectPosition hit = world.func_72901_a(eyePos, reachPos, true);
    if (hit == null)//we are looking at the sky or hit no block
      {
      return stack;
      }
    Vec3 lookVec = player.func_70676_i(partialTicks);
    boolean entityInWay = false;
    float expand = 1.0F;
    // Search box: the player's box stretched by the look vector times the reach, then grown by 1
    // on every side.
    List list = world.func_72839_b(player, player.field_70121_D.func_72321_a(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach).func_72314_b(expand, expand, expand));
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
      {
      Entity entity = (Entity) iterator.next();
      // Only entities that can be collided with are tested.
      if (entity.func_70067_L())
        {
        float border = entity.func_70111_Y();
        // The entity's box is grown by its collision border before testing whether it contains the
        // eye point.
        AxisAlignedBB box = entity.field_70121_D.func_72314_b(border, border, border);
        if (box.func_72318_a(eyePos))
          {
          entityInWay = true;
          }
        }
      }
    if (entityInWay)//an entity's bounds contain the eye position
      {
      return stack;
      }
    if(hit.field_72313_a==EnumMovingObjectType.TILE)
      {
      int hitX = hit.field_72311_b;
      int hitY = hit.field_72312_c;
      int hitZ = hit.field_72309_d;
      BlockPosition hitPos = new BlockPosition(hitX,hitY,hitZ);
      // Facing comes from the current yaw, which equals the interpolated yaw here because the
      // factor is 1.
      int facing = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
      
      // Printing only on the server keeps the line from appearing twice when both sides run this
      // method.
      if(!world.field_72995_K)
        {
        int id = world.func_72798_a(hitPos.x, hitPos.y, hitPos.z);
        int meta = world.func_72805_g(hitPos.x, hitPos.y, hitPos.z);
        int hitSide = hit.field_72310_e;
        System.out.println(Block.field_71973_m[id] +" face: "+facing+ " side: "+hitSide+" id: "+id+" meta:"+meta);
        }
      }
    return stack;
    }

  }
