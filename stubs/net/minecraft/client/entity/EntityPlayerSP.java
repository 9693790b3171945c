// Stands in for the host: Minecraft 1.5.1 EntityPlayerSP, the player of the local client.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{

/** mc */
public Minecraft field_71159_c;

public EntityPlayerSP(Minecraft mc, World world, String username)
  {
  super(world, username);
  this.field_71159_c = mc;
  }

/**
 * closeScreen: closes the open screen (a container screen tells its container) and returns to
 * the player's own inventory container
 */
public void func_71053_j()
  {
  this.field_71159_c.func_71373_a(null);
  this.field_71070_bA = this.field_71069_bz;
  }

}
