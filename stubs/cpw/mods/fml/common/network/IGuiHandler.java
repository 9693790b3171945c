// Stand-in for the host (FML for Minecraft 1.5.1): builds a mod's GUI objects, a Container on the server and a screen on the client.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
