package lanriren.catapult_mod.kingdom.world_gen;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Makes the loot of hostile buildings' chests (ConstructedChestLoot). Higher qualities give more
 * stacks and draw from better goods: food, arrows and plain goods at any quality, iron and bows
 * from quality 3, diamonds from quality 6.
 */
public class LootGenerator
{

private Random rng = new Random();

/**
 * @param quality 0-9 (the building's rank; clamped)
 * @param maxStacks the most stacks returned (the chest's slot count)
 * @param rolls how many times the quality's share of stacks is drawn
 * @return the stacks, one per chest slot in order, at most maxStacks
 */
public ArrayList getLootForQuality(int quality, int maxStacks, int rolls)
  {
  if(quality < 0){quality = 0;}
  if(quality > 9){quality = 9;}
  ArrayList loot = new ArrayList();
  int stacks = rolls * (3 + quality);
  for(int i = 0; i < stacks && loot.size() < maxStacks; i++)
    {
    loot.add(this.getRandomStack(quality));
    }
  return loot;
  }

private ItemStack getRandomStack(int quality)
  {
  int tiers = quality >= 6 ? 3 : (quality >= 3 ? 2 : 1);
  int tier = rng.nextInt(tiers);
  if(tier==2)
    {
    return new ItemStack(Item.field_77702_n, 1 + rng.nextInt(2));
    }
  if(tier==1)
    {
    if(rng.nextInt(4)==0)
      {
      return new ItemStack(Item.field_77707_k, 1);
      }
    return new ItemStack(Item.field_77703_o, 1 + rng.nextInt(4));
    }
  switch(rng.nextInt(4))
    {
    case 0:
    return new ItemStack(Item.field_77684_U, 1 + rng.nextInt(4));
    case 1:
    return new ItemStack(Item.field_77704_l, 4 + rng.nextInt(13));
    case 2:
    return new ItemStack(Item.field_77770_aF, 1 + rng.nextInt(4));
    default:
    return new ItemStack(Item.field_77759_aK, 1 + rng.nextInt(6));
    }
  }

}
