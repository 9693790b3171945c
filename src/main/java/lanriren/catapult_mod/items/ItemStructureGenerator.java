/*
 * Item whose damage value picks a building to place as a resource pile. Damage values 96 to 101
 * each have an icon name, an icon and a creative-tab entry. Using the item on a block resolves the
 * damage through CatapultMod.buildingRegistry and places a BlockResourcePile beside the clicked
 * face. It then fills that pile's TEResourcePile with owner name, team, facing and a
 * ProcessedBuilder, and requests a Forge chunk ticket for it. One item is taken only when
 * construction succeeds and player.field_71075_bZ.field_75098_d is false.
 */
package lanriren.catapult_mod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockFacing;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.structure_generation.build.ProcessedBuilder;
import lanriren.catapult_mod.structure_generation.build.TEResourcePile;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

public class ItemStructureGenerator extends ItemCatBase
{
    
    public ItemStructureGenerator(int itemID)
    {
        super(itemID);
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77625_d(64);
    }
    
    /**
     * Damage values:
        96: fortress
        97: watchtower
        98: engineering bay
        99: bunker, underground
        100: bunker, on-land
        101: barracks
     */
    public String getIconName(int meta)
    {
        // Unlisted damage values fall back to "structure", which func_94581_a treats as the signal
        // to register no icon.
        switch(meta)
        {
        case 96: return "fortress";
        case 97: return "watchtower";
        case 98: return "engineeringbay";
        case 99: return "bunkerug";
        case 100: return "bunkerol";
        case 101: return "barracks";
        default: return "structure";
        }
    }

    /**
     * The item's name string equals its icon name, so damage 97 yields "watchtower" for both.
     */
    public String func_77667_c(ItemStack stack)
    {
        return getIconName(stack.func_77960_j());
    }
    /**
     * The array is indexed directly by damage and sized for 0..255. Only 96..101 receive an icon,
     * so any other damage in that range yields null.
     */
    Icon[] icons = new Icon[256];
    public void func_94581_a(IconRegister iconRegister)
    {
        // The loop covers exactly 96..101, so a new building needs this bound and the switch in
        // getIconName widened together.
        for(int i = 96; i<102; i++)
        {
            String s = getIconName(i);
            if(!s.equals("structure"))
            {
                this.icons[i]=iconRegister.func_94245_a(s);
            }
        }
    }
    public Icon func_77617_a(int meta)
    {
        return icons[meta];
    }
    
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int id, CreativeTabs tab, List list)
    {
        // Adds one stack of size 1 for each building damage that getIconName names.
        list.add(new ItemStack(id, 1, 96));
        list.add(new ItemStack(id, 1, 97));
        list.add(new ItemStack(id, 1, 98));
        list.add(new ItemStack(id, 1, 99));
        list.add(new ItemStack(id, 1, 100));
        list.add(new ItemStack(id, 1, 101));
    }
    
    
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Returns true on both sides; only the server shifts the position and builds.
        if (world.field_72995_K)
        {
            return true;
        }
        else
        {
            // The Facing offset tables move the target one cell off the clicked face, so the pile
            // goes beside the block rather than into it.
            x+=Facing.field_71586_b[side];
            y+=Facing.field_71587_c[side];
            z+=Facing.field_71585_d[side];
            // Both values come from the same yaw: buildDir orients the ProcessedBuilder, and
            // blockMeta becomes the pile block's metadata.
            int buildDir = BlockFacing.getPlayerFacingFromYaw(player.field_70177_z);
            int blockMeta = BlockFacing.getBlockFacingMetaFromPlayerYaw(player.field_70177_z);
            BlockPosition pos = new BlockPosition(x,y,z);
            // The item is kept when constructBuilding returns false, that is, when the damage has
            // no registered structure or no pile tile entity appears.
            if(constructBuilding(world, pos, buildDir, blockMeta, stack.func_77960_j(), player))
            {
                if (!player.field_71075_bZ.field_75098_d)
                {
                    --stack.field_77994_a;
                }
            }
            return true;
        }
    }
    
    public boolean constructBuilding(World world, BlockPosition position, int facing, int blockFacing, int damage, EntityPlayer player)
    {
        // The structure is looked up before the pile block is placed, so an unknown damage value
        // leaves no pile and returns false.
        ProcessedStructure struct = CatapultMod.buildingRegistry.getStructureForDamage(damage);
        if(struct==null){return false;}
        // Places the pile block at the position with blockFacing as its metadata, whatever
        // occupied that cell before.
        world.func_72832_d(position.x, position.y, position.z, CatModBlockLoader.BlockResourcePile.field_71990_ca, blockFacing, 3);
        TEResourcePile pile = (TEResourcePile) world.func_72796_p(position.x, position.y, position.z);
        // struct is already known to be non-null here, so only the pile lookup decides this
        // branch.
        if(pile!=null && struct!=null)
        {
            pile.name = player.func_70023_ak();
            pile.teamNum=CatapultMod.serverTeamTracker.getTeamNumForPlayer(player);
            pile.isHostile = false;
            // The builder receives the pile's team number, isHostile false and the player's
            // func_70023_ak() value.
            pile.builder = new ProcessedBuilder(world, position, facing, struct, pile.teamNum, pile.isHostile, player.func_70023_ak());
            pile.buildingName = struct.name;
            pile.hitPos=position;
            pile.buildingFacing = facing;
            // A null ticket skips chunk forcing but still counts as success.
            ForgeChunkManager.Ticket tk = ForgeChunkManager.requestTicket(CatapultMod.instance, pile.field_70331_k, ForgeChunkManager.Type.NORMAL);
            if(tk!=null)
            {
                tk.getModData().func_74766_a("TileData", pile.getTagForTicket());
                pile.forceTicket(tk);
            }
            return true;
        }
        else
        {
            return false;
        }
    }

}
