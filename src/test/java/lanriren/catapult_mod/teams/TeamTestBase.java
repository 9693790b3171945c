package lanriren.catapult_mod.teams;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.kingdom.teams.TeamEntry;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;

/**
 * Set-up shared by the team and recruiting tests: the player stands near x=4500 (this area's x range
 * is 4000-5000) on no team, with an empty inventory and no screen open; blocks and entities made
 * through place() and spawn() are removed after each test.
 */
public abstract class TeamTestBase
{
public static final int X = 4500;
public static final int Y = 64;
public static final int Z = 0;

protected Minecraft mc;
protected EntityPlayerMP player;
protected List madeBlocks = new ArrayList();
protected List madeEntities = new ArrayList();

@Before
public void setUpPlayer()
  {
  mc = TestGame.start();
  mc.closeScreen();
  player = TestGame.serverPlayer();
  player.field_71075_bZ.field_75098_d = false;
  player.field_71071_by.field_70461_c = 0;
  for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
    {
    player.field_71071_by.func_70299_a(i, null);
    }
  player.chatMessages.clear();
  TestGame.clientPlayer().func_70095_a(false);
  leaveTeams();
  TestGame.clientPlayer().func_70080_a(X + 2.5D, Y, Z + 0.5D, 90, 0);
  TestGame.ticks(2);
  }

@After
public void removeMade()
  {
  mc.closeScreen();
  TestGame.clientPlayer().func_70095_a(false);
  for(int i = 0; i < madeEntities.size(); i++)
    {
    ((Entity)madeEntities.get(i)).func_70106_y();
    }
  for(int i = 0; i < madeBlocks.size(); i++)
    {
    int[] pos = (int[])madeBlocks.get(i);
    TestGame.server().func_94571_i(pos[0], pos[1], pos[2]);
    }
  madeEntities.clear();
  madeBlocks.clear();
  leaveTeams();
  TestGame.ticks(2);
  }

/** takes the player off every team on both sides */
protected void leaveTeams()
  {
  String name = player.func_70023_ak();
  CatapultMod.serverTeamTracker.removePlayer(TestGame.server(), name);
  CatapultMod.clientStatsTracker.teamData.removePlayer(TestGame.client(), name);
  }

/** sets the block in the server world, to be removed after the test */
protected void place(Block block, int meta, int x, int y, int z)
  {
  TestGame.server().func_72832_d(x, y, z, block.field_71990_ca, meta, 3);
  madeBlocks.add(new int[]{x, y, z});
  TestGame.ticks(1);
  }

/** adds the entity to the server world there, to be removed after the test */
protected Entity spawn(Entity e, double x, double y, double z)
  {
  e.func_70012_b(x, y, z, 0, 0);
  TestGame.server().func_72838_d(e);
  madeEntities.add(e);
  return e;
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

protected String lastChat()
  {
  return player.chatMessages.isEmpty() ? null : (String)player.chatMessages.get(player.chatMessages.size()-1);
  }
}
