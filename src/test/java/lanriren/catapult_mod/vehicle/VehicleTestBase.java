package lanriren.catapult_mod.vehicle;

import java.util.ArrayList;
import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.Before;

/**
 * Shared set-up of the vehicle tests (x range 1000-2000, z 0): the player stands at (X, 64, Z) with
 * nothing open and an empty inventory; vehicles come from their items the way a player places them.
 */
public abstract class VehicleTestBase
{
public static final int X = 1500;
public static final int Z = 0;
protected Minecraft mc;
protected List made = new ArrayList();

@Before
public void setUpPlayer()
  {
  mc = TestGame.start();
  mc.closeScreen();
  if(mc.field_71439_g.field_70154_o != null)
    {
    mc.field_71439_g.func_70078_a(null);
    }
  EntityPlayerMP player = TestGame.serverPlayer();
  if(player.field_70154_o != null)
    {
    player.func_70078_a(null);
    }
  mc.field_71439_g.func_70095_a(false);
  clearInventory();
  TestGame.ticks(1);
  placePlayer(X + 0.5, Z + 0.5, 0f, 0f);
  }

@After
public void removeMade()
  {
  mc.closeScreen();
  EntityPlayerMP player = TestGame.serverPlayer();
  if(player.field_70154_o != null)
    {
    player.func_70078_a(null);
    }
  for(int i = 0; i < made.size(); i++)
    {
    ((Entity)made.get(i)).func_70106_y();
    }
  List flying = missiles();
  for(int i = 0; i < flying.size(); i++)
    {
    ((Entity)flying.get(i)).func_70106_y();
    }
  clearInventory();
  TestGame.ticks(2);
  }

protected void clearInventory()
  {
  EntityPlayerMP player = TestGame.serverPlayer();
  for(int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
    {
    player.field_71071_by.field_70462_a[i] = null;
    }
  player.field_71071_by.field_70461_c = 0;
  }

/** puts the client player's feet at (x, 64, z) with that look; the server follows at the next tick */
protected void placePlayer(double x, double z, float yaw, float pitch)
  {
  mc.field_71439_g.func_70080_a(x, 64.0D + (double)mc.field_71439_g.field_70129_M, z, yaw, pitch);
  TestGame.ticks(1);
  }

/** gives the server player the stack in the held slot (it reaches the client after a tick) */
protected void hold(ItemStack stack)
  {
  EntityPlayerMP player = TestGame.serverPlayer();
  player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
  TestGame.ticks(1);
  }

/**
 * the player at (x, z - 3) looks at the top of the ground block (x, 63, z) and right-clicks it with the
 * vehicle item: the server's vehicle standing there, or null
 */
protected VehicleBase placeVehicle(Item item, int meta, int x, int z)
  {
  placePlayer(x + 0.5D, z - 2.5D, 0f, (float)Math.toDegrees(Math.atan2(1.62D, 3.0D)));
  hold(new ItemStack(item, 1, meta));
  mc.rightClickBlock(x, 63, z, 1, 0.5f, 1.0f, 0.5f);
  TestGame.ticks(2);
  VehicleBase found = null;
  List list = TestGame.server().field_72996_f;
  for(int i = 0; i < list.size(); i++)
    {
    Entity e = (Entity)list.get(i);
    if(e instanceof VehicleBase && !e.field_70128_L && !made.contains(e) && Math.abs(e.field_70165_t - (x + 0.5D)) < 0.01D && Math.abs(e.field_70161_v - (z + 0.5D)) < 0.01D)
      {
      found = (VehicleBase)e;
      made.add(e);
      }
    }
  return found;
  }

/** the player steps next to the vehicle and right-clicks it (sneaking or not) */
protected void clickVehicle(VehicleBase vehicle, boolean sneak)
  {
  placePlayer(vehicle.field_70165_t, vehicle.field_70161_v - 2.0D, 0f, 30f);
  mc.field_71439_g.func_70095_a(sneak);
  mc.rightClickEntity(clientCopy(vehicle));
  TestGame.ticks(2);
  mc.field_71439_g.func_70095_a(false);
  TestGame.ticks(1);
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

/** the client copy of a server entity */
protected Entity clientCopy(Entity e)
  {
  return TestGame.client().func_73045_a(e.field_70157_k);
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
