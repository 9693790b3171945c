package lanriren.catapult_mod.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * A font that keeps every text a screen writes with it, in order, so that a test sees what the
 * player would read.
 */
public class TextSeen extends FontRenderer
{

public List text = new ArrayList();

/** the game's font from now on, until uninstall; screens opened meanwhile write with it */
public static TextSeen install()
  {
  TextSeen seen = new TextSeen();
  Minecraft.func_71410_x().field_71466_p = seen;
  return seen;
  }

public static void uninstall()
  {
  Minecraft.func_71410_x().field_71466_p = new FontRenderer();
  }

@Override
public int func_78276_b(String s, int x, int y, int color)
  {
  this.text.add(s);
  return super.func_78276_b(s, x, y, color);
  }

@Override
public int func_78261_a(String s, int x, int y, int color)
  {
  this.text.add(s);
  return super.func_78261_a(s, x, y, color);
  }

@Override
public void func_78279_b(String s, int x, int y, int wrapWidth, int color)
  {
  this.text.add(s);
  }

/** whether some text written starts so */
public boolean shows(String start)
  {
  for(int i = 0; i < this.text.size(); i++)
    {
    if(this.text.get(i) != null && ((String)this.text.get(i)).startsWith(start))
      {
      return true;
      }
    }
  return false;
  }

}
