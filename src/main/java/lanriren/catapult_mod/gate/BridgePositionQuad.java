package lanriren.catapult_mod.gate;

/**
 * The positions a player marks for a bridge, kept per player in
 * CatapultMod.serverGateEntityTracker. Nothing in the mod starts a bridge yet, so nothing is
 * marked: the tracker only makes and hands out these.
 */
public class BridgePositionQuad
{

}
