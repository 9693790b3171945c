/*
 * Pulls a soldier back toward its home point, or toward the entity it follows, once it has strayed
 * past its wander range. setupTask starts the task only if the soldier has a home, has no live
 * non-player target, and is at least range away. executeTask then re-checks the distance every
 * eleventh call and stops much closer in.
 */
package lanriren.catapult_mod.kingdom.soldier.ai.ai_entries;

import net.minecraft.entity.player.EntityPlayer;

import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.AIEntryBase;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIManager;

public class AIStayNearHome extends AIEntryBase
{
int range;

float distanceToClose = 0;

public AIStayNearHome(SoldierAIManager manager, int wanderRange)
  {
  super(manager);
  this.range = wanderRange;
  }

@Override
public void setupTask()
  {
  this.isFinished = false;
  this.ticksTilMoveCheck = 0;
  this.distanceToClose = 0;
  if(!this.soldier.hasHome){this.setFinished();return;}
  if(this.manager.getAiTarget()!=null && !this.manager.getAiTarget().field_70128_L && !(this.manager.getAiTarget() instanceof EntityPlayer))//if soldier has a live, non-player target
    {   
    this.setFinished();
    return;
    }
  float dist = 0;
  if(manager.isFollowingEntity())
    {
    dist = this.soldier.func_70032_d(manager.getFollowingEntity());
    }
  else
    {
    dist = (float) this.soldier.func_70011_f(this.soldier.homeX, this.soldier.homeY, this.soldier.homeZ);
    }
  if(dist<this.range)//close enough already to HomePoint or Following Entity
    {
    setFinished();
    }
  }

/**
 * Counts executeTask calls. After 600 calls the soldier calls setHomePoint and the task ends.
 */
int moveTryTicks = 0;
int ticksTilMoveCheck = 0;
@Override
public void executeTask()
  {
  if(!this.soldier.hasHome)
    {
    setFinished();
    return;
    }
  this.moveTryTicks++;
  if(this.moveTryTicks>600)
    {
    moveTryTicks=0;
    this.soldier.setHomePoint();
    this.setFinished();
    return;
    }
  if(this.ticksTilMoveCheck>0)
    {
    this.ticksTilMoveCheck--;
    return;
    }
  // With this set to 10, the next ten calls only count down, and the distance is checked again on
  // the eleventh.
  this.ticksTilMoveCheck=10;
  float dist=0;
  if(manager.isFollowingEntity())
    {
    dist = this.soldier.func_70032_d(manager.getFollowingEntity());
    }
  else
    {
    dist = (float) this.soldier.func_70011_f(this.soldier.homeX, this.soldier.homeY, this.soldier.homeZ);
    }
  // The stop distance is a quarter of range, but never below 4: range 8 gives 2, which is raised
  // to 4, and range 40 gives 10. Starting beyond range but stopping well inside it keeps the task
  // from toggling at the edge.
  float stopDist = (range* 0.25f) < 4? 4 : (range*0.25f);
  if(dist < stopDist)//close enough already to HomePoint or Following Entity
    {
    setFinished();
    return;
    }  
  if(manager.isFollowingEntity())
    {
    this.helper.tryToMoveTo(soldier, this.manager.getFollowingEntity(), soldier.getMoveSpeed());
    }
  else
    {
    this.helper.tryToMoveTo(soldier, soldier.homeX, soldier.homeY, soldier.homeZ, soldier.getMoveSpeed(), 2);
    }
  }

@Override
public void setFinished()
  {
  super.setFinished();
  this.moveTryTicks=0;
  }

}
