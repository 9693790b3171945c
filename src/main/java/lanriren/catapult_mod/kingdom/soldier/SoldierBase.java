package lanriren.catapult_mod.kingdom.soldier;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StringTranslate;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIManager;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIStats;
import lanriren.catapult_mod.kingdom.soldier.inventory.InventorySoldier;
import lanriren.catapult_mod.kingdom.teams.ITeamMember;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;
import lanriren.catapult_mod.network.Packet30SoldierLevelUp;
import lanriren.catapult_mod.network.Packet31SoldierSwing;
import lanriren.catapult_mod.network.Packet32SoldierInventory;
import lanriren.catapult_mod.network.Packet34SoldierXPUpdate;
import lanriren.catapult_mod.network.Packet36SoldierHealthUpdate;
import lanriren.catapult_mod.network.Packet38SoldierHungerUpdate;
import lanriren.catapult_mod.utility.InventoryHelper;
import lanriren.catapult_mod.utility.InventoryTools;
import lanriren.catapult_mod.utility.MissileHitCallback;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * The soldier entity. It carries an inventory (18 storage slots, weapon, ammo, shield and tool
 * slots), a rank (0-10) raised by experience, a name, a home point, a team number, a small food
 * store, and the AI stats its SoldierAIManager builds its tasks from. The AI runs on the server;
 * rank, swing, inventory, xp, health and hunger changes go to tracking clients as packets 30, 31,
 * 32, 34, 36 and 38, and a client copy gets the whole state at spawn.
 */
public class SoldierBase extends EntityLiving implements ITeamMember, MissileHitCallback, IEntityAdditionalSpawnData
{

public static final int MAX_RANK = 10;
public static final int MAX_FOOD = 200;

public InventorySoldier inventory;
public int rank = 0;
public int experience = 0;
public String soldierName = "";
public boolean hasHome = false;
public int homeX = 0;
public int homeY = 0;
public int homeZ = 0;
public SoldierAIManager aiManager;
public SoldierFood foodStats = new SoldierFood();

protected SoldierAIStats aiStats = new SoldierAIStats();
/**
 * -1 when not on a team
 */
protected int teamNum = -1;
/**
 * name of the player whose order this soldier follows, "" for none
 */
protected String commanderName = "";

/**
 * last values sent to clients, so a change is sent once
 */
private int lastSentHealth = -1;
private int lastSentFood = -1;
private int lastSentXP = -1;
private int lastInventoryHash = 0;
private int foodTicks = 0;
/**
 * the last entity this soldier was told it killed, so a missile kill is not credited twice
 */
private Entity lastKilled = null;

public SoldierBase(World world)
  {
  super(world);
  this.inventory = new InventorySoldier(this);
  this.func_70105_a(0.6F, 1.8F);
  this.field_70750_az = "/mob/char.png";
  this.field_70697_bw = 0.3F;
  this.aiManager = new SoldierAIManager(this);
  this.resetAI();
  }

/**
 * the small food store: 0 to MAX_FOOD, eaten down over time and refilled from food in storage
 */
public static class SoldierFood
  {
  int foodLevel = MAX_FOOD;

  public int getFoodLevel()
    {
    return foodLevel;
    }

  public void setFoodLevel(int level)
    {
    this.foodLevel = level < 0 ? 0 : (level > MAX_FOOD ? MAX_FOOD : level);
    }
  }

public SoldierAIStats getAIStats()
  {
  return this.aiStats;
  }

/**
 * rebuilds the AI task list from the current stats
 */
public void resetAI()
  {
  this.aiManager.resetAI();
  }

@Override
public boolean func_70650_aV()
  {
  return true;
  }

@Override
public int func_70667_aM()
  {
  return 20 + this.rank*2;
  }

@Override
protected boolean func_70692_ba()
  {
  return false;
  }

public float getMoveSpeed()
  {
  return this.field_70697_bw;
  }

public int getMeleeDamage()
  {
  return 2 + this.rank/2;
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  if(!this.field_70170_p.field_72995_K && !this.field_70128_L)
    {
    if(this.func_70630_aN()>0)
      {
      this.aiManager.onUpdate();
      this.updateFood();
      }
    this.sendStateChanges();
    }
  }

/**
 * Hunger drops by one every 60 ticks. Every 20 ticks the best food in storage is eaten when its
 * value (x10) fits under the maximum. Every 80 ticks an empty store costs one health, and a store
 * of at least half heals one.
 */
protected void updateFood()
  {
  this.foodTicks++;
  int food = this.foodStats.getFoodLevel();
  if(this.foodTicks % 60 == 0 && food > 0)
    {
    food--;
    this.foodStats.setFoodLevel(food);
    }
  if(this.foodTicks % 20 == 0)
    {
    int index = this.inventory.helper.getBestFoodIndex();
    if(index>=0)
      {
      int value = this.inventory.helper.getFoodValFromStack(this.inventory.storage.func_70301_a(index)) * 10;
      if(food + value <= MAX_FOOD)
        {
        this.inventory.storage.func_70298_a(index, 1);
        this.foodStats.setFoodLevel(food + value);
        }
      }
    }
  if(this.foodTicks % 80 == 0)
    {
    if(this.foodStats.getFoodLevel()==0)
      {
      this.func_70097_a(DamageSource.field_76366_f, 1);
      }
    else if(this.foodStats.getFoodLevel() >= MAX_FOOD/2 && this.func_70630_aN() < this.func_70667_aM())
      {
      this.func_70691_i(1);
      }
    }
  }

/**
 * sends health (36), hunger (38), xp (34) and inventory (32) to tracking clients when they changed
 * since last sent
 */
protected void sendStateChanges()
  {
  if(this.func_70630_aN()!=this.lastSentHealth)
    {
    this.lastSentHealth = this.func_70630_aN();
    Packet36SoldierHealthUpdate pkt = new Packet36SoldierHealthUpdate();
    pkt.setDataToWrite(this);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
    }
  if(this.foodStats.getFoodLevel()!=this.lastSentFood)
    {
    this.lastSentFood = this.foodStats.getFoodLevel();
    Packet38SoldierHungerUpdate pkt = new Packet38SoldierHungerUpdate();
    pkt.setDataToWrite(this);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
    }
  if(this.experience!=this.lastSentXP)
    {
    this.lastSentXP = this.experience;
    Packet34SoldierXPUpdate pkt = new Packet34SoldierXPUpdate();
    pkt.setDataToWrite(this);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
    }
  int hash = this.getInventoryHash();
  if(hash!=this.lastInventoryHash)
    {
    this.lastInventoryHash = hash;
    Packet32SoldierInventory pkt = new Packet32SoldierInventory();
    pkt.setDataToWrite(this);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
    }
  }

/**
 * id, damage and size of every slot folded into one number, to notice inventory changes made by
 * any path (container, AI, eating)
 */
protected int getInventoryHash()
  {
  int hash = 1;
  ItemStack stack;
  for(int i = 0; i < this.inventory.func_70302_i_(); i++)
    {
    stack = this.inventory.func_70301_a(i);
    hash = hash*31 + (stack==null ? 0 : (stack.field_77993_c*4099 + stack.func_77960_j()*67 + stack.field_77994_a));
    }
  return hash;
  }

/**
 * swings the arm here and on tracking clients
 */
public void swingArm()
  {
  this.func_71038_i();
  if(!this.field_70170_p.field_72995_K)
    {
    Packet31SoldierSwing pkt = new Packet31SoldierSwing();
    pkt.setDataToWrite(this);
    pkt.sentFromServer = true;
    CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
    }
  }

public void addExperience(int amount)
  {
  this.experience += amount;
  while(this.rank < MAX_RANK && this.experience >= this.getExperienceForNextRank())
    {
    this.experience -= this.getExperienceForNextRank();
    this.rank++;
    this.onRankUp();
    if(!this.field_70170_p.field_72995_K)
      {
      Packet30SoldierLevelUp pkt = new Packet30SoldierLevelUp();
      pkt.setDataToWrite(this);
      pkt.sentFromServer = true;
      CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
      }
    }
  }

public int getExperienceForNextRank()
  {
  return (this.rank+1)*100;
  }

/**
 * applies the current rank: max health grows by 2 a rank and the soldier is healed to it
 */
public void onRankUp()
  {
  if(this.rank > MAX_RANK){this.rank = MAX_RANK;}
  this.func_70606_j(this.func_70667_aM());
  }

public void doRankUpClient(int rank)
  {
  this.rank = rank;
  this.onRankUp();
  }

public void setHealth(int health)
  {
  this.func_70606_j(health);
  }

public int getHungerLevel()
  {
  return this.foodStats.getFoodLevel();
  }

/**
 * bar widths 0-50 for the soldier screen
 */
public int getHealthForRender()
  {
  return Math.min(50, Math.max(0, this.func_70630_aN()*50/this.func_70667_aM()));
  }

public int getHungerLevelForRender()
  {
  return Math.min(50, Math.max(0, this.foodStats.getFoodLevel()*50/MAX_FOOD));
  }

public int getXPForRender()
  {
  return Math.min(50, Math.max(0, this.experience*50/this.getExperienceForNextRank()));
  }

/**
 * the home point is the block the soldier stands in
 */
public void setHomePoint()
  {
  this.hasHome = true;
  this.homeX = MathHelper.func_76128_c(this.field_70165_t);
  this.homeY = MathHelper.func_76128_c(this.field_70163_u);
  this.homeZ = MathHelper.func_76128_c(this.field_70161_v);
  }

public boolean isMounted()
  {
  return this.field_70154_o instanceof VehicleBase;
  }

public VehicleBase getMountedVehicle()
  {
  return this.isMounted() ? (VehicleBase)this.field_70154_o : null;
  }

public void dismountVehicle()
  {
  if(this.field_70154_o!=null)
    {
    this.func_70078_a(null);
    }
  }

/**
 * the weapon slot is what the soldier holds
 */
@Override
public ItemStack func_70694_bm()
  {
  return this.inventory.helper.getRangedWeap();
  }

/**
 * The soldier's own name when it has one, else the localized entity name (keys "CommSoldier",
 * "HostSoldier" as registered by the mod).
 */
@Override
public String func_70023_ak()
  {
  if(this.soldierName!=null && !this.soldierName.equals(""))
    {
    return this.soldierName;
    }
  String key = EntityList.func_75621_b(this);
  String name = StringTranslate.func_74808_a().func_74805_b(key);
  return name.equals(key) ? super.func_70023_ak() : name;
  }

/**
 * A player that may give this soldier orders right-clicks it (with anything but the baton, which
 * the event handler takes first): sneaking opens its inventory (GUI 8), otherwise it starts, or
 * stops, following him.
 */
@Override
public boolean func_70085_c(EntityPlayer player)
  {
  if(!this.isFollowableBy(player))
    {
    return super.func_70085_c(player);
    }
  if(this.field_70170_p.field_72995_K)
    {
    return true;
    }
  if(player.func_70093_af())
    {
    FMLNetworkHandler.openGui(player, CatapultMod.instance, CommonProxy.GUI_SOLDIER_INVENTORY, this.field_70170_p, this.field_70157_k, 0, 0);
    return true;
    }
  if(this.aiManager.getFollowingEntity()==player)
    {
    this.clearPlayerCommanderToFollow(player);
    CatapultMod.soldierFollowTracker.removeFollower(player, this);
    player.func_71035_c("Soldier is no longer following you.");
    }
  else
    {
    this.setFollowingEntity(player, player);
    CatapultMod.soldierFollowTracker.addFollower(player, this);
    player.func_71035_c("Soldier is now following you.");
    }
  return true;
  }

/**
 * whether the player may order this soldier by hand (follow, inventory); only commandable soldiers
 * can be
 */
public boolean isFollowableBy(EntityPlayer player)
  {
  return false;
  }

/**
 * whether the player may command this soldier with the baton; only commandable soldiers can be
 */
public boolean canBeCommandedBy(EntityPlayer player)
  {
  return false;
  }

/**
 * Stops following when the player is the commander of the current follow order; the soldier takes
 * its current spot as home.
 */
public void clearPlayerCommanderToFollow(EntityPlayer player)
  {
  if(player==null || !player.func_70023_ak().equals(this.commanderName)){return;}
  this.commanderName = "";
  this.aiManager.setFollowingEntity(null);
  this.setHomePoint();
  }

/**
 * follows the target on the commander's order; a soldier without a home takes its current spot
 */
public void setFollowingEntity(EntityPlayer commander, Entity target)
  {
  this.commanderName = commander==null ? "" : commander.func_70023_ak();
  if(!this.hasHome)
    {
    this.setHomePoint();
    }
  this.aiManager.setFollowingEntity(target);
  }

protected TeamTracker getTeamTracker()
  {
  return this.field_70170_p!=null && this.field_70170_p.field_72995_K ? CatapultMod.clientStatsTracker.teamData : CatapultMod.serverTeamTracker;
  }

public boolean isTeamed()
  {
  return this.teamNum>=0;
  }

public void setTeamNum(int num)
  {
  this.teamNum = num;
  }

@Override
public boolean isOnTeam()
  {
  return this.isTeamed();
  }

@Override
public int getTeamNum()
  {
  return this.teamNum;
  }

/**
 * Hostile towards: hostile-side soldiers when commandable and the reverse, soldiers of another team,
 * players per isHostileTowards(EntityPlayer), and entities whose class is one of the configured
 * soldier target classes.
 */
@Override
public boolean isHostileTowards(Entity e)
  {
  if(e==null || e==this){return false;}
  if(e instanceof EntityPlayer)
    {
    return this.isHostileTowards((EntityPlayer)e);
    }
  if(e instanceof SoldierBase)
    {
    SoldierBase other = (SoldierBase)e;
    if((this instanceof SoldierHostile) != (other instanceof SoldierHostile))
      {
      return true;
      }
    return this.isTeamed() && other.isTeamed() && this.getTeamNum()!=other.getTeamNum();
    }
  for(Object o : CatapultMod.instance.soldierTargetClasses)
    {
    if(o==e.getClass())
      {
      return true;
      }
    }
  return false;
  }

/**
 * a teamed soldier is hostile towards players of another team
 */
@Override
public boolean isHostileTowards(EntityPlayer player)
  {
  if(!this.isTeamed()){return false;}
  TeamTracker tracker = this.getTeamTracker();
  return tracker.isPlayerOnTeam(player) && tracker.getTeamNumForPlayer(player)!=this.teamNum;
  }

/**
 * soldiers of the same side and team, and players it is not hostile towards
 */
public boolean isFriendlyTowards(Entity e)
  {
  if(e==null){return false;}
  if(e==this){return true;}
  if(e instanceof EntityPlayer)
    {
    return !this.isHostileTowards((EntityPlayer)e);
    }
  if(e instanceof SoldierBase)
    {
    return !this.isHostileTowards(e) && this.getTeamNum()==((SoldierBase)e).getTeamNum();
    }
  return false;
  }

@Override
public boolean func_70097_a(DamageSource source, int amount)
  {
  Entity attacker = source==null ? null : source.func_76346_g();
  if(!this.field_70170_p.field_72995_K && attacker!=null && this.func_70681_au().nextInt(100) < this.aiStats.getDodgeChance())
    {
    return false;
    }
  boolean hit = super.func_70097_a(source, amount);
  if(hit && !this.field_70170_p.field_72995_K && attacker!=null)
    {
    this.aiManager.onAttackedBy(attacker);
    }
  return hit;
  }

@Override
public void func_70074_a(EntityLiving killed)
  {
  super.func_70074_a(killed);
  this.lastKilled = killed;
  this.addExperience(10);
  }

/**
 * drops the whole inventory where the soldier died
 */
@Override
public void func_70645_a(DamageSource source)
  {
  super.func_70645_a(source);
  if(!this.field_70170_p.field_72995_K)
    {
    InventoryTools.dropInventoryInWorld(this.field_70170_p, this.inventory, new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v));
    }
  }

@Override
public void OnMissileImpact(World world, int localX, int localY, int localZ)
  {
  this.aiManager.onMissileImpact();
  }

/**
 * a missile kill the soldier was not already credited with as the killer (explosions and fire name
 * no attacker)
 */
@Override
public void OnMissileKill(Entity base)
  {
  if(base==this.lastKilled){return;}
  this.addExperience(10);
  }

@Override
public Entity getCallbackEntity()
  {
  return this;
  }

/**
 * the soldier's own state, as saved and as sent to a client copy at spawn
 */
public NBTTagCompound getSoldierTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("rank", this.rank);
  tag.func_74768_a("xp", this.experience);
  tag.func_74778_a("name", this.soldierName);
  tag.func_74757_a("hasHome", this.hasHome);
  tag.func_74768_a("hX", this.homeX);
  tag.func_74768_a("hY", this.homeY);
  tag.func_74768_a("hZ", this.homeZ);
  tag.func_74768_a("team", this.teamNum);
  tag.func_74768_a("food", this.foodStats.getFoodLevel());
  tag.func_74782_a("ai", this.aiStats.getNBTTag());
  tag.func_74782_a("inv", InventoryHelper.instance().getTagForInventory(this.inventory));
  return tag;
  }

public void readSoldierTag(NBTTagCompound tag)
  {
  this.rank = tag.func_74762_e("rank");
  this.experience = tag.func_74762_e("xp");
  this.soldierName = tag.func_74779_i("name");
  this.hasHome = tag.func_74767_n("hasHome");
  this.homeX = tag.func_74762_e("hX");
  this.homeY = tag.func_74762_e("hY");
  this.homeZ = tag.func_74762_e("hZ");
  this.teamNum = tag.func_74764_b("team") ? tag.func_74762_e("team") : -1;
  this.foodStats.setFoodLevel(tag.func_74764_b("food") ? tag.func_74762_e("food") : MAX_FOOD);
  this.aiStats.readFromNBT(tag.func_74775_l("ai"));
  // InventorySoldier's func_70304_b leaves the stack in its slot, so the slots are emptied first.
  for(int i = 0; i < this.inventory.func_70302_i_(); i++)
    {
    this.inventory.func_70299_a(i, null);
    }
  InventoryHelper.instance().writeToInventoryFromTag(this.inventory, tag.func_74775_l("inv"));
  this.resetAI();
  }

@Override
public void func_70014_b(NBTTagCompound tag)
  {
  super.func_70014_b(tag);
  tag.func_74782_a("soldierData", this.getSoldierTag());
  }

/**
 * the soldier's data is read before the living data, so the saved health is checked against the
 * saved rank's max health
 */
@Override
public void func_70037_a(NBTTagCompound tag)
  {
  this.readSoldierTag(tag.func_74775_l("soldierData"));
  super.func_70037_a(tag);
  }

@Override
public void writeSpawnData(ByteArrayDataOutput data)
  {
  data.writeInt(this.func_70630_aN());
  InventoryHelper.writeNBTTagCompound(this.getSoldierTag(), data);
  }

@Override
public void readSpawnData(ByteArrayDataInput data)
  {
  int health = data.readInt();
  this.readSoldierTag(InventoryHelper.readNBTTagCompound(data));
  this.func_70606_j(health);
  }

}
