/*
 * Holds the mod's nine vehicle key bindings and keeps their key codes in step with the "Keybinds"
 * section of a Forge Configuration. setFromConfig must run first: it creates the Property fields
 * and overwrites each binding's key code. saveKeybindsToConfig then writes the current codes back
 * through those same properties. The constructor hands the nine bindings to the FML KeyHandler
 * base, while this class leaves key presses unhandled.
 */
package lanriren.catapult_mod;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import org.lwjgl.input.Keyboard;

public class KeyBindHelper extends KeyBindingRegistry.KeyHandler
{

/**
 * These stay null until setFromConfig runs, so saving before loading would fail on the first set
 * call.
 */
public static Property propYawLeft;
public static Property propYawRight;
public static Property propPitchUp;
public static Property propPitchDown;
public static Property propPowerUp;
public static Property propPowerDown;
public static Property propDismount;
public static Property propAmmoType;
public static Property propFireMissile;
public static Property propDebug1Up;
public static Property propDebug1Down;
public static Property propDebug2Up;
public static Property propDebug2Down;

@SideOnly(Side.CLIENT) public static KeyBinding keyYawLeft = new KeyBinding("Yaw Left", Keyboard.KEY_J);
@SideOnly(Side.CLIENT) public static KeyBinding keyYawRight = new KeyBinding("Yaw Right", Keyboard.KEY_L);
@SideOnly(Side.CLIENT) public static KeyBinding keyPitchUp = new KeyBinding("Pitch Up", Keyboard.KEY_I);
@SideOnly(Side.CLIENT) public static KeyBinding keyPitchDown = new KeyBinding("Pitch Down", Keyboard.KEY_K);
@SideOnly(Side.CLIENT) public static KeyBinding keyPowerUp = new KeyBinding("Power Up", Keyboard.KEY_Y);
@SideOnly(Side.CLIENT) public static KeyBinding keyPowerDown = new KeyBinding("Power Down", Keyboard.KEY_H);
@SideOnly(Side.CLIENT) public static KeyBinding keyDismount = new KeyBinding("Dismount", Keyboard.KEY_M);
@SideOnly(Side.CLIENT) public static KeyBinding keyAmmoType = new KeyBinding("Ammo Type", Keyboard.KEY_O);
@SideOnly(Side.CLIENT) public static KeyBinding keyFireMissile = new KeyBinding("Fire Missile", Keyboard.KEY_N);

public static void setFromConfig(Configuration config)
  {
  // Configuration.get returns the stored value or adds the default string when the key is missing.
  // Dismount is stored under "keybind.unMount".
  propYawLeft = config.get("Keybinds", "keybind.yawLeft", "36");
  propYawRight = config.get("Keybinds", "keybind.yawRight", "38");
  propPitchUp = config.get("Keybinds", "keybind.pitchUp", "23");
  propPitchDown = config.get("Keybinds", "keybind.pitchDown", "37");
  propPowerUp = config.get("Keybinds", "keybind.powerUp", "21");
  propPowerDown = config.get("Keybinds", "keybind.powerDown", "35");
  propAmmoType = config.get("Keybinds", "keybind.ammoType", "24");
  propDismount = config.get("Keybinds", "keybind.unMount", "50");
  propFireMissile = config.get("Keybinds", "keybind.fireMissile", "49");
  
  // The four debug properties are added to the config here, but no binding's code is set from
  // them.
  propDebug1Up = config.get("Keybinds", "keybind.debug1Up", "19");
  propDebug1Down = config.get("Keybinds", "keybind.debug1Down", "33");
  propDebug2Up = config.get("Keybinds", "keybind.debug2Up", "20");
  propDebug2Down = config.get("Keybinds", "keybind.debug2Down", "34");
  
  // getInt parses the stored string, so the configured code wins over the constructor defaults.
  keyYawLeft.field_74512_d = propYawLeft.getInt();
  keyYawRight.field_74512_d = propYawRight.getInt();
  keyPitchUp.field_74512_d = propPitchUp.getInt();
  keyPitchDown.field_74512_d = propPitchDown.getInt();
  keyPowerUp.field_74512_d = propPowerUp.getInt();
  keyPowerDown.field_74512_d = propPowerDown.getInt();
  keyAmmoType.field_74512_d = propAmmoType.getInt();
  keyDismount.field_74512_d = propDismount.getInt();
  keyFireMissile.field_74512_d = propFireMissile.getInt();
  }

/**
 * Writes each binding's current code as a string into the Property objects from the last
 * setFromConfig call. The debug properties are left unchanged.
 */
public static void saveKeybindsToConfig(Configuration config)
  {
  propAmmoType.set(String.valueOf(keyAmmoType.field_74512_d));
  propYawLeft.set(String.valueOf(keyYawLeft.field_74512_d));
  propYawRight.set(String.valueOf(keyYawRight.field_74512_d));
  propPitchUp.set(String.valueOf(keyPitchUp.field_74512_d));
  propPitchDown.set(String.valueOf(keyPitchDown.field_74512_d));  
  propPowerUp.set(String.valueOf(keyPowerUp.field_74512_d));
  propPowerDown.set(String.valueOf(keyPowerDown.field_74512_d));
  propDismount.set(String.valueOf(keyDismount.field_74512_d));
  propFireMissile.set(String.valueOf(keyFireMissile.field_74512_d));
  }

public KeyBindHelper()
  {
  // The array order must list the same nine bindings declared above.
  super(new KeyBinding[]{keyYawLeft, keyYawRight, keyPitchUp, keyPitchDown, keyPowerUp, keyPowerDown, keyDismount, keyAmmoType, keyFireMissile});
  }

@Override
public String getLabel(){return "CatapultMod keyBindHelper";}

@Override
public void keyDown(EnumSet types, KeyBinding kb, boolean tickEnd, boolean isRepeat){}

@Override
public EnumSet ticks(){return null;}

@Override
public void keyUp(EnumSet types, KeyBinding kb, boolean tickEnd)
  {
  }


}
