package lanriren.catapult_mod.utility;

import static org.junit.Assert.*;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;

import org.junit.Test;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

/**
 * The inventory packets of vehicles and soldiers write an inventory to a stream and read it back;
 * saved inventories go through an NBT tag.
 */
public class InventoryHelperTest
{
private IInventory filled()
  {
  TileEntityChest chest = new TileEntityChest();
  chest.func_70299_a(0, new ItemStack(Block.field_71981_t, 12));
  ItemStack named = new ItemStack(Item.field_77669_D, 1, 3);
  named.field_77990_d = new NBTTagCompound();
  named.field_77990_d.func_74778_a("name", "pole");
  chest.func_70299_a(26, named);
  return chest;
  }

@Test
public void streamRoundTripKeepsSlotsCountsAndDamage()
  {
  ByteArrayDataOutput out = ByteStreams.newDataOutput();
  InventoryHelper.instance().writeInventoryToStream(filled(), out);
  ItemStack[] read = InventoryHelper.instance().readDataStream(ByteStreams.newDataInput(out.toByteArray()));
  assertEquals(27, read.length);
  assertEquals(Block.field_71981_t.field_71990_ca, read[0].field_77993_c);
  assertEquals(12, read[0].field_77994_a);
  assertEquals(3, read[26].func_77960_j());
  assertNull(read[1]);
  }

@Test
public void tagRoundTripKeepsItemTags()
  {
  NBTTagCompound tag = InventoryHelper.instance().getTagForInventory(filled());
  IInventory back = InventoryHelper.instance().writeToInventoryFromTag(new TileEntityChest(), tag);
  assertEquals("pole", back.func_70301_a(26).field_77990_d.func_74779_i("name"));
  assertEquals(12, back.func_70301_a(0).field_77994_a);
  }
}
