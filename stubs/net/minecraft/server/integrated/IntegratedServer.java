// Stand-in for the host (Minecraft 1.5.1): the single-player server inside the client. It loads its world from
// <game folder>/saves/<folder> (or makes a new one) and saves it there, logs the client's player in, runs the
// server tick (tick handlers by type, the world's entities and tile entities, the client's messages) and,
// as the entity tracker and player manager do, mirrors entities, riding, watched values and marked blocks
// with their tile entity data into the client's copy of the world.
package net.minecraft.server.integrated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.MemoryConnection;
import net.minecraft.network.NetLoginHandler;
import net.minecraft.network.NetServerHandler;
import net.minecraft.network.packet.Packet;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

public class IntegratedServer extends MinecraftServer
{
/** chunks kept loaded (and so made and populated) around each player, this many each way */
public int chunkRadius = 2;
/** EntityPlayerMP, in order of login */
public List playerEntities = new ArrayList();
/** entity id -> TrackedEntity: the server entities the tracker mirrors to clients */
public Map trackedEntities = new LinkedHashMap();
/** server ticks run */
public int tickCounter;
/** the player saved with the world, given to the first player who logs in */
private NBTTagCompound savedPlayer;

public IntegratedServer(File baseDir, String folder)
  {
  super(baseDir);
  this.func_71261_m(folder);
  }

/** the world's save folder: <base folder>/saves/<folder> */
public File getWorldDirectory()
  {
  return new File(new File(this.func_71209_f(""), "saves"), this.func_71270_I());
  }

// ---- load and save ----

/**
 * Loads the world from its folder (blocks, tile entities and entities by their registered names, the
 * saved player, then the forced-chunk tickets and their callbacks) or makes a new one with the seed; then
 * WorldEvent.Load.
 */
public WorldServer loadWorld(long seed) throws IOException
  {
  File dir = this.getWorldDirectory();
  NBTTagCompound level = readCompressed(new File(dir, "level.dat"));
  WorldInfo info = level != null ? new WorldInfo(level.func_74775_l("Data")) : new WorldInfo(this.func_71270_I(), seed, 0);
  WorldServer world = new WorldServer(this, info, new Profiler());
  Tracker tracker = new Tracker(world);
  this.trackers.put(world, tracker);
  world.func_72954_a(tracker);
  this.field_71305_c = new WorldServer[] {world};
  if (level != null)
    {
    this.savedPlayer = level.func_74764_b("Player") ? level.func_74775_l("Player") : null;
    List tileTags = new ArrayList();
    List entityTags = new ArrayList();
    File[] files = new File(dir, "chunks").listFiles();
    for (int i = 0; files != null && i < files.length; i++)
      {
      NBTTagCompound tag = readCompressed(files[i]);
      Chunk chunk = new Chunk(world, tag.func_74762_e("xPos"), tag.func_74762_e("zPos"));
      byte[] low = tag.func_74770_j("Blocks");
      byte[] high = tag.func_74770_j("Add");
      for (int j = 0; j < low.length; j++)
        {
        chunk.blockIds[j] = (short)((high[j] & 255) << 8 | low[j] & 255);
        }
      chunk.blockMetas = tag.func_74770_j("Data");
      chunk.field_76646_k = tag.func_74767_n("TerrainPopulated");
      world.putChunk(chunk);
      addAll(tileTags, tag.func_74761_m("TileEntities"));
      addAll(entityTags, tag.func_74761_m("Entities"));
      }
    for (int i = 0; i < tileTags.size(); i++)
      {
      TileEntity te = TileEntity.func_70317_c((NBTTagCompound)tileTags.get(i));
      if (te != null)
        {
        world.func_72837_a(te.field_70329_l, te.field_70330_m, te.field_70327_n, te);
        }
      }
    for (int i = 0; i < entityTags.size(); i++)
      {
      Entity e = EntityList.func_75615_a((NBTTagCompound)entityTags.get(i), world);
      if (e != null)
        {
        world.func_72838_d(e);
        }
      }
    for (Iterator it = world.getLoadedChunks().iterator(); it.hasNext();)
      {
      ((Chunk)it.next()).field_76643_l = false;
      }
    }
  MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
  NBTTagCompound tickets = readCompressed(new File(dir, "forcedchunks.dat"));
  if (tickets != null)
    {
    ForgeChunkManager.loadTickets(world, tickets);
    }
  return world;
  }

private static void addAll(List out, NBTTagList list)
  {
  for (int i = 0; i < list.func_74745_c(); i++)
    {
    out.add(list.func_74743_b(i));
    }
  }

/**
 * Saves each world to its folder: level.dat (world info and the player), one file per loaded chunk
 * (blocks, tile entities, the entities in it), the forced-chunk tickets; then WorldEvent.Save.
 */
public void saveWorlds() throws IOException
  {
  for (int w = 0; w < this.field_71305_c.length; w++)
    {
    WorldServer world = this.field_71305_c[w];
    File dir = this.getWorldDirectory();
    File chunkDir = new File(dir, "chunks");
    chunkDir.mkdirs();
    NBTTagCompound level = new NBTTagCompound();
    level.func_74766_a("Data", world.func_72912_H().func_76066_a());
    if (!this.playerEntities.isEmpty())
      {
      NBTTagCompound player = new NBTTagCompound();
      ((EntityPlayerMP)this.playerEntities.get(0)).func_70109_d(player);
      level.func_74766_a("Player", player);
      }
    writeCompressed(level, new File(dir, "level.dat"));
    Map entitiesByChunk = new HashMap();
    Object[] entities = world.field_72996_f.toArray();
    for (int i = 0; i < entities.length; i++)
      {
      Entity e = (Entity)entities[i];
      if (e instanceof EntityPlayer)
        {
        continue;
        }
      NBTTagCompound tag = new NBTTagCompound();
      if (e.func_70039_c(tag))
        {
        Chunk chunk = world.func_72938_d(MathHelper.func_76128_c(e.field_70165_t), MathHelper.func_76128_c(e.field_70161_v));
        NBTTagList list = (NBTTagList)entitiesByChunk.get(chunk);
        if (list == null)
          {
          list = new NBTTagList();
          entitiesByChunk.put(chunk, list);
          }
        list.func_74742_a(tag);
        }
      }
    Object[] chunks = world.getLoadedChunks().toArray();
    for (int i = 0; i < chunks.length; i++)
      {
      Chunk chunk = (Chunk)chunks[i];
      NBTTagCompound tag = new NBTTagCompound();
      tag.func_74768_a("xPos", chunk.field_76635_g);
      tag.func_74768_a("zPos", chunk.field_76647_h);
      byte[] low = new byte[chunk.blockIds.length];
      byte[] high = new byte[chunk.blockIds.length];
      for (int j = 0; j < low.length; j++)
        {
        low[j] = (byte)chunk.blockIds[j];
        high[j] = (byte)(chunk.blockIds[j] >> 8);
        }
      tag.func_74773_a("Blocks", low);
      tag.func_74773_a("Add", high);
      tag.func_74773_a("Data", chunk.blockMetas);
      tag.func_74757_a("TerrainPopulated", chunk.field_76646_k);
      NBTTagList tiles = new NBTTagList();
      for (Iterator it = chunk.field_76648_i.values().iterator(); it.hasNext();)
        {
        TileEntity te = (TileEntity)it.next();
        if (!te.func_70320_p())
          {
          NBTTagCompound t = new NBTTagCompound();
          te.func_70310_b(t);
          tiles.func_74742_a(t);
          }
        }
      tag.func_74782_a("TileEntities", tiles);
      NBTTagList list = (NBTTagList)entitiesByChunk.get(chunk);
      tag.func_74782_a("Entities", list == null ? new NBTTagList() : list);
      writeCompressed(tag, new File(chunkDir, "c." + chunk.field_76635_g + "." + chunk.field_76647_h + ".dat"));
      chunk.field_76643_l = false;
      }
    writeCompressed(ForgeChunkManager.saveTickets(world), new File(dir, "forcedchunks.dat"));
    MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
    }
  }

/**
 * Loads one saved chunk's entities back in place, as the world does when the chunk is loaded again:
 * the entities now in the chunk (players aside) leave the world, and those in its saved file come back
 * through their registered names and NBT, as loadWorld brings them.
 */
public void reloadChunkEntities(WorldServer world, int chunkX, int chunkZ) throws IOException
  {
  NBTTagCompound tag = readCompressed(new File(new File(this.getWorldDirectory(), "chunks"), "c." + chunkX + "." + chunkZ + ".dat"));
  Object[] entities = world.field_72996_f.toArray();
  for (int i = 0; i < entities.length; i++)
    {
    Entity e = (Entity)entities[i];
    if (!(e instanceof EntityPlayer) && MathHelper.func_76128_c(e.field_70165_t) >> 4 == chunkX && MathHelper.func_76128_c(e.field_70161_v) >> 4 == chunkZ)
      {
      world.unloadEntity(e);
      }
    }
  NBTTagList list = tag == null ? new NBTTagList() : tag.func_74761_m("Entities");
  for (int i = 0; i < list.func_74745_c(); i++)
    {
    Entity e = EntityList.func_75615_a((NBTTagCompound)list.func_74743_b(i), world);
    if (e != null)
      {
      world.func_72838_d(e);
      }
    }
  }

/**
 * Loads one saved chunk's tile entities back in place, then the world's saved chunk tickets, as a world
 * loaded again brings them: each tile entity in the chunk's saved file replaces the one at its spot; the
 * world's live tickets are forgotten and the saved ones handed to their mods (ForgeChunkManager.loadTickets).
 */
public void reloadChunkTilesAndTickets(WorldServer world, int chunkX, int chunkZ) throws IOException
  {
  File dir = this.getWorldDirectory();
  NBTTagCompound tag = readCompressed(new File(new File(dir, "chunks"), "c." + chunkX + "." + chunkZ + ".dat"));
  NBTTagList tiles = tag == null ? new NBTTagList() : tag.func_74761_m("TileEntities");
  for (int i = 0; i < tiles.func_74745_c(); i++)
    {
    TileEntity te = TileEntity.func_70317_c((NBTTagCompound)tiles.func_74743_b(i));
    if (te != null)
      {
      world.func_72837_a(te.field_70329_l, te.field_70330_m, te.field_70327_n, te);
      }
    }
  NBTTagCompound tickets = readCompressed(new File(dir, "forcedchunks.dat"));
  ForgeChunkManager.unloadWorld(world);
  if (tickets != null)
    {
    ForgeChunkManager.loadTickets(world, tickets);
    }
  }

private static NBTTagCompound readCompressed(File file) throws IOException
  {
  if (!file.exists())
    {
    return null;
    }
  InputStream in = new FileInputStream(file);
  try
    {
    return CompressedStreamTools.func_74796_a(in);
    }
  finally
    {
    in.close();
    }
  }

private static void writeCompressed(NBTTagCompound tag, File file) throws IOException
  {
  file.getParentFile().mkdirs();
  OutputStream out = new FileOutputStream(file);
  try
    {
    CompressedStreamTools.func_74799_a(tag, out);
    }
  finally
    {
    out.close();
    }
  }

// ---- players ----

/**
 * Logs a player in over the connection's server end: the connection handlers may refuse; the player
 * (as saved with the world, or at the spawn point) joins the world, its client is told to log in and is
 * sent the player's inventory and every entity the tracker keeps; then the connection handlers'
 * playerLoggedIn and the player trackers' onPlayerLogin.
 */
public EntityPlayerMP initializeConnectionToPlayer(MemoryConnection connection, String username)
  {
  List handlers = NetworkRegistry.instance().connectionHandlers;
  NetLoginHandler login = new NetLoginHandler(username);
  for (int i = 0; i < handlers.size(); i++)
    {
    String refusal = ((IConnectionHandler)handlers.get(i)).connectionReceived(login, connection);
    if (refusal != null)
      {
      throw new IllegalStateException("Login of " + username + " refused: " + refusal);
      }
    }
  final WorldServer world = this.field_71305_c[0];
  final EntityPlayerMP player = new EntityPlayerMP(this, world, username);
  if (this.savedPlayer != null && this.playerEntities.isEmpty())
    {
    player.func_70020_e(this.savedPlayer);
    }
  else
    {
    player.func_70012_b(0.5D, world.func_72825_h(0, 0), 0.5D, 0.0F, 0.0F);
    }
  final NetServerHandler handler = new NetServerHandler(this, connection, player);
  this.playerEntities.add(player);
  this.loadChunksAround(world, player);
  handler.sendToClient(new Runnable()
    {
    public void run()
      {
      handler.client().handleLogin(world, player.field_70157_k, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
      }
    });
  world.func_72838_d(player);
  player.field_71069_bz.func_75132_a(player);
  for (Iterator it = this.trackedEntities.values().iterator(); it.hasNext();)
    {
    TrackedEntity entry = (TrackedEntity)it.next();
    if (entry.entity != player)
      {
      this.sendSpawn(entry, player);
      }
    }
  for (int i = 0; i < handlers.size(); i++)
    {
    ((IConnectionHandler)handlers.get(i)).playerLoggedIn(player, handler, connection);
    }
  for (int i = 0; i < GameRegistry.playerTrackers.size(); i++)
    {
    ((IPlayerTracker)GameRegistry.playerTrackers.get(i)).onPlayerLogin(player);
    }
  return player;
  }

private void loadChunksAround(World world, Entity e)
  {
  int cx = MathHelper.func_76128_c(e.field_70165_t) >> 4;
  int cz = MathHelper.func_76128_c(e.field_70161_v) >> 4;
  for (int dx = -this.chunkRadius; dx <= this.chunkRadius; dx++)
    {
    for (int dz = -this.chunkRadius; dz <= this.chunkRadius; dz++)
      {
      world.func_72964_e(cx + dx, cz + dz);
      }
    }
  }

/**
 * Logs a player out while the server runs on, as a player leaving it: the player kept for his next login
 * (as level.dat keeps him), the player trackers' onPlayerLogout, the connection handlers' connectionClosed,
 * the player out of the world.
 */
public void logOutPlayer(EntityPlayerMP player)
  {
  NBTTagCompound saved = new NBTTagCompound();
  player.func_70109_d(saved);
  this.savedPlayer = saved;
  for (int j = 0; j < GameRegistry.playerTrackers.size(); j++)
    {
    ((IPlayerTracker)GameRegistry.playerTrackers.get(j)).onPlayerLogout(player);
    }
  List handlers = NetworkRegistry.instance().connectionHandlers;
  for (int j = 0; j < handlers.size(); j++)
    {
    ((IConnectionHandler)handlers.get(j)).connectionClosed(player.field_71135_a.netManager);
    }
  player.field_70170_p.unloadEntity(player);
  this.playerEntities.remove(player);
  }

/**
 * Stops the server: the mods' @Mod.ServerStopping, the worlds saved, the players logged out (player
 * trackers, connection handlers), then WorldEvent.Unload and the worlds' chunk tickets forgotten.
 */
public void stopServer() throws IOException
  {
  Loader.instance().serverStopping();
  this.saveWorlds();
  Object[] players = this.playerEntities.toArray();
  for (int i = 0; i < players.length; i++)
    {
    this.logOutPlayer((EntityPlayerMP)players[i]);
    }
  for (int w = 0; w < this.field_71305_c.length; w++)
    {
    MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this.field_71305_c[w]));
    ForgeChunkManager.unloadWorld(this.field_71305_c[w]);
    }
  this.func_71263_m();
  }

// ---- the tick ----

/**
 * One server tick: SERVER tick handlers start; per world: chunks around the players, WORLD tick
 * handlers start (the world in tickData[0]), time, entities and tile entities, WORLD handlers end, the
 * tracker; the client's messages; SERVER tick handlers end.
 */
public void tick()
  {
  this.tickCounter++;
  TickRegistry.runTickHandlers(Side.SERVER, TickType.SERVER, true, new Object[0]);
  for (int w = 0; w < this.field_71305_c.length; w++)
    {
    WorldServer world = this.field_71305_c[w];
    for (int i = 0; i < this.playerEntities.size(); i++)
      {
      EntityPlayerMP player = (EntityPlayerMP)this.playerEntities.get(i);
      if (player.field_70170_p == world)
        {
        this.loadChunksAround(world, player);
        }
      }
    TickRegistry.runTickHandlers(Side.SERVER, TickType.WORLD, true, new Object[] {world});
    WorldInfo info = world.func_72912_H();
    info.func_82572_b(info.func_82573_f() + 1L);
    info.func_76068_b(info.func_76073_f() + 1L);
    world.func_72939_s();
    TickRegistry.runTickHandlers(Side.SERVER, TickType.WORLD, false, new Object[] {world});
    this.updateTracker(world);
    }
  for (int i = 0; i < this.playerEntities.size(); i++)
    {
    ((EntityPlayerMP)this.playerEntities.get(i)).field_71135_a.netManager.func_74428_b();
    }
  TickRegistry.runTickHandlers(Side.SERVER, TickType.SERVER, false, new Object[0]);
  }

// ---- GUIs and sending ----

/**
 * FML's openGui on the server: the GUI handler's server element; if it is a container, the player's
 * window id goes up, the old container closes, the client is told to open the GUI with that window id
 * and the container becomes the open one, its slots sent to the client
 */
public void openGui(final EntityPlayerMP player, final Object mod, final int modGuiId, World world, final int x, final int y, final int z)
  {
  IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
  Object element = handler == null ? null : handler.getServerGuiElement(modGuiId, player, world, x, y, z);
  if (!(element instanceof Container))
    {
    return;
    }
  Container container = (Container)element;
  player.func_71117_bO();
  player.closeContainer();
  final int windowId = player.field_71139_cq;
  player.field_71135_a.sendToClient(new Runnable()
    {
    public void run()
      {
      player.field_71135_a.client().handleOpenWindow(windowId, mod, modGuiId, x, y, z);
      }
    });
  player.field_71070_bA = container;
  container.field_75152_c = windowId;
  container.func_75132_a(player);
  }

/** the packet to every player in the dimension within range of the point */
public void sendToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet)
  {
  for (int i = 0; i < this.playerEntities.size(); i++)
    {
    EntityPlayerMP player = (EntityPlayerMP)this.playerEntities.get(i);
    if (player.field_70170_p.field_73011_w.field_76574_g == dimensionId && player.func_70092_e(x, y, z) < range * range)
      {
      player.field_71135_a.func_72567_b(packet);
      }
    }
  }

/** the packet to every player */
public void sendToAllPlayers(Packet packet)
  {
  for (int i = 0; i < this.playerEntities.size(); i++)
    {
    ((EntityPlayerMP)this.playerEntities.get(i)).field_71135_a.func_72567_b(packet);
    }
  }

// ---- the tracker ----

/** what the tracker last sent of one entity */
public static class TrackedEntity
  {
  public Entity entity;
  public int updateFrequency = 1;
  public boolean sendsVelocityUpdates = true;
  public double posX, posY, posZ, motionX, motionY, motionZ;
  public float yaw, pitch;
  public int ridingId = -1;
  }

/** watches one server world: entities added and removed, blocks marked for update */
private class Tracker implements IWorldAccess
  {
  private World world;
  /** ChunkPosition of the blocks marked since the last update */
  private Set marked = new LinkedHashSet();

  Tracker(World world)
    {
    this.world = world;
    }

  public void markBlockForUpdate(int x, int y, int z)
    {
    this.marked.add(new ChunkPosition(x, y, z));
    }

  public void onEntityCreate(Entity e)
    {
    TrackedEntity entry = new TrackedEntity();
    entry.entity = e;
    EntityRegistry.EntityRegistration reg = EntityRegistry.lookupModSpawn(e.getClass());
    if (reg != null)
      {
      entry.updateFrequency = Math.max(1, reg.updateFrequency);
      entry.sendsVelocityUpdates = reg.sendsVelocityUpdates;
      }
    noteSent(entry);
    IntegratedServer.this.trackedEntities.put(Integer.valueOf(e.field_70157_k), entry);
    for (int i = 0; i < IntegratedServer.this.playerEntities.size(); i++)
      {
      EntityPlayerMP player = (EntityPlayerMP)IntegratedServer.this.playerEntities.get(i);
      if (player != e && player.field_70170_p == this.world)
        {
        IntegratedServer.this.sendSpawn(entry, player);
        }
      }
    }

  public void onEntityDestroy(Entity e)
    {
    TrackedEntity entry = (TrackedEntity)IntegratedServer.this.trackedEntities.get(Integer.valueOf(e.field_70157_k));
    if (entry == null || entry.entity != e)
      {
      return;
      }
    IntegratedServer.this.trackedEntities.remove(Integer.valueOf(e.field_70157_k));
    final int id = e.field_70157_k;
    for (int i = 0; i < IntegratedServer.this.playerEntities.size(); i++)
      {
      final EntityPlayerMP player = (EntityPlayerMP)IntegratedServer.this.playerEntities.get(i);
      if (player != e)
        {
        player.field_71135_a.sendToClient(new Runnable()
          {
          public void run()
            {
            player.field_71135_a.client().handleEntityDestroy(id);
            }
          });
        }
      }
    }
  }

private static void noteSent(TrackedEntity entry)
  {
  Entity e = entry.entity;
  entry.posX = e.field_70165_t;
  entry.posY = e.field_70163_u;
  entry.posZ = e.field_70161_v;
  entry.yaw = e.field_70177_z;
  entry.pitch = e.field_70125_A;
  entry.motionX = e.field_70159_w;
  entry.motionY = e.field_70181_x;
  entry.motionZ = e.field_70179_y;
  entry.ridingId = e.field_70154_o == null ? -1 : e.field_70154_o.field_70157_k;
  }

/**
 * the entity's spawn to the player's client: the mod registration (or entity name) its class is
 * registered under, place, motion, watched values, additional spawn data; then its mount, if any
 */
private void sendSpawn(TrackedEntity entry, final EntityPlayerMP player)
  {
  final Entity e = entry.entity;
  EntityRegistry.EntityRegistration reg = EntityRegistry.lookupModSpawn(e.getClass());
  final String modId = reg == null ? null : reg.modId;
  final int modEntityId = reg == null ? 0 : reg.modEntityId;
  final String name = reg == null ? EntityList.func_75621_b(e) : null;
  if (reg == null && name == null)
    {
    return;
    }
  byte[] data = null;
  if (e instanceof IEntityAdditionalSpawnData)
    {
    ByteArrayDataOutput out = ByteStreams.newDataOutput();
    ((IEntityAdditionalSpawnData)e).writeSpawnData(out);
    data = out.toByteArray();
    }
  final byte[] spawnData = data;
  final Map watched = copyValues(e.func_70096_w().field_75695_b);
  final int id = e.field_70157_k;
  final double x = e.field_70165_t, y = e.field_70163_u, z = e.field_70161_v;
  final double mx = e.field_70159_w, my = e.field_70181_x, mz = e.field_70179_y;
  final float yaw = e.field_70177_z, pitch = e.field_70125_A;
  player.field_71135_a.sendToClient(new Runnable()
    {
    public void run()
      {
      player.field_71135_a.client().handleEntitySpawn(id, modId, modEntityId, name, x, y, z, yaw, pitch, mx, my, mz, watched, spawnData);
      }
    });
  if (e.field_70154_o != null)
    {
    this.sendAttach(player, id, e.field_70154_o.field_70157_k);
    }
  }

private void sendAttach(final EntityPlayerMP player, final int id, final int vehicleId)
  {
  player.field_71135_a.sendToClient(new Runnable()
    {
    public void run()
      {
      player.field_71135_a.client().handleAttachEntity(id, vehicleId);
      }
    });
  }

private static Map copyValues(Map values)
  {
  Map copy = new TreeMap();
  for (Iterator it = values.entrySet().iterator(); it.hasNext();)
    {
    Map.Entry entry = (Map.Entry)it.next();
    Object value = entry.getValue();
    copy.put(entry.getKey(), value instanceof ItemStack ? ((ItemStack)value).func_77946_l() : value);
    }
  return copy;
  }

/**
 * End of a world's tick: the marked blocks (and their tile entities' description packets) go to the
 * world's players; for each tracked entity, a changed mount goes to every player, and, every
 * updateFrequency ticks, a changed place and look, motion (if it sends velocity updates) and watched
 * values go to every player but itself.
 */
private void updateTracker(World world)
  {
  List players = new ArrayList();
  for (int i = 0; i < this.playerEntities.size(); i++)
    {
    EntityPlayerMP player = (EntityPlayerMP)this.playerEntities.get(i);
    if (player.field_70170_p == world)
      {
      players.add(player);
      }
    }
  Tracker tracker = this.trackerOf(world);
  Object[] marked = tracker.marked.toArray();
  tracker.marked.clear();
  for (int i = 0; i < marked.length; i++)
    {
    ChunkPosition pos = (ChunkPosition)marked[i];
    final int x = pos.field_76930_a, y = pos.field_76928_b, z = pos.field_76929_c;
    final int blockId = world.func_72798_a(x, y, z);
    final int meta = world.func_72805_g(x, y, z);
    TileEntity te = world.func_72796_p(x, y, z);
    Packet description = te == null ? null : te.func_70319_e();
    for (int j = 0; j < players.size(); j++)
      {
      final EntityPlayerMP player = (EntityPlayerMP)players.get(j);
      player.field_71135_a.sendToClient(new Runnable()
        {
        public void run()
          {
          player.field_71135_a.client().handleBlockChange(x, y, z, blockId, meta);
          }
        });
      if (description != null)
        {
        player.field_71135_a.func_72567_b(description);
        }
      }
    }
  Object[] entries = this.trackedEntities.values().toArray();
  for (int i = 0; i < entries.length; i++)
    {
    TrackedEntity entry = (TrackedEntity)entries[i];
    final Entity e = entry.entity;
    if (e.field_70170_p != world)
      {
      continue;
      }
    final int id = e.field_70157_k;
    int ridingId = e.field_70154_o == null ? -1 : e.field_70154_o.field_70157_k;
    if (ridingId != entry.ridingId)
      {
      entry.ridingId = ridingId;
      for (int j = 0; j < players.size(); j++)
        {
        this.sendAttach((EntityPlayerMP)players.get(j), id, ridingId);
        }
      }
    final Map watched = e.func_70096_w().func_75684_a() ? copyValues(e.func_70096_w().getChanged()) : null;
    boolean due = this.tickCounter % entry.updateFrequency == 0;
    boolean moved = due && (e.field_70165_t != entry.posX || e.field_70163_u != entry.posY || e.field_70161_v != entry.posZ || e.field_70177_z != entry.yaw || e.field_70125_A != entry.pitch);
    boolean sped = due && entry.sendsVelocityUpdates && (e.field_70159_w != entry.motionX || e.field_70181_x != entry.motionY || e.field_70179_y != entry.motionZ);
    final double x = e.field_70165_t, y = e.field_70163_u, z = e.field_70161_v;
    final double mx = e.field_70159_w, my = e.field_70181_x, mz = e.field_70179_y;
    final float yaw = e.field_70177_z, pitch = e.field_70125_A;
    if (moved)
      {
      entry.posX = x;
      entry.posY = y;
      entry.posZ = z;
      entry.yaw = yaw;
      entry.pitch = pitch;
      }
    if (sped)
      {
      entry.motionX = mx;
      entry.motionY = my;
      entry.motionZ = mz;
      }
    for (int j = 0; j < players.size(); j++)
      {
      final EntityPlayerMP player = (EntityPlayerMP)players.get(j);
      if (player == e)
        {
        continue;
        }
      if (moved)
        {
        player.field_71135_a.sendToClient(new Runnable()
          {
          public void run()
            {
            player.field_71135_a.client().handleEntityMove(id, x, y, z, yaw, pitch);
            }
          });
        }
      if (sped)
        {
        player.field_71135_a.sendToClient(new Runnable()
          {
          public void run()
            {
            player.field_71135_a.client().handleEntityVelocity(id, mx, my, mz);
            }
          });
        }
      if (watched != null)
        {
        player.field_71135_a.sendToClient(new Runnable()
          {
          public void run()
            {
            player.field_71135_a.client().handleEntityMetadata(id, watched);
            }
          });
        }
      }
    }
  }

/** the tracker watching the world */
private Map trackers = new HashMap();

private Tracker trackerOf(World world)
  {
  return (Tracker)this.trackers.get(world);
  }
}
