/*
 * Fills a single-block chest position in a generated structure with loot: the stored offset is
 * rotated with the structure into a world position, the tile entity there is cast to a chest, and
 * each stack from the quality-based loot list is written in.
 */
package lanriren.catapult_mod.structure_generation.constructed_components;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;

public class ConstructedChestLoot extends ConstructedComponent
{

int quality;

public ConstructedChestLoot(BlockPosition closeLeft, int facing, int lootQuality)
  {
  super(closeLeft, closeLeft.copy(), facing);
  this.quality = lootQuality;
  }
 
@Override
public void doConstruction(World world, BlockPosition origin, int turnAmount, boolean hostile, int teamNum, String ownerName)
  {
  // Offsets are applied relative to the rotated facing; for example, facing 3 turned by 2 gives 1.
  int newFacing = (facing + turnAmount)%4;
  BlockPosition closeBottom = new BlockPosition(origin);  
  closeBottom.moveRight(newFacing, pos1.x);
  closeBottom.moveForward(newFacing, pos1.z);
  closeBottom.y += pos1.y;
  TileEntityChest chest = (TileEntityChest) world.func_72796_p(closeBottom.x, closeBottom.y, closeBottom.z);
  ArrayList loot = CatapultMod.worldGen.lootGenerator.getLootForQuality(quality, 27, 1);
  // If no tile entity is there or the generator returns null, the chest is left untouched.
  if(chest!=null && loot!=null)
    {
    for(int i = 0; i < loot.size(); i++)
      {
      chest.func_70299_a(i, (ItemStack) loot.get(i));
      }
    }
  }



}
