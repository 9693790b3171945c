package lanriren.catapult_mod.kingdom.soldier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.kingdom.teams.TeamTracker;

/**
 * The player-side soldier (a recruit): it takes baton orders from players it may be commanded by,
 * and follows, or shows its inventory to, a player of its own team or any player while unteamed.
 */
public class SoldierCommandable extends SoldierBase
{

public SoldierCommandable(World world)
  {
  super(world);
  }

/**
 * the soldier's own team, or any player while the soldier has no team
 */
@Override
public boolean isFollowableBy(EntityPlayer player)
  {
  if(!this.isTeamed()){return true;}
  TeamTracker tracker = this.getTeamTracker();
  return tracker.isPlayerOnTeam(player) && tracker.getTeamNumForPlayer(player)==this.getTeamNum();
  }

/**
 * the baton's rule: neither is on a team, or both are on the same team
 */
@Override
public boolean canBeCommandedBy(EntityPlayer player)
  {
  TeamTracker tracker = this.getTeamTracker();
  boolean playerTeamed = tracker.isPlayerOnTeam(player);
  if(!playerTeamed && !this.isTeamed()){return true;}
  return playerTeamed && this.isTeamed() && tracker.getTeamNumForPlayer(player)==this.getTeamNum();
  }

}
