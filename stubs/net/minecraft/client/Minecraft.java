// Stands in for the host: Minecraft 1.5.1 client, holding the client world and player, the open screen and the settings; the game loop lives elsewhere.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.settings.GameSettings;

public class Minecraft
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

}
