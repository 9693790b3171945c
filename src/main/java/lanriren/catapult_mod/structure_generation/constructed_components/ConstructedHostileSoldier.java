/*
 * Spawns one hostile soldier at a rotated offset from a structure origin. doConstruction turns the
 * stored offset into a world position. getSoldierFor builds and equips a SoldierHostile from the
 * stored quality, class type and flags. The soldier is then positioned at the block centre, given
 * its home point and added to the world.
 */
package lanriren.catapult_mod.structure_generation.constructed_components;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;

public class ConstructedHostileSoldier extends ConstructedComponent
{

int quality;
int classType;
boolean ranged;
boolean longRanged;
boolean mount;


/**
 * places a single hostile soldier at the given position
 * @param closeLeft
 * @param facing
 * @param quality
 * @param classType
 * @param ranged
 * @param longRanged
 * @param mount
 */
public ConstructedHostileSoldier(BlockPosition closeLeft, int facing, int quality, int classType, boolean ranged, boolean longRanged, boolean mount)
  {
  // Only pos1 is used for placement; the second corner is a throwaway zero position.
  super(closeLeft,new BlockPosition(0,0,0), facing);
  this.quality = quality;
  this.classType = classType;
  this.ranged = ranged;
  this.longRanged = longRanged;
  this.mount = mount;
  }

@Override
public void doConstruction(World world, BlockPosition origin, int turnAmount, boolean hostile, int teamNum, String ownerName)
  {
  int newFacing = (facing + turnAmount)%4;
  BlockPosition pos = origin.copy();  
  pos.moveRight(newFacing, pos1.x);
  pos.moveForward(newFacing, pos1.z);
  pos.y += pos1.y;
  Random rng = new Random();
  rng.nextInt(this.quality+1);
  SoldierBase soldier = getSoldierFor(world, quality, classType, ranged, longRanged, mount);  
  // Position is set before setHomePoint, which takes no coordinates, so that call happens once the
  // soldier stands at the block centre given by the 0.5 offsets.
  soldier.func_70107_b(pos.x+0.5d, pos.y, pos.z+0.5d);
  soldier.setHomePoint();
  world.func_72838_d(soldier);
  }

public SoldierBase getSoldierFor(World world, int quality, int type, boolean ranged, boolean longRange, boolean mount)
  {
  // Quality is capped at 9 for the rank and bandage counts here; the stored field itself is not
  // changed.
  if(quality>9){quality = 9;}
  SoldierHostile soldier = new SoldierHostile(world);  
  soldier.rank = quality;
  soldier.getAIStats().setClassNum(type);
  soldier.onRankUp();
  if(ranged)
    {
    soldier.getAIStats().setRangedWeap(1);
    soldier.inventory.helper.setRangedWeap(new ItemStack(CatModItemLoader.ItemHandCannon,1));
    // Ranged soldiers get one shot in tool slot 1 and a 40-shot stack in storage slot 0, which
    // stays apart from the bandage stack in storage slot 1.
    soldier.inventory.toolSlots.func_70299_a(1, new ItemStack(CatModItemLoader.stackAmmoHandCannonShot.field_77993_c, 1, CatModItemLoader.stackAmmoHandCannonShot.func_77960_j()));
    soldier.inventory.storage.func_70299_a(0, new ItemStack(CatModItemLoader.stackAmmoHandCannonShot.field_77993_c, 40, CatModItemLoader.stackAmmoHandCannonShot.func_77960_j()));
    }
  else
    {
    soldier.getAIStats().setRangedWeap(0);
    }
  if(longRange)
    {
    // Long-range soldiers get mount, melee and home ranges of 120, 80 and 40 instead of 60, 20 and
    // 20.
    soldier.getAIStats().setMountTRange(120);
    soldier.getAIStats().setMeleeTRange(80);
    soldier.getAIStats().setHomeRange(40);
    }
  else
    {
    soldier.getAIStats().setMountTRange(60);
    soldier.getAIStats().setMeleeTRange(20);
    soldier.getAIStats().setHomeRange(20);    
    }
  if(mount)
    {
    soldier.getAIStats().setMount(5);
    }
  else
    {
    soldier.getAIStats().setMount(0);
    }
  if(type!=1)
    {
    // Only class 2 gets the healing setup; class 1 and all other classes skip it.
    if(type==2)
      {//setup for healing
      soldier.getAIStats().setHealRange(25);
      soldier.getAIStats().setHealThresh(0);
      // Bandage counts depend on quality: below 4 gives (q+1)*4, so 3 gives 16; 4 to 6 gives q*3,
      // so 6 gives 18; 7 to 9 gives q*2, so 9 gives 18.
      if(quality < 4)
        {//give them low quality bandages only
        soldier.inventory.toolSlots.func_70299_a(3, new ItemStack(CatModItemLoader.stackBandageLQ.field_77993_c,1, CatModItemLoader.stackBandageLQ.func_77960_j()));
        soldier.inventory.storage.func_70299_a(1, new ItemStack(CatModItemLoader.stackBandageLQ.field_77993_c, (quality+1)*4, CatModItemLoader.stackBandageLQ.func_77960_j()));
        }
      else if(quality < 7)
        {
        soldier.inventory.toolSlots.func_70299_a(3, new ItemStack(CatModItemLoader.stackBandageMQ.field_77993_c,1, CatModItemLoader.stackBandageMQ.func_77960_j()));
        soldier.inventory.storage.func_70299_a(1, new ItemStack(CatModItemLoader.stackBandageMQ.field_77993_c, quality*3, CatModItemLoader.stackBandageMQ.func_77960_j()));
        } 
      else
        {
        soldier.inventory.toolSlots.func_70299_a(3, new ItemStack(CatModItemLoader.stackBandageHQ.field_77993_c,1, CatModItemLoader.stackBandageHQ.func_77960_j()));
        soldier.inventory.storage.func_70299_a(1, new ItemStack(CatModItemLoader.stackBandageHQ.field_77993_c, quality*2, CatModItemLoader.stackBandageHQ.func_77960_j()));
        }      
      }
    }
  // resetAI runs last, after every stat and inventory change above.
  soldier.resetAI();
  return soldier;
  }

}
