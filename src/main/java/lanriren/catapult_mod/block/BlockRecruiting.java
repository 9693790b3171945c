/*
 * Recruiting station block: a right-click on the server opens the recruiting GUI at this block's
 * coordinates, each block gets a fresh TERecruiting, and when the block breaks its drop list is
 * that tile entity's input inventory.
 */
package lanriren.catapult_mod.block;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.crafting.TERecruiting;

/**
 * The recruiting station: a right-click opens the recruiting screen (GUI 5).
 */
public class BlockRecruiting extends BlockContainerSimpleSided
{

public BlockRecruiting(int id, Material material)
  {
  super(id, material);
  }

@Override
public boolean onBlockClicked(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
  {
  // field_72995_K is the client flag, so only the server side asks FML to open the screen.
  if(!world.field_72995_K)
    {
    FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_RECRUITING, world, posX, posY, posZ);
    }
  return true;
  }

/**
 * the resources fed in so far
 */
@Override
public IInventory[] getInventoryToDropOnBreak(World world, int x, int y, int z, int id, int meta)
  {
  TileEntity te = world.func_72796_p(x, y, z);
  // A missing tile entity, or one of another type, gives null instead of a failed cast.
  if(te instanceof TERecruiting)
    {
    return new IInventory[]{((TERecruiting)te).input};
    }
  return null;
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TERecruiting();
  }

}
