// Stand-in for the host (Minecraft 1.5.1): a kind of damage, with its flags and causing entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource
{
public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
/**
 * Only fire is flagged here. In the game, onFire, starve and generic also bypass armor.
 */
public static DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
public static DamageSource field_76366_f = new DamageSource("starve");
public static DamageSource field_76367_g = new DamageSource("cactus");
public static DamageSource field_76377_j = new DamageSource("generic");
public static DamageSource field_76378_k = new DamageSource("explosion");

public String field_76373_n;
public boolean field_76385_p;
public boolean field_76383_r;

public DamageSource(String type)
  {
  this.field_76373_n = type;
  }

public static DamageSource func_76358_a(EntityLiving mob) { return new EntityDamageSource("mob", mob); }
public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }
public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) { return new EntityDamageSourceIndirect("arrow", arrow, shooter); }
public static DamageSource func_76356_a(Entity thrown, Entity thrower) { return new EntityDamageSourceIndirect("thrown", thrown, thrower); }

public boolean func_76357_e() { return this.field_76385_p; }
public boolean func_76347_k() { return this.field_76383_r; }
public DamageSource func_76361_j() { this.field_76383_r = true; return this; }
/** the entity that caused the damage in the end (the shooter for a projectile) */
public Entity func_76346_g() { return null; }
}
