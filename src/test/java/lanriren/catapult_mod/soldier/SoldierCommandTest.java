/*
 * Drives the command baton through the client. Each test spawns soldiers and dummies near the
 * player, has the client right-click or left-click their client copies, and lets the server run a
 * few ticks. It then checks the open screen, the last chat line, and the soldiers' targets and
 * follow entities on the server. The baton's damage value is its rank: 236 reaches a soldier 30
 * blocks off but not one 60 off, and 237 reaches that one. Chat texts are compared word for word,
 * so changing a message breaks these checks.
 */
package lanriren.catapult_mod.soldier;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gui.GuiSoldierControl;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;

/**
 * The baton's orders and the soldier control screen: opening it (own team only, hostile refuses),
 * AI settings, renaming, attack orders by baton rank, follow orders.
 */
public class SoldierCommandTest extends SoldierTestBase
{

/**
 * Builds a baton stack whose damage value sets its rank; 235 is used for orders near the player,
 * 236 and 237 for the range checks.
 */
private static ItemStack baton(int damage)
  {
  return new ItemStack(CatModItemLoader.ItemCommandBatton, 1, damage);
  }

private SoldierBase openScreen()
  {
  SoldierCommandable s = soldier(2, 0);
  TestGame.hold(baton(235));
  // The two ticks let the held baton and the new soldier reach the client before the click is
  // sent.
  TestGame.ticks(2);
  // The click goes to the client copy, so the server hears of it only through the client's click.
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.ticks(2);
  return s;
  }

@Test
public void batonOpensCommandScreenOfOwnSoldierOnly()
  {
  openScreen();
  // field_71462_r is the client's current screen.
  assertTrue(mc.field_71462_r instanceof GuiSoldierControl);
  // Draws the open screen once, so an exception while drawing it fails the check.
  mc.runFrame(0f);
  mc.closeScreen();
  SoldierCommandable other = soldier(-2, 0);
  // Team 7 is not the player's team, so the click must be refused with the chat message below and
  // no screen.
  other.setTeamNum(7);
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(other));
  TestGame.ticks(2);
  assertNull(mc.field_71462_r);
  assertEquals("This soldier is not on your team!", TestGame.lastChat());
  SoldierHostile hostile = (SoldierHostile)TestGame.spawn(new SoldierHostile(TestGame.server()), X, Y, Z + 2);
  // Status 2 is what the base's passive helper uses for a soldier that starts no fight, so the
  // refusal here comes from the soldier's class alone.
  hostile.getAIStats().setHostileStatus(2);
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(hostile));
  TestGame.ticks(2);
  assertNull(mc.field_71462_r);
  assertEquals("You cannot command hostile soldiers!", TestGame.lastChat());
  }

@Test
public void teamedPlayerCommandsOnlySoldiersOfHisTeam()
  {
  // The player joins team 3 before the soldiers spawn; the soldier made by soldier() keeps its
  // default team and must be refused.
  TestGame.joinTeam(3);
  SoldierCommandable own = new SoldierCommandable(TestGame.server());
  own.setTeamNum(3);
  TestGame.spawn(own, X + 2, Y, Z);
  SoldierCommandable unteamed = soldier(-2, 0);
  SoldierCommandable far = soldier(30, 0);
  // This soldier stands 30 blocks away, inside a rank-236 baton's reach, so the hit on the dummy
  // must order it while the unteamed soldier, only a few blocks off, stays idle.
  far.setTeamNum(3);
  Dummy target = dummy(0, 3);
  TestGame.hold(baton(236));
  TestGame.ticks(2);
  mc.rightClickEntity(TestGame.onClient(unteamed));
  TestGame.ticks(2);
  assertNull(mc.field_71462_r);
  mc.rightClickEntity(TestGame.onClient(own));
  TestGame.ticks(2);
  assertTrue(mc.field_71462_r instanceof GuiSoldierControl);
  mc.runFrame(0f);
  mc.closeScreen();
  // Left-clicking the dummy with the baton is the attack order; one tick is enough for the server
  // to hand out targets.
  mc.leftClickEntity(TestGame.onClient(target));
  TestGame.ticks(1);
  assertNotNull(far.aiManager.getAiTarget());
  assertNull(unteamed.aiManager.getAiTarget());
  }

@Test
public void settingsButtonsChangeServerStatsWithinBoundsAndClientsFollow()
  {
  SoldierBase s = openScreen();
  SoldierBase copy = (SoldierBase)TestGame.onClient(s);
  // After these two buttons the server must hold home range 25 and hostile status 0; the client
  // copy is checked too, since the settings must reach clients within the two ticks.
  mc.clickButton(13);
  mc.clickButton(2);
  TestGame.ticks(2);
  assertEquals(25, s.getAIStats().getHomeRange());
  assertEquals(0, s.getAIStats().getHostileStatus());
  assertEquals(25, copy.getAIStats().getHomeRange());
  assertEquals(0, copy.getAIStats().getHostileStatus());
  // These two buttons must leave heal range and mount at 0 on the server, and heal range at 0 on
  // the client copy.
  mc.clickButton(22);
  mc.clickButton(46);
  TestGame.ticks(2);
  assertEquals(0, s.getAIStats().getHealRange());
  assertEquals(0, s.getAIStats().getMount());
  assertEquals(0, copy.getAIStats().getHealRange());
  }

@Test
public void nameTypedInScreenRenamesSoldierOnServerAndClients()
  {
  SoldierBase s = openScreen();
  GuiSoldierControl gui = (GuiSoldierControl)mc.field_71462_r;
  // Clicks 90 left of and 110 above the screen centre, taken from the screen's width and height,
  // to focus the name field before typing.
  mc.clickScreen(gui.field_73880_f/2 - 90, gui.field_73881_g/2 - 110, 0);
  for(char c : "Bob".toCharArray())
    {
    mc.typeKey(c, 0);
    }
  // The name is sent when the screen closes, so the close comes before the ticks and the checks.
  mc.closeScreen();
  TestGame.ticks(2);
  assertEquals("Bob", s.soldierName);
  assertEquals("Bob", ((SoldierBase)TestGame.onClient(s)).soldierName);
  // The entity name getter must report the typed name as well.
  assertEquals("Bob", s.func_70023_ak());
  }

@Test
public void batonHitOrdersSoldiersInRangeOfItsRank()
  {
  // Passive soldiers take no target of their own, so any target they hold after the hit came from
  // the baton order.
  SoldierCommandable near = passive(30, 0);
  SoldierCommandable far = passive(60, 0);
  // This soldier is the nearest at 20 blocks, but it is on team 7, so distance alone does not
  // decide who is ordered.
  SoldierCommandable foreign = soldier(20, 0);
  foreign.setTeamNum(7);
  Dummy target = dummy(2, 0);
  TestGame.hold(baton(236));
  TestGame.ticks(2);
  mc.leftClickEntity(TestGame.onClient(target));
  TestGame.ticks(1);
  assertSame(target, near.aiManager.getAiTarget());
  assertNull(far.aiManager.getAiTarget());
  assertNull(foreign.aiManager.getAiTarget());
  // Only one soldier counts: the one 60 blocks away is beyond a rank-236 baton, and the one at 20
  // blocks is on another team.
  assertEquals("Commanding 1 soldiers to attack target.", TestGame.lastChat());
  // A rank-237 baton then reaches the soldier 60 blocks away.
  TestGame.hold(baton(237));
  TestGame.ticks(2);
  mc.leftClickEntity(TestGame.onClient(target));
  TestGame.ticks(1);
  assertSame(target, far.aiManager.getAiTarget());
  }

@Test
public void batonHitOrdersFollowersAndRightClickSendsThemAfterAnother()
  {
  SoldierCommandable s = soldier(3, 0);
  Dummy target = dummy(-3, 0);
  TestGame.ticks(2);
  // With nothing held, right-clicking an own soldier makes it follow the player, and the baton
  // order below relies on that.
  mc.rightClickEntity(TestGame.onClient(s));
  TestGame.ticks(1);
  assertSame(player, s.aiManager.getFollowingEntity());
  TestGame.hold(baton(235));
  TestGame.ticks(2);
  mc.leftClickEntity(TestGame.onClient(target));
  TestGame.ticks(1);
  assertSame(target, s.aiManager.getAiTarget());
  // The attack target is cleared so the next check shows only the right-click's effect.
  s.aiManager.setAiTarget(null);
  mc.rightClickEntity(TestGame.onClient(target));
  TestGame.ticks(1);
  assertSame(target, s.aiManager.getFollowingEntity());
  assertEquals("Commanding 1 soldiers to follow target", TestGame.lastChat());
  // Moving the dummy 15 blocks the other way makes the soldier walk after it; 200 ticks later it
  // must be within its player range of the dummy.
  target.func_70107_b(X - 15, Y, Z);
  TestGame.ticks(200);
  assertTrue(s.func_70032_d(target) < s.getAIStats().getPlayerRange());
  }
}
