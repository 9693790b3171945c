package lanriren.catapult_mod.teams;

import org.junit.After;
import org.junit.Before;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.kingdom.teams.TeamEntry;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;

/**
 * Set-up shared by the team and recruiting tests: the player stands near x=4500 (this area's x range
 * is 4000-5000) on no team, with an empty inventory and no screen open; the blocks set and entities
 * made there are removed after each test.
 */
public abstract class TeamTestBase
{
public static final int X = 4500;
public static final int Y = 64;
public static final int Z = 0;

protected Minecraft mc;
protected EntityPlayerMP player;

@Before
public void setUpPlayer()
  {
  mc = TestGame.start();
  player = TestGame.serverPlayer();
  TestGame.reset(X + 2.5D, Z + 0.5D, 90, 0);
  }

/** the blocks and entities the tests made in the teams' x range (4000-5000) are removed */
@After
public void removeMade()
  {
  mc.closeScreen();
  TestGame.clear(4000, 5000);
  }

/** the player right-clicks the top of the block with what he holds; the server acts on the next ticks */
protected void rightClick(int x, int y, int z)
  {
  mc.rightClickBlock(x, y, z, 1, 0.5F, 1.0F, 0.5F);
  TestGame.ticks(2);
  }

/** on the open team screen: picks the team number with the > button and joins it */
protected void joinOnScreen(int team)
  {
  for(int i = 0; i < team; i++)
    {
    mc.clickButton(2);
    }
  mc.clickButton(3);
  TestGame.ticks(2);
  }

protected static boolean hasHome(TeamTracker tracker, int team)
  {
  TeamEntry entry = tracker.getTeamEntryFor(team);
  return entry != null && entry.getTagForEntry().func_74767_n("home");
  }

protected static NBTTagCompound homeTag(TeamTracker tracker, int team)
  {
  return tracker.getTeamEntryFor(team).getTagForEntry();
  }
}
