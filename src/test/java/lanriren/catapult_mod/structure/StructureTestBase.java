package lanriren.catapult_mod.structure;

import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;

/**
 * Shared set-up of the structure tests (x 6000-8000, z near 0): nothing open, an empty inventory, survival
 * mode, not sneaking; afterwards the test's box gets its flat ground back and loses the entities made.
 */
public abstract class StructureTestBase
{
protected Minecraft mc;
/** the box (x1, z1, x2, z2) cleaned after the test, y 55 to 99 */
protected int[] area = new int[] {6990, -20, 7010, 20};

@Before
public void setUpPlayer()
  {
  mc = TestGame.start();
  TestGame.reset(7000.5D, 0.5D, 0f, 0f);
  }

@After
public void cleanArea()
  {
  setUpPlayer();
  TestGame.clear(area[0], area[2] + 1);
  World world = TestGame.server();
  for(int x = area[0]; x <= area[2]; x++)
    {
    for(int z = area[1]; z <= area[3]; z++)
      {
      for(int y = 55; y < 100; y++)
        {
        int want = y < 60 ? 1 : (y < 63 ? 3 : (y == 63 ? 2 : 0));
        if(world.func_72798_a(x, y, z) != want || world.func_72805_g(x, y, z) != 0)
          {
          world.func_72832_d(x, y, z, want, 0, 3);
          }
        }
      }
    }
  TestGame.ticks(2);
  }

protected boolean inArea(double x, double z)
  {
  return x >= area[0] && x < area[2] + 1 && z >= area[1] && z < area[3] + 1;
  }

protected ItemStack held()
  {
  return TestGame.serverPlayer().func_71045_bC();
  }

/**
 * the player, standing with his feet at (px, 64, pz), looks at the middle of the block's face (side as
 * Minecraft counts them) and right-clicks it with what he holds
 */
protected void clickBlock(double px, double pz, int x, int y, int z, int side)
  {
  double[] hit = {0.5D, 0.5D, 0.5D};
  int[][] faces = {{1, 0}, {1, 1}, {2, 0}, {2, 1}, {0, 0}, {0, 1}};
  hit[faces[side][0]] = faces[side][1];
  double dx = x + hit[0] - px;
  double dy = y + hit[1] - (64.0D + 1.62D);
  double dz = z + hit[2] - pz;
  float yaw = (float)Math.toDegrees(Math.atan2(-dx, dz));
  float pitch = (float)Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
  TestGame.stand(px, pz, yaw, pitch);
  mc.rightClickBlock(x, y, z, side, (float)hit[0], (float)hit[1], (float)hit[2]);
  TestGame.ticks(1);
  }

protected void setBlock(int x, int y, int z, int id, int meta)
  {
  TestGame.server().func_72832_d(x, y, z, id, meta, 3);
  }

protected int id(int x, int y, int z)
  {
  return TestGame.server().func_72798_a(x, y, z);
  }

protected int meta(int x, int y, int z)
  {
  return TestGame.server().func_72805_g(x, y, z);
  }

/** the live server entities of that class in the area */
protected List entities(Class type)
  {
  List found = new ArrayList();
  Object[] list = TestGame.server().field_72996_f.toArray();
  for(int i = 0; i < list.length; i++)
    {
    Entity e = (Entity)list[i];
    if(type.isInstance(e) && !e.field_70128_L && inArea(e.field_70165_t, e.field_70161_v))
      {
      found.add(e);
      }
    }
  return found;
  }
}
