// Stand-in for the host (Minecraft 1.5.1): a player: inventory, containers, abilities, chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StringTranslate;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

/**
 * A player with an inventory, its own container and a possibly open one, abilities and a chat log,
 * whose entity clicks, block use, dropping and saving keep the game's order of hooks in reduced
 * form.
 */
public class EntityPlayer extends EntityLiving implements cpw.mods.fml.common.network.Player
{
public InventoryPlayer field_71071_by = new InventoryPlayer(this);
public Container field_71069_bz;
public Container field_71070_bA;
public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
public String field_71092_bJ;
/** every chat line this player received, translated, oldest first (the stand-in shows no chat) */
public List chatMessages = new ArrayList();

public EntityPlayer(World world, String username)
  {
  super(world);
  this.field_71092_bJ = username;
  this.field_71069_bz = new ContainerPlayer(this.field_71071_by, !world.field_72995_K, this);
  this.field_71070_bA = this.field_71069_bz;
  this.field_70129_M = 1.62F;
  }

public int func_70667_aM()
  {
  return 20;
  }

public String func_70023_ak()
  {
  return this.field_71092_bJ;
  }

public float func_70047_e()
  {
  return 0.12F;
  }

public double func_70033_W()
  {
  return this.field_70129_M - 0.5F;
  }

public void func_70071_h_()
  {
  super.func_70071_h_();
  if (!this.field_70170_p.field_72995_K && this.hasOtherContainerOpen() && !this.field_71070_bA.func_75145_c(this))
    {
    this.func_71053_j();
    }
  }

private boolean hasOtherContainerOpen()
  {
  return this.field_71070_bA != null && this.field_71070_bA != this.field_71069_bz;
  }

public ItemStack func_70694_bm()
  {
  return this.field_71071_by.func_70448_g();
  }

public ItemStack func_71045_bC()
  {
  return this.field_71071_by.func_70448_g();
  }

/** addChatMessage: the line is a translation key or plain text */
public void func_71035_c(String message)
  {
  this.chatMessages.add(StringTranslate.func_74808_a().func_74805_b(message));
  }

/** closeScreen: closes the open container and goes back to the player's own */
public void func_71053_j()
  {
  if (this.field_71070_bA != null && this.field_71070_bA != this.field_71069_bz)
    {
    this.field_71070_bA.func_75134_a(this);
    }
  this.field_71070_bA = this.field_71069_bz;
  }

public boolean func_70097_a(DamageSource source, int amount)
  {
  // The game also scales damage from mobs by difficulty and wakes a sleeping player; this stub
  // checks only invulnerability.
  if (this.field_71075_bZ.field_75102_a && !source.func_76357_e())
    {
    return false;
    }
  return super.func_70097_a(source, amount);
  }

public void func_70645_a(DamageSource source)
  {
  super.func_70645_a(source);
  this.func_70105_a(0.2F, 0.2F);
  // Inventory is dropped even when the keepInventory game rule is on, unlike the game.
  if (!this.field_70170_p.field_72995_K)
    {
    this.field_71071_by.func_70436_m();
    }
  }

public void func_70106_y()
  {
  super.func_70106_y();
  this.field_71069_bz.func_75134_a(this);
  if (this.field_71070_bA != null)
    {
    this.field_71070_bA.func_75134_a(this);
    }
  }

/** interactWith: right-click on an entity: the Forge event (may cancel), the entity's interact, then the held item's */
public boolean func_70998_m(Entity target)
  {
  if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target)))
    {
    return false;
    }
  if (target.func_70085_c(this))
    {
    return true;
    }
  ItemStack held = this.func_71045_bC();
  if (held != null && target instanceof EntityLiving)
    {
    if (this.field_71075_bZ.field_75098_d)
      {
      held = held.func_77946_l();
      }
    if (held.func_77947_a((EntityLiving)target))
      {
      if (held.field_77994_a <= 0 && !this.field_71075_bZ.field_75098_d)
        {
        this.func_71028_bD();
        }
      return true;
      }
    }
  return false;
  }

/** attackTargetEntityWithCurrentItem: left-click on an entity: the Forge event (may cancel), the held item's onLeftClickEntity (may cancel), then the hit */
public void func_71059_n(Entity target)
  {
  if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
    {
    return;
    }
  ItemStack held = this.func_71045_bC();
  if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target))
    {
    return;
    }
  if (!target.func_70075_an())
    {
    return;
    }
  // No critical hits, enchantment or potion bonus, knockback or exhaustion are applied, unlike the
  // game.
  int damage = held == null ? 1 : held.func_77971_a(target);
  if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && held != null && target instanceof EntityLiving)
    {
    held.func_77961_a((EntityLiving)target, this);
    if (held.field_77994_a <= 0)
      {
      this.func_71028_bD();
      }
    }
  }

/**
 * right-click with the held item on a block face, as the game does on either side: the block's
 * onBlockActivated (unless sneaking with an item), else the item's onItemUse; false if neither acted
 */
public boolean useOnBlock(int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  ItemStack stack = this.func_71045_bC();
  if (!this.func_70093_af() || stack == null)
    {
    // Forge's game posts a PlayerInteractEvent and calls the item's onItemUseFirst before this;
    // neither happens here.
    Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(x, y, z)];
    if (block != null && block.func_71903_a(this.field_70170_p, x, y, z, this, side, hitX, hitY, hitZ))
      {
      return true;
      }
    }
  if (stack == null)
    {
    return false;
    }
  boolean used = stack.func_77943_a(this, this.field_70170_p, x, y, z, side, hitX, hitY, hitZ);
  if (stack.field_77994_a <= 0)
    {
    this.func_71028_bD();
    }
  return used;
  }

/** right-click with the held item in the air: its onItemRightClick; the stack it gives back replaces the held one */
public void useInAir()
  {
  ItemStack stack = this.func_71045_bC();
  if (stack == null)
    {
    return;
    }
  int size = stack.field_77994_a;
  ItemStack result = stack.func_77957_a(this.field_70170_p, this);
  if (result != stack || result != null && result.field_77994_a != size)
    {
    this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = result;
    if (result != null && result.field_77994_a <= 0)
      {
      this.func_71028_bD();
      }
    }
  }

/** destroyCurrentEquippedItem */
public void func_71028_bD()
  {
  ItemStack held = this.func_71045_bC();
  this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, null);
  MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this, held));
  }

/** dropPlayerItem */
public EntityItem func_71021_b(ItemStack stack)
  {
  return this.func_71019_a(stack, false);
  }

/** dropPlayerItemWithRandomChoice: thrown forward from the eyes, or scattered around when randomly */
public EntityItem func_71019_a(ItemStack stack, boolean randomly)
  {
  if (stack == null)
    {
    return null;
    }
  // The game adds a small random spread to a forward throw; here the direction comes only from yaw
  // and pitch.
  EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.30000001192092896D + this.func_70047_e(), this.field_70161_v, stack);
  item.field_70293_c = 40;
  if (randomly)
    {
    float speed = this.field_70146_Z.nextFloat() * 0.5F;
    float angle = this.field_70146_Z.nextFloat() * (float)Math.PI * 2.0F;
    item.field_70159_w = -MathHelper.func_76126_a(angle) * speed;
    item.field_70179_y = MathHelper.func_76134_b(angle) * speed;
    item.field_70181_x = 0.20000000298023224D;
    }
  else
    {
    float speed = 0.3F;
    float yaw = this.field_70177_z / 180.0F * (float)Math.PI;
    float pitch = this.field_70125_A / 180.0F * (float)Math.PI;
    item.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * speed;
    item.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * speed;
    item.field_70181_x = -MathHelper.func_76126_a(pitch) * speed + 0.1F;
    }
  this.field_70170_p.func_72838_d(item);
  return item;
  }

public void func_70014_b(NBTTagCompound tag)
  {
  super.func_70014_b(tag);
  // The game also saves experience, score, food and sleep state.
  tag.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
  tag.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
  this.field_71075_bZ.func_75091_a(tag);
  }

public void func_70037_a(NBTTagCompound tag)
  {
  super.func_70037_a(tag);
  this.field_71071_by.func_70443_b(tag.func_74761_m("Inventory"));
  this.field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
  this.field_71075_bZ.func_75095_b(tag);
  }
}
