// Stand-in for the host (Minecraft 1.5.1): the section profiler; keeps the open section path only (nothing is timed).
package net.minecraft.profiler;

import java.util.ArrayList;
import java.util.List;

public class Profiler
{
private final List field_76325_b = new ArrayList();

public void func_76320_a(String name)
  {
  this.field_76325_b.add(name);
  }

public void func_76319_b()
  {
  if (!this.field_76325_b.isEmpty())
    {
    this.field_76325_b.remove(this.field_76325_b.size() - 1);
    }
  }
}
