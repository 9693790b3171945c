// Stands in for the host: LWJGL 2 keyboard, holding the key state the stand-in host sets.
package org.lwjgl.input;

/**
 * Key state by LWJGL key code. The host presses and releases keys through setKeyState; the game
 * asks isKeyDown.
 */
public class Keyboard
{

public static final int KEYBOARD_SIZE = 256;

public static final int KEY_Y = 21;
public static final int KEY_I = 23;
public static final int KEY_O = 24;
public static final int KEY_H = 35;
public static final int KEY_J = 36;
public static final int KEY_K = 37;
public static final int KEY_L = 38;
public static final int KEY_N = 49;
public static final int KEY_M = 50;
public static final int KEY_NUMPAD7 = 71;
public static final int KEY_NUMPAD8 = 72;
public static final int KEY_NUMPAD9 = 73;
public static final int KEY_NUMPAD4 = 75;
public static final int KEY_NUMPAD5 = 76;
public static final int KEY_NUMPAD6 = 77;
public static final int KEY_HOME = 199;
public static final int KEY_PRIOR = 201;
public static final int KEY_END = 207;
public static final int KEY_NEXT = 209;
public static final int KEY_INSERT = 210;
public static final int KEY_DELETE = 211;

private static boolean[] keyDown = new boolean[KEYBOARD_SIZE];
/** set by enableRepeatEvents: whether held keys repeat their key events */
public static boolean repeatEvents = false;

/**
 * true while the key with this code is held
 */
public static boolean isKeyDown(int key)
  {
  if(key < 0 || key >= KEYBOARD_SIZE)
    {
    return false;
    }
  return keyDown[key];
  }

/**
 * holds (down=true) or releases a key (the stand-in's Minecraft.pressKey)
 */
public static void setKeyState(int key, boolean down)
  {
  if(key >= 0 && key < KEYBOARD_SIZE)
    {
    keyDown[key] = down;
    }
  }

public static void enableRepeatEvents(boolean enable)
  {
  repeatEvents = enable;
  }

}
