/*
 * Item for placing hostile structures instantly from per-player settings. Sneaking with it
 * (func_70093_af) opens the GUI_CONSTRUCTION_SETTINGS screen, both in the air and on a block.
 * Using it on a block without sneaking reads the player's constructionSettings from
 * CatapultMod.playerTracker. It then clears the structure's footprint and runs a ProcessedBuilder
 * to completion within the same call.
 */
package lanriren.catapult_mod.items;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.block.BlockFacing;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.structure_generation.build.ProcessedBuilder;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;
import lanriren.catapult_mod.tracker.PlayerEntry;

public class ItemStructureGeneratorCreative extends ItemCatBase
{
    
    public ItemStructureGeneratorCreative(int itemID)
    {
        super(itemID);
    }
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // In-air use opens the settings GUI on whichever side runs this code; without
        // func_70093_af the click does nothing.
        if(player.func_70093_af())
        {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_CONSTRUCTION_SETTINGS, world, 0, 0, 0);
        }
        return stack;
    }
    
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K)
        {
            return true;
        }
        else
        {
            // On a block the GUI opens only when world.field_72995_K is false, because that side
            // returned already.
            if(player.func_70093_af())
            {
                FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_CONSTRUCTION_SETTINGS, world, 0, 0, 0);
            }
            else
            {
                // The target moves one cell off the clicked face, as in ItemStructureGenerator.
                x+=Facing.field_71586_b[side];
                y+=Facing.field_71587_c[side];
                z+=Facing.field_71585_d[side];
                int buildDir = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
                BlockPosition pos = new BlockPosition(x,y,z);
                PlayerEntry entry = CatapultMod.playerTracker.getEntryForPlayer(player.func_70023_ak());
                int rank = entry.constructionSettings.rank;
                int vehicleType = entry.constructionSettings.vehicleType;
                int gateType = entry.constructionSettings.gateType;
                // Type, rank, vehicle and gate all come from the settings entry. The stack drops
                // by one only on success and when field_75098_d is false.
                if(constructBuilding(world, pos, buildDir, entry.constructionSettings.type, player, rank, vehicleType, gateType))
                {
                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        --stack.field_77994_a;
                    }
                }
            }
            return true;
        }
    }
    
    public boolean constructBuilding(World world, BlockPosition position, int facing, int damage, EntityPlayer player, int rank, int vehicle, int gate)
    {
        // Each value is narrowed to a byte, so anything outside -128..127 wraps; for example, 200
        // becomes -56.
        ProcessedStructure s = CatapultMod.buildingRegistry.getHostileStructure((byte)damage, (byte)rank, (byte)vehicle, (byte)gate);
        if(s!=null)
        {
            ArrayList<BlockPosition> toClear = s.getBlocksToClear(facing, position);
            // Every listed position is set to block id 0 with metadata 0 before building starts.
            for(BlockPosition pos : toClear)
            {
                world.func_72832_d(pos.x, pos.y, pos.z, 0, 0, 3);
            }
            // Passes team 0 and hostile flag true.
            ProcessedBuilder build = new ProcessedBuilder(world, position, facing, s, 0, true, player.func_70023_ak());
            // worldGenTick runs in a loop until isDone, so the whole structure is placed during
            // this single call. A builder that never sets isDone keeps the loop running.
            while(!build.isDone){build.worldGenTick();}
            return true;            
        }
        else
        {
            return false;
        }
        
    }
}
