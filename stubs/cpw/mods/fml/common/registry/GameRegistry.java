// Stand-in for the host (FML for Minecraft 1.5.1): world generators, player trackers, crafting handlers, tile
// entity names and blocks, kept in lists for the run-time host.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.IWorldGenerator;

public class GameRegistry
{
/**
 * IWorldGenerator, called for each newly populated chunk
 */
public static List worldGenerators = new ArrayList();

/**
 * IPlayerTracker
 */
public static List playerTrackers = new ArrayList();

/**
 * ICraftingHandler
 */
public static List craftingHandlers = new ArrayList();

/**
 * Block, in order of registration
 */
public static List blocks = new ArrayList();

/**
 * Block -> the name it was registered under
 */
public static Map blockNames = new HashMap();

public static void registerWorldGenerator(IWorldGenerator generator)
  {
  worldGenerators.add(generator);
  }

public static void registerPlayerTracker(IPlayerTracker tracker)
  {
  playerTrackers.add(tracker);
  }

/**
 * adds the recipe to the vanilla crafting manager's list
 */
public static void addRecipe(IRecipe recipe)
  {
  CraftingManager.func_77594_a().func_77592_b().add(recipe);
  }

/**
 * tells every crafting handler that player took item from a crafting result
 */
public static void onItemCrafted(EntityPlayer player, ItemStack item, IInventory craftMatrix)
  {
  for(Iterator it = craftingHandlers.iterator(); it.hasNext();)
    {
    ((ICraftingHandler)it.next()).onCrafting(player, item, craftMatrix);
    }
  }

/**
 * Tile entities are saved and loaded under this id.
 */
public static void registerTileEntity(Class tileEntityClass, String id)
  {
  if(TileEntity.field_70326_a.containsKey(id))
    {
    throw new IllegalArgumentException("Duplicate tile entity id: "+id);
    }
  TileEntity.field_70326_a.put(id, tileEntityClass);
  TileEntity.field_70323_b.put(tileEntityClass, id);
  }

public static void registerBlock(Block block, String name)
  {
  registerBlock(block, ItemBlock.class, name);
  }

/**
 * Registers the block under name (may be null) and makes its item, an itemclass built with the item
 * id (blockID - 256), so that the block can be held and placed.
 */
public static void registerBlock(Block block, Class itemclass, String name)
  {
  try
    {
    itemclass.getConstructor(int.class).newInstance(Integer.valueOf(block.field_71990_ca - 256));
    }
  catch(Exception e)
    {
    throw new RuntimeException("Cannot make the item of block "+block.field_71990_ca, e);
    }
  blocks.add(block);
  if(name!=null)
    {
    blockNames.put(block, name);
    }
  }
}
