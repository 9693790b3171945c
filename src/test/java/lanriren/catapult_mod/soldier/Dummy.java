package lanriren.catapult_mod.soldier;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** a plain creature for the soldiers to attack, heal or follow */
public class Dummy extends EntityLiving
{
public Dummy(World world)
  {
  super(world);
  }

public int func_70667_aM()
  {
  return 20;
  }
}
