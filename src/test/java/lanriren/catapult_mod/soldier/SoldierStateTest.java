/*
 * Checks that soldier state set on the server shows on the client copy within a tick or two. That
 * state covers rank, experience, swing, health, hunger, inventory, name, AI settings and home, and
 * it must also survive a save and load through TestGame.reload. The same checks cover soldiers
 * made from spawn eggs, the soldierHostileMobs config that picks which creature names soldiers
 * attack, eating from storage, and a bandage used by the player. The base class registers Dummy
 * under the name Zombie, so the config check treats it as a zombie.
 */
package lanriren.catapult_mod.soldier;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;

/**
 * Soldier state on clients, saved and loaded; spawn eggs and the soldierHostileMobs targets; and
 * bandages.
 */
public class SoldierStateTest extends SoldierTestBase
{

/** a creature the config does not list as a soldier target */
public static class Pig extends Dummy
  {
  public Pig(World world)
    {
    super(world);
    }
  }

@Test
public void stateChangesReachClients()
  {
  SoldierCommandable s = passive(2, 0);
  TestGame.ticks(2);
  SoldierBase copy = (SoldierBase)TestGame.onClient(s);
  // 130 experience gives rank 1 with 30 left, so the first rank takes 100.
  s.addExperience(130);
  s.swingArm();
  // 5 damage must leave the client copy at 17 health.
  s.func_70097_a(DamageSource.field_76377_j, 5);
  s.foodStats.setFoodLevel(50);
  s.inventory.storage.func_70299_a(4, new ItemStack(Item.field_77704_l, 7));
  TestGame.ticks(1);
  assertEquals(1, copy.rank);
  assertEquals(30, copy.experience);
  assertTrue(copy.field_82175_bq);
  assertEquals(17, copy.func_70630_aN());
  assertEquals(50, copy.getHungerLevel());
  assertEquals(7, copy.inventory.storage.func_70301_a(4).field_77994_a);
  }

@Test
public void clientCopyAndReloadedSoldierStartWithItsState() throws Exception
  {
  // Name, rank, home range and weapon are set before spawning, so the client copy must start with
  // them.
  SoldierCommandable s = new SoldierCommandable(TestGame.server());
  s.soldierName = "Ann";
  s.rank = 3;
  // onRankUp runs after the rank is set by hand; the client and loaded copies must end with this
  // soldier's health.
  s.onRankUp();
  s.getAIStats().setHomeRange(33);
  s.inventory.toolSlots.func_70299_a(0, new ItemStack(Item.field_77707_k));
  TestGame.spawn(s, X + 2, Y, Z);
  // The home is set after spawning, at the spawned position, and the loaded soldier must keep
  // homeX and hasHome.
  s.setHomePoint();
  TestGame.ticks(2);
  SoldierBase copy = (SoldierBase)TestGame.onClient(s);
  assertEquals("Ann", copy.soldierName);
  assertEquals(3, copy.rank);
  assertEquals(33, copy.getAIStats().getHomeRange());
  assertEquals(s.func_70630_aN(), copy.func_70630_aN());
  assertNotNull(copy.inventory.helper.getRangedWeap());
  // Saves and loads the soldier; the loaded one must match on name, health, home range, home and
  // weapon.
  SoldierBase loaded = (SoldierBase)TestGame.reload(s);
  assertNotNull(loaded);
  assertEquals("Ann", loaded.soldierName);
  assertEquals(s.func_70630_aN(), loaded.func_70630_aN());
  assertEquals(33, loaded.getAIStats().getHomeRange());
  assertEquals(s.homeX, loaded.homeX);
  assertTrue(loaded.hasHome);
  assertNotNull(loaded.inventory.helper.getRangedWeap());
  }

@Test
public void eatsFromStorageWhenHungry()
  {
  SoldierCommandable s = passive(2, 0);
  s.foodStats.setFoodLevel(100);
  // At food level 100, within 21 ticks one of the three items is eaten and hunger rises above 100.
  s.inventory.storage.func_70299_a(0, new ItemStack(Item.field_77684_U, 3));
  TestGame.ticks(21);
  assertEquals(2, s.inventory.storage.func_70301_a(0).field_77994_a);
  assertTrue(s.getHungerLevel() > 100);
  }

@Test
public void spawnEggsMakeSoldiers()
  {
  // Looks up the id of CommSoldier in the name-to-id map and checks the id-to-class map has it;
  // the egg's damage value picks that entity.
  int id = ((Integer)EntityList.field_75622_f.get("CommSoldier")).intValue();
  assertTrue(EntityList.field_75627_a.containsKey(Integer.valueOf(id)));
  TestGame.hold(new ItemStack(Item.field_77815_bC, 1, id));
  // The player stands 3 blocks away so the clicked block is in reach.
  TestGame.stand(X, Z - 3, 0, 30);
  TestGame.ticks(2);
  // Side 1 is the top face of the ground block at y 63, so the soldier appears at y 64 on (X, Z).
  mc.rightClickBlock((int)X, 63, (int)Z, 1, 0.5f, 1f, 0.5f);
  TestGame.ticks(2);
  java.util.List found = TestGame.near(SoldierCommandable.class, X, Y, Z, 0.1);
  assertFalse(found.isEmpty());
  assertTrue(TestGame.onClient((Entity)found.get(0)) instanceof SoldierCommandable);
  // The egg is used up, leaving held slot 0 empty.
  assertNull(player.field_71071_by.func_70301_a(0));
  }

@Test
public void configuredMobsAreTargetsOfAggressiveSoldiers()
  {
  // Pig is registered only if the name is free, since the entity list is shared across runs.
  if(!EntityList.field_75625_b.containsKey("Pig"))
    {
    EntityList.func_75618_a(Pig.class, "Pig", 90);
    }
  // Each lookup passes the opposite default, so the checks show the values really written: Zombie
  // true and Pig false.
  CatapultMod.instance.loadSoldierHostileEntityIDs();
  assertTrue(CatapultMod.IDs.get("soldierHostileMobs", "Zombie", false).getBoolean(false));
  assertFalse(CatapultMod.IDs.get("soldierHostileMobs", "Pig", true).getBoolean(true));
  SoldierCommandable s = soldier(2, 0);
  // Status 0 lets the soldier pick targets itself; it must ignore the pig for 5 ticks and take the
  // dummy registered as Zombie within 25.
  s.getAIStats().setHostileStatus(0);
  TestGame.spawn(new Pig(TestGame.server()), X + 5, Y, Z);
  TestGame.ticks(5);
  assertNull(s.aiManager.getAiTarget());
  Dummy zombie = dummy(7, 0);
  TestGame.ticks(25);
  assertSame(zombie, s.aiManager.getAiTarget());
  SoldierHostile hostile = (SoldierHostile)TestGame.spawn(new SoldierHostile(TestGame.server()), X - 5, Y, Z);
  TestGame.ticks(25);
  // A hostile soldier targets the player instead.
  assertSame(player, hostile.aiManager.getAiTarget());
  }

@Test
public void bandageHealsHurtCreatureByItsQuality()
  {
  Dummy hurt = dummy(2, 0);
  // A medium quality bandage must raise health from 10 to 13 and use one of the two.
  hurt.func_70606_j(10);
  ItemStack bandages = CatModItemLoader.stackBandageMQ.func_77946_l();
  bandages.field_77994_a = 2;
  TestGame.hold(bandages);
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(hurt));
  TestGame.ticks(1);
  assertEquals(13, hurt.func_70630_aN());
  assertEquals(1, player.field_71071_by.func_70301_a(0).field_77994_a);
  // At health 20 the bandage is not used, and the count stays 1.
  hurt.func_70606_j(20);
  mc.rightClickEntity(TestGame.onClient(hurt));
  TestGame.ticks(1);
  assertEquals(1, player.field_71071_by.func_70301_a(0).field_77994_a);
  }
}
