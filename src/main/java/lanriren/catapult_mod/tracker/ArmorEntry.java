package lanriren.catapult_mod.tracker;

/**
 * Describes one kind of vehicle armour: the item and damage that install it, its global type
 * (0-8: iron, stone, obsidian for each of the three slots), and its resists and weight, in
 * percent.
 */
public class ArmorEntry
{

public int itemIndex;
public int itemDamage;
public int globalArmorType;
public int kineticResist;
public int fireResist;
public int blastResist;
public int weight;

public ArmorEntry(int itemIndex, int itemDamage, int globalArmorType, int kineticResist, int fireResist, int blastResist, int weight)
  {
  this.itemIndex = itemIndex;
  this.itemDamage = itemDamage;
  this.globalArmorType = globalArmorType;
  this.kineticResist = kineticResist;
  this.fireResist = fireResist;
  this.blastResist = blastResist;
  this.weight = weight;
  }

/**
 * do a copy
 */
public ArmorEntry copy()
  {
  return new ArmorEntry(this.itemIndex, this.itemDamage, this.globalArmorType, this.kineticResist, this.fireResist, this.blastResist, this.weight);
  }

}
