/*
 * Lets a player place a previously scanned structure by right-clicking with the item. A block ray
 * trace reaching 5 blocks from the eye picks the target. The use is dropped when nothing is hit,
 * when a collidable entity's box contains the eye, or when the hit is not a tile. The target is
 * the cell next to the hit face. On the server, if CatapultMod.scanTracker.toBeBuilt is set, a
 * ProcessedBuilder for its structure is queued in scanTracker.builders. The stack is returned
 * unchanged on every path, so the item is never used up.
 */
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
import lanriren.catapult_mod.block.BlockFacing;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.build.ProcessedBuilder;

public class ItemScanBuilder extends ItemCatBase
{
    
    public ItemScanBuilder(int itemID)
    {
        super(itemID);
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // ray trace from the player's eyes along the look vector
        float partialTick = 1.0F;
        // With partialTick fixed at 1.0F, each interpolation prev + (cur - prev) * 1 reduces to
        // the current value, so pitch, yaw and position are this tick's values.
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTick;
        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTick;
        double eyeX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTick;
        // The ray starts 1.62 above the interpolated Y, less player.field_70129_M.
        double eyeY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTick + 1.62D - player.field_70129_M;
        double eyeZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTick;
        Vec3 eyePos = Vec3.func_72443_a(eyeX, eyeY, eyeZ);
        // Degrees become radians through 0.017453292F (π/180). Worked example: yaw 90 and pitch 0
        // give yawSin = sin(-3π/2) = 1, yawCos ≈ 0 and pitchCos = -1, so lookX = -1 and lookZ = 0,
        // and the ray points along -X.
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = 5.0D;
        // endPos lies reach (5) blocks along the unit look direction, with pitchSin as its
        // vertical part; pitch 90 gives pitchSin = -1 and a ray straight down.
        Vec3 endPos = eyePos.func_72441_c(lookX * reach, pitchSin * reach, lookZ * reach);
        MovingObjectPosition mop = world.func_72901_a(eyePos, endPos, true);
        
        if (mop == null)
        {
            return stack;
        }
        else
        {
            // abort if a collidable entity occupies the eye position
            Vec3 look = player.func_70676_i(partialTick);
            boolean filledByEntity = false;
            float margin = 1.0F;
            // The search box is the player's own box stretched by the look vector times reach and
            // then grown by margin (1) on every side.
            List entities = world.func_72839_b(player, player.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(margin, margin, margin));
            Iterator iterator = entities.iterator();
            Entity entity;
            
            while (iterator.hasNext())
            {
                entity = (Entity)iterator.next();
                
                if (entity.func_70067_L())
                {
                    float border = entity.func_70111_Y();
                    AxisAlignedBB entityBox = entity.field_70121_D.func_72314_b(border, border, border);
                    
                    // A hit only sets the flag; the loop still visits the remaining entities, and
                    // the outcome is the same either way.
                    if (entityBox.func_72318_a(eyePos))
                    {
                        filledByEntity = true;
                    }
                }
            }
            
            if (filledByEntity)
            {
                return stack;
            }
            else
            {
                if (mop.field_72313_a == EnumMovingObjectType.TILE)
                {
                    int x = mop.field_72311_b;
                    int y = mop.field_72312_c;
                    int z = mop.field_72309_d;
                    // Face index 0..5 moves the target one block off the hit face (0/1 on Y, 2/3
                    // on Z, 4/5 on X). For example, a hit on face 1 of (10,64,5) gives (10,65,5).
                    // Any other value leaves the hit block itself.
                    switch(mop.field_72310_e)
                    {
                    case 0:
                    {
                        y--;
                        break;
                    }
                    case 1:
                    {
                        y++;
                        break;
                    }
                    case 2:
                    {
                        z--;
                        break;
                    }
                    case 3:
                    {
                        z++;
                        break;
                    }
                    case 4:
                    {
                        x--;
                        break;
                    }
                    case 5:
                    {
                        x++;
                        break;
                    }
                    }
                    BlockPosition pos = new BlockPosition(x,y,z);
                    // Facing comes from the raw current yaw rather than the interpolated one; with
                    // partialTick at 1 they are equal.
                    int dir = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
                    // A builder is only queued when world.field_72995_K is false; with nothing in
                    // toBeBuilt the click has no effect.
                    if(!world.field_72995_K && CatapultMod.scanTracker.toBeBuilt != null)
                    {
                        // Passes -1 and true where ItemStructureGenerator passes the pile's team
                        // number and hostile flag; the player's func_70023_ak() value is the last
                        // argument.
                        CatapultMod.scanTracker.builders.add(new ProcessedBuilder(world, pos, dir, CatapultMod.scanTracker.toBeBuilt.structure, -1, true, player.func_70023_ak()));
                    }
                    return stack;
                }
                else
                {
                    return stack;
                }
            }
        }
    }
}
