// Stand-in for the host (Minecraft 1.5.1): damage dealt by a projectile on behalf of its shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
private Entity field_76387_p;

public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
  {
  super(type, direct);
  this.field_76387_p = indirect;
  }

public Entity func_76346_g()
  {
  return this.field_76387_p;
  }
}
