/*
 * Drives a placed catapult with keys through clickVehicle and holdKey and checks that the server
 * vehicle and its client copy from TestGame.onClient agree. The tests cover mounting, moving,
 * turning, aiming, switching ammo and dismounting. One test sends a movement packet by hand with a
 * changed yaw to see how the server takes it.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet09MovementComplete;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * A player mounts a vehicle, drives it with the movement keys, aims it with the turret keys
 * and leaves it with the dismount key; the server (and the client's copy) follow.
 */
public class VehicleControlTest extends VehicleTestBase
{

@Test
public void mountRideAndDismountWithKeyM()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 2, Z + 30);
  clickVehicle(vehicle, false);
  EntityPlayerMP player = TestGame.serverPlayer();
  assertSame(vehicle, player.field_70154_o);
  // On the client the rider sits on the client copy, not on the server object.
  assertSame(TestGame.onClient(vehicle), mc.field_71439_g.field_70154_o);
  TestGame.ticks(3);
  // After 3 ticks of riding, the rider's z is within 2 blocks of the vehicle's.
  assertEquals(vehicle.field_70161_v, player.field_70161_v, 2.0D);
  // One tick of KEY_M is enough to dismount, and the rider is cleared on both sides.
  holdKey(Keyboard.KEY_M, 1);
  TestGame.ticks(2);
  assertNull(player.field_70154_o);
  assertNull(vehicle.field_70153_n);
  assertNull(mc.field_71439_g.field_70154_o);
  }

@Test
public void driveForwardAndTurnWithTheMovementKeys()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 6, Z + 30);
  clickVehicle(vehicle, false);
  double startX = vehicle.field_70165_t, startZ = vehicle.field_70161_v;
  // The forward binding is held for 20 ticks, then 60 more ticks pass, and the vehicle must have
  // gone more than a block.
  holdKey(mc.field_71474_y.field_74351_w.field_74512_d, 20);
  TestGame.ticks(60);
  VehicleBase copy = (VehicleBase)TestGame.onClient(vehicle);
  double moved = Math.hypot(vehicle.field_70165_t - startX, vehicle.field_70161_v - startZ);
  assertTrue("moved " + moved, moved > 1.0D);
  // The client copy ends within 0.01 of the server position.
  assertEquals(copy.field_70165_t, vehicle.field_70165_t, 0.01D);
  assertEquals(copy.field_70161_v, vehicle.field_70161_v, 0.01D);
  assertEquals(0, vehicle.forwardMotionDirection);
  float yaw = vehicle.field_70177_z;
  // A second binding held for 10 ticks turns the yaw up by more than 2 degrees, and the copy
  // follows within half a degree.
  holdKey(mc.field_71474_y.field_74366_z.field_74512_d, 10);
  TestGame.ticks(10);
  assertTrue("yaw " + yaw + " -> " + vehicle.field_70177_z, vehicle.field_70177_z - yaw > 2f);
  assertEquals(copy.field_70177_z, vehicle.field_70177_z, 0.5f);
  }

/** the server takes a position's yaw within a turn of the vehicle's, however large the yaw sent */
@Test(timeout = 20000)
public void positionPacketYawIsTakenWithinATurnEvenWhenHuge()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 14, Z + 30);
  float[] sent = {725f, 1.0E10f};
  // Worked case: 725 is taken as 365, that is 725 - 360 with one turn removed; 1.0E10 must come
  // out as its own float remainder mod 360.
  float[] taken = {365f, 1.0E10f % 360f};
  for(int i = 0; i < sent.length; i++)
    {
    Packet09MovementComplete pkt = new Packet09MovementComplete();
    // The packet is filled from the vehicle's current state, so the overwritten yaw is its only
    // difference from the vehicle.
    pkt.setDataToWrite(vehicle);
    pkt.yaw = sent[i];
    // The packet is sent as the client would send it, and one tick lets the server apply it.
    CatapultMod.proxy.sendPacketToServer(pkt);
    TestGame.ticks(1);
    assertEquals(taken[i], vehicle.field_70177_z, 0.01f);
    }
  }

@Test
public void aimKeysTurnPitchAndPowerAndCycleAmmoOnTheServer()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X + 10, Z + 30);
  clickVehicle(vehicle, false);
  float yaw = vehicle.aimYaw, pitch = vehicle.aimPitch;
  int power = vehicle.getAimPower();
  // Holding J for 10 ticks lowers aimYaw by 10, K for 5 ticks lowers aimPitch by 5, and Y for 5
  // ticks raises power by 5: one step per tick, within the tolerances below.
  holdKey(Keyboard.KEY_J, 10);
  holdKey(Keyboard.KEY_K, 5);
  holdKey(Keyboard.KEY_Y, 5);
  TestGame.ticks(20);
  assertEquals(yaw - 10f, vehicle.aimYaw, 1.01f);
  assertEquals(pitch - 5f, vehicle.aimPitch, 1.01f);
  assertEquals(power + 5, vehicle.getAimPower(), 1);
  VehicleBase copy = (VehicleBase)TestGame.onClient(vehicle);
  assertEquals(copy.aimYaw, vehicle.aimYaw, 0.01f);
  assertEquals(copy.aimPitch, vehicle.aimPitch, 0.01f);
  assertEquals(copy.getAimPower(), vehicle.getAimPower());
  int type = vehicle.fireType;
  holdKey(Keyboard.KEY_O, 1);
  TestGame.ticks(2);
  // O moves fireType to the next ammo entry and wraps around; with 3 entries, type 2 goes to 0.
  assertEquals((type + 1) % vehicle.getAmmoEntrySize(), vehicle.fireType);
  }
}
