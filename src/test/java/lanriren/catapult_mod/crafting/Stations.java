package lanriren.catapult_mod.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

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
  Minecraft mc = TestGame.start();
  mc.closeScreen();
  TestGame.ticks(1);
  clear(TestGame.serverPlayer().field_71071_by);
  TestGame.clientPlayer().func_70012_b(5500.5D, Y, 0.5D, 0.0F, 0.0F);
  TestGame.ticks(2);
  }

private static void clear(InventoryPlayer inv)
  {
  for(int i = 0; i < inv.field_70462_a.length; i++)
    {
    inv.field_70462_a[i] = null;
    }
  for(int i = 0; i < inv.field_70460_b.length; i++)
    {
    inv.field_70460_b[i] = null;
    }
  inv.func_70437_b(null);
  }

/** the stack into the server player's inventory slot (0-8 hotbar, 9-35 main); the client has it after a tick */
public static void give(int slot, ItemStack stack)
  {
  TestGame.serverPlayer().field_71071_by.field_70462_a[slot] = stack;
  TestGame.ticks(1);
  }

/** places the block from its item, held in hotbar slot 0, on the ground at x, z */
public static void place(Block block, int x, int z)
  {
  give(0, new ItemStack(block));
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

/** the item entities within 3 blocks of the spot in the world */
public static List itemsNear(World world, int x, int y, int z)
  {
  List found = new ArrayList();
  Object[] entities = world.field_72996_f.toArray();
  for(int i = 0; i < entities.length; i++)
    {
    Entity e = (Entity)entities[i];
    if(e instanceof EntityItem && !e.field_70128_L && e.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) < 9.0D)
      {
      found.add(e);
      }
    }
  return found;
  }

/** how many items of this id and damage lie in the list of item entities */
public static int count(List items, int id, int damage)
  {
  int n = 0;
  for(int i = 0; i < items.size(); i++)
    {
    ItemStack stack = ((EntityItem)items.get(i)).func_92059_d();
    if(stack.field_77993_c == id && stack.func_77960_j() == damage)
      {
      n += stack.field_77994_a;
      }
    }
  return n;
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
  List items = itemsNear(TestGame.server(), x, Y, z);
  for(int i = 0; i < items.size(); i++)
    {
    ((Entity)items.get(i)).func_70106_y();
    }
  TestGame.ticks(2);
  }

}
