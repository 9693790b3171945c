package lanriren.catapult_mod.crafting;

import net.minecraft.tileentity.TileEntity;

/**
 * The tile entity of the siege crafting table. It holds nothing: the grid and the tool slots
 * belong to each open ContainerSiegeCrafting, which gives their contents back to the player when
 * the screen closes, as the vanilla crafting table does.
 */
public class TESiegeCrafting extends TileEntity
{

public TESiegeCrafting()
  {
  super();
  }

/**
 * nothing to do on a tick
 */
@Override
public boolean canUpdate()
  {
  return false;
  }

}
