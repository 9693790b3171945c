// Stand-in for the host (Forge for Minecraft 1.5.1): posted when a player's item is used up.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerDestroyItemEvent extends PlayerEvent
{
public final ItemStack original;

public PlayerDestroyItemEvent(EntityPlayer player, ItemStack original)
  {
  super(player);
  this.original = original;
  }
}
