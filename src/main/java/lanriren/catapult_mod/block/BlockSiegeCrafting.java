/*
 * Siege crafting table block: a right-click on the server opens the siege crafting GUI at this
 * block's coordinates, and each block gets a fresh TESiegeCrafting.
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
import lanriren.catapult_mod.crafting.TESiegeCrafting;

/**
 * The siege crafting table: a right-click opens the siege crafting screen (GUI 3).
 */
public class BlockSiegeCrafting extends BlockContainerSimpleSided
{

public BlockSiegeCrafting(int id, Material material)
  {
  super(id, material);
  }

@Override
public boolean onBlockClicked(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
  {
  // Only the server side, where field_72995_K is false, opens the screen through FML.
  if(!world.field_72995_K)
    {
    FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_SIEGE_CRAFTING, world, posX, posY, posZ);
    }
  return true;
  }

@Override
public IInventory[] getInventoryToDropOnBreak(World world, int x, int y, int z, int id, int meta)
  {
  // Nothing to drop here: the grid and tool slots belong to ContainerSiegeCrafting, which gives
  // their contents back to the player on close.
  return null;
  }

@Override
public TileEntity func_72274_a(World world)
  {
  return new TESiegeCrafting();
  }

}
