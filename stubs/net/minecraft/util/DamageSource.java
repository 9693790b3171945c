// Stand-in for the host (Minecraft 1.5.1): a kind of damage, with its flags and causing entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource
{
public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
public static DamageSource field_76367_g = new DamageSource("cactus");
public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
public static DamageSource field_76378_k = new DamageSource("explosion").func_94540_d();
public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();

public String field_76373_n;
public boolean field_76374_o;
public boolean field_76385_p;
public boolean field_76383_r;
public boolean field_76382_s;
public boolean field_82730_x;
public boolean explosionFlag;

public DamageSource(String type)
  {
  this.field_76373_n = type;
  }

public static DamageSource func_76358_a(EntityLiving mob) { return new EntityDamageSource("mob", mob); }
public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }
public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) { return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b(); }
public static DamageSource func_76356_a(Entity thrown, Entity thrower) { return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b(); }

public boolean func_76352_a() { return this.field_76382_s; }
public DamageSource func_76349_b() { this.field_76382_s = true; return this; }
public boolean func_76363_c() { return this.field_76374_o; }
public DamageSource func_76348_h() { this.field_76374_o = true; return this; }
public boolean func_76357_e() { return this.field_76385_p; }
public DamageSource func_76359_i() { this.field_76385_p = true; return this; }
public boolean func_76347_k() { return this.field_76383_r; }
public DamageSource func_76361_j() { this.field_76383_r = true; return this; }
public boolean func_94541_c() { return this.explosionFlag; }
public DamageSource func_94540_d() { this.explosionFlag = true; return this; }
public boolean func_82725_o() { return this.field_82730_x; }
public DamageSource func_82726_p() { this.field_82730_x = true; return this; }
public String func_76355_l() { return this.field_76373_n; }
/** the entity that caused the damage in the end (the shooter for a projectile) */
public Entity func_76346_g() { return null; }
/** the entity that dealt the damage directly */
public Entity func_76364_f() { return this.func_76346_g(); }
}
