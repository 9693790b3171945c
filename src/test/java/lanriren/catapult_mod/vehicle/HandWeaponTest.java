/*
 * Fires the hand cannon and the hand rocket from the player's hand. arm puts the weapon in hand
 * and the ammo in slot 5, and a right-click in the air fires it. missilesShot counts the fired
 * missiles and removes them, so each count starts from zero. Cooldowns are checked on the client
 * tracker and the server tracker, type 0 for the cannon and type 1 for the rocket. The last test
 * follows the chunk ticket of a flying shot until it lands.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import java.util.List;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileHandCannon;
import lanriren.catapult_mod.vehicle.missile.MissileHwachaRocket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The hand cannon and the hand rocket: fired from the hand, using ammo, under a cooldown kept on
 * both sides (x 2850-2900).
 */
public class HandWeaponTest extends VehicleTestBase
{
/**
 * This class works in x 2850-2900, apart from the other vehicle tests.
 */
static final int X2 = 2850;

@Before
public void movePlayer()
  {
  // The player always fires from the same spot, yaw 0 and pitch -20.
  TestGame.stand(X2 + 0.5D, Z + 0.5D, 0f, -20f);
  }

@After
public void waitOutCooldowns()
  {
  // 170 ticks is more than the cannon's cooldown of about 100 ticks and the 121 ticks the rocket's
  // is shown to last; a cooldown still running on the server tracker would block the next test's
  // first shot.
  TestGame.ticks(170);
  }

/** the weapon held in slot 0 and the ammo in slot 5 */
void arm(Item weapon, ItemStack ammo, int count)
  {
  // The count is set on a copy, so the loader's shared ammo stack keeps its own count.
  ItemStack stack = ammo.func_77946_l();
  stack.field_77994_a = count;
  // The ammo goes in on the server side; the client's copy of slot 5 is checked later to see that
  // the change reached it.
  TestGame.serverPlayer().field_71071_by.field_70462_a[5] = stack;
  TestGame.hold(new ItemStack(weapon));
  }

/** the player's missiles of that class now flying, taken out of the game */
int missilesShot(Class kind)
  {
  int count = 0;
  List list = TestGame.server().field_72996_f;
  for(int i = 0; i < list.size(); i++)
    {
    // Only missiles not yet flagged are counted, and each counted one is then removed, so a shot
    // is never counted twice.
    if(kind.isInstance(list.get(i)) && !((EntityMissile)list.get(i)).field_70128_L)
      {
      count++;
      ((EntityMissile)list.get(i)).func_70106_y();
      }
    }
  return count;
  }

@Test
public void handCannonFiresOneShotPerCooldownOfAHundredTicks()
  {
  EntityPlayerMP player = TestGame.serverPlayer();
  arm(CatModItemLoader.ItemHandCannon, CatModItemLoader.stackAmmoHandCannonShot, 3);
  mc.rightClickAir();
  TestGame.ticks(1);
  assertEquals(1, missilesShot(MissileHandCannon.class));
  // One shot costs one ammo, on the server and on the client alike.
  assertEquals(2, player.field_71071_by.field_70462_a[5].field_77994_a);
  assertEquals(2, mc.field_71439_g.field_71071_by.field_70462_a[5].field_77994_a);
  assertTrue(CatapultMod.clientCooldownTracker.isOnCooldown(0));
  assertTrue(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, player));
  // A second click during the cooldown fires nothing and costs no ammo.
  mc.rightClickAir();
  TestGame.ticks(1);
  assertEquals(0, missilesShot(MissileHandCannon.class));
  assertEquals(2, player.field_71071_by.field_70462_a[5].field_77994_a);
  // 97 ticks after the first shot the cooldown is still on on both sides; after 5 more (102) it is
  // off, so it ends between 98 and 102 ticks.
  TestGame.ticks(95);
  assertTrue(CatapultMod.clientCooldownTracker.isOnCooldown(0));
  assertTrue(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, player));
  TestGame.ticks(5);
  assertFalse(CatapultMod.clientCooldownTracker.isOnCooldown(0));
  assertFalse(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, player));
  mc.rightClickAir();
  TestGame.ticks(1);
  assertEquals(1, missilesShot(MissileHandCannon.class));
  // The third click fires again, leaving 1 of the 3 shots.
  assertEquals(1, player.field_71071_by.field_70462_a[5].field_77994_a);
  }

@Test
public void handRocketFiresARocketAndHasItsOwnLongerCooldown()
  {
  EntityPlayerMP player = TestGame.serverPlayer();
  // A single rocket, so firing it empties slot 5 altogether.
  arm(CatModItemLoader.ItemHandRocket, CatModItemLoader.stackAmmoRocket, 1);
  mc.rightClickAir();
  // the client forgets its own cooldown: the server's word (Packet81) puts it back
  CatapultMod.clientCooldownTracker.clearAll();
  TestGame.ticks(1);
  // Only type 1 comes back from the server; the cannon's type 0 stays off, so each weapon has its
  // own cooldown.
  assertTrue(CatapultMod.clientCooldownTracker.isOnCooldown(1));
  assertFalse(CatapultMod.clientCooldownTracker.isOnCooldown(0));
  assertEquals(1, missilesShot(MissileHwachaRocket.class));
  assertNull(player.field_71071_by.field_70462_a[5]);
  assertTrue(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(1, player));
  assertFalse(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, player));
  // Still on after 121 ticks, which is longer than the cannon's cooldown.
  TestGame.ticks(120);
  assertTrue(CatapultMod.clientCooldownTracker.isOnCooldown(1));
  assertTrue(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(1, player));
  }

@Test
public void withoutAmmoNothingIsFiredAndNoCooldownStarts()
  {
  // other items of the same item id (an ammo bay, rockets) are not cannon shot
  TestGame.serverPlayer().field_71071_by.field_70462_a[3] = CatModItemLoader.stackComponentAmmoBay.func_77946_l();
  // A rocket in slot 4 is not cannon ammo either.
  TestGame.serverPlayer().field_71071_by.field_70462_a[4] = CatModItemLoader.stackAmmoRocket.func_77946_l();
  TestGame.hold(new ItemStack(CatModItemLoader.ItemHandCannon));
  mc.rightClickAir();
  TestGame.ticks(1);
  // Counting every EntityMissile shows that nothing of any kind was fired.
  assertEquals(0, missilesShot(EntityMissile.class));
  assertFalse(CatapultMod.clientCooldownTracker.isOnCooldown(0));
  assertFalse(CatapultMod.serverCooldownTracker.isTypeOnCooldownForPlayer(0, TestGame.serverPlayer()));
  }

/** the chunk under a flying shot is kept loaded by its ticket, and the ticket goes when it lands */
@Test
public void flyingShotKeepsTheChunkItIsInForcedUntilItLands()
  {
  WorldServer world = TestGame.server();
  arm(CatModItemLoader.ItemHandCannon, CatModItemLoader.stackAmmoHandCannonShot, 1);
  mc.rightClickAir();
  TestGame.ticks(1);
  // The shot is found within 4 blocks of the player's box one tick after firing; the extra tick
  // lets it take its ticket before the ticket is read.
  EntityMissile shot = (EntityMissile)world.func_72872_a(MissileHandCannon.class, TestGame.serverPlayer().field_70121_D.func_72314_b(4D, 4D, 4D)).get(0);
  TestGame.ticks(1);
  ForgeChunkManager.Ticket ticket = shot.missileTicket;
  assertNotNull(ticket);
  int startZ = shot.getCurrentChunk().field_77275_b;
  boolean crossed = false;
  // The shot is checked for up to 200 ticks or until it lands, whichever comes first.
  for(int i = 0; i < 200 && !shot.field_70128_L; i++)
    {
    // On every tick the ticket holds exactly one chunk, the one the shot is in now.
    assertEquals(1, ticket.getChunkList().size());
    assertTrue(ForgeChunkManager.getPersistentChunksFor(world).get(shot.getCurrentChunk()).contains(ticket));
    // crossed becomes true once the shot's chunk coordinate differs from startZ, which proves the
    // ticket moved with the shot instead of staying on its first chunk.
    crossed |= shot.getCurrentChunk().field_77275_b != startZ;
    TestGame.ticks(1);
    }
  assertTrue(crossed);
  assertTrue(shot.field_70128_L);
  // Once the shot has landed its ticket is released and no chunk is held by it.
  assertFalse(ForgeChunkManager.getTickets(world).contains(ticket));
  assertFalse(ForgeChunkManager.getPersistentChunksFor(world).containsValue(ticket));
  }
}
