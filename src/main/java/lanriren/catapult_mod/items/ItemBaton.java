/*
 * Single-stack item with three variants keyed by damage values 235, 236 and 237. Each value maps
 * to its own name, icon and rank (0, 1 or 2), and any other damage value falls back to the first
 * variant. On the server, using it while sneaking on an active or inactive team control block
 * clears the user's team status. All three variants are listed in the creative tab.
 */
package lanriren.catapult_mod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.CatModBlockLoader;

public class ItemBaton extends ItemComponentBase
  {
  public ItemBaton(int id)
    {
    super(id);
    this.func_77625_d(1);
    // Marks the item as having subtypes, so the damage value picks a variant instead of counting
    // wear.
    this.func_77664_n();
    }

  @Override
  public boolean func_77629_n_()//shouldRotateAroundWhenRendering
    {
    return false;
    }

  @Override
  public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int posX, int posY, int posZ, int side, float hitX, float hitY, float hitZ)
    {
    // On the client side the use reports success without doing anything; only the server changes
    // team status.
    if(world.field_72995_K)
      {
      return true;
      }
    // Only a sneaking player can clear team status; a normal use falls through and returns false.
    if(player.func_70093_af())
      {
      int id = world.func_72798_a(posX, posY, posZ);
      if(id==CatModBlockLoader.BlockTeamControl.field_71990_ca || id==CatModBlockLoader.BlockTeamControlInactive.field_71990_ca)
        {
        // Checks again that the held item is a baton before clearing.
        if(player.field_71071_by.func_70448_g()!=null && player.field_71071_by.func_70448_g().func_77973_b() instanceof ItemBaton)
          {
          CatapultMod.playerTracker.clearPlayerTeamStatus(player);
          return true;
          }
        }
      }
    return false;
    }
  
  @Override
  public boolean func_77644_a(ItemStack stack, EntityLiving target, EntityLiving attacker)
    {
    
    return super.func_77644_a(stack, target, attacker);
    }

  @Override
  public String func_77667_c(ItemStack stack)
    {
    switch(stack.func_77960_j())
      {
      case 235:
      return "baton1";
      case 236:
      return "baton2";
      case 237:
      return "baton3";
      default:
      return "baton1";
      }
    }

  /**
   * Index 0, 1 and 2 match damage 235, 236 and 237. The array holds nulls until func_94581_a
   * registers the icons.
   */
  Icon[] icons = new Icon[3];
  
  @Override
  public void func_94581_a(IconRegister iconRegister)
    {
    icons[0] = iconRegister.func_94245_a("baton1");
    icons[1] = iconRegister.func_94245_a("baton2");
    icons[2] = iconRegister.func_94245_a("baton3");
    }

  @Override
  public Icon func_77617_a(int damage)
    {
    switch(damage)
      {
      case 235:
      return icons[0];
      case 236:
      return icons[1];
      case 237:
      return icons[2];
      default:
      return icons[0];
      }
    }

  @SideOnly(Side.CLIENT)
  @Override
  public void func_77633_a(int itemId, CreativeTabs tab, List list)
    {
    list.add(new ItemStack(itemId, 1, 235));
    list.add(new ItemStack(itemId, 1, 236));
    list.add(new ItemStack(itemId, 1, 237));
    }

  /**
   * For example, damage 236 gives rank 1; any value outside 235 to 237 gives rank 0, the same as
   * 235.
   */
  public static int getRankFromDamage(int dmg)
    {
    if(dmg==235)
      {
      return 0;
      }
    if(dmg==236)
      {
      return 1;
      }
    if(dmg==237)
      {
      return 2;
      }
    return 0;
    }

  }
