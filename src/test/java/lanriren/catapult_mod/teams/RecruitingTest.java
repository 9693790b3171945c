/*
 * Tests the recruiting station tile entity, using TeamTestBase's X, Y, Z, player and rightClick.
 * openAndChooseSoldier places the station, opens its screen and presses button 0 for the soldier
 * recipe. feed moves stacks from the hotbar into the station, and recruits and count read the
 * results back from the server world and the station's input inventory. Tests cover a full
 * recruit, that only the recipe's amounts are used, an abort, and a station that resumes after its
 * chunk is saved and reloaded.
 */
package lanriren.catapult_mod.teams;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

import lanriren.catapult_mod.TestGame;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.crafting.TERecruiting;
import lanriren.catapult_mod.gui.GuiRecruiting;
import lanriren.catapult_mod.kingdom.soldier.SoldierCommandable;

/**
 * The recruiting station: choose a recruit, feed it, a soldier of the player's team comes out;
 * abort.
 */
public class RecruitingTest extends TeamTestBase
{
static final int SX = X;
static final int SZ = Z + 4;

/** the station placed, opened, and recipe 0 (a soldier: 4 bread, 2 iron) chosen */
protected TERecruiting openAndChooseSoldier()
  {
  TestGame.setBlock(SX, Y, SZ, CatModBlockLoader.BlockRecruiting, 0);
  // Right-clicking opens the station's screen, which must be up before button 0 can choose the
  // recipe.
  rightClick(SX, Y, SZ);
  assertTrue(mc.field_71462_r instanceof GuiRecruiting);
  mc.clickButton(0);
  TestGame.ticks(2);
  return (TERecruiting)TestGame.server().func_72796_p(SX, Y, SZ);
  }

/** the stacks put into the player's hotbar, then shift-clicked into the station's input slots */
protected void feed(ItemStack... stacks)
  {
  for(int i = 0; i < stacks.length; i++)
    {
    // Stack i goes into player inventory slot i, the hotbar.
    player.field_71071_by.func_70299_a(i, stacks[i]);
    }
  TestGame.ticks(1);
  for(int i = 0; i < stacks.length; i++)
    {
    // Container slot 43 + i addresses hotbar slot i here; click mode 1 shift-clicks it into the
    // station.
    mc.clickSlot(43 + i, 0, 1);
    }
  TestGame.ticks(1);
  }

protected List recruits()
  {
  // The search box reaches two blocks around the station and three up, where a new recruit is
  // expected.
  return TestGame.server().func_72872_a(SoldierCommandable.class, AxisAlignedBB.func_72330_a(SX - 2, Y, SZ - 2, SX + 3, Y + 3, SZ + 3));
  }

protected static int count(TERecruiting te, int itemId)
  {
  int n = 0;
  for(int i = 0; i < te.input.inventorySlots.length; i++)
    {
    ItemStack stack = te.input.inventorySlots[i];
    // Only stacks of the given id count; empty slots add nothing.
    n += stack != null && stack.field_77993_c == itemId ? stack.field_77994_a : 0;
    }
  return n;
  }

@Test
public void fedStationRecruitsASoldierOfThePlayersTeam()
  {
  TestGame.joinTeam(7);
  TERecruiting te = openAndChooseSoldier();
  assertTrue(te.isLocked());
  assertEquals(0, te.recipeNumber);
  feed(new ItemStack(Item.field_77684_U, 4), new ItemStack(Item.field_77703_o, 2));
  assertEquals(4, count(te, Item.field_77684_U.field_77779_bT));
  // After 60 ticks the client shows progress but no soldier exists yet; 80 more ticks complete the
  // recruit.
  TestGame.ticks(60);
  TERecruiting client = (TERecruiting)TestGame.client().func_72796_p(SX, Y, SZ);
  assertTrue(client.getTotalDoneForRender() > 0);
  assertTrue(recruits().isEmpty());
  TestGame.ticks(80);
  List list = recruits();
  assertEquals(1, list.size());
  SoldierCommandable soldier = (SoldierCommandable)list.get(0);
  // The recruit joins team 7, the player's team.
  assertEquals(7, soldier.getTeamNum());
  assertEquals(0, soldier.getAIStats().getClassNum());
  assertFalse(te.isLocked());
  // Both recipe items are used up exactly, since the fed amounts match the recipe.
  assertEquals(0, count(te, Item.field_77684_U.field_77779_bT) + count(te, Item.field_77703_o.field_77779_bT));
  assertFalse(client.isLocked());
  }

@Test
public void stationTakesOnlyWhatTheRecipeNeeds()
  {
  TERecruiting te = openAndChooseSoldier();
  // Extras beyond the recipe: 6 of the first item where 4 are needed, and 3 of a block the recipe
  // never asks for.
  feed(new ItemStack(Item.field_77684_U, 6), new ItemStack(Block.field_71979_v, 3), new ItemStack(Item.field_77703_o, 2));
  TestGame.ticks(140);
  assertEquals(1, recruits().size());
  // Without joining a team the player has none, and the recruit gets team -1.
  assertEquals(-1, ((SoldierCommandable)recruits().get(0)).getTeamNum());
  // Only 4 of the 6 were taken, so 2 remain, and the 3 blocks stay untouched.
  assertEquals(2, count(te, Item.field_77684_U.field_77779_bT));
  assertEquals(3, count(te, Block.field_71979_v.field_71990_ca));
  }

@Test
public void abortStopsTheRecruitAndKeepsTheRest()
  {
  TERecruiting te = openAndChooseSoldier();
  // Only the first ingredient is fed, so the recruit can never finish before the abort.
  feed(new ItemStack(Item.field_77684_U, 4));
  TestGame.ticks(30);
  mc.clickButton(1);
  TestGame.ticks(2);
  assertFalse(te.isLocked());
  assertNull(te.recipe);
  int left = count(te, Item.field_77684_U.field_77779_bT);
  // Some, but not all, of the 4 were used in 30 ticks, and abort hands none of them back.
  assertTrue(left > 0 && left < 4);
  feed(new ItemStack(Item.field_77703_o, 2));
  // With the recipe cleared, 200 ticks with all inputs present still recruit nobody and use
  // nothing.
  TestGame.ticks(200);
  assertTrue(recruits().isEmpty());
  assertEquals(left, count(te, Item.field_77684_U.field_77779_bT));
  assertEquals(2, count(te, Item.field_77703_o.field_77779_bT));
  assertFalse(((TERecruiting)TestGame.client().func_72796_p(SX, Y, SZ)).isLocked());
  }

@Test
public void stationSavedMidRecruitGoesOnAfterAReload() throws IOException
  {
  TERecruiting te = openAndChooseSoldier();
  feed(new ItemStack(Item.field_77684_U, 4), new ItemStack(Item.field_77703_o, 2));
  TestGame.ticks(50);
  mc.closeScreen();
  mc.field_71437_Z.saveWorlds();
  // SX >> 4 and SZ >> 4 turn block coordinates into the station's chunk coordinates.
  mc.field_71437_Z.reloadChunkTilesAndTickets(TestGame.server(), SX >> 4, SZ >> 4);
  TERecruiting back = (TERecruiting)TestGame.server().func_72796_p(SX, Y, SZ);
  // A different object shows the station really came back from the saved data.
  assertNotSame(te, back);
  assertTrue(back.isLocked());
  // Progress survives: the remaining count of the first item matches the count before saving.
  assertEquals(te.recipe.getRemainingCountForItemID(Item.field_77684_U.field_77779_bT, 0), back.recipe.getRemainingCountForItemID(Item.field_77684_U.field_77779_bT, 0));
  assertTrue(recruits().isEmpty());
  TestGame.ticks(100);
  assertEquals(1, recruits().size());
  assertFalse(back.isLocked());
  }
}
