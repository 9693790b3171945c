/*
 * Hurts, repairs and destroys vehicles placed near x 2750, through client clicks or a direct
 * damage call. Health is checked on the server and on the client copy. dropped counts what a
 * destroyed cart leaves on the ground.
 */
package lanriren.catapult_mod.vehicle;

import static org.junit.Assert.*;

import java.util.List;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.crafting.InventoryStorage;
import lanriren.catapult_mod.items.CatModItemLoader;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;

/**
 * A vehicle hurt, repaired with a repair kit and destroyed (x 2700-2800).
 */
public class VehicleDamageTest extends VehicleTestBase
{
static final int X2 = 2750;

@Before
public void movePlayer()
  {
  TestGame.stand(X2 + 0.5D, Z + 0.5D, 0f, 0f);
  }

/** how many of the item (id and damage) lie on the ground within 3 blocks of the vehicle */
int dropped(VehicleBase vehicle, ItemStack kind)
  {
  List items = TestGame.near(EntityItem.class, vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v, 3.0D);
  // Matches items by id and damage value; a single chest stack of 6 is expected to count as 6.
  return TestGame.count(items, kind.field_77993_c, kind.func_77960_j());
  }

@Test
public void hitsLowerTheHealthAKitRepairsItAndClientsSeeBoth()
  {
  VehicleBase vehicle = placeVehicle(CatModItemLoader.ItemCatapult, 0, X2, Z + 4);
  // The player stands 1.5 blocks from the vehicle, pitched 30 degrees down toward it.
  TestGame.stand(X2 + 0.5D, Z + 2.5D, 0f, 30f);
  for(int i = 0; i < 5; i++)
    {
    mc.leftClickEntity(TestGame.onClient(vehicle));
    TestGame.ticks(1);
    }
  // Five hits take the vehicle from 100 to 95, one point each, and the client copy shows the same.
  assertEquals(95f, vehicle.getVehicleHealth(), 0.001f);
  assertEquals(95f, ((VehicleBase)TestGame.onClient(vehicle)).getVehicleHealth(), 0.001f);
  ItemStack kits = CatModItemLoader.stackRepairBundleMQ.func_77946_l();
  kits.field_77994_a = 2;
  TestGame.hold(kits);
  mc.rightClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(2);
  // One kit restores 3 points (95 to 98) and uses up one of the two kits.
  assertEquals(98f, vehicle.getVehicleHealth(), 0.001f);
  assertEquals(98f, ((VehicleBase)TestGame.onClient(vehicle)).getVehicleHealth(), 0.001f);
  assertEquals(1, TestGame.serverPlayer().func_71045_bC().field_77994_a);
  // at full health a kit does nothing and is kept
  mc.rightClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(1);
  mc.rightClickEntity(TestGame.onClient(vehicle));
  TestGame.ticks(2);
  // The second kit takes health from 98 to 100, stopping at 100 rather than 101, and leaves the
  // hand empty.
  assertEquals(100f, vehicle.getVehicleHealth(), 0.001f);
  assertNull(TestGame.serverPlayer().func_71045_bC());
  }

@Test
public void destroyedChestCartDropsItsPartsInventoryAndChests()
  {
  VehicleChestCart cart = (VehicleChestCart)placeVehicle(CatModItemLoader.ItemChestCart, 0, X2 + 6, Z + 4);
  ((InventoryStorage)cart.chests.get(1)).func_70299_a(10, new ItemStack(Item.field_77703_o, 6));
  cart.inventory.func_70299_a(9, CatModItemLoader.stackArmorIron1.func_77946_l());
  TestGame.ticks(1);
  // 500 is far above the 100 health seen above, so the cart is destroyed.
  cart.func_70097_a(DamageSource.field_76378_k, 500);
  TestGame.ticks(2);
  assertTrue(cart.field_70128_L);
  assertNull(TestGame.onClient(cart));
  // The drops are the cart's parts (3 of the block and 2 of the item), the 6 from the chest and
  // the armor piece from slot 9.
  assertEquals(3, dropped(cart, new ItemStack(Block.field_71988_x)));
  assertEquals(2, dropped(cart, new ItemStack(Item.field_77669_D)));
  assertEquals(6, dropped(cart, new ItemStack(Item.field_77703_o)));
  assertEquals(1, dropped(cart, CatModItemLoader.stackArmorIron1));
  }
}
