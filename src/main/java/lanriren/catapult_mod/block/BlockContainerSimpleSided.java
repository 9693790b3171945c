package lanriren.catapult_mod.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.utility.InventoryTools;

/**
 * Base for the mod's station blocks: a tile-entity block with a top, a bottom, a front and plain
 * sides. The front faces the player who placed it; the facing is kept in the metadata as the side
 * number of the front (2-5). A right-click goes to onBlockClicked, and breaking the block drops
 * the inventories that getInventoryToDropOnBreak hands back.
 */
public abstract class BlockContainerSimpleSided extends BlockContainer
{

Icon iconTop;
Icon iconBottom;
Icon iconSide;
Icon iconFront;

public BlockContainerSimpleSided(int id, Material material)
  {
  super(id, material);
  }

/**
 * Called on both sides when a player right-clicks the block.
 * @return true if the click was used
 */
public abstract boolean onBlockClicked(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ);

/**
 * @return the inventories whose contents fall out when the block is broken, or null for none
 */
public abstract IInventory[] getInventoryToDropOnBreak(World world, int x, int y, int z, int id, int meta);

@Override
public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
  {
  return this.onBlockClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
  }

@Override
public void func_71852_a(World world, int x, int y, int z, int id, int meta)
  {
  IInventory[] inventories = this.getInventoryToDropOnBreak(world, x, y, z, id, meta);
  if(inventories!=null)
    {
    Pos3f pos = new Pos3f(x, y, z);
    for(IInventory inventory : inventories)
      {
      if(inventory!=null)
        {
        InventoryTools.dropInventoryInWorld(world, inventory, pos);
        }
      }
    }
  super.func_71852_a(world, x, y, z, id, meta);
  }

/**
 * A block set without a facing gets the default front, side 2.
 */
@Override
public void func_71861_g(World world, int x, int y, int z)
  {
  super.func_71861_g(world, x, y, z);
  if(!world.field_72995_K && world.func_72805_g(x, y, z) < 2)
    {
    world.func_72921_c(x, y, z, 2, 2);
    }
  }

/**
 * Turns the front toward the placing entity: looking south (yaw 0) it faces north (side 2), and
 * so on around.
 */
@Override
public void func_71860_a(World world, int x, int y, int z, EntityLiving entity, ItemStack stack)
  {
  world.func_72921_c(x, y, z, BlockFacing.getBlockFacingMetaFromPlayerYaw(entity.field_70177_z), 2);
  }

/**
 * Registers <name>_top, <name>_bottom, <name>_side and <name>_front, name being the block's
 * unlocalized name without its prefix.
 */
@Override
public void func_94332_a(IconRegister iconRegister)
  {
  String name = this.func_94330_A();
  this.iconTop = iconRegister.func_94245_a(name+"_top");
  this.iconBottom = iconRegister.func_94245_a(name+"_bottom");
  this.iconSide = iconRegister.func_94245_a(name+"_side");
  this.iconFront = iconRegister.func_94245_a(name+"_front");
  }

@Override
public Icon func_71858_a(int side, int meta)
  {
  if(side==0)
    {
    return this.iconBottom;
    }
  if(side==1)
    {
    return this.iconTop;
    }
  // item rendering passes meta 0, which shows the front on side 3
  if(side==meta || (meta<2 && side==3))
    {
    return this.iconFront;
    }
  return this.iconSide;
  }

}
