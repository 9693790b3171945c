// Stand-in for the host (Minecraft 1.5.1): the server's copy of a player.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetServerHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting
{
public MinecraftServer field_71133_b;
/** playerNetServerHandler: the server end of this player's connection (set when the player logs in) */
public NetServerHandler field_71135_a;
/** the window id of the last container opened for this player */
public int field_71139_cq;

public EntityPlayerMP(MinecraftServer server, World world, String username)
  {
  super(world, username);
  this.field_71133_b = server;
  this.field_70129_M = 0.0F;
  }

public float func_70047_e()
  {
  return 1.62F;
  }

/**
 * onUpdate: the player's tick, then the slots of its inventory and open container that changed are sent
 * to its client
 */
public void func_70071_h_()
  {
  super.func_70071_h_();
  this.field_71069_bz.func_75142_b();
  if (this.field_71070_bA != this.field_71069_bz)
    {
    this.field_71070_bA.func_75142_b();
    }
  }

/** closeScreen: the client is told to close its window, then the open container closes */
public void func_71053_j()
  {
  if (this.field_71135_a != null)
    {
    this.field_71135_a.sendToClient(new Runnable()
      {
      public void run()
        {
        EntityPlayerMP.this.field_71135_a.client().handleCloseWindow();
        }
      });
    }
  this.closeContainer();
  }

/** closeInventory (func_71128_l): the open container closes, without telling the client */
public void closeContainer()
  {
  super.func_71053_j();
  }

/** sendContainerAndContentsToPlayer: every slot of the container to the client */
public void func_71110_a(Container container, List stacks)
  {
  for (int i = 0; i < stacks.size(); i++)
    {
    this.func_71111_a(container, i, (ItemStack)stacks.get(i));
    }
  }

/** sendSlotContents: one slot of the container (by its window id) to the client */
public void func_71111_a(Container container, final int slot, ItemStack stack)
  {
  if (this.field_71135_a == null)
    {
    return;
    }
  final int windowId = container.field_75152_c;
  final ItemStack copy = ItemStack.func_77944_b(stack);
  this.field_71135_a.sendToClient(new Runnable()
    {
    public void run()
      {
      EntityPlayerMP.this.field_71135_a.client().handleSetSlot(windowId, slot, copy);
      }
    });
  }

/** incrementWindowID */
public void func_71117_bO()
  {
  this.field_71139_cq = this.field_71139_cq % 100 + 1;
  }
}
