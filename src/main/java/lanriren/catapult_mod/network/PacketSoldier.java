package lanriren.catapult_mod.network;

/**
 * Base of the packets that carry one soldier's state to clients; they name the soldier by its
 * entity id.
 */
public abstract class PacketSoldier extends PacketCat
{

public int soldierEntityID;

public PacketSoldier()
  {
  super();
  }

}
