package lanriren.catapult_mod.gate;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet53GateUpdate;
import lanriren.catapult_mod.network.Packet54GateHealthUpdate;
import lanriren.catapult_mod.network.Packet55GateSynch;

/**
 * A vertical gate filling a box of blocks (one block thick). Closed, it blocks movement; a
 * right-click by a player allowed to use it (see canPlayerOperate) raises it (gatePosition runs
 * from 0 up to the gate's height) or lowers it again. It takes damage from anything that hits it
 * and is destroyed at 0 health; repair kits mend it (EventHandler calls repairGate).
 * The server tells clients: Packet53 when it starts to move, Packet54 on damage and repair,
 * Packet55 when it stops; a client copy gets the rest at spawn (spawn data).
 */
public class EntityGate extends Entity implements IEntityAdditionalSpawnData
{

/**
 * blocks the gate moves per tick while opening or closing
 */
public static final float MOVE_SPEED = 0.1F;

public int gateHealth = 0;
public int gateMaxHealth = 0;
/**
 * how far the gate is raised: 0 closed, getGateHeight() open
 */
public float gatePosition = 0.0F;
/**
 * 1 opening, -1 closing, 0 still
 */
public byte moveDirection = 0;
/**
 * ticks left to show the health bar (set to 40 by a damage or repair packet)
 */
public int healthAnimationTicks = 0;

public int teamNum = -1;
public boolean isHostile = false;
public String ownerName = "";

/**
 * the gate box, both corners included; null until setGateBounds
 */
public BlockPosition boundsMin;
public BlockPosition boundsMax;

public EntityGate(World par1World)
  {
  super(par1World);
  this.field_70156_m = true;
  }

/**
 * a gate keeps no data watcher values: its state reaches clients by spawn data and packets
 */
@Override
protected void func_70088_a()
  {
  }

public void setHostileStatus(boolean hostile)
  {
  this.isHostile = hostile;
  }

public void setOwnerName(String name)
  {
  this.ownerName = name;
  }

public void setTeamNum(int num)
  {
  this.teamNum = num;
  }

/**
 * Sets the gate box from two opposite corners (in any order), puts the gate's position at the
 * middle of the box's bottom and sets its health from its size.
 */
public void setGateBounds(BlockPosition pos1, BlockPosition pos2)
  {
  this.boundsMin = new BlockPosition(Math.min(pos1.x, pos2.x), Math.min(pos1.y, pos2.y), Math.min(pos1.z, pos2.z));
  this.boundsMax = new BlockPosition(Math.max(pos1.x, pos2.x), Math.max(pos1.y, pos2.y), Math.max(pos1.z, pos2.z));
  int sizeEW = Math.max(boundsMax.x - boundsMin.x, boundsMax.z - boundsMin.z) + 1;
  int sizeUD = boundsMax.y - boundsMin.y + 1;
  this.setMaxHealthFromSize(sizeEW, sizeUD);
  this.func_70107_b((boundsMin.x + boundsMax.x + 1) / 2.0D, boundsMin.y, (boundsMin.z + boundsMax.z + 1) / 2.0D);
  }

/**
 * a wooden gate has 8 health per block of its face
 */
public void setMaxHealthFromSize(int sizeEW, int sizeUD)
  {
  gateMaxHealth = sizeEW * sizeUD * 8;
  gateHealth = gateMaxHealth;
  }

public ItemStack getItemForGate()
  {
  return new ItemStack(CatModItemLoader.ItemGate, 1);
  }

public int getGateHeight()
  {
  if(boundsMin==null){return 0;}
  return boundsMax.y - boundsMin.y + 1;
  }

/**
 * Keeps the position; the box is the gate box raised by gatePosition (a plain small box until the
 * bounds are set, as while the entity is being made).
 */
@Override
public void func_70107_b(double x, double y, double z)
  {
  if(boundsMin==null)
    {
    super.func_70107_b(x, y, z);
    return;
    }
  this.field_70165_t = x;
  this.field_70163_u = y;
  this.field_70161_v = z;
  this.field_70121_D.func_72324_b(boundsMin.x, boundsMin.y + gatePosition, boundsMin.z, boundsMax.x + 1, boundsMax.y + 1 + gatePosition, boundsMax.z + 1);
  }

/**
 * solid while not fully open
 */
@Override
public AxisAlignedBB func_70046_E()
  {
  if(this.field_70128_L || boundsMin==null || gatePosition >= getGateHeight())
    {
    return null;
    }
  return this.field_70121_D;
  }

@Override
public AxisAlignedBB func_70114_g(Entity entity)
  {
  return null;
  }

@Override
public boolean func_70067_L()
  {
  return !this.field_70128_L;
  }

@Override
public boolean func_70104_M()
  {
  return false;
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  if(healthAnimationTicks > 0)
    {
    healthAnimationTicks--;
    }
  if(moveDirection!=0)
    {
    gatePosition += moveDirection * MOVE_SPEED;
    boolean stopped = false;
    if(gatePosition <= 0.0F)
      {
      gatePosition = 0.0F;
      stopped = true;
      }
    else if(gatePosition >= getGateHeight())
      {
      gatePosition = getGateHeight();
      stopped = true;
      }
    if(stopped)
      {
      moveDirection = 0;
      if(!this.field_70170_p.field_72995_K)
        {
        this.sendSynchPacket();
        }
      }
    this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
  }

/**
 * Hostile gates open for no player. A gate of a team opens for that team's players and its
 * owner; a gate of no team (-1) for anyone.
 */
public boolean canPlayerOperate(EntityPlayer player)
  {
  if(isHostile)
    {
    return false;
    }
  if(teamNum < 0 || player.func_70023_ak().equals(ownerName))
    {
    return true;
    }
  return CatapultMod.serverTeamTracker.getTeamNumForPlayer(player)==teamNum;
  }

/**
 * right-click: the server starts the gate opening, or closing if it is open or opening
 */
@Override
public boolean func_70085_c(EntityPlayer player)
  {
  if(this.field_70170_p.field_72995_K)
    {
    return true;
    }
  if(!canPlayerOperate(player))
    {
    player.func_71035_c("This gate is not yours to open.");
    return true;
    }
  if(moveDirection > 0 || (moveDirection==0 && gatePosition > 0.0F))
    {
    moveDirection = -1;
    }
  else
    {
    moveDirection = 1;
    }
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74774_a("mD", moveDirection);
  tag.func_74776_a("gP", gatePosition);
  Packet53GateUpdate pkt = new Packet53GateUpdate();
  pkt.setDataToWrite(this, tag);
  pkt.sentFromServer = true;
  CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
  return true;
  }

/**
 * applies the keys a Packet53 carries: "mD" move direction, "gP" gate position
 */
public void handleUpdatePacket(NBTTagCompound tag)
  {
  if(tag.func_74764_b("mD"))
    {
    this.moveDirection = tag.func_74771_c("mD");
    }
  if(tag.func_74764_b("gP"))
    {
    this.gatePosition = tag.func_74760_g("gP");
    this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
  }

@Override
public boolean func_70097_a(DamageSource source, int amount)
  {
  if(this.field_70170_p.field_72995_K || this.field_70128_L || amount <= 0)
    {
    return false;
    }
  if(this.func_70045_F() && source.func_76347_k())
    {
    return false;
    }
  this.damageOrRepairGate(amount, false);
  this.sendHealthPacket(amount, false);
  if(gateHealth <= 0)
    {
    this.destroyGate();
    }
  return true;
  }

/**
 * Sets the gate dead; a gate of the players (not a hostile one) leaves its gate item.
 */
public void destroyGate()
  {
  if(!isHostile)
    {
    this.func_70099_a(this.getItemForGate(), 0.0F);
    }
  this.func_70106_y();
  }

/**
 * server: mends the gate by amount, up to its max health, and tells the clients
 */
public void repairGate(int amount)
  {
  if(this.field_70170_p.field_72995_K || this.field_70128_L)
    {
    return;
    }
  int old = gateHealth;
  this.damageOrRepairGate(amount, true);
  if(gateHealth!=old)
    {
    this.sendHealthPacket(gateHealth - old, true);
    }
  }

/**
 * the damage or repair, kept within 0 and max health; on the client the one a Packet54 tells of
 * (the packet then sets the exact health)
 */
public void damageOrRepairGate(int amount, boolean isRepair)
  {
  if(isRepair)
    {
    gateHealth += amount;
    if(gateHealth > gateMaxHealth)
      {
      gateHealth = gateMaxHealth;
      }
    }
  else
    {
    gateHealth -= amount;
    if(gateHealth < 0)
      {
      gateHealth = 0;
      }
    }
  }

protected void sendHealthPacket(int amount, boolean isRepair)
  {
  Packet54GateHealthUpdate pkt = new Packet54GateHealthUpdate();
  pkt.setDataToWrite(this, Integer.valueOf(amount), Boolean.valueOf(isRepair));
  pkt.sentFromServer = true;
  CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
  }

protected void sendSynchPacket()
  {
  Packet55GateSynch pkt = new Packet55GateSynch();
  pkt.setDataToWrite(this);
  pkt.sentFromServer = true;
  CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
  }

@Override
protected void func_70014_b(NBTTagCompound tag)
  {
  if(boundsMin!=null)
    {
    tag.func_74783_a("bounds", new int[]{boundsMin.x, boundsMin.y, boundsMin.z, boundsMax.x, boundsMax.y, boundsMax.z});
    }
  tag.func_74768_a("health", gateHealth);
  tag.func_74768_a("maxHealth", gateMaxHealth);
  tag.func_74776_a("gP", gatePosition);
  tag.func_74774_a("mD", moveDirection);
  tag.func_74768_a("team", teamNum);
  tag.func_74757_a("hostile", isHostile);
  tag.func_74778_a("owner", ownerName);
  }

@Override
protected void func_70037_a(NBTTagCompound tag)
  {
  if(tag.func_74764_b("bounds"))
    {
    int[] b = tag.func_74759_k("bounds");
    boundsMin = new BlockPosition(b[0], b[1], b[2]);
    boundsMax = new BlockPosition(b[3], b[4], b[5]);
    }
  gateHealth = tag.func_74762_e("health");
  gateMaxHealth = tag.func_74762_e("maxHealth");
  gatePosition = tag.func_74760_g("gP");
  moveDirection = tag.func_74771_c("mD");
  teamNum = tag.func_74762_e("team");
  isHostile = tag.func_74767_n("hostile");
  ownerName = tag.func_74779_i("owner");
  this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  }

@Override
public void writeSpawnData(ByteArrayDataOutput data)
  {
  data.writeBoolean(boundsMin!=null);
  if(boundsMin!=null)
    {
    data.writeInt(boundsMin.x);
    data.writeInt(boundsMin.y);
    data.writeInt(boundsMin.z);
    data.writeInt(boundsMax.x);
    data.writeInt(boundsMax.y);
    data.writeInt(boundsMax.z);
    }
  data.writeDouble(this.field_70165_t);
  data.writeDouble(this.field_70163_u);
  data.writeDouble(this.field_70161_v);
  data.writeInt(gateHealth);
  data.writeInt(gateMaxHealth);
  data.writeFloat(gatePosition);
  data.writeByte(moveDirection);
  data.writeInt(teamNum);
  data.writeBoolean(isHostile);
  data.writeUTF(ownerName);
  }

@Override
public void readSpawnData(ByteArrayDataInput data)
  {
  if(data.readBoolean())
    {
    boundsMin = new BlockPosition(data.readInt(), data.readInt(), data.readInt());
    boundsMax = new BlockPosition(data.readInt(), data.readInt(), data.readInt());
    }
  double x = data.readDouble();
  double y = data.readDouble();
  double z = data.readDouble();
  gateHealth = data.readInt();
  gateMaxHealth = data.readInt();
  gatePosition = data.readFloat();
  moveDirection = data.readByte();
  teamNum = data.readInt();
  isHostile = data.readBoolean();
  ownerName = data.readUTF();
  this.func_70107_b(x, y, z);
  }

}
