package lanriren.catapult_mod.gate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.items.ItemCatBase;

/**
 * The wooden gate item. Right-click two blocks: the cells in front of the clicked faces are the
 * opposite corners of the gate. When the box between them is one block thick (a vertical plane)
 * and empty, a gate of the player's team fills it and one item is used (none in creative mode).
 * The first corner is kept in CatapultMod.serverGateEntityTracker until the second click.
 */
public class ItemGate extends ItemCatBase
{

public ItemGate(int id)
  {
  super(id);
  }

/**
 * the gate entity this item places
 */
public EntityGate getGate(World world)
  {
  return new EntityGate(world);
  }

@Override
public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
  if(world.field_72995_K)
    {
    return true;
    }
  BlockPosition pos = new BlockPosition(x + Facing.field_71586_b[side], y + Facing.field_71587_c[side], z + Facing.field_71585_d[side]);
  GatePositionPair pair = CatapultMod.serverGateEntityTracker.getPositionPairForPlayer(player);
  if(pair==null)
    {
    pair = CatapultMod.serverGateEntityTracker.addPlayerToPairMap(player);
    pair.setNextPosition(pos);
    player.func_71035_c("First gate corner set, now right-click the opposite corner.");
    return true;
    }
  pair.setNextPosition(pos);
  CatapultMod.serverGateEntityTracker.removePlayerFromPairMap(player);
  if(pair.pos1.x!=pair.pos2.x && pair.pos1.z!=pair.pos2.z)
    {
    player.func_71035_c("A gate must be one block thick; corners cleared.");
    return true;
    }
  for(BlockPosition p : BlockPosition.getAllBlockPositionsBetween(pair.pos1, pair.pos2))
    {
    if(world.func_72798_a(p.x, p.y, p.z)!=0)
      {
      player.func_71035_c("The space for the gate is not empty; corners cleared.");
      return true;
      }
    }
  EntityGate gate = this.getGate(world);
  gate.setHostileStatus(false);
  gate.setOwnerName(player.func_70023_ak());
  gate.setTeamNum(CatapultMod.serverTeamTracker.getTeamNumForPlayer(player));
  gate.setGateBounds(pair.pos1, pair.pos2);
  world.func_72838_d(gate);
  if(!player.field_71075_bZ.field_75098_d)
    {
    --stack.field_77994_a;
    }
  return true;
  }

}
