/*
 * Rebinds chunk-loading tickets to their owners after a world load. onCull walks the saved tickets
 * and hands each one whose mod data holds a TileData compound back to the resource pile at the
 * stored coordinates, or hands each entity ticket back to its missile. It returns only the tickets
 * that were rebound, so the rest can be dropped. releaseTicket passes a ticket back to
 * ForgeChunkManager, while onTick and onLoad do nothing.
 */
package lanriren.catapult_mod.tracker;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

import lanriren.catapult_mod.structure_generation.build.TEResourcePile;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;

public class ChunkTicketTracker
{

public List onCull(List tickets, World world)
  {
  List validTickets = Lists.newArrayList();
  for(ForgeChunkManager.Ticket ticket : (List<ForgeChunkManager.Ticket>)tickets)
    {
    if(ticket.getModData().func_74764_b("TileData"))
      {
      NBTTagCompound tileTag = ticket.getModData().func_74775_l("TileData");
      int x =  tileTag.func_74762_e("posX");
      int y =  tileTag.func_74762_e("posY");
      int z =  tileTag.func_74762_e("posZ");
      TEResourcePile pile = (TEResourcePile)world.func_72796_p(x, y, z);//TODO determine best way to handle this and invalid entity loading, and the behaviorschem tile loading
      if(pile==null)
        {
        System.out.println("NULL ENTITY LOADING CHUNK TICKET");
        // A missing tile leaves this ticket out of the returned list.
        continue;
        }
      pile.forceTicket(ticket);
      validTickets.add(ticket);
      }
    else if(ticket.getEntity()!=null)
      {
      EntityMissile missile = (EntityMissile)ticket.getEntity();
      if(missile!=null)
        {
        missile.forceTicket(ticket);
        validTickets.add(ticket);
        }      
      }    
    }
  // Tickets with neither TileData nor an entity are left out as well.
  return validTickets;
  }

public void onTick()
  {
  
  }

public void onLoad(List tickets, World world)
  {
  
  }

public void releaseTicket(ForgeChunkManager.Ticket tk)
  {
  ForgeChunkManager.releaseTicket(tk);  
  }

}
