/*
 * Tests the team control centre block and tile entity on both server and client. activeCentre
 * places an inactive centre, joins a team on its screen and presses button 4 to make it the team's
 * home, while clientCentre reads the client's copy. joinTeamTwoWithBaton sets up a team member
 * holding the command baton. Tests cover refusals and their chat messages, activation and
 * deactivation with the team's home record, the map's pins and heights, a centre left without
 * players, breaking it, leaving with the baton, and schematics not duplicating across tracker
 * updates.
 */
package lanriren.catapult_mod.teams;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.gui.GuiTeamControl;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.teams.TETeamControl;
import lanriren.catapult_mod.kingdom.teams.TeamMap;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;
import lanriren.catapult_mod.vehicle.VehicleCatapult;

/**
 * The team control centre's screen, activation, map, breaking, and leaving with the baton.
 */
public class TeamControlTest extends TeamTestBase
{

/** an inactive centre at X,Y,Z made the home of the team through its screen */
protected TETeamControl activeCentre(int team)
  {
  TestGame.setBlock(X, Y, Z, CatModBlockLoader.BlockTeamControlInactive, 0);
  // The screen must be open before joinOnScreen and the button presses can act.
  rightClick(X, Y, Z);
  joinOnScreen(team);
  // Button 4 activates the centre for the joined team.
  mc.clickButton(4);
  TestGame.ticks(2);
  // Closing the screen lets later right-clicks open a fresh one.
  mc.closeScreen();
  return (TETeamControl)TestGame.server().func_72796_p(X, Y, Z);
  }

protected static TETeamControl clientCentre(int x, int y, int z)
  {
  return (TETeamControl)TestGame.client().func_72796_p(x, y, z);
  }

@Test
public void centreRefusesMembersOfOtherTeamsAndSecondHomes()
  {
  activeCentre(1);
  rightClick(X, Y, Z);
  assertTrue("own team's active centre", mc.field_71462_r instanceof GuiTeamControl);
  mc.closeScreen();
  TestGame.setBlock(X, Y, Z + 2, CatModBlockLoader.BlockTeamControlInactive, 0);
  // Refused because the player's team already has a home at X, Y, Z.
  rightClick(X, Y, Z + 2);
  assertNull("inactive centre while the team has a home", mc.field_71462_r);
  assertEquals("This is not your team's control center!", TestGame.lastChat());
  TestGame.setBlock(X, Y, Z - 2, CatModBlockLoader.BlockTeamControlInactive, 0);
  ((TETeamControl)TestGame.server().func_72796_p(X, Y, Z - 2)).setTeam(2);
  TestGame.ticks(2);
  // Clearing chat ensures the message checked below comes from this refusal, not from the
  // identical earlier one.
  player.chatMessages.clear();
  rightClick(X, Y, Z - 2);
  assertNull("another team's centre", mc.field_71462_r);
  assertEquals("This is not your team's control center!", TestGame.lastChat());
  }

@Test
public void activateAndDeactivateCentreForTeam()
  {
  World server = TestGame.server();
  TestGame.setBlock(X, Y, Z, CatModBlockLoader.BlockTeamControlInactive, 0);
  rightClick(X, Y, Z);
  joinOnScreen(3);
  assertEquals(3, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  assertEquals(3, CatapultMod.clientStatsTracker.teamData.getTeamNumForPlayer(TestGame.clientPlayer()));
  // A second join attempt while already a member; the centre is still activated for team 3 below.
  joinOnScreen(1);
  assertFalse("a member joins no other team", CatapultMod.serverTeamTracker.doesTeamExist(4));
  mc.clickButton(4);
  TestGame.ticks(2);
  TETeamControl te = (TETeamControl)server.func_72796_p(X, Y, Z);
  assertEquals(CatModBlockLoader.BlockTeamControl.field_71990_ca, server.func_72798_a(X, Y, Z));
  // The active block's metadata here is 3, the same as the team number.
  assertEquals(3, server.func_72805_g(X, Y, Z));
  assertTrue(te.getStatus());
  assertEquals(3, te.teamNum);
  // The team's home record on the server holds the home flag and the centre's X.
  NBTTagCompound home = homeTag(CatapultMod.serverTeamTracker, 3);
  assertTrue(home.func_74767_n("home"));
  assertEquals(X, home.func_74762_e("hX"));
  assertEquals(CatModBlockLoader.BlockTeamControl.field_71990_ca, TestGame.client().func_72798_a(X, Y, Z));
  assertTrue(clientCentre(X, Y, Z).getStatus());
  assertTrue(hasHome(CatapultMod.clientStatsTracker.teamData, 3));

  // Button 5 deactivates: the block, the home record and the client copies all revert.
  mc.clickButton(5);
  TestGame.ticks(2);
  assertEquals(CatModBlockLoader.BlockTeamControlInactive.field_71990_ca, server.func_72798_a(X, Y, Z));
  assertFalse(((TETeamControl)server.func_72796_p(X, Y, Z)).getStatus());
  assertFalse(hasHome(CatapultMod.serverTeamTracker, 3));
  assertFalse(clientCentre(X, Y, Z).getStatus());
  assertFalse(hasHome(CatapultMod.clientStatsTracker.teamData, 3));
  }

@Test
public void mapShowsTeamsSoldiersPlayersAndVehicles()
  {
  activeCentre(1);
  rightClick(X, Y, Z);
  // Button 6 asks for map data, which arrives on the client's copy of the centre.
  mc.clickButton(6);
  TestGame.ticks(2);
  TeamMap map = clientCentre(X, Y, Z).map;
  assertTrue(map.hasData);
  // Right after activation the only pin is the player's own.
  assertEquals(1, map.mapPins.size());
  assertEquals(TeamMap.PIN_PLAYER, ((TeamMap.TeamMapPin)map.mapPins.get(0)).type);
  mc.runFrame(0);

  VehicleCatapult own = new VehicleCatapult(TestGame.server());
  // The two vehicles differ only in this packed value (3 here, 5 below) and their position; only
  // one vehicle pin appears, at this one's cell.
  own.metaData.setFromInt(1 | 1<<1);
  TestGame.spawn(own, X + 10.5D, Y, Z + 0.5D);
  VehicleCatapult other = new VehicleCatapult(TestGame.server());
  other.metaData.setFromInt(1 | 2<<1);
  TestGame.spawn(other, X + 10.5D, Y, Z + 6.5D);
  SoldierCommandable soldier = new SoldierCommandable(TestGame.server());
  soldier.setTeamNum(1);
  TestGame.spawn(soldier, X - 10.5D, Y, Z + 0.5D);
  // 100 ticks give the map time to pick up the new entities.
  TestGame.ticks(100);
  map = clientCentre(X, Y, Z).map;
  int[] count = new int[3];
  for(Object o : map.mapPins)
    {
    TeamMap.TeamMapPin pin = (TeamMap.TeamMapPin)o;
    // Pins are counted by type, so exactly one player, one soldier and one vehicle pin are
    // expected.
    count[pin.type]++;
    if(pin.type==TeamMap.PIN_VEHICLE)
      {
      // The vehicle at X + 10.5 shows up at the whole-block cell X + 10, Z.
      assertEquals(X + 10, pin.x);
      assertEquals(Z, pin.z);
      }
    }
  assertArrayEquals(new int[]{1, 1, 1}, count);
  // The height shown for the map's centre cell is the server's height at X, Z offset by half a
  // cell.
  assertEquals(TestGame.server().func_72976_f(X + TeamMap.CELL_SIZE/2, Z + TeamMap.CELL_SIZE/2), map.getHeightAt(TeamMap.MAP_SIZE/2, TeamMap.MAP_SIZE/2));
  }

@Test
public void centreOfATeamWithoutPlayersGoesInactive()
  {
  TETeamControl te = activeCentre(4);
  // With no players left, 100 ticks are enough for the centre to switch itself off.
  TestGame.leaveTeams();
  TestGame.ticks(100);
  assertEquals(CatModBlockLoader.BlockTeamControlInactive.field_71990_ca, TestGame.server().func_72798_a(X, Y, Z));
  assertFalse(te.getStatus());
  assertFalse(clientCentre(X, Y, Z).getStatus());
  }

@Test
public void breakingCentreTakesTheHomeAwayOnAllClients()
  {
  activeCentre(5);
  assertTrue(hasHome(CatapultMod.clientStatsTracker.teamData, 5));
  // Breaking the block must remove the home on the server and on the client.
  TestGame.server().func_94571_i(X, Y, Z);
  TestGame.ticks(2);
  assertFalse(hasHome(CatapultMod.serverTeamTracker, 5));
  assertFalse(hasHome(CatapultMod.clientStatsTracker.teamData, 5));
  // The player still belongs to team 5; only the home is gone.
  assertEquals(5, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  }

/** the player joins team 2 on an inactive centre's screen and holds a baton */
protected void joinTeamTwoWithBaton()
  {
  TestGame.setBlock(X, Y, Z, CatModBlockLoader.BlockTeamControlInactive, 0);
  rightClick(X, Y, Z);
  joinOnScreen(2);
  mc.closeScreen();
  TestGame.hold(new ItemStack(CatModItemLoader.ItemCommandBatton, 1, 235));
  }

@Test
public void batonSneakClickOnCentreLeavesTheTeam()
  {
  joinTeamTwoWithBaton();
  // The client player sneaks, and two ticks let the server see it before the click.
  TestGame.clientPlayer().func_70095_a(true);
  TestGame.ticks(2);
  rightClick(X, Y, Z);
  assertNull(mc.field_71462_r);
  assertEquals(-1, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  // Team 2 disappears once its only member leaves.
  assertFalse(CatapultMod.serverTeamTracker.doesTeamExist(2));
  assertEquals(-1, CatapultMod.clientStatsTracker.teamData.getTeamNumForPlayer(TestGame.clientPlayer()));
  assertEquals("You have left your team.", TestGame.lastChat());
  }

@Test
public void batonLeavesOnlyWhenSneakingAndOtherItemsDoNot()
  {
  joinTeamTwoWithBaton();
  TestGame.ticks(2);
  rightClick(X, Y, Z);
  assertTrue("baton without sneaking opens the screen", mc.field_71462_r instanceof GuiTeamControl);
  mc.closeScreen();
  // Replacing the baton in slot 0 shows that a sneak-click with another item keeps the player in
  // team 2.
  player.field_71071_by.func_70299_a(0, new ItemStack(Item.field_77684_U));
  TestGame.clientPlayer().func_70095_a(true);
  TestGame.ticks(2);
  rightClick(X, Y, Z);
  assertEquals(2, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  }

@Test
public void teamUpdatesDoNotDuplicateKnownSchematics()
  {
  NBTTagCompound tag = new NBTTagCompound();
  // A tag for team 6 with one player and one known schematic, number 96.
  tag.func_74768_a("num", 6);
  tag.func_74768_a("len", 1);
  tag.func_74778_a("name0", "someone");
  NBTTagCompound schm = new NBTTagCompound();
  schm.func_74768_a("len", 1);
  tag.func_74782_a("schm", schm);
  tag.func_74783_a("schemNums", new int[]{96});
  TeamTracker tracker = new TeamTracker();
  tracker.updateSingleEntryFromTag(tag);
  // Feeding the entry's own tag back in must not add the schematic a second time.
  tracker.updateSingleEntryFromTag(tracker.getTeamEntryFor(6).getTagForEntry());
  assertEquals(1, tracker.getTeamEntryFor(6).getKnownSchematics().size());
  assertTrue(tracker.doesTeamExist(6));
  // Removing the only player also removes team 6 itself.
  tracker.removePlayer(TestGame.server(), "someone");
  assertFalse(tracker.doesTeamExist(6));
  assertNull(tracker.getTeamEntryFor(6));
  }
}
