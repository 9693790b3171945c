// Stands in for the host: Minecraft 1.5.1 GameSettings, the key bindings and the gui scale.
package net.minecraft.client.settings;

public class GameSettings
{

/** keyBindForward */
public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
/** keyBindLeft */
public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
/** keyBindBack */
public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
/** keyBindRight */
public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
/** keyBindInventory */
public KeyBinding field_74315_B = new KeyBinding("key.inventory", 18);
/** keyBindSneak */
public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);

/** keyBindings: the bindings shown in the controls menu; FML appends the mods' bindings */
public KeyBinding[] field_74324_K = new KeyBinding[] {field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74315_B, field_74311_E};

/** guiScale: 0 is auto */
public int field_74335_Z = 0;

}
