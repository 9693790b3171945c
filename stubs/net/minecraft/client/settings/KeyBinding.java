// Stands in for the host: Minecraft 1.5.1 KeyBinding, a named key with its held state and a count of presses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public class KeyBinding
{

/** keybindArray: every binding ever made */
public static List field_74516_a = new ArrayList();
/** hash: key code -> binding */
public static Map field_74514_b = new HashMap();

/** keyDescription */
public String field_74515_c;
/** keyCode */
public int field_74512_d;
/** pressed: true while the key is held */
public boolean field_74513_e;
/** pressTime: presses not yet taken by isPressed */
public int field_74511_f;

public KeyBinding(String description, int keyCode)
  {
  this.field_74515_c = description;
  this.field_74512_d = keyCode;
  field_74516_a.add(this);
  field_74514_b.put(Integer.valueOf(keyCode), this);
  }

/**
 * onTick: counts one press for the binding on this key code
 */
public static void func_74507_a(int keyCode)
  {
  KeyBinding binding = (KeyBinding)field_74514_b.get(Integer.valueOf(keyCode));
  if(binding != null)
    {
    ++binding.field_74511_f;
    }
  }

/**
 * setKeyBindState: holds or releases the binding on this key code
 */
public static void func_74510_a(int keyCode, boolean pressed)
  {
  KeyBinding binding = (KeyBinding)field_74514_b.get(Integer.valueOf(keyCode));
  if(binding != null)
    {
    binding.field_74513_e = pressed;
    }
  }

/**
 * resetKeyBindingArrayAndHash: rebuilds the code -> binding map after key codes changed
 */
public static void func_74508_b()
  {
  field_74514_b.clear();
  Iterator it = field_74516_a.iterator();
  while(it.hasNext())
    {
    KeyBinding binding = (KeyBinding)it.next();
    field_74514_b.put(Integer.valueOf(binding.field_74512_d), binding);
    }
  }

/**
 * isPressed: takes one counted press, false when none is left
 */
public boolean func_74509_c()
  {
  if(this.field_74511_f == 0)
    {
    return false;
    }
  --this.field_74511_f;
  return true;
  }

}
