// Stands in for the host: Minecraft 1.5.1 client, holding the client world and player, the open screen and the settings; it also runs the single-player game (integrated server, ticks, frames, the player's input) and carries FML's network in process.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.MemoryConnection;
import net.minecraft.network.packet.Packet;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

public class Minecraft implements NetworkHost
{

/** the system property naming the game folder */
public static final String GAME_DIR_PROPERTY = "catapult.gameDir";

private static Minecraft theMinecraft;

/** displayWidth */
public int field_71443_c;
/** displayHeight */
public int field_71440_d;
/** thePlayer */
public EntityClientPlayerMP field_71439_g;
/** theWorld */
public WorldClient field_71441_e;
/** currentScreen */
public GuiScreen field_71462_r;
/** fontRenderer */
public FontRenderer field_71466_p = new FontRenderer();
/** renderEngine */
public RenderEngine field_71446_o = new RenderEngine();
/** gameSettings */
public GameSettings field_71474_y = new GameSettings();

/**
 * Makes the client with this display size the game's one instance.
 */
public Minecraft(int displayWidth, int displayHeight)
  {
  this.field_71443_c = displayWidth;
  this.field_71440_d = displayHeight;
  RenderManager.field_78727_a.field_78724_e = this.field_71446_o;
  TileEntityRenderer.field_76963_a.field_76960_e = this.field_71446_o;
  theMinecraft = this;
  }

/**
 * getMinecraft: the one instance, made at the default display size (854x480) on first use
 */
public static Minecraft func_71410_x()
  {
  if(theMinecraft == null)
    {
    new Minecraft(854, 480);
    }
  return theMinecraft;
  }

/**
 * getMinecraftDir: the game folder, from the system property catapult.gameDir (default ".")
 */
public static File func_71380_b()
  {
  return new File(System.getProperty(GAME_DIR_PROPERTY, "."));
  }

/**
 * displayGuiScreen: closes the open screen and shows this one (null shows none), laid out for the
 * scaled display size
 */
public void func_71373_a(GuiScreen screen)
  {
  GuiScreen previous = this.field_71462_r;
  this.field_71462_r = screen;
  if(previous != null && previous != screen)
    {
    previous.func_73874_b();
    }
  if(screen != null)
    {
    ScaledResolution resolution = new ScaledResolution(this.field_71474_y, this.field_71443_c, this.field_71440_d);
    screen.func_73872_a(this, resolution.func_78326_a(), resolution.func_78328_b());
    }
  }


// ---- the single-player game (the run-time host) ----

/** the player's name */
public String username = "Player";
/** theIntegratedServer: the single-player server while a world is open, or null */
public IntegratedServer field_71437_Z;
/** the client's end of the connection to the integrated server, while a world is open */
public NetClientHandler netClientHandler;
/** where the mouse was last put on the screen (gui coordinates), for drawScreen */
public int mouseX;
public int mouseY;

/**
 * launchIntegratedServer: the world in <game folder>/saves/<folder> is loaded (or made with the seed) by a
 * new integrated server, FML's network goes through this client, and the player logs in: afterwards
 * theWorld and thePlayer are set
 */
public void launchIntegratedServer(String folder, long seed) throws IOException
  {
  FMLNetworkHandler.host = this;
  IntegratedServer server = new IntegratedServer(func_71380_b(), folder);
  server.loadWorld(seed);
  this.field_71437_Z = server;
  this.connect(server);
  }

/** a new connection to the server: the connection handlers' connectionOpened, then the player's login */
private void connect(IntegratedServer server)
  {
  MemoryConnection[] ends = MemoryConnection.createPair();
  this.netClientHandler = new NetClientHandler(this, ends[0]);
  List handlers = NetworkRegistry.instance().connectionHandlers;
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IConnectionHandler)handlers.get(i)).connectionOpened(this.netClientHandler, server, ends[0]);
    }
  server.initializeConnectionToPlayer(ends[1], this.username);
  ends[0].func_74428_b();
  }

/**
 * the player leaves the running integrated server and joins it again over a new connection: the screen
 * closed, the player logged out on the server, the client's connectionClosed, then as
 * launchIntegratedServer a new connection, its connectionOpened and the login
 */
public void reconnect()
  {
  this.func_71373_a(null);
  IntegratedServer server = this.field_71437_Z;
  server.logOutPlayer((EntityPlayerMP)server.playerEntities.get(0));
  List handlers = NetworkRegistry.instance().connectionHandlers;
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IConnectionHandler)handlers.get(i)).connectionClosed(this.netClientHandler.netManager);
    }
  this.connect(server);
  }

/**
 * stops the integrated server (the mods' ServerStopping, the world saved, the player logged out), closes
 * the connection and leaves the world
 */
public void stopIntegratedServer() throws IOException
  {
  if(this.field_71437_Z == null)
    {
    return;
    }
  this.field_71437_Z.stopServer();
  List handlers = NetworkRegistry.instance().connectionHandlers;
  for(int i = 0; i < handlers.size(); i++)
    {
    ((IConnectionHandler)handlers.get(i)).connectionClosed(this.netClientHandler.netManager);
    }
  this.func_71373_a(null);
  this.field_71441_e = null;
  this.field_71439_g = null;
  this.field_71437_Z = null;
  this.netClientHandler = null;
  }

/**
 * runTick: one game tick: the integrated server's tick, then the client's: CLIENT tick handlers start,
 * the server's messages, the open screen's updateScreen, the client world's entities and tile entities,
 * the player's place, look and held slot to the server, CLIENT tick handlers end
 */
public void func_71407_l()
  {
  if(this.field_71437_Z != null)
    {
    this.field_71437_Z.tick();
    }
  TickRegistry.runTickHandlers(Side.CLIENT, TickType.CLIENT, true, new Object[0]);
  if(this.netClientHandler != null)
    {
    this.netClientHandler.netManager.func_74428_b();
    }
  if(this.field_71462_r != null)
    {
    this.field_71462_r.func_73876_c();
    }
  if(this.field_71441_e != null)
    {
    this.field_71441_e.func_72939_s();
    }
  if(this.field_71439_g != null && this.netClientHandler != null)
    {
    this.sendPlayerState();
    }
  TickRegistry.runTickHandlers(Side.CLIENT, TickType.CLIENT, false, new Object[0]);
  }

/** runs that many game ticks */
public void runTicks(int ticks)
  {
  for(int i = 0; i < ticks; i++)
    {
    this.func_71407_l();
    }
  }

/**
 * a frame (nothing is drawn): RENDER tick handlers start (partial tick in tickData[0]), each client
 * entity but the player by its renderer, each client tile entity by its special renderer, relative to the
 * player's eyes, the player's held item by its custom item renderer (Forge's EQUIPPED type), the open
 * screen's drawScreen, RENDER tick handlers end
 */
public void runFrame(float partialTick)
  {
  Object[] tickData = new Object[] {Float.valueOf(partialTick)};
  TickRegistry.runTickHandlers(Side.CLIENT, TickType.RENDER, true, tickData);
  EntityClientPlayerMP player = this.field_71439_g;
  if(this.field_71441_e != null && player != null)
    {
    double viewX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTick;
    double viewY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTick;
    double viewZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTick;
    RenderManager.field_78727_a.field_78735_i = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTick;
    Object[] entities = this.field_71441_e.field_72996_f.toArray();
    for(int i = 0; i < entities.length; i++)
      {
      Entity e = (Entity)entities[i];
      if(e == player)
        {
        continue;
        }
      double x = e.field_70142_S + (e.field_70165_t - e.field_70142_S) * partialTick;
      double y = e.field_70137_T + (e.field_70163_u - e.field_70137_T) * partialTick;
      double z = e.field_70136_U + (e.field_70161_v - e.field_70136_U) * partialTick;
      float yaw = e.field_70126_B + (e.field_70177_z - e.field_70126_B) * partialTick;
      RenderManager.field_78727_a.func_78719_a(e, x - viewX, y - viewY, z - viewZ, yaw, partialTick);
      }
    Object[] tiles = this.field_71441_e.field_73009_h.toArray();
    for(int i = 0; i < tiles.length; i++)
      {
      TileEntity te = (TileEntity)tiles[i];
      TileEntityRenderer.field_76963_a.func_76949_a(te, te.field_70329_l - viewX, te.field_70330_m - viewY, te.field_70327_n - viewZ, partialTick);
      }
    ItemStack held = player.func_71045_bC();
    IItemRenderer itemRenderer = held == null ? null : MinecraftForgeClient.getItemRenderer(held, IItemRenderer.ItemRenderType.EQUIPPED);
    if(itemRenderer != null)
      {
      itemRenderer.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, held, new Object[] {new RenderBlocks(), player});
      }
    }
  if(this.field_71462_r != null)
    {
    this.field_71462_r.func_73863_a(this.mouseX, this.mouseY, partialTick);
    }
  TickRegistry.runTickHandlers(Side.CLIENT, TickType.RENDER, false, tickData);
  }

/** the player's place (its feet), look, sneaking and held slot to the server (Packet10Flying, Packet16BlockItemSwitch) */
private void sendPlayerState()
  {
  final NetClientHandler queue = this.netClientHandler;
  EntityClientPlayerMP p = this.field_71439_g;
  final double x = p.field_70165_t, y = p.field_70121_D.field_72338_b, z = p.field_70161_v;
  final float yaw = p.field_70177_z, pitch = p.field_70125_A;
  final boolean onGround = p.field_70122_E, sneaking = p.func_70093_af();
  final int currentItem = p.field_71071_by.field_70461_c;
  queue.sendToServer(new Runnable()
    {
    public void run()
      {
      queue.server().handlePlayerState(x, y, z, yaw, pitch, onGround, sneaking, currentItem);
      }
    });
  }

// ---- the player's input ----

/**
 * right-click with the held item on a block face, as PlayerControllerMP.onPlayerRightClick: the block's
 * onBlockActivated (unless sneaking with an item), else the item's onItemUse; the server does the same
 * with the server player (Packet15Place); if neither acted, the item is used in the air (as clickMouse)
 */
public boolean rightClickBlock(final int x, final int y, final int z, final int side, final float hitX, final float hitY, final float hitZ)
  {
  EntityClientPlayerMP player = this.field_71439_g;
  this.sendPlayerState();
  final NetClientHandler queue = this.netClientHandler;
  queue.sendToServer(new Runnable()
    {
    public void run()
      {
      queue.server().handleRightClickBlock(x, y, z, side, hitX, hitY, hitZ);
      }
    });
  boolean done = player.useOnBlock(x, y, z, side, hitX, hitY, hitZ);
  if(!done && player.func_71045_bC() != null)
    {
    this.rightClickAir();
    }
  return done;
  }

/**
 * right-click in the air: the held item's onItemRightClick (the stack it gives back replaces the held one),
 * on the client, then on the server (Packet15Place)
 */
public void rightClickAir()
  {
  EntityClientPlayerMP player = this.field_71439_g;
  if(player.func_71045_bC() == null)
    {
    return;
    }
  this.sendPlayerState();
  final NetClientHandler queue = this.netClientHandler;
  queue.sendToServer(new Runnable()
    {
    public void run()
      {
      queue.server().handleUseItem();
      }
    });
  player.useInAir();
  }

/** right-click on an entity: interactWith on the client, then on the server with its entity (Packet7UseEntity) */
public boolean rightClickEntity(Entity target)
  {
  this.sendUseEntity(target.field_70157_k, false);
  return this.field_71439_g.func_70998_m(target);
  }

/** left-click on an entity: attackTargetEntityWithCurrentItem on the client, then on the server (Packet7UseEntity) */
public void leftClickEntity(Entity target)
  {
  this.sendUseEntity(target.field_70157_k, true);
  this.field_71439_g.func_71059_n(target);
  }

private void sendUseEntity(final int targetId, final boolean attack)
  {
  this.sendPlayerState();
  final NetClientHandler queue = this.netClientHandler;
  queue.sendToServer(new Runnable()
    {
    public void run()
      {
      queue.server().handleUseEntity(targetId, attack);
      }
    });
  }

/**
 * a key goes down or up: the keyboard state, the key binding's state and, going down, one press; the key
 * handlers see it at the next client tick
 */
public void pressKey(int keyCode, boolean down)
  {
  Keyboard.setKeyState(keyCode, down);
  KeyBinding.func_74510_a(keyCode, down);
  if(down)
    {
    KeyBinding.func_74507_a(keyCode);
    }
  }

/** a key typed into the open screen */
public void typeKey(char typedChar, int keyCode)
  {
  if(this.field_71462_r != null)
    {
    this.field_71462_r.hostKeyTyped(typedChar, keyCode);
    }
  }

/** a mouse click on the open screen, at gui coordinates */
public void clickScreen(int x, int y, int mouseButton)
  {
  this.mouseX = x;
  this.mouseY = y;
  if(this.field_71462_r != null)
    {
    this.field_71462_r.hostMouseClicked(x, y, mouseButton);
    }
  }

/** a left click on the middle of the open screen's button with this id; false if it has none */
public boolean clickButton(int buttonId)
  {
  if(this.field_71462_r == null)
    {
    return false;
    }
  List buttons = this.field_71462_r.field_73887_h;
  for(int i = 0; i < buttons.size(); i++)
    {
    GuiButton button = (GuiButton)buttons.get(i);
    if(button.field_73741_f == buttonId)
      {
      this.clickScreen(button.field_73746_c + button.field_73747_a / 2, button.field_73743_d + button.field_73745_b / 2, 0);
      return true;
      }
    }
  return false;
  }

/** closes the open screen as the escape key does */
public void closeScreen()
  {
  this.typeKey((char)0, 1);
  }

/**
 * a click on a slot of the open container (button 0 left, 1 right; mode 0 plain, 1 shift): on the client
 * container, then on the server player's open container of the same window (Packet102WindowClick)
 */
public ItemStack clickSlot(final int slot, final int button, final int mode)
  {
  EntityClientPlayerMP player = this.field_71439_g;
  Container container = player.field_71070_bA;
  final int windowId = container.field_75152_c;
  final NetClientHandler queue = this.netClientHandler;
  queue.sendToServer(new Runnable()
    {
    public void run()
      {
      queue.server().handleWindowClick(windowId, slot, button, mode);
      }
    });
  return container.func_75144_a(slot, button, mode, player);
  }

// ---- FML's network, in process ----

/**
 * openGui: on a server player the integrated server opens the server element and tells this client; on
 * the client player the client element is shown directly
 */
public void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z)
  {
  if(player instanceof EntityPlayerMP)
    {
    if(this.field_71437_Z != null)
      {
      this.field_71437_Z.openGui((EntityPlayerMP)player, mod, modGuiId, world, x, y, z);
      }
    return;
    }
  IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
  Object gui = handler == null ? null : handler.getClientGuiElement(modGuiId, player, world, x, y, z);
  if(gui != null)
    {
    this.func_71373_a((GuiScreen)gui);
    }
  }

public void sendToServer(Packet packet)
  {
  if(this.netClientHandler != null)
    {
    this.netClientHandler.func_72552_c(packet);
    }
  }

public void sendToPlayer(Packet packet, Player player)
  {
  ((EntityPlayerMP)player).field_71135_a.func_72567_b(packet);
  }

public void sendToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet)
  {
  if(this.field_71437_Z != null)
    {
    this.field_71437_Z.sendToAllAround(x, y, z, range, dimensionId, packet);
    }
  }

public void sendToAllPlayers(Packet packet)
  {
  if(this.field_71437_Z != null)
    {
    this.field_71437_Z.sendToAllPlayers(packet);
    }
  }

}
