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

public static Property propTXUp;
public static Property propTXDn;
public static Property propTYUp;
public static Property propTYDn;
public static Property propTZUp;
public static Property propTZDn;
public static Property propRXUp;
public static Property propRXDn;
public static Property propRYUp;
public static Property propRYDn;
public static Property propRZUp;
public static Property propRZDn;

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

public DebugHandler()
  {
  }

/**
 * reads the twelve debug key codes from the config (adding any missing with its default) and sets
 * the bindings to them
 */
public static void setFromConfig(Configuration config)
  {
  propTXUp = config.get("Keybinds", "keybind.debugTransXUp", String.valueOf(keyTXUp.field_74512_d));
  propTXDn = config.get("Keybinds", "keybind.debugTransXDown", String.valueOf(keyTXDn.field_74512_d));
  propTYUp = config.get("Keybinds", "keybind.debugTransYUp", String.valueOf(keyTYUp.field_74512_d));
  propTYDn = config.get("Keybinds", "keybind.debugTransYDown", String.valueOf(keyTYDn.field_74512_d));
  propTZUp = config.get("Keybinds", "keybind.debugTransZUp", String.valueOf(keyTZUp.field_74512_d));
  propTZDn = config.get("Keybinds", "keybind.debugTransZDown", String.valueOf(keyTZDn.field_74512_d));
  propRXUp = config.get("Keybinds", "keybind.debugRotXUp", String.valueOf(keyRXUp.field_74512_d));
  propRXDn = config.get("Keybinds", "keybind.debugRotXDown", String.valueOf(keyRXDn.field_74512_d));
  propRYUp = config.get("Keybinds", "keybind.debugRotYUp", String.valueOf(keyRYUp.field_74512_d));
  propRYDn = config.get("Keybinds", "keybind.debugRotYDown", String.valueOf(keyRYDn.field_74512_d));
  propRZUp = config.get("Keybinds", "keybind.debugRotZUp", String.valueOf(keyRZUp.field_74512_d));
  propRZDn = config.get("Keybinds", "keybind.debugRotZDown", String.valueOf(keyRZDn.field_74512_d));

  keyTXUp.field_74512_d = propTXUp.getInt();
  keyTXDn.field_74512_d = propTXDn.getInt();
  keyTYUp.field_74512_d = propTYUp.getInt();
  keyTYDn.field_74512_d = propTYDn.getInt();
  keyTZUp.field_74512_d = propTZUp.getInt();
  keyTZDn.field_74512_d = propTZDn.getInt();
  keyRXUp.field_74512_d = propRXUp.getInt();
  keyRXDn.field_74512_d = propRXDn.getInt();
  keyRYUp.field_74512_d = propRYUp.getInt();
  keyRYDn.field_74512_d = propRYDn.getInt();
  keyRZUp.field_74512_d = propRZUp.getInt();
  keyRZDn.field_74512_d = propRZDn.getInt();
  }

/**
 * writes each binding's current key code back; setFromConfig must have run first
 */
public static void saveKeybindsToConfig(Configuration config)
  {
  propTXUp.set(String.valueOf(keyTXUp.field_74512_d));
  propTXDn.set(String.valueOf(keyTXDn.field_74512_d));
  propTYUp.set(String.valueOf(keyTYUp.field_74512_d));
  propTYDn.set(String.valueOf(keyTYDn.field_74512_d));
  propTZUp.set(String.valueOf(keyTZUp.field_74512_d));
  propTZDn.set(String.valueOf(keyTZDn.field_74512_d));
  propRXUp.set(String.valueOf(keyRXUp.field_74512_d));
  propRXDn.set(String.valueOf(keyRXDn.field_74512_d));
  propRYUp.set(String.valueOf(keyRYUp.field_74512_d));
  propRYDn.set(String.valueOf(keyRYDn.field_74512_d));
  propRZUp.set(String.valueOf(keyRZUp.field_74512_d));
  propRZDn.set(String.valueOf(keyRZDn.field_74512_d));
  }

}
