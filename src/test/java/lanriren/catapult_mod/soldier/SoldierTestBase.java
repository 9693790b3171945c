package lanriren.catapult_mod.soldier;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleRegistry;

/**
 * Set-up shared by the soldier tests: the player stands at x=3500 (this area's x range is
 * 3000-4000) with an empty inventory and no screen open; entities made through spawn() are removed
 * after each test.
 */
public abstract class SoldierTestBase
{
public static final double X = 3500.5D;
public static final double Y = 64.0D;
public static final double Z = 0.5D;

protected Minecraft mc;
protected EntityPlayerMP player;
protected List made = new ArrayList();

static
  {
  // the host's zombie, as the vanilla game registers it: a creature the clients also see
  if(!EntityList.field_75625_b.containsKey("Zombie"))
    {
    EntityList.func_75618_a(Dummy.class, "Zombie", 54);
    }
  }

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
  CatapultMod.soldierFollowTracker.removeEntryFor(player);
  leaveTeams();
  moveTo(X, Y, Z, 0, 0);
  TestGame.ticks(2);
  }

@After
public void removeMade()
  {
  mc.closeScreen();
  for(int i = 0; i < made.size(); i++)
    {
    ((Entity)made.get(i)).func_70106_y();
    }
  made.clear();
  CatapultMod.soldierFollowTracker.removeEntryFor(player);
  player.func_70606_j(player.func_70667_aM());
  leaveTeams();
  TestGame.ticks(2);
  }

/** puts the player on the team, on both sides, as the team screen does */
protected void joinTeam(int num)
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("num", num);
  tag.func_74768_a("len", 1);
  tag.func_74778_a("name0", player.func_70023_ak());
  CatapultMod.serverTeamTracker.updateSingleEntryFromTag(tag);
  CatapultMod.clientStatsTracker.teamData.updateSingleEntryFromTag(tag);
  }

protected void leaveTeams()
  {
  CatapultMod.serverTeamTracker.removePlayer(TestGame.server(), player.func_70023_ak());
  CatapultMod.clientStatsTracker.teamData.removePlayer(TestGame.client(), player.func_70023_ak());
  }

/** puts the (client) player's feet there; it reaches the server at the next tick */
protected void moveTo(double x, double y, double z, float yaw, float pitch)
  {
  TestGame.clientPlayer().func_70080_a(x, y + TestGame.clientPlayer().field_70129_M, z, yaw, pitch);
  }

/** adds the entity to the server world there, to be removed after the test */
protected Entity spawn(Entity e, double x, double y, double z)
  {
  e.func_70012_b(x, y, z, 0, 0);
  TestGame.server().func_72838_d(e);
  made.add(e);
  return e;
  }

protected Dummy dummy(double dx, double dz)
  {
  return (Dummy)spawn(new Dummy(TestGame.server()), X + dx, Y, Z + dz);
  }

protected SoldierCommandable soldier(double dx, double dz)
  {
  return (SoldierCommandable)spawn(new SoldierCommandable(TestGame.server()), X + dx, Y, Z + dz);
  }

/** a soldier that starts no fight of its own */
protected SoldierCommandable passive(double dx, double dz)
  {
  SoldierCommandable s = soldier(dx, dz);
  s.getAIStats().setHostileStatus(2);
  return s;
  }

protected VehicleBase vehicle(int type, double dx, double dz)
  {
  return (VehicleBase)spawn(VehicleRegistry.instance().getVehicleForType(type, TestGame.server()), X + dx, Y, Z + dz);
  }

/** the client copy of a server entity */
protected static Entity onClient(Entity e)
  {
  return TestGame.client().func_73045_a(e.field_70157_k);
  }

/** the stack, put in the server player's hand (it reaches the client after a tick) */
protected void hold(ItemStack stack)
  {
  player.field_71071_by.func_70299_a(0, stack);
  }

protected String lastChat()
  {
  List chat = player.chatMessages;
  return chat.isEmpty() ? null : (String)chat.get(chat.size()-1);
  }
}
