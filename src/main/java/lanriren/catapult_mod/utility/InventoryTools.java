/*
 * Spills an inventory into the world as item entities, doing nothing while world.field_72995_K is
 * true. Each non-null stack returned by func_70304_b spawns at basePos plus a random 0 to 0.6
 * offset on each axis, raised by 1 on Y.
 */
package lanriren.catapult_mod.utility;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.Pos3f;

public class InventoryTools
{

static Random random = new Random();

public static void dropInventoryInWorld(World world, IInventory localInventory, Pos3f basePos)
  {
  if(world.field_72995_K){return;}
  if(localInventory!=null)
    {
    for(int i = 0; i < localInventory.func_70302_i_(); i++)
      {
      ItemStack stack = localInventory.func_70304_b(i);
      if(stack!=null)
        {
        double spawnPosX = basePos.x + random.nextFloat() * 0.6F;
        double spawnPosY = basePos.y + random.nextFloat() * 0.6F + 1;
        double spawnPosZ = basePos.z + random.nextFloat() * 0.6F; 
        EntityItem entityToSpawn = new EntityItem(world, spawnPosX, spawnPosY, spawnPosZ, stack);            
        world.func_72838_d(entityToSpawn);
        }
      }
    }
  }
}
