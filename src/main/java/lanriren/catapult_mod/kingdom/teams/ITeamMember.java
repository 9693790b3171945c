package lanriren.catapult_mod.kingdom.teams;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Implement on any entity that is tracked or can belong to a team.  
 * -Players, soldiers, etc need to implement this to be added to the minimap display
 * -Also have to update the TileEntity that handles the map/scanning to render it
 *
 */
public interface ITeamMember
{
/**
 * should return true if and only if the entity belongs to a team, false otherwise
 */
public boolean isOnTeam();

/**
 * return the teamNumber (index) for the team this entity belongs to
 * @return - the index value for the team this entity belongs to
 */
public int getTeamNum();

/**
 * used to determine if this entity is hostile (including player) towards the supplied entity (if allowed to attack/aggro)
 */
public boolean isHostileTowards(Entity e);

/**
 * used to determine if this entity is hostile toward a player, based on their team assignment (including by default hostile MC entities)
 */
public boolean isHostileTowards(EntityPlayer player);

}
