// Stand-in for the host (Minecraft 1.5.1): the spawn egg; its damage is the global entity id it spawns.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

public class ItemMonsterPlacer extends Item
{
public ItemMonsterPlacer(int id)
  {
  super(id);
  this.func_77627_a(true);
  }

/** onItemUse: spawns the creature against the clicked side (server), using up one egg unless creative */
public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  if (world.field_72995_K)
    {
    return true;
    }
  x += Facing.field_71586_b[side];
  y += Facing.field_71587_c[side];
  z += Facing.field_71585_d[side];
  Entity e = func_77840_a(world, stack.func_77960_j(), x + 0.5D, y, z + 0.5D);
  if (e != null && !player.field_71075_bZ.field_75098_d)
    {
    stack.field_77994_a--;
    }
  return true;
  }

/** spawnCreature: the entity registered under the id, placed and added to the world; null if there is none */
public static Entity func_77840_a(World world, int id, double x, double y, double z)
  {
  if (!EntityList.field_75627_a.containsKey(Integer.valueOf(id)))
    {
    return null;
    }
  Entity e = EntityList.func_75616_a(id, world);
  if (e != null)
    {
    e.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
    world.func_72838_d(e);
    }
  return e;
  }
}
