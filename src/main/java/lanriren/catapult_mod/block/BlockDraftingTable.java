package lanriren.catapult_mod.block;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.crafting.TEDraftingTable;

/**
 * The drafting table. The server's copy decides what a right-click opens: with a schematic locked
 * the resource input screen (GUI 6), with none locked the schematic selection screen (GUI 4).
 */
public class BlockDraftingTable extends BlockContainerSimpleSided
{

public BlockDraftingTable(int id, Material material)
  {
  super(id, material);
  }

@Override
public boolean onBlockClicked(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
  {
  TileEntity te = world.func_72796_p(posX, posY, posZ);
  if(!(te instanceof TEDraftingTable))
    {
    return true;
    }
  if(!world.field_72995_K)
    {
    FMLNetworkHandler.openGui(player, CatapultMod.instance, ((TEDraftingTable)te).isLocked ? CommonProxy.GUI_DRAFTING_INPUT : CommonProxy.GUI_DRAFTING_SELECTION, world, posX, posY, posZ);
    }
  return true;
  }

/**
 * the fed resources and any finished item
 */
@Override
public IInventory[] getInventoryToDropOnBreak(World world, int x, int y, int z, int id, int meta)
  {
  TileEntity te = world.func_72796_p(x, y, z);
  if(te instanceof TEDraftingTable)
    {
    TEDraftingTable table = (TEDraftingTable)te;
    return new IInventory[]{table.input, table.result};
    }
  return null;
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TEDraftingTable();
  }

}
