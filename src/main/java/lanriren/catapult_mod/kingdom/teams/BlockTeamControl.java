/*
 * Acts as the team control block: a player's click opens the team control GUI only when the
 * block's TETeamControl and the player's team agree, and removing the block tells the tile entity
 * to drop its team's home. Metadata picks the side texture, one per team index. changeBlock swaps
 * the block ID and metadata while carrying the same tile entity across. During the swap it sets
 * the shared static updatingBlock flag so the removal hook skips the home-clearing step.
 */
package lanriren.catapult_mod.kingdom.teams;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.block.BlockContainerSimpleSided;

public class BlockTeamControl extends BlockContainerSimpleSided
{

public BlockTeamControl(int id, Material material)
    {
    super(id, material);
    // The active block gets null here, while BlockTeamControlInactive passes CreativeTabAW's
    // instance to the same call.
    this.func_71849_a(null);    
    }

//flag to prevent onBlockDestroyed from firing when automatically changing block data
static boolean updatingBlock=false;
@Override
public void func_71852_a(World world, int x, int y, int z, int id, int meta)
    {
    // Skipped while changeBlock runs, since the swap replaces the block but keeps the team control
    // alive.
    if(!updatingBlock){onBlockDestroyedTeam(world, x,y,z, id, id);}    
    super.func_71852_a(world, x,y,z,  id,  meta);
    }

Icon[] sides = new Icon[TeamTracker.MAX_TEAMS];
Icon top;
Icon bottom;

@Override
public Icon func_71858_a(int side, int meta) {
	if(side==0){return bottom;}
	if(side==1){return top;}
    else
        {    	
        // Side textures come from metadata, so meta must be below TeamTracker.MAX_TEAMS or the
        // array lookup throws.
        return sides[meta];
        }
    }

@Override
public void func_94332_a(IconRegister iconReg)
    {
    top = iconReg.func_94245_a("teamtop");
    for(int i = 0 ; i < TeamTracker.MAX_TEAMS; i++)
        {
        sides[i] = iconReg.func_94245_a(String.valueOf("team"+i));
        }
    bottom = iconReg.func_94245_a("teambottom");
    super.func_94332_a(iconReg);
    }

/**
 * Use this method as a replacement for 'world.setBlockAndMetaData()' so that the TE is properly transfered between block-IDs 
 */
public static void changeBlock(World world, int x, int y, int z, int id, int meta)
    {
    updatingBlock=true;//flag the onBlockDestroyedTeam override to not process
    // The cast assumes the tile entity here is a TETeamControl. It is fetched before the
    // replacement so the same object can be re-attached afterwards.
    TETeamControl te = (TETeamControl) world.func_72796_p(x, y, z);    
    world.func_72832_d(x, y, z, id, meta, 3);
    if(te!=null)
        {
        te.func_70312_q();//update the TE to hold the correct block ID and Meta-Data
        world.func_72837_a(x, y, z, te);
        }
    updatingBlock=false;
    }

@Override
public boolean onBlockClicked(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
    if (world.field_72995_K){return true;}
    TETeamControl te = (TETeamControl ) world.func_72796_p(posX, posY, posZ);
    if(te==null){return true;}
    int num = CatapultMod.serverTeamTracker.getTeamNumForPlayer(player);
    if(num>=0)
        {
        // Example: a player on team 2 gets the message below when clicking a control set to team
        // 5, or an unset control while team 2 already has a home.
        if(te.getStatus() && te.teamNum==num)
            {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_TEAM_CONTROL, world, posX, posY, posZ);
            return true;
            }
        else if(!te.getStatus() && !CatapultMod.serverTeamTracker.getTeamEntryFor(num).hasHome)
            {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_TEAM_CONTROL, world, posX, posY, posZ);
            return true;
            }
        else if(num==-1 && te.getStatus())
            {
            FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_TEAM_CONTROL, world, posX, posY, posZ);
            return true;
            }
        else
            {
            player.func_71035_c("This is not your team's control center!");
            return true;
            }
        }
    // Reached when the tracker returns a negative number for the player.
    FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_TEAM_CONTROL, world, posX, posY, posZ);
    return true;
    }

public void onBlockDestroyedTeam(World world, int x, int y, int z, int id, int meta)
    {
    TETeamControl te = (TETeamControl) world.func_72796_p(x, y, z);
    if(te!=null)
        {
        te.onDestroyed();
        }
    }

/**
 * Empty override, so the superclass body for this call never runs.
 */
@Override
public void func_71860_a(World world, int x, int y, int z, EntityLiving entity, ItemStack stack)
    {

    }

@Override
public void func_71861_g(World world, int x, int y, int z)
    {

    }

private Random RNG = new Random();
@Override
public IInventory[] getInventoryToDropOnBreak(World world, int x, int y, int z, int id, int meta)
    {
    return null;
    }

public TileEntity func_72274_a(World world)
    {
    return new TETeamControl();
    }

}
