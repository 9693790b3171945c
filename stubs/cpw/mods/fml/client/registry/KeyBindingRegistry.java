// Stand-in for the host (FML for Minecraft 1.5.1): key handlers, each a client tick handler that reports its
// bindings going down and up.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

public class KeyBindingRegistry
{
/**
 * KeyHandler, in order of registration; the host adds their bindings to the game settings' key list
 */
public static List keyHandlers = new ArrayList();

/**
 * keeps the handler and registers it as a client tick handler
 */
public static void registerKeyBinding(KeyHandler handler)
  {
  keyHandlers.add(handler);
  TickRegistry.registerTickHandler(handler, Side.CLIENT);
  }

/**
 * Watches a set of key bindings on the ticks its ticks() asks for: keyDown when a key goes down (and
 * again each tick while held, if that binding repeats), keyUp when it comes up.
 */
public static abstract class KeyHandler implements ITickHandler
  {
  public KeyBinding[] keyBindings;
  public boolean[] repeatings;
  public boolean[] keyDown;

  public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings)
    {
    this.keyBindings = keyBindings;
    this.repeatings = repeatings;
    this.keyDown = new boolean[keyBindings.length];
    }

  /**
   * no binding repeats
   */
  public KeyHandler(KeyBinding[] keyBindings)
    {
    this(keyBindings, new boolean[keyBindings.length]);
    }

  public KeyBinding[] getKeyBindings()
    {
    return keyBindings;
    }

  public final void tickStart(EnumSet<TickType> type, Object... tickData)
    {
    keyTick(type, false);
    }

  public final void tickEnd(EnumSet<TickType> type, Object... tickData)
    {
    keyTick(type, true);
    }

  private void keyTick(EnumSet<TickType> type, boolean tickEnd)
    {
    for(int i = 0; i < keyBindings.length; i++)
      {
      int keyCode = keyBindings[i].field_74512_d;
      // Mouse buttons (negative codes) are held as the game's input loop last set the binding.
      boolean state = keyCode >= 0 ? Keyboard.isKeyDown(keyCode) : keyBindings[i].field_74513_e;
      if(state != keyDown[i] || (state && repeatings[i]))
        {
        if(state)
          {
          keyDown(type, keyBindings[i], tickEnd, state==keyDown[i]);
          }
        else
          {
          keyUp(type, keyBindings[i], tickEnd);
          }
        if(tickEnd)
          {
          keyDown[i] = state;
          }
        }
      }
    }

  public abstract void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat);

  public abstract void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd);
  }
}
