package lanriren.catapult_mod.core;

import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.TestGame;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * The core tests' place in the shared game (around x -1500, z 0 on the flat world, ground at y 63)
 * and the entities they made there.
 */
public class Here
{
public static final int X = -1500;
public static final int Z = 0;

private static List made = new ArrayList();

/**
 * no screen open, an empty inventory, the player standing at x, z (feet on y 64) looking along yaw, pitch
 */
public static void reset(double x, double z, float yaw, float pitch)
  {
  TestGame.start().closeScreen();
  EntityPlayerMP server = TestGame.serverPlayer();
  for(int i = 0; i < server.field_71071_by.field_70462_a.length; i++)
    {
    server.field_71071_by.field_70462_a[i] = null;
    }
  EntityClientPlayerMP client = TestGame.clientPlayer();
  client.field_71071_by.field_70461_c = 0;
  client.func_70080_a(x, 64.0D + client.field_70129_M, z, yaw, pitch);
  TestGame.ticks(2);
  }

/**
 * the stack in the server player's hotbar slot 0, held; the client has it after the tick
 */
public static void hold(ItemStack stack)
  {
  TestGame.serverPlayer().field_71071_by.field_70462_a[0] = stack;
  TestGame.ticks(1);
  }

/**
 * the entity spawned in the server world at x, y, z; returns its client copy
 */
public static Entity spawn(Entity entity, double x, double y, double z)
  {
  entity.func_70012_b(x, y, z, 0.0F, 0.0F);
  TestGame.server().func_72838_d(entity);
  made.add(entity);
  TestGame.ticks(2);
  return TestGame.client().func_73045_a(entity.field_70157_k);
  }

/**
 * the client world's entity of that class in the core's x range, or null
 */
public static Entity find(Class type)
  {
  Object[] all = TestGame.client().field_72996_f.toArray();
  for(int i = 0; i < all.length; i++)
    {
    Entity e = (Entity)all[i];
    if(type.isInstance(e) && !e.field_70128_L && e.field_70165_t > -2000.0D && e.field_70165_t < -1000.0D)
      {
      return e;
      }
    }
  return null;
  }

/**
 * every entity spawned here, and whatever else but players is in the core's x range (-2000 to -1000:
 * dropped items, missiles), is killed and gone from both sides
 */
public static void clear()
  {
  EntityPlayerMP player = TestGame.serverPlayer();
  if(player.field_70154_o != null)
    {
    player.func_70078_a((Entity)null);
    }
  for(int i = 0; i < made.size(); i++)
    {
    ((Entity)made.get(i)).func_70106_y();
    }
  made.clear();
  Object[] all = TestGame.server().field_72996_f.toArray();
  for(int i = 0; i < all.length; i++)
    {
    Entity e = (Entity)all[i];
    if(!(e instanceof EntityPlayer) && e.field_70165_t > -2000.0D && e.field_70165_t < -1000.0D)
      {
      e.func_70106_y();
      }
    }
  TestGame.ticks(2);
  }
}
