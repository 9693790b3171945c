// Stand-in for the host (Minecraft 1.5.1): an item type; items[256 + id] holds it (ids 0-255 are blocks).
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item
{
public static Item[] field_77698_e = new Item[32000];
/**
 * A plain Item in this stub, so right-click returns the stack unchanged; the game's bow is its own
 * class that draws with the bow use action and fires arrows.
 */
public static Item field_77707_k = new Item(5).func_77664_n().func_77655_b("bow").func_77625_d(1).func_77656_e(384);
public static Item field_77704_l = new Item(6).func_77655_b("arrow");
public static Item field_77702_n = new Item(8).func_77655_b("diamond");
public static Item field_77703_o = new Item(9).func_77655_b("ingotIron");
/**
 * A plain Item here, so it deals 1 damage and digs nothing faster; the game's stone axe is a tool
 * class that speeds up chopping wood.
 */
public static Item field_77719_y = new Item(19).func_77664_n().func_77655_b("hatchetStone").func_77625_d(1).func_77656_e(131);
public static Item field_77669_D = new Item(24).func_77664_n().func_77655_b("stick");
public static Item field_77684_U = new ItemFood(41, 5, 0.6F, false).func_77655_b("bread");
public static Item field_77770_aF = new Item(78).func_77655_b("leather");
public static Item field_77759_aK = new Item(83).func_77655_b("paper");
public static Item field_77815_bC = new ItemMonsterPlacer(127).func_77655_b("monsterPlacer");
/**
 * No subtypes here; the game's coal item has them, with damage 1 as charcoal.
 */
public static Item field_77705_m = new Item(7).func_77655_b("coal");
public static Item field_77717_p = new Item(10).func_77655_b("ingotGold");
public static Item field_77683_K = new Item(31).func_77655_b("string");
public static Item field_77676_L = new Item(32).func_77655_b("feather");
public static Item field_77677_M = new Item(33).func_77655_b("sulphur");
public static Item field_77804_ap = new Item(62).func_77655_b("flint");
/**
 * Using it on a block does nothing here; in the game it places redstone wire.
 */
public static Item field_77767_aC = new Item(75).func_77655_b("redstone");

public final int field_77779_bT;
protected int field_77777_bU = 64;
private int field_77699_b = 0;
protected boolean field_77789_bW = false;
protected boolean field_77787_bX = false;
private Item field_77700_c = null;
private CreativeTabs field_77701_a = null;
private String field_77774_bZ;
protected Icon field_77791_bV;

/** the id is shifted by 256 */
public Item(int id)
  {
  this.field_77779_bT = 256 + id;
  if (field_77698_e[256 + id] != null)
    {
    System.out.println("CONFLICT @ " + id);
    }
  field_77698_e[256 + id] = this;
  }

public Item func_77625_d(int size)
  {
  this.field_77777_bU = size;
  return this;
  }

public int func_77639_j()
  {
  return this.field_77777_bU;
  }

public Item func_77656_e(int damage)
  {
  this.field_77699_b = damage;
  return this;
  }

public int func_77612_l()
  {
  return this.field_77699_b;
  }

public Item func_77627_a(boolean subtypes)
  {
  this.field_77787_bX = subtypes;
  return this;
  }

public boolean func_77614_k()
  {
  return this.field_77787_bX;
  }

public Item func_77664_n()
  {
  this.field_77789_bW = true;
  return this;
  }

public boolean func_77629_n_()
  {
  return false;
  }

public Item func_77637_a(CreativeTabs tab)
  {
  this.field_77701_a = tab;
  return this;
  }

public CreativeTabs func_77640_w()
  {
  return this.field_77701_a;
  }

public Item func_77655_b(String name)
  {
  this.field_77774_bZ = name;
  return this;
  }

public String func_77658_a()
  {
  return "item." + this.field_77774_bZ;
  }

/** Forge: whether an anvil or crafting may repair this item */
public boolean canRepair = true;

/** Forge: marks the item as not repairable */
public Item setNoRepair()
  {
  this.canRepair = false;
  return this;
  }

public String func_77667_c(ItemStack stack)
  {
  return "item." + this.field_77774_bZ;
  }

public Item func_77668_q()
  {
  return this.field_77700_c;
  }

public boolean func_77634_r()
  {
  return this.field_77700_c != null;
  }

/** doesContainerItemLeaveCraftingGrid */
public boolean func_77630_h(ItemStack stack)
  {
  return true;
  }

/** Forge: the stack left in the grid when this is used in crafting */
public ItemStack getContainerItemStack(ItemStack stack)
  {
  return this.func_77634_r() ? new ItemStack(this.func_77668_q()) : null;
  }

/** onItemUse: right-click on a block with the item */
public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  return false;
  }

/** onItemRightClick: right-click in the air (and after a block click that did nothing) */
public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
  return stack;
  }

public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
  {
  }

public int func_77626_a(ItemStack stack)
  {
  return 0;
  }

public EnumAction func_77661_b(ItemStack stack)
  {
  return EnumAction.none;
  }

/** getDamageVsEntity */
public int func_77649_a(Entity target)
  {
  return 1;
  }

/** hitEntity: the item was used to hit the target */
public boolean func_77644_a(ItemStack stack, EntityLiving target, EntityLiving attacker)
  {
  return false;
  }

/** itemInteractionForEntity */
public boolean func_77646_a(ItemStack stack, EntityLiving target)
  {
  return false;
  }

/** Forge: left-click on an entity; true cancels the attack */
public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
  {
  return false;
  }

/** onCreated: crafted or smelted */
public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
  {
  }

public void func_77633_a(int id, CreativeTabs tab, List list)
  {
  list.add(new ItemStack(id, 1, 0));
  }

public void func_94581_a(IconRegister register)
  {
  this.field_77791_bV = register.func_94245_a(this.field_77774_bZ);
  }

public Icon func_77617_a(int damage)
  {
  return this.field_77791_bV;
  }
}
