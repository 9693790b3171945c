/*
 * Keeps in-progress gate position pairs and bridge position quads for each player, in two maps
 * keyed by the player entity. Callers add a player to get a fresh object, fetch it later with the
 * same player, and remove it when finished.
 */
package lanriren.catapult_mod.tracker;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.gate.BridgePositionQuad;
import lanriren.catapult_mod.gate.GatePositionPair;

public class GateEntityTracker
{

private HashMap playerPositionPairs = new HashMap();
private HashMap playerPositionQuads = new HashMap();

public GateEntityTracker()
  {
  this.playerPositionPairs.clear();
  this.playerPositionQuads.clear();
  }

public BridgePositionQuad addPlayerToQuadMap(EntityPlayer player)
  {
  // Adding again replaces any earlier object for that player, discarding the positions stored so
  // far.
  this.playerPositionQuads.put(player, new BridgePositionQuad());
  return (BridgePositionQuad)this.playerPositionQuads.get(player);
  }

public BridgePositionQuad getPositionQuadForPlayer(EntityPlayer player)
  {
  // Returns null for a player never added or already removed.
  return (BridgePositionQuad)this.playerPositionQuads.get(player);
  }

public void removePlayerFromQuadMap(EntityPlayer player)
  {
  this.playerPositionQuads.remove(player);
  }

public GatePositionPair addPlayerToPairMap(EntityPlayer player)
  {
  this.playerPositionPairs.put(player, new GatePositionPair());
  return (GatePositionPair)this.playerPositionPairs.get(player);
  }

public GatePositionPair getPositionPairForPlayer(EntityPlayer player)
  {
  return (GatePositionPair)this.playerPositionPairs.get(player);
  }

public void removePlayerFromPairMap(EntityPlayer player)
  {
  this.playerPositionPairs.remove(player);
  }

}
