package lanriren.catapult_mod.vehicle;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A land mine (mod entity 3), placed by the five land-mine items (ItemLandMine sets mineType
 * before spawning it). It lies where it is put, cannot be ridden, driven or walked upon, and sets
 * itself off when something its kind targets touches it:
 * 0 plain - living things and vehicles, explosion 2;
 * 1 anti-personnel - living things only, explosion 2 that hurts but breaks no blocks;
 * 2 fire - living things and vehicles, flaming explosion 1.5;
 * 3 explosive - living things and vehicles, explosion 4;
 * 4 anti-vehicle - vehicles only, explosion 3.
 * A mine destroyed by damage goes off as well.
 */
public class VehicleLandMine extends VehicleBase
{

/**
 * 0 plain, 1 anti-personnel, 2 fire, 3 explosive, 4 anti-vehicle
 */
public int mineType = 0;

public VehicleLandMine(World world)
  {
  super(world);
  this.func_70105_a(0.6f, 0.2f);
  this.field_70129_M = 0.0f;
  this.maxForwardVelocityBase = 0.0f;
  this.maxForwardVelocity = 0.0f;
  this.maxBackwardVelocity = 0.0f;
  this.stats = new VehicleStats(this);
  }

/**
 * land mines are not in VehicleRegistry (types 0-7) and cannot be packed into an item
 */
@Override
public int getVehicleType()
  {
  return 8;
  }

/**
 * @return true if ent is something this kind of mine goes off for
 */
public boolean isTriggeredBy(Entity ent)
  {
  if(ent==null || ent.field_70128_L || ent instanceof VehicleLandMine)
    {
    return false;
    }
  switch(this.mineType)
    {
    case 1:
    return ent instanceof EntityLiving;
    case 4:
    return ent instanceof VehicleBase;
    default:
    return ent instanceof EntityLiving || ent instanceof VehicleBase;
    }
  }

/**
 * Server: removes the mine and sets off its explosion. The mine is set dead first, so the blast
 * does not damage it and set it off a second time.
 */
public void detonate()
  {
  if(this.field_70170_p.field_72995_K || this.field_70128_L)
    {
    return;
    }
  this.func_70106_y();
  float power = 2.0f;
  boolean flaming = false;
  boolean breaksBlocks = true;
  switch(this.mineType)
    {
    case 1:
    breaksBlocks = false;
    break;
    case 2:
    power = 1.5f;
    flaming = true;
    break;
    case 3:
    power = 4.0f;
    break;
    case 4:
    power = 3.0f;
    break;
    }
  this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, power, flaming, breaksBlocks);
  }

/**
 * Settles onto the ground and checks what touches it; a mine does not drive, push entities or
 * crush snow like a vehicle.
 */
@Override
public void onUpdateServer()
  {
  this.onUpdateMovement();
  List entities = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.0d, 0.25d, 0.0d));
  for(int i = 0; i < entities.size(); i++)
    {
    if(this.isTriggeredBy((Entity)entities.get(i)))
      {
      this.detonate();
      return;
      }
    }
  }

/**
 * a destroyed mine goes off instead of dropping vehicle debris
 */
@Override
public void onDestroyed(World world)
  {
  this.detonate();
  }

/**
 * no riding and no vehicle screens
 */
@Override
public boolean func_70085_c(EntityPlayer player)
  {
  return false;
  }

@Override
public boolean canBeRidden()
  {
  return false;
  }

/**
 * not solid: what steps on the mine walks into it and sets it off
 */
@Override
public AxisAlignedBB func_70114_g(Entity entity)
  {
  return null;
  }

@Override
public AxisAlignedBB func_70046_E()
  {
  return null;
  }

@Override
protected void func_70014_b(NBTTagCompound tag)
  {
  super.func_70014_b(tag);
  tag.func_74768_a("mineType", this.mineType);
  }

@Override
protected void func_70037_a(NBTTagCompound tag)
  {
  super.func_70037_a(tag);
  this.mineType = tag.func_74762_e("mineType");
  }

@Override
public void writeSpawnData(ByteArrayDataOutput data)
  {
  super.writeSpawnData(data);
  data.writeInt(this.mineType);
  }

@Override
public void readSpawnData(ByteArrayDataInput data)
  {
  super.readSpawnData(data);
  this.mineType = data.readInt();
  }

@Override
public float getRotationOffsetForRender()
  {
  return 0.0f;
  }

/**
 * a mine fires nothing
 */
@Override
public float getFirePower(int power)
  {
  return 0.0f;
  }

@Override
public float getUpgradedFirePower(int power)
  {
  return 0.0f;
  }

@Override
public float getHorizontalMissileOffset(float aimPitch)
  {
  return 0.0f;
  }

@Override
public float getVerticalMissileOffset(float aimPitch)
  {
  return 0.0f;
  }

}
