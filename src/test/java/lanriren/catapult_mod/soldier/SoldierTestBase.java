package lanriren.catapult_mod.soldier;


import org.junit.After;
import org.junit.Before;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleRegistry;

/**
 * Set-up shared by the soldier tests: the player stands at x=3500 (this area's x range is
 * 3000-4000) with an empty inventory and no screen open; what the tests made there is removed after
 * each test.
 */
public abstract class SoldierTestBase
{
public static final double X = 3500.5D;
public static final double Y = 64.0D;
public static final double Z = 0.5D;

protected Minecraft mc;
protected EntityPlayerMP player;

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
  player = TestGame.serverPlayer();
  CatapultMod.soldierFollowTracker.removeEntryFor(player);
  TestGame.reset(X, Z, 0, 0);
  }

/** what the tests made in the soldiers' x range (3000-4000) is removed */
@After
public void removeMade()
  {
  mc.closeScreen();
  TestGame.clear(3000, 4000);
  CatapultMod.soldierFollowTracker.removeEntryFor(player);
  }

protected Dummy dummy(double dx, double dz)
  {
  return (Dummy)TestGame.spawn(new Dummy(TestGame.server()), X + dx, Y, Z + dz);
  }

protected SoldierCommandable soldier(double dx, double dz)
  {
  return (SoldierCommandable)TestGame.spawn(new SoldierCommandable(TestGame.server()), X + dx, Y, Z + dz);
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
  return (VehicleBase)TestGame.spawn(VehicleRegistry.instance().getVehicleForType(type, TestGame.server()), X + dx, Y, Z + dz);
  }
}
