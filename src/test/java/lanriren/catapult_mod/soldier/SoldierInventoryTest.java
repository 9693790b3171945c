/*
 * Opens a soldier's inventory screen by a sneaking right-click and moves items by container slot
 * clicks. It then checks the soldier's tool slots and storage on the server and, for storage, on
 * the client. The soldier has 22 slots before the player's 27, so slot 49 is the first hotbar
 * slot; 49, 50 and 51 are hotbar slots 0, 1 and 2, where each test puts its items.
 */
package lanriren.catapult_mod.soldier;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.gui.GuiSoldierInventory;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;
import lanriren.catapult_mod.kingdom.soldier.inventory.ContainerSoldier;

/**
 * The soldier inventory, opened by a sneaking right-click, slots 0-17 storage, 18 weapon,
 * 19 ammo, 20 shield, 21 tool, then the player's 27 + 9.
 */
public class SoldierInventoryTest extends SoldierTestBase
{

/**
 * The class number is set before opening because the tool slot takes different items per class, as
 * the medic case shows.
 */
private SoldierCommandable openInventory(int classNum)
  {
  SoldierCommandable s = passive(2, 0);
  s.getAIStats().setClassNum(classNum);
  TestGame.ticks(2);
  // The true argument makes the right-click a sneaking one, which opens the inventory.
  TestGame.rightClick(s, true);
  return s;
  }

@Test
public void equipWeaponAmmoAndStoreByClicks()
  {
  player.field_71071_by.func_70299_a(0, new ItemStack(CatModItemLoader.ItemHandCannon));
  ItemStack shots = CatModItemLoader.stackAmmoHandCannonShot.func_77946_l();
  shots.field_77994_a = 5;
  player.field_71071_by.func_70299_a(1, shots);
  player.field_71071_by.func_70299_a(2, new ItemStack(Block.field_71981_t, 10));
  SoldierBase s = openInventory(0);
  assertTrue(mc.field_71462_r instanceof GuiSoldierInventory);
  assertTrue(player.field_71070_bA instanceof ContainerSoldier);
  mc.runFrame(0f);
  // Picks the cannon up from hotbar slot 0 and drops it in weapon slot 18.
  mc.clickSlot(49, 0, 0);
  mc.clickSlot(18, 0, 0);
  // The five shots go onto ammo slot 19, which keeps just one; the other four stay on the cursor
  // and go back to hotbar slot 1.
  mc.clickSlot(50, 0, 0);
  mc.clickSlot(19, 0, 0);
  mc.clickSlot(50, 0, 0);
  // With last argument 1, the ten stone are expected to move whole into the first storage slot.
  mc.clickSlot(51, 0, 1);
  TestGame.ticks(2);
  // toolSlots index 0 is the weapon slot and index 1 the ammo slot.
  assertEquals(CatModItemLoader.ItemHandCannon.field_77779_bT, s.inventory.toolSlots.func_70301_a(0).field_77993_c);
  assertEquals(1, s.inventory.toolSlots.func_70301_a(1).field_77994_a);
  assertEquals(4, player.field_71071_by.func_70301_a(1).field_77994_a);
  assertEquals(10, s.inventory.storage.func_70301_a(0).field_77994_a);
  assertTrue(s.inventory.helper.isAmmoForWeapon());
  assertEquals(10, ((SoldierBase)TestGame.onClient(s)).inventory.storage.func_70301_a(0).field_77994_a);
  }

@Test
public void slotsRefuseWhatDoesNotFit()
  {
  player.field_71071_by.func_70299_a(0, new ItemStack(Block.field_71981_t, 1));
  player.field_71071_by.func_70299_a(1, CatModItemLoader.stackBandageLQ.func_77946_l());
  SoldierBase s = openInventory(0);
  // The weapon and ammo slots refuse the stone, which goes back to slot 49; a class 0 soldier's
  // tool slot 21 refuses the bandage, which goes back to slot 50.
  mc.clickSlot(49, 0, 0);
  mc.clickSlot(18, 0, 0);
  mc.clickSlot(19, 0, 0);
  mc.clickSlot(49, 0, 0);
  mc.clickSlot(50, 0, 0);
  mc.clickSlot(21, 0, 0);
  mc.clickSlot(50, 0, 0);
  TestGame.ticks(2);
  // Tool slots 0-3 match container slots 18-21, and all four must still be empty.
  for(int i = 0; i < 4; i++)
    {
    assertNull(s.inventory.toolSlots.func_70301_a(i));
    }
  mc.closeScreen();
  TestGame.ticks(1);
  // A class 2 soldier takes the same bandage into tool slot 21, index 3.
  SoldierBase medic = openInventory(2);
  mc.clickSlot(50, 0, 0);
  mc.clickSlot(21, 0, 0);
  TestGame.ticks(2);
  assertEquals(CatModItemLoader.stackBandageLQ.func_77960_j(), medic.inventory.toolSlots.func_70301_a(3).func_77960_j());
  }
}
