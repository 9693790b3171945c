package lanriren.catapult_mod.block;

/**
 * Damage collected by one block under a battering ram: where, how much, how long since the last
 * hit, and the entity id of the rider whose ram dealt it.
 */
public class BlockDamageInformation
{

public BlockPosition pos;
public int damage;
public int ticksSinceLastDamage = 0;
public int entityID;

public BlockDamageInformation(BlockPosition pos, int damage, int entityID)
  {
  this.pos = pos;
  this.damage = damage;
  this.entityID = entityID;
  }

}
