// Stand-in for the host (Forge for Minecraft 1.5.1): events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

import net.minecraftforge.event.entity.EntityEvent;

public class PlayerEvent extends EntityEvent
{
public final EntityPlayer entityPlayer;

public PlayerEvent(EntityPlayer player)
  {
  super(player);
  this.entityPlayer = player;
  }
}
