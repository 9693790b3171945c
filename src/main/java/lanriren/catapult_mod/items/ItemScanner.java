/*
 * Lets a player mark a region to scan in three right-clicks and then finalize it. The target block
 * comes from the same 5-block eye ray trace and entity check that the build items use. The target
 * is the hit block itself unless player.func_70093_af() is true, in which case it is the neighbour
 * across the hit face. On the server each click advances the player's ScannerEntry from
 * CatapultMod.scanTracker: the first click sets pos1, the second sets pos2, and the third stores
 * facing, world and player and hands the entry to finalizeEntry. spawnVehicle separately creates
 * and spawns a VehicleCatapult at a given spot.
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
import lanriren.catapult_mod.tracker.ScannerEntry;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

public class ItemScanner extends ItemCatBase
{
    
    public ItemScanner(int itemID)
    {
        super(itemID);
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // ray trace from the player's eyes along the look vector
        float partialTick = 1.0F;
        // partialTick 1.0F collapses each interpolation to the current tick's value.
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTick;
        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTick;
        double eyeX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTick;
        double eyeY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTick + 1.62D - player.field_70129_M;
        double eyeZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTick;
        Vec3 eyePos = Vec3.func_72443_a(eyeX, eyeY, eyeZ);
        // Worked example: yaw 0 and pitch 0 give yawSin = sin(-π) ≈ 0, yawCos = -1 and pitchCos =
        // -1, so lookX ≈ 0, lookZ = 1, and the ray runs along +Z.
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = 5.0D;
        // reach 5 bounds the trace; a target farther away gives mop null, and the click is
        // ignored.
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
            // Entities are gathered from the player's box swept along look * reach and grown by 1.
            // The box of each collidable one is grown by its own func_70111_Y before the eye test.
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
                    
                    if (entityBox.func_72318_a(eyePos))
                    {
                        filledByEntity = true;
                    }
                }
            }
            
            // An entity box containing the eye aborts the click even though the block trace
            // succeeded.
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
                    // Without func_70093_af the entry records the clicked block. With it, the
                    // entry records the cell beside the clicked face; for example, a hit on face 4
                    // of (3,70,8) gives (2,70,8).
                    if(player.func_70093_af())
                    {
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
                    }
                    if(!world.field_72995_K)
                    {
                        // The entry is fetched by player on every click, and the pos1/pos2 state
                        // left on it from earlier clicks decides which step this click performs.
                        ScannerEntry entry = CatapultMod.scanTracker.getScanForPlayer(player);
                        
                        if(entry.pos1==null)
                        {
                            // Worked example: clicks at (10,64,5) and then (14,70,9) give pos1
                            // (10,64,5) and pos2 (14,84,9), because the second click's Y is not
                            // used. Any click after that finalizes.
                            entry.setPos1(x, y, z);
                        }
                        else if(entry.pos2==null)
                        {
                            // second corner is always placed 20 blocks above the first
                            entry.setPos2(x, entry.pos1.y+20, z);
                        }
                        else
                        {
                            // Facing is read at the third click, so the direction the player faces
                            // when finalizing is stored, not the direction at either corner click.
                            entry.facing = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
                            entry.world = world;
                            entry.player = player;
                            // Nothing here clears pos1 or pos2; what happens to the entry
                            // afterwards is decided inside finalizeEntry.
                            CatapultMod.scanTracker.finalizeEntry(player, entry);
                        }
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
    
    /**
     * Spawns only when world.field_72995_K is false, yet returns true on both sides. The catapult
     * is placed at x, y, z with angle and 0.0F as its two rotation values, and its stats are set
     * from meta before func_72838_d adds it to the world.
     */
    public boolean spawnVehicle(World world, int angle, double x, double y, double z, int meta)
    {
        if(!world.field_72995_K)
        {
            VehicleCatapult cat = new VehicleCatapult(world);
            cat.func_70012_b(x, y, z, angle, 0.0F);
            cat.adjustStatsForItemMeta(meta);
            world.func_72838_d(cat);
        }
        return true;
    }
}
