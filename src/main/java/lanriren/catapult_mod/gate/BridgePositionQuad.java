package lanriren.catapult_mod.gate;

import lanriren.catapult_mod.block.BlockPosition;

/**
 * The (up to) four positions a player has marked for a bridge, kept per player in
 * CatapultMod.serverGateEntityTracker. Nothing in the mod starts a bridge yet, so it only holds
 * them.
 */
public class BridgePositionQuad
{

public BlockPosition[] positions = new BlockPosition[4];

}
