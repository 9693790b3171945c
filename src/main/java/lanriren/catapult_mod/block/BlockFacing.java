package lanriren.catapult_mod.block;

import net.minecraft.util.MathHelper;

/**
 * The one facing convention shared by the scanner, the builders and the gates:
 * 0 south (+Z), 1 west (-X), 2 north (-Z), 3 east (+X); adding 1 turns right.
 * BlockPosition.moveRight/moveForward follow it.
 */
public class BlockFacing
{

/**
 * @return the facing (0-3) of a player looking along yaw: floor(yaw*4/360+0.5)&3
 */
public static int getPlayerFacingFromYaw(float yaw)
  {
  return MathHelper.func_76128_c(yaw * 4.0F / 360.0F + 0.5D) & 3;
  }

/**
 * @return the block metadata (furnace style: 2 north, 3 south, 4 west, 5 east) of a block placed
 * so that its front faces the player who looks along yaw
 */
public static int getBlockFacingMetaFromPlayerYaw(float yaw)
  {
  switch(getPlayerFacingFromYaw(yaw))
    {
    case 0:
    return 2;
    case 1:
    return 5;
    case 2:
    return 3;
    default:
    return 4;
    }
  }

}
