package lanriren.catapult_mod.gate;

import lanriren.catapult_mod.block.BlockPosition;

/**
 * The two corners a player has clicked with a gate item, kept in
 * CatapultMod.serverGateEntityTracker until the second one is set.
 */
public class GatePositionPair
{

/**
 * first and second corner of the gate box, null until clicked
 */
public BlockPosition pos1;
public BlockPosition pos2;

/**
 * sets the first corner not yet set
 */
public void setNextPosition(BlockPosition pos)
  {
  if(pos1==null)
    {
    pos1 = pos;
    }
  else
    {
    pos2 = pos;
    }
  }

}
