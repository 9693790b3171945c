// Stand-in for the host (FML for Minecraft 1.5.1): told of server players logging in and out, respawning and changing dimension.
package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerTracker
{
public void onPlayerLogin(EntityPlayer player);

public void onPlayerLogout(EntityPlayer player);

public void onPlayerChangedDimension(EntityPlayer player);

public void onPlayerRespawn(EntityPlayer player);
}
