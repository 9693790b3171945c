package lanriren.catapult_mod.vehicle;

import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;

/**
 * Shared set-up of the vehicle tests (x range 1000-3000, z 0): the player stands at (X, 64, Z) with
 * nothing open and an empty inventory; vehicles come from their items the way a player places them.
 */
public abstract class VehicleTestBase
{
public static final int X = 1500;
public static final int Z = 0;
protected Minecraft mc;

@Before
public void setUpPlayer()
  {
  mc = TestGame.start();
  TestGame.reset(X + 0.5D, Z + 0.5D, 0f, 0f);
  }

/** what the tests made in the vehicles' x range (1000-3000) is removed */
@After
public void removeMade()
  {
  mc.closeScreen();
  TestGame.clear(1000, 3000);
  }

/**
 * the player at (x, z - 3) looks at the top of the ground block (x, 63, z) and right-clicks it with the
 * vehicle item: the server's vehicle standing there, or null
 */
protected VehicleBase placeVehicle(Item item, int meta, int x, int z)
  {
  TestGame.stand(x + 0.5D, z - 2.5D, 0f, (float)Math.toDegrees(Math.atan2(1.62D, 3.0D)));
  List before = new ArrayList(TestGame.server().field_72996_f);
  TestGame.hold(new ItemStack(item, 1, meta));
  mc.rightClickBlock(x, 63, z, 1, 0.5f, 1.0f, 0.5f);
  TestGame.ticks(2);
  VehicleBase found = null;
  List list = TestGame.server().field_72996_f;
  for(int i = 0; i < list.size(); i++)
    {
    Entity e = (Entity)list.get(i);
    if(e instanceof VehicleBase && !e.field_70128_L && !before.contains(e) && Math.abs(e.field_70165_t - (x + 0.5D)) < 0.01D && Math.abs(e.field_70161_v - (z + 0.5D)) < 0.01D)
      {
      found = (VehicleBase)e;
      }
    }
  return found;
  }

/** the player steps next to the vehicle and right-clicks it (sneaking or not) */
protected void clickVehicle(VehicleBase vehicle, boolean sneak)
  {
  TestGame.stand(vehicle.field_70165_t, vehicle.field_70161_v - 2.0D, 0f, 30f);
  TestGame.rightClick(vehicle, sneak);
  }

/** a stack of the ammo of that global ammo type (0 stone shot ... 11 flame rocket) */
protected static ItemStack ammo(int globalType, int count)
  {
  AmmoEntry entry = CatModItemLoader.instance().ammoTypes.getAmmoType(globalType);
  return new ItemStack(entry.itemIndex, count, entry.itemDamage);
  }

/** the live missiles in the server world within the x range of these tests */
protected static List missiles()
  {
  List found = new ArrayList();
  List list = TestGame.server().field_72996_f;
  for(int i = 0; i < list.size(); i++)
    {
    Entity e = (Entity)list.get(i);
    if(e instanceof EntityMissile && !e.field_70128_L && e.field_70165_t > 1000 && e.field_70165_t < 2000)
      {
      found.add(e);
      }
    }
  return found;
  }

/** ticks until a missile flies (at most 100 ticks): the missiles, empty if none came */
protected static List waitForMissiles()
  {
  for(int i = 0; i < 100 && missiles().isEmpty(); i++)
    {
    TestGame.ticks(1);
    }
  return missiles();
  }

/** ticks until the missile is gone (at most 400 ticks) */
protected static void waitForImpact(Entity missile)
  {
  for(int i = 0; i < 400 && !missile.field_70128_L; i++)
    {
    TestGame.ticks(1);
    }
  }

/** a key pressed and held for that many ticks, then let go */
protected void holdKey(int keyCode, int ticks)
  {
  mc.pressKey(keyCode, true);
  TestGame.ticks(ticks);
  mc.pressKey(keyCode, false);
  TestGame.ticks(1);
  }
}
