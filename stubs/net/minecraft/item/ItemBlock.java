// Stand-in for the host (Minecraft 1.5.1): the item form of a block; using it on a block places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
private int field_77885_a;

/** the item id is the block id (the constructor argument is the id minus 256) */
public ItemBlock(int id)
  {
  super(id);
  this.field_77885_a = id + 256;
  }

public int func_77883_f()
  {
  return this.field_77885_a;
  }

public int func_77647_b(int damage)
  {
  return 0;
  }

/** onItemUse: places the block against the clicked side */
public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  int clicked = world.func_72798_a(x, y, z);
  if (clicked == Block.field_72037_aS.field_71990_ca && (world.func_72805_g(x, y, z) & 7) < 1)
    {
    side = 1;
    }
  else
    {
    if (side == 0) { y--; }
    if (side == 1) { y++; }
    if (side == 2) { z--; }
    if (side == 3) { z++; }
    if (side == 4) { x--; }
    if (side == 5) { x++; }
    }
  if (stack.field_77994_a == 0 || y < 0 || y >= 256)
    {
    return false;
    }
  Block block = Block.field_71973_m[this.field_77885_a];
  int here = world.func_72798_a(x, y, z);
  // Only checks that the spot is air or replaceable; the game also checks edit permission,
  // entities in the way and the block's own placement rule, and plays the place sound.
  if (here != 0 && Block.field_71973_m[here] != null && !Block.field_71973_m[here].field_72018_cp.func_76222_j())
    {
    return false;
    }
  int meta = block.func_85104_a(world, x, y, z, side, hitX, hitY, hitZ, this.func_77647_b(stack.func_77960_j()));
  if (world.func_72832_d(x, y, z, this.field_77885_a, meta, 3))
    {
    if (world.func_72798_a(x, y, z) == this.field_77885_a)
      {
      block.func_71860_a(world, x, y, z, player, stack);
      block.func_85105_g(world, x, y, z, meta);
      }
    stack.field_77994_a--;
    }
  return true;
  }

public String func_77667_c(ItemStack stack)
  {
  return Block.field_71973_m[this.field_77885_a].func_71917_a();
  }

public String func_77658_a()
  {
  return Block.field_71973_m[this.field_77885_a].func_71917_a();
  }

public CreativeTabs func_77640_w()
  {
  return Block.field_71973_m[this.field_77885_a].func_71882_w();
  }
}
