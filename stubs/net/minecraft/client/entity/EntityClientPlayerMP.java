// Stands in for the host: Minecraft 1.5.1 EntityClientPlayerMP, the client's player in a client world; the stand-in's run-time links it to the server.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP
{

/** sendQueue: the connection to the server (set at login) */
public NetClientHandler sendQueue;

public EntityClientPlayerMP(Minecraft mc, World world, String username)
  {
  super(mc, world, username);
  }

/**
 * closeScreen: the server is told (Packet101CloseWindow) so its container closes too, then the screen
 * closes here
 */
public void func_71053_j()
  {
  if(this.sendQueue != null)
    {
    final int windowId = this.field_71070_bA.field_75152_c;
    final NetClientHandler queue = this.sendQueue;
    queue.sendToServer(new Runnable()
      {
      public void run()
        {
        queue.server().handleCloseWindow(windowId);
        }
      });
    }
  this.closeScreenLocally();
  }

/**
 * closes the screen and the client container without telling the server (the server closed it)
 */
public void closeScreenLocally()
  {
  this.field_71071_by.func_70437_b(null);
  super.func_71053_j();
  }

}
