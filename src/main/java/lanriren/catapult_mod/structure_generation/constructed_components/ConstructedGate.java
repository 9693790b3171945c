/*
 * Places a gate over a rectangular region of a generated structure. Both stored corners are
 * rotated and offset from the structure origin, and every block between them is set to air. A gate
 * entity from getGate is then configured and handed to the world by setupAndSpawn. Subclasses
 * change the kind of gate only by overriding getGate.
 */
package lanriren.catapult_mod.structure_generation.constructed_components;

import java.util.ArrayList;

import net.minecraft.world.World;

import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.gate.EntityGate;

/**
 * container class storing info on constructed structure components for a single generated structure
 *
 */
public class ConstructedGate extends ConstructedComponent
{

/**
 * @param closeLeft the 'lower' left position
 * @param farRight the 'higher' right position
 * @param facing facing, north, south, east, west
 */
public ConstructedGate(BlockPosition closeLeft, BlockPosition farRight, int facing)
  {
  super(closeLeft, farRight, facing);
  }

@Override
public void doConstruction(World world, BlockPosition origin, int turnAmount, boolean hostile, int teamNum, String ownerName)
  {
  int newFacing = (facing + turnAmount)%4;
  BlockPosition closeBottom = new BlockPosition(origin);  
  // farTop is copied from the unmoved origin, so both corners start from the same point before
  // each gets its own offset.
  BlockPosition farTop = closeBottom.copy();
  closeBottom.moveRight(newFacing, pos1.x);
  closeBottom.moveForward(newFacing, pos1.z);
  closeBottom.y += pos1.y;
  farTop.moveRight(newFacing, pos2.x);
  farTop.moveForward(newFacing, pos2.z);
  farTop.y += pos2.y;
  ArrayList<BlockPosition> blocks = BlockPosition.getAllBlockPositionsBetween(closeBottom, farTop);
  for(BlockPosition pos : blocks)
    {
    world.func_72832_d(pos.x, pos.y, pos.z, 0, 0, 3);//clear out anything in the way... set to air
    }
  EntityGate gate = getGate(world);
  // The world-space corners, not the stored relative ones, become the gate bounds.
  setupAndSpawn(gate, world, closeBottom, farTop, hostile, teamNum, ownerName);
  }

public EntityGate getGate(World world)
  {
  return new EntityGate(world);  
  }

public void setupAndSpawn(EntityGate gate, World world, BlockPosition pos1, BlockPosition pos2, boolean hostile, int teamNum, String ownerName)
  {
  gate.setHostileStatus(hostile);
  gate.setOwnerName(ownerName);
  gate.setTeamNum(teamNum);
  gate.setGateBounds(pos1, pos2);
  gate.func_70107_b(gate.field_70165_t, gate.field_70163_u, gate.field_70161_v);
  world.func_72838_d(gate);
  }

public static ConstructedGate getGateForType(int type, BlockPosition closeLeft, BlockPosition farRight, int facing)
  {
  // Type 1 yields an iron gate; 0 and every other value fall back to the plain gate.
  if(type==0)
    {
    return new ConstructedGate(closeLeft, farRight, facing);
    }
  if(type==1)
    {
    return new ConstructedGateIron(closeLeft, farRight, facing);
    }
  return new ConstructedGate(closeLeft, farRight, facing);
  }

}
