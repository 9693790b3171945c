package lanriren.catapult_mod.crafting;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.TestGame;

/**
 * What the crafting tests do as the player: stand at x=5500 on the flat world, hold items, place
 * and right-click stations, move items between slots of the open screen.
 */
public class Stations
{

/** the ground is at y=63, the stations stand on it */
public static final int Y = 64;

/** no screen open, empty inventory, the player at x=5500.5, z=0.5 looking south */
public static void reset()
  {
  TestGame.reset(5500.5D, 0.5D, 0.0F, 0.0F);
  }

/** places the block from its item, held in hotbar slot 0, on the ground at x, z */
public static void place(Block block, int x, int z)
  {
  TestGame.give(0, new ItemStack(block));
  TestGame.start().rightClickBlock(x, Y - 1, z, 1, 0.5F, 1.0F, 0.5F);
  TestGame.ticks(2);
  }

/** right-click on the station at x, z with an empty hand, which opens its screen */
public static void open(int x, int z)
  {
  TestGame.start().rightClickBlock(x, Y, z, 1, 0.5F, 1.0F, 0.5F);
  TestGame.ticks(2);
  }

/** picks up the stack in slot from, puts one item into each of the slots to, puts the rest back */
public static void spread(int from, int... to)
  {
  Minecraft mc = TestGame.start();
  mc.clickSlot(from, 0, 0);
  for(int i = 0; i < to.length; i++)
    {
    mc.clickSlot(to[i], 1, 0);
    }
  mc.clickSlot(from, 0, 0);
  TestGame.ticks(1);
  }

/** moves the whole stack from one slot into an empty one */
public static void move(int from, int to)
  {
  Minecraft mc = TestGame.start();
  mc.clickSlot(from, 0, 0);
  mc.clickSlot(to, 0, 0);
  TestGame.ticks(1);
  }

/** the item entities within 3 blocks of the middle of the block at x, y, z in the server world */
public static List itemsNear(int x, int y, int z)
  {
  return TestGame.near(EntityItem.class, x + 0.5D, y + 0.5D, z + 0.5D, 3.0D);
  }

/** how many items of this id and damage the server player holds */
public static int held(int id, int damage)
  {
  InventoryPlayer inv = TestGame.serverPlayer().field_71071_by;
  int n = 0;
  for(int i = 0; i < inv.field_70462_a.length; i++)
    {
    ItemStack stack = inv.field_70462_a[i];
    if(stack != null && stack.field_77993_c == id && stack.func_77960_j() == damage)
      {
      n += stack.field_77994_a;
      }
    }
  return n;
  }

/** the block gone from both worlds, the item entities around it removed */
public static void remove(int x, int z)
  {
  TestGame.server().func_94571_i(x, Y, z);
  TestGame.ticks(1);
  List items = itemsNear(x, Y, z);
  for(int i = 0; i < items.size(); i++)
    {
    ((Entity)items.get(i)).func_70106_y();
    }
  TestGame.ticks(2);
  }

}
