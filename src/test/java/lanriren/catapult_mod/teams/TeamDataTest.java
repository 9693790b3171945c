/*
 * Sets up a server team with a home for the player, then checks two things: what the client holds
 * after a reconnect, and what a world save writes to catModGlobalStats.dat and restores from it.
 * Each test adds research points to the player's record in PlayerTracker and takes them off again
 * at the end, because that singleton's entries outlast a single test. serverTeam feeds one tag to
 * the server team tracker, and entry() looks the record up afresh on every call.
 */
package lanriren.catapult_mod.teams;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.tracker.GameTracker;
import lanriren.catapult_mod.tracker.PlayerEntry;
import lanriren.catapult_mod.tracker.PlayerTracker;

/**
 * Team and personal data sent to a player on login, the client's old data gone with a new
 * connection; players and teams saved to catModGlobalStats.dat with the world and loaded back.
 */
public class TeamDataTest extends TeamTestBase
{

/** the team with the player on it, on the server, its home at X,Y,Z */
protected void serverTeam(int num)
  {
  // TestGame's tag for the team gets a "home" flag and hX/hY/hZ set to the base class's X, Y, Z;
  // hasHome and homeTag later read those same keys from the entry's tag.
  NBTTagCompound tag = TestGame.teamTag(num);
  tag.func_74757_a("home", true);
  tag.func_74768_a("hX", X);
  tag.func_74768_a("hY", Y);
  tag.func_74768_a("hZ", Z);
  CatapultMod.serverTeamTracker.updateSingleEntryFromTag(tag);
  }

protected PlayerEntry entry()
  {
  // Looking the record up by name each time keeps it valid after a reconnect swaps the player
  // object; this name is the value later compared with personalData.name.
  return PlayerTracker.instance().getEntryForPlayer(player.func_70023_ak());
  }

@Test
public void loginSendsTeamAndPersonalDataAndDropsTheOldOnes()
  {
  serverTeam(9);
  entry().addResearchPoints(3);
  // A client-only team 10 with one listed member that the server never had; the reconnect must
  // wipe it from the client's team data.
  NBTTagCompound stale = new NBTTagCompound();
  stale.func_74768_a("num", 10);
  stale.func_74768_a("len", 1);
  stale.func_74778_a("name0", "someoneGone");
  CatapultMod.clientStatsTracker.teamData.updateSingleEntryFromTag(stale);
  mc.reconnect();
  TestGame.ticks(1);
  // The reconnect makes a new server player, so it is fetched again; the assertSame below checks
  // that the tracker's record now points at this new object.
  player = TestGame.serverPlayer();
  assertEquals(9, CatapultMod.clientStatsTracker.teamData.getTeamNumForPlayer(TestGame.clientPlayer()));
  assertTrue(hasHome(CatapultMod.clientStatsTracker.teamData, 9));
  assertNull(CatapultMod.clientStatsTracker.teamData.getTeamEntryFor(10));
  assertEquals(player.func_70023_ak(), CatapultMod.clientStatsTracker.personalData.name);
  // The client's points are compared with the server's own value rather than a fixed 3, so the
  // test does not depend on the points the record started with.
  assertEquals(entry().getCurrentResearchPoints(), CatapultMod.clientStatsTracker.personalData.getCurrentResearchPoints());
  assertSame(player, entry().getPlayer());
  entry().addResearchPoints(-3);
  }

@Test
public void worldStatsAreSavedWithTheWorldAndLoadedBack() throws IOException
  {
  serverTeam(8);
  entry().addResearchPoints(4);
  int points = entry().getCurrentResearchPoints();
  mc.field_71437_Z.saveWorlds();
  NBTTagCompound file = CompressedStreamTools.func_74797_a(new File(Minecraft.func_71380_b(), "saves/test/catModGlobalStats.dat"));
  // The "tS" value must be above zero; the last test relies on it so that a file no newer than the
  // data in use is skipped.
  assertTrue(file.func_74763_f("tS") > 0);
  NBTTagList teams = file.func_74775_l("teamData").func_74761_m("teams");
  assertTrue(teams.func_74745_c() > 0);

  // a game started again holds nothing until the world is loaded
  GameTracker.instance().resetAllTrackedData();
  // After the reset team 8 is gone, so anything found after the load event below must have come
  // from the file.
  assertFalse(CatapultMod.serverTeamTracker.doesTeamExist(8));
  // Posting the load event by hand makes the mod read the stats file, as it would when a world
  // loads.
  MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestGame.server()));
  assertEquals(8, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  assertEquals(X, homeTag(CatapultMod.serverTeamTracker, 8).func_74762_e("hX"));
  assertEquals(points, entry().getCurrentResearchPoints());
  entry().addResearchPoints(-4);
  }

@Test
public void aStatsFileNoNewerThanTheDataInUseIsNotLoadedAgain() throws IOException
  {
  serverTeam(11);
  mc.field_71437_Z.saveWorlds();
  MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestGame.server()));
  assertEquals(11, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  // The player is taken off team 11 and put on team 12 in memory only; the file still says 11.
  CatapultMod.serverTeamTracker.removePlayer(TestGame.server(), player.func_70023_ak());
  serverTeam(12);
  // The file has not changed since the last load, so it must not be read again and team 12 must
  // survive.
  MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(TestGame.server()));
  assertEquals(12, CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  }
}
