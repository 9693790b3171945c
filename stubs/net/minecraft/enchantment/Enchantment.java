// Stand-in for the host (Minecraft 1.5.1): an enchantment type (only the bow ones the code names).
package net.minecraft.enchantment;

public class Enchantment
{
public static final Enchantment[] field_77331_b = new Enchantment[256];
/**
 * Only three registered here; the game also registers Infinity and many others.
 */
public static final Enchantment field_77345_t = new Enchantment(48, "arrowDamage", 5);
public static final Enchantment field_77344_u = new Enchantment(49, "arrowKnockback", 2);
public static final Enchantment field_77343_v = new Enchantment(50, "arrowFire", 1);

public final int field_77352_x;
protected String field_77350_z;
private final int maxLevel;

protected Enchantment(int id, String name, int maxLevel)
  {
  this.field_77352_x = id;
  this.field_77350_z = name;
  this.maxLevel = maxLevel;
  if (field_77331_b[id] != null)
    {
    throw new IllegalArgumentException("Duplicate enchantment id!");
    }
  field_77331_b[id] = this;
  }
}
