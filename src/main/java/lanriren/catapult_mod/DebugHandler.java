package lanriren.catapult_mod;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import org.lwjgl.input.Keyboard;

/**
 * The debug keys that nudge the model offsets (CommonProxy.debugTrans and debugRot, read by
 * TickHandlerClient), kept in the Keybinds category of the config like KeyBindHelper's keys.
 * Only used while CommonProxy.enableDebug is set.
 */
public class DebugHandler
{

public static KeyBinding keyTXUp = new KeyBinding("Debug TransX Up", Keyboard.KEY_NUMPAD7);
public static KeyBinding keyTXDn = new KeyBinding("Debug TransX Down", Keyboard.KEY_NUMPAD4);
public static KeyBinding keyTYUp = new KeyBinding("Debug TransY Up", Keyboard.KEY_NUMPAD8);
public static KeyBinding keyTYDn = new KeyBinding("Debug TransY Down", Keyboard.KEY_NUMPAD5);
public static KeyBinding keyTZUp = new KeyBinding("Debug TransZ Up", Keyboard.KEY_NUMPAD9);
public static KeyBinding keyTZDn = new KeyBinding("Debug TransZ Down", Keyboard.KEY_NUMPAD6);
public static KeyBinding keyRXUp = new KeyBinding("Debug RotX Up", Keyboard.KEY_INSERT);
public static KeyBinding keyRXDn = new KeyBinding("Debug RotX Down", Keyboard.KEY_DELETE);
public static KeyBinding keyRYUp = new KeyBinding("Debug RotY Up", Keyboard.KEY_HOME);
public static KeyBinding keyRYDn = new KeyBinding("Debug RotY Down", Keyboard.KEY_END);
public static KeyBinding keyRZUp = new KeyBinding("Debug RotZ Up", Keyboard.KEY_PRIOR);
public static KeyBinding keyRZDn = new KeyBinding("Debug RotZ Down", Keyboard.KEY_NEXT);

/**
 * the twelve keys, their config names (under "keybind.") and their config entries, in the same order
 */
public static KeyBinding[] keys = {keyTXUp, keyTXDn, keyTYUp, keyTYDn, keyTZUp, keyTZDn, keyRXUp, keyRXDn, keyRYUp, keyRYDn, keyRZUp, keyRZDn};
public static String[] configNames = {"debugTransXUp", "debugTransXDown", "debugTransYUp", "debugTransYDown", "debugTransZUp", "debugTransZDown", "debugRotXUp", "debugRotXDown", "debugRotYUp", "debugRotYDown", "debugRotZUp", "debugRotZDown"};
public static Property[] props = new Property[keys.length];

public DebugHandler()
  {
  }

/**
 * reads the twelve debug key codes from the config (adding any missing with its default) and sets
 * the bindings to them
 */
public static void setFromConfig(Configuration config)
  {
  for(int i = 0; i < keys.length; i++)
    {
    props[i] = config.get("Keybinds", "keybind." + configNames[i], String.valueOf(keys[i].field_74512_d));
    keys[i].field_74512_d = props[i].getInt();
    }
  }

/**
 * writes each binding's current key code back; setFromConfig must have run first
 */
public static void saveKeybindsToConfig(Configuration config)
  {
  for(int i = 0; i < keys.length; i++)
    {
    props[i].set(String.valueOf(keys[i].field_74512_d));
    }
  }

}
