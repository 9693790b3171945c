// Stand-in for the host (Forge for Minecraft 1.5.1): chunk-loading tickets of mods and the chunks they force,
// per world. saveTickets/loadTickets carry the tickets (mod data, bound entity) across a world save; the
// loading callbacks then get them back and force their chunks again.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

import cpw.mods.fml.common.registry.EntityRegistry;

public class ForgeChunkManager
{

public enum Type
  {
  /** a ticket for any chunks */
  NORMAL,
  /** a ticket that belongs to an entity bound to it */
  ENTITY
  }

/**
 * Given a mod's tickets for a world after that world has loaded. Tickets whose chunks are not forced
 * again here stay idle.
 */
public interface LoadingCallback
  {
  public void ticketsLoaded(List tickets, World world);
  }

/**
 * Called before LoadingCallback.ticketsLoaded; the tickets it leaves out of the returned list are
 * released.
 */
public interface OrderedLoadingCallback extends LoadingCallback
  {
  public List ticketsLoaded(List tickets, World world, int maxTicketCount);
  }

public static class Ticket
  {
  private String modId;
  private Type ticketType;
  public final World world;
  private NBTTagCompound modData;
  private Entity entity;
  private LinkedHashSet requestedChunks = new LinkedHashSet();

  Ticket(String modId, Type type, World world)
    {
    this.modId = modId;
    this.ticketType = type;
    this.world = world;
    }

  /**
   * the mod's own data, saved and loaded with the ticket
   */
  public NBTTagCompound getModData()
    {
    if(modData==null)
      {
      modData = new NBTTagCompound();
      }
    return modData;
    }

  public Entity getEntity()
    {
    return entity;
    }

  /**
   * binds the entity that owns an ENTITY ticket
   */
  public void bindEntity(Entity entity)
    {
    if(ticketType!=Type.ENTITY)
      {
      throw new IllegalStateException("Cannot bind an entity to a NORMAL ticket");
      }
    this.entity = entity;
    }

  /**
   * the chunks this ticket forces, oldest first
   */
  public ImmutableSet getChunkList()
    {
    return ImmutableSet.copyOf(requestedChunks);
    }
  }

/**
 * most tickets one mod may hold in one world
 */
public static int maxTicketsPerMod = 200;

/**
 * mod id -> LoadingCallback
 */
public static Map callbacks = new HashMap();

/**
 * World -> List of its live Tickets
 */
public static Map tickets = new HashMap();

/**
 * World -> (ChunkCoordIntPair -> List of the Tickets forcing it)
 */
public static Map forcedChunks = new HashMap();

/**
 * A mod must set its callback (during init) before it may have tickets.
 */
public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
  {
  callbacks.put(EntityRegistry.getModId(mod), callback);
  }

public static List getTickets(World world)
  {
  List list = (List)tickets.get(world);
  if(list==null)
    {
    list = new ArrayList();
    tickets.put(world, list);
    }
  return list;
  }

/**
 * chunk -> tickets forcing it in the world
 */
public static Map getForcedChunks(World world)
  {
  Map map = (Map)forcedChunks.get(world);
  if(map==null)
    {
    map = new HashMap();
    forcedChunks.put(world, map);
    }
  return map;
  }

/**
 * the forced chunks of a world with the tickets forcing each
 */
public static ImmutableSetMultimap getPersistentChunksFor(World world)
  {
  ImmutableSetMultimap.Builder builder = ImmutableSetMultimap.builder();
  for(Iterator it = getForcedChunks(world).entrySet().iterator(); it.hasNext();)
    {
    Map.Entry entry = (Map.Entry)it.next();
    builder.putAll(entry.getKey(), (List)entry.getValue());
    }
  return builder.build();
  }

public static boolean isChunkForced(World world, ChunkCoordIntPair chunk)
  {
  return getForcedChunks(world).containsKey(chunk);
  }

/**
 * a new ticket of the mod for the world; null when the mod has set no callback or holds
 * maxTicketsPerMod tickets there already
 */
public static Ticket requestTicket(Object mod, World world, Type type)
  {
  String modId = EntityRegistry.getModId(mod);
  if(!callbacks.containsKey(modId))
    {
    System.out.println("The mod "+modId+" has not set a forced chunk loading callback; it gets no ticket");
    return null;
    }
  List list = getTickets(world);
  int held = 0;
  for(Iterator it = list.iterator(); it.hasNext();)
    {
    if(((Ticket)it.next()).modId.equals(modId)){held++;}
    }
  if(held>=maxTicketsPerMod)
    {
    return null;
    }
  Ticket ticket = new Ticket(modId, type, world);
  list.add(ticket);
  return ticket;
  }

/**
 * unforces the ticket's chunks and drops it; a null or already released ticket is ignored
 */
public static void releaseTicket(Ticket ticket)
  {
  if(ticket==null){return;}
  if(!getTickets(ticket.world).contains(ticket)){return;}
  Object[] chunks = ticket.requestedChunks.toArray();
  for(int i = 0; i < chunks.length; i++)
    {
    unforceChunk(ticket, (ChunkCoordIntPair)chunks[i]);
    }
  getTickets(ticket.world).remove(ticket);
  }

/**
 * Keeps the chunk loaded for the ticket. A null ticket does nothing.
 */
public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk)
  {
  if(ticket==null || chunk==null){return;}
  if(ticket.ticketType==Type.ENTITY && ticket.entity==null)
    {
    throw new IllegalStateException("Cannot force a chunk for an ENTITY ticket with no entity bound");
    }
  if(ticket.requestedChunks.contains(chunk)){return;}
  ticket.requestedChunks.add(chunk);
  Map forced = getForcedChunks(ticket.world);
  List holders = (List)forced.get(chunk);
  if(holders==null)
    {
    holders = new ArrayList();
    forced.put(chunk, holders);
    }
  holders.add(ticket);
  }

/**
 * The ticket no longer keeps the chunk; a null ticket does nothing.
 */
public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk)
  {
  if(ticket==null || chunk==null){return;}
  if(!ticket.requestedChunks.remove(chunk)){return;}
  Map forced = getForcedChunks(ticket.world);
  List holders = (List)forced.get(chunk);
  if(holders!=null)
    {
    holders.remove(ticket);
    if(holders.isEmpty()){forced.remove(chunk);}
    }
  }

/**
 * The world's tickets as saved with it: owner, type, mod data and, for an ENTITY ticket, the
 * persistent id of its entity. Chunks are not saved; the callbacks force them again on load.
 */
public static NBTTagCompound saveTickets(World world)
  {
  NBTTagCompound tag = new NBTTagCompound();
  NBTTagList list = new NBTTagList();
  for(Iterator it = getTickets(world).iterator(); it.hasNext();)
    {
    Ticket ticket = (Ticket)it.next();
    NBTTagCompound t = new NBTTagCompound();
    t.func_74778_a("Owner", ticket.modId);
    t.func_74778_a("Type", ticket.ticketType.name());
    t.func_74766_a("ModData", ticket.getModData());
    if(ticket.ticketType==Type.ENTITY)
      {
      if(ticket.entity==null){continue;}
      UUID id = ticket.entity.getPersistentID();
      t.func_74772_a("PersistentIDMSB", id.getMostSignificantBits());
      t.func_74772_a("PersistentIDLSB", id.getLeastSignificantBits());
      }
    list.func_74742_a(t);
    }
  tag.func_74782_a("TicketList", list);
  return tag;
  }

/**
 * Rebuilds the tickets saveTickets wrote, once the world's entities are loaded, and hands them to
 * their mods: an OrderedLoadingCallback first (tickets it leaves out are released), then the
 * LoadingCallback with the kept ones. Tickets of mods without a callback, and ENTITY tickets whose
 * entity is gone, are dropped.
 */
public static void loadTickets(World world, NBTTagCompound tag)
  {
  Map byMod = new HashMap();
  NBTTagList list = tag.func_74761_m("TicketList");
  for(int i = 0; i < list.func_74745_c(); i++)
    {
    NBTTagCompound t = (NBTTagCompound)list.func_74743_b(i);
    String modId = t.func_74779_i("Owner");
    if(!callbacks.containsKey(modId)){continue;}
    Ticket ticket = new Ticket(modId, Type.valueOf(t.func_74779_i("Type")), world);
    ticket.modData = t.func_74775_l("ModData");
    if(ticket.ticketType==Type.ENTITY)
      {
      UUID id = new UUID(t.func_74763_f("PersistentIDMSB"), t.func_74763_f("PersistentIDLSB"));
      ticket.entity = findEntity(world, id);
      if(ticket.entity==null){continue;}
      }
    List modTickets = (List)byMod.get(modId);
    if(modTickets==null)
      {
      modTickets = new ArrayList();
      byMod.put(modId, modTickets);
      }
    modTickets.add(ticket);
    getTickets(world).add(ticket);
    }
  for(Iterator it = byMod.entrySet().iterator(); it.hasNext();)
    {
    Map.Entry entry = (Map.Entry)it.next();
    LoadingCallback callback = (LoadingCallback)callbacks.get(entry.getKey());
    List loaded = (List)entry.getValue();
    List kept = loaded;
    if(callback instanceof OrderedLoadingCallback)
      {
      kept = ((OrderedLoadingCallback)callback).ticketsLoaded(new ArrayList(loaded), world, maxTicketsPerMod);
      for(Iterator lit = loaded.iterator(); lit.hasNext();)
        {
        Ticket ticket = (Ticket)lit.next();
        if(!kept.contains(ticket)){releaseTicket(ticket);}
        }
      }
    callback.ticketsLoaded(new ArrayList(kept), world);
    }
  }

private static Entity findEntity(World world, UUID id)
  {
  for(Iterator it = world.field_72996_f.iterator(); it.hasNext();)
    {
    Entity e = (Entity)it.next();
    if(id.equals(e.getPersistentID())){return e;}
    }
  return null;
  }

/**
 * forgets the world's tickets and forced chunks when it unloads
 */
public static void unloadWorld(World world)
  {
  tickets.remove(world);
  forcedChunks.remove(world);
  }
}
