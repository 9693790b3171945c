package lanriren.catapult_mod.tracker;

import cpw.mods.fml.common.network.Player;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet81CooldownUpdate;

/**
 * Cooldowns on the server, per player name and type. onTick is called once per tick for every
 * server world, so each call counts down only the players of the world it is given; a player who
 * is in no world (logged out) keeps what is left.
 */
public class ServerCooldownTracker
{

/**
 * String player name -> ClientCooldownTracker (his cooldowns, kept as his client keeps them)
 */
private HashMap playerCooldowns = new HashMap();

public ServerCooldownTracker()
  {
  }

public boolean isTypeOnCooldownForPlayer(int type, EntityPlayer player)
  {
  ClientCooldownTracker cooldowns = (ClientCooldownTracker)this.playerCooldowns.get(player.func_70023_ak());
  return cooldowns != null && cooldowns.isOnCooldown(type);
  }

/**
 * starts (or restarts) the player's cooldown of the type for this many ticks, and tells his
 * client (Packet81)
 */
public void putOnCooldown(EntityPlayer player, int type, int ticks)
  {
  String name = player.func_70023_ak();
  ClientCooldownTracker cooldowns = (ClientCooldownTracker)this.playerCooldowns.get(name);
  if(cooldowns == null)
    {
    cooldowns = new ClientCooldownTracker();
    this.playerCooldowns.put(name, cooldowns);
    }
  cooldowns.putOnCooldown(type, ticks);
  if(player.field_70170_p != null && !player.field_70170_p.field_72995_K)
    {
    Packet81CooldownUpdate pkt = new Packet81CooldownUpdate();
    pkt.setDataToWrite(type, ticks);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToPlayer(pkt, (Player)player);
    }
  }

/**
 * counts down by one tick the cooldowns of the players who are in this world
 */
public void onTick(World world)
  {
  for(Object obj : world.field_73010_i)
    {
    if(!(obj instanceof EntityPlayer))
      {
      continue;
      }
    ClientCooldownTracker cooldowns = (ClientCooldownTracker)this.playerCooldowns.get(((EntityPlayer)obj).func_70023_ak());
    if(cooldowns != null)
      {
      cooldowns.onTick();
      }
    }
  }

}
