/*
 * Abstract base for items that start a structure where the player is looking. Right-click runs the
 * shared 5-block eye ray trace and drops the use on a miss, on an entity at the eye, or on a
 * non-tile hit. Otherwise it takes the cell beside the hit face as the build origin. On the server
 * it calls the subclass's startConstruction with that origin and the player's facing. If a
 * TEResourcePile then sits at the origin, it requests a Forge chunk ticket for it, and finally it
 * takes one item off the stack. Subclasses supply only startConstruction; targeting, chunk loading
 * and item use all stay here.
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
import net.minecraftforge.common.ForgeChunkManager;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockFacing;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.build.TEResourcePile;

public abstract class ItemStructureGenBase extends ItemCatBase
{
    
    public ItemStructureGenBase(int itemID)
    {
        super(itemID);
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // ray trace from the player's eyes along the look vector
        float partialTick = 1.0F;
        // partialTick 1.0F makes each interpolation yield the current value.
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTick;
        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTick;
        double eyeX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTick;
        double eyeY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTick + 1.62D - player.field_70129_M;
        double eyeZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTick;
        Vec3 eyePos = Vec3.func_72443_a(eyeX, eyeY, eyeZ);
        // Worked example: yaw 180 and pitch 0 give yawSin = sin(-2π) ≈ 0, yawCos = 1 and pitchCos
        // = -1, so lookZ = -1 and the ray points along -Z.
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = 5.0D;
        Vec3 endPos = eyePos.func_72441_c(lookX * reach, pitchSin * reach, lookZ * reach);
        // A null result means the 5-block ray found no block, and the item is returned untouched.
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
            // Collidable entities near the swept player box are tested against the eye position,
            // with their boxes grown by func_70111_Y.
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
                    // Face index 0..5 shifts the origin one block off the hit face; for example,
                    // face 0 of (0,70,0) gives (0,69,0). Any other value keeps the hit block.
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
                    // Every change to the world or the stack happens only when world.field_72995_K
                    // is false.
                    if(!world.field_72995_K)
                    {
                        BlockPosition pos = new BlockPosition(x,y,z);
                        int dir = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
                        // startConstruction runs first because the pile lookup below reads the
                        // tile entity at (x, y, z) after it.
                        startConstruction(world, player, pos, dir);
                        // The cast requires the tile entity at the origin to be either absent or a
                        // TEResourcePile.
                        TEResourcePile pile = (TEResourcePile) world.func_72796_p(x, y, z);
                        if(pile!=null)
                        {
                            // requestTicket can return null; in that case the pile is left without
                            // a forced chunk.
                            ForgeChunkManager.Ticket tk = ForgeChunkManager.requestTicket(CatapultMod.instance, pile.field_70331_k, ForgeChunkManager.Type.NORMAL);
                            if(tk!=null)
                            {
                                // The pile's ticket tag is stored under "TileData" in the ticket's
                                // mod data before the ticket is passed to the pile through
                                // forceTicket.
                                tk.getModData().func_74766_a("TileData", pile.getTagForTicket());
                                pile.forceTicket(tk);
                            }
                        }
                        // One item is taken on every server-side use that reaches this point, even
                        // when no pile was found. The player's abilities are not checked here,
                        // unlike ItemStructureGenerator, which checks field_75098_d.
                        stack.field_77994_a--;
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
    
    
    public abstract void startConstruction(World world, EntityPlayer player, BlockPosition pos, int dir);
    
}
