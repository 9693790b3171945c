package lanriren.catapult_mod.core;

import lanriren.catapult_mod.TestGame;

import net.minecraft.entity.Entity;

/**
 * The core tests' place in the shared game (around x -1500, z 0 on the flat world, ground at y 63)
 * and the entities they made there.
 */
public class Here
{
public static final int X = -1500;
public static final int Z = 0;

/**
 * the entity spawned in the server world at x, y, z; returns its client copy
 */
public static Entity spawn(Entity entity, double x, double y, double z)
  {
  TestGame.spawn(entity, x, y, z);
  TestGame.ticks(2);
  return TestGame.onClient(entity);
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
 * whatever but players is in the core's x range (-2000 to -1000: what the tests spawned, dropped items,
 * missiles) is killed and gone from both sides, the blocks set are air again
 */
public static void clear()
  {
  TestGame.clear(-2000.0D, -1000.0D);
  }
}
