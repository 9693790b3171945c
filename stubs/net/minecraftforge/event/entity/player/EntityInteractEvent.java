// Stand-in for the host (Forge for Minecraft 1.5.1): posted before a player right-clicks an entity; cancelling stops the interaction.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import net.minecraftforge.event.Cancelable;

@Cancelable
public class EntityInteractEvent extends PlayerEvent
{
public final Entity target;

public EntityInteractEvent(EntityPlayer player, Entity target)
  {
  super(player);
  this.target = target;
  }
}
