package lanriren.catapult_mod.vehicle.missile;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.utility.MissileHitCallback;
import lanriren.catapult_mod.utility.Trajectory3D;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Base of every missile (vehicle shots, bolts, rockets, hand-weapon shots).
 * <p>
 * Flight: the missile starts at its spawn position with motion = vec * power *
 * Trajectory3D.LAUNCH_POWER_FACTOR and then steps with Trajectory3D.simulateTick
 * (move, rocket thrust while the fuse lasts, drag, gravity), so it lands where the vehicle's
 * shotDistance and the soldier aiming predict.
 * <p>
 * Each step is traced against blocks and entities. On the server the first thing hit is handed to
 * onImpactBlock / onImpactEntity, the hit callback (if any) is told, and the missile is set dead.
 * The client copy only flies, and stops at blocks.
 * <p>
 * While it flies on the server the missile holds an ENTITY chunk ticket on the chunk it is in
 * (EventHandler moves it along), released when the missile dies.
 */
public abstract class EntityMissile extends Entity implements IEntityAdditionalSpawnData
{

/**
 * damage dealt to anything that is not a vehicle
 */
public int entityDamage;

/**
 * damage dealt to vehicles
 */
public int vehicleDamage;

/**
 * hits use a fire damage source (vehicles resist them with their fire resist)
 */
public boolean isFireDamage = false;

/**
 * hits use the "explosion" damage source (vehicles resist them with their blast resist)
 */
public boolean isExplosiveDamage = false;

/**
 * drawn as an arrow/bolt (the renderer keys on this)
 */
public boolean isArrow = false;

/**
 * gets Trajectory3D.ROCKET_THRUST each tick while the fuse lasts
 */
public boolean isRocket = false;

/**
 * a burning missile: kept alight while it flies, put out (and its fire damage with it) in water
 */
public boolean needsBurningCheck = false;

/**
 * scale the renderer draws the missile at
 */
public float renderSize = 1.0f;

/**
 * the entity credited with this missile's hits (player, soldier or vehicle); may be null
 */
public Entity shootingEntity;

/**
 * told about the impact and any kill (soldier AI); may be null
 */
public MissileHitCallback hitCallback;

/**
 * ENTITY ticket keeping the missile's chunk loaded while it flies (server only)
 */
public ForgeChunkManager.Ticket missileTicket;

/**
 * ticks the rocket thrust lasts
 */
public int fuseTime = 0;

/**
 * flight ticks done so far
 */
public int ticksInAir = 0;

private boolean ticketRequested = false;

public EntityMissile(World world)
  {
  super(world);
  this.func_70105_a(0.5f, 0.5f);
  this.field_70129_M = 0.0f;
  }

/**
 * @param world world the missile is being spawned in
 * @param pos position in world for missile to spawn
 * @param vec launch direction (vehicles pass the unit aim vector)
 * @param pwr the power (exit velocity) that is applied
 * @param fuse ticks the rocket thrust lasts
 */
public EntityMissile(World world, Pos3f pos, Pos3f vec, Float pwr, Integer fuse)
  {
  this(world);
  float speed = pwr.floatValue() * Trajectory3D.LAUNCH_POWER_FACTOR;
  this.field_70159_w = vec.x * speed;
  this.field_70181_x = vec.y * speed;
  this.field_70179_y = vec.z * speed;
  this.fuseTime = fuse.intValue();
  this.updateRotationFromMotion();
  this.func_70012_b(pos.x, pos.y, pos.z, this.field_70177_z, this.field_70125_A);
  }

public abstract String getTextureName();

/**
 * Called on the server when the missile flies into an entity. The default deals the missile's
 * damage to it.
 */
public void onImpactEntity(MovingObjectPosition mop)
  {
  if(mop.field_72308_g!=null)
    {
    this.damageEntity(mop.field_72308_g);
    }
  }

/**
 * Called on the server when the missile flies into a block. The default does nothing to the
 * block; the missile is removed after the call either way.
 */
public void onImpactBlock(MovingObjectPosition mop)
  {
  }

/**
 * Vehicles take vehicleDamage, everything else entityDamage. The source is the "explosion" one
 * for explosive missiles, the fire one for fire missiles, else a thrown-missile source crediting
 * the shooter.
 */
public void damageEntity(Entity ent)
  {
  if(ent==null){return;}
  DamageSource source;
  if(this.isExplosiveDamage)
    {
    source = DamageSource.field_76378_k;
    }
  else if(this.isFireDamage)
    {
    source = DamageSource.field_76372_a;
    }
  else
    {
    source = DamageSource.func_76356_a(this, this.shootingEntity==null ? this : this.shootingEntity);
    }
  if(ent instanceof VehicleBase)
    {
    ent.func_70097_a(source, this.vehicleDamage);
    }
  else
    {
    ent.func_70097_a(source, this.entityDamage);
    }
  }

/**
 * An explosion of the given strength at the missile's position (server only); the missile is
 * then removed.
 */
public void doExplosion(boolean flaming, boolean smoking, float power)
  {
  if(this.field_70170_p.field_72995_K){return;}
  this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, power, flaming, smoking);
  this.func_70106_y();
  }

/**
 * Spreads the launch motion: each axis is moved by up to (1 - accuracy) of the launch speed,
 * at random. An accuracy of 1 or more leaves the shot exact. The shooter (a soldier) is credited
 * with the hits if nobody is yet.
 */
public void offsetMotionForAccuracy(float accuracy, MissileHitCallback shooter)
  {
  if(shooter!=null && this.shootingEntity==null)
    {
    this.shootingEntity = shooter.getCallbackEntity();
    }
  float spread = 1.0f - accuracy;
  if(spread <= 0.0f){return;}
  double speed = Math.sqrt(this.field_70159_w*this.field_70159_w + this.field_70181_x*this.field_70181_x + this.field_70179_y*this.field_70179_y);
  this.field_70159_w += (this.field_70146_Z.nextFloat()*2.0f - 1.0f) * spread * speed;
  this.field_70181_x += (this.field_70146_Z.nextFloat()*2.0f - 1.0f) * spread * speed;
  this.field_70179_y += (this.field_70146_Z.nextFloat()*2.0f - 1.0f) * spread * speed;
  this.updateRotationFromMotion();
  }

/**
 * sets who is told of this missile's impact and kills (null for none)
 */
public void setCallBackEntity(MissileHitCallback callback)
  {
  this.hitCallback = callback;
  }

/**
 * Takes over a ticket handed back after a world load (ChunkTicketTracker) and forces the chunk
 * the missile is in with it. A ticket the missile already held is released.
 */
public void forceTicket(ForgeChunkManager.Ticket ticket)
  {
  if(this.missileTicket!=null && this.missileTicket!=ticket)
    {
    ForgeChunkManager.releaseTicket(this.missileTicket);
    }
  this.missileTicket = ticket;
  this.ticketRequested = true;
  if(ticket!=null)
    {
    ForgeChunkManager.forceChunk(ticket, this.getCurrentChunk());
    }
  }

public ChunkCoordIntPair getCurrentChunk()
  {
  return new ChunkCoordIntPair(MathHelper.func_76128_c(this.field_70165_t) >> 4, MathHelper.func_76128_c(this.field_70161_v) >> 4);
  }

/**
 * server: asks once for an ENTITY ticket bound to this missile and forces the current chunk
 */
protected void requestChunkTicket()
  {
  this.ticketRequested = true;
  this.missileTicket = ForgeChunkManager.requestTicket(CatapultMod.instance, this.field_70170_p, ForgeChunkManager.Type.ENTITY);
  if(this.missileTicket!=null)
    {
    this.missileTicket.bindEntity(this);
    ForgeChunkManager.forceChunk(this.missileTicket, this.getCurrentChunk());
    }
  }

@Override
public void func_70106_y()
  {
  super.func_70106_y();
  if(!this.field_70170_p.field_72995_K && this.missileTicket!=null)
    {
    ForgeChunkManager.releaseTicket(this.missileTicket);
    this.missileTicket = null;
    }
  }

@Override
public void func_70071_h_()
  {
  super.func_70071_h_();
  if(this.field_70128_L){return;}
  if(!this.field_70170_p.field_72995_K && !this.ticketRequested)
    {
    this.requestChunkTicket();
    }
  if(this.needsBurningCheck && this.isFireDamage)
    {
    if(this.func_70090_H())
      {
      this.isFireDamage = false;
      this.func_70066_B();
      }
    else
      {
      this.func_70015_d(1);
      }
    }

  //trace this tick's step against blocks, then against entities up to the block hit
  Vec3 start = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
  Vec3 end = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
  MovingObjectPosition hit = this.field_70170_p.func_72831_a(start, end, false, true);
  if(hit!=null)
    {
    end = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
    }
  if(!this.field_70170_p.field_72995_K)
    {
    MovingObjectPosition entityHit = this.findEntityHit(start, end);
    if(entityHit!=null)
      {
      hit = entityHit;
      }
    }

  if(hit!=null)
    {
    this.func_70107_b(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
    if(!this.field_70170_p.field_72995_K)
      {
      this.onImpact(hit);
      }
    this.func_70106_y();
    return;
    }

  Trajectory3D step = new Trajectory3D();
  step.setup3D(new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v), new Pos3f(this.field_70159_w, this.field_70181_x, this.field_70179_y), this.isRocket, this.fuseTime);
  step.ticks = this.ticksInAir;
  step.simulateTick();
  this.func_70107_b(step.x, step.y, step.z);
  this.field_70159_w = step.motX;
  this.field_70181_x = step.motY;
  this.field_70179_y = step.motZ;
  this.ticksInAir = step.ticks;
  this.updateRotationFromMotion();
  }

/**
 * The nearest collidable entity the segment start-end enters. An entity whose (grown) box already
 * holds the start point is one the missile is leaving, such as the vehicle it was launched from
 * inside, and is skipped.
 */
protected MovingObjectPosition findEntityHit(Vec3 start, Vec3 end)
  {
  AxisAlignedBB searchBox = this.field_70121_D.func_72321_a(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c).func_72314_b(1.0d, 1.0d, 1.0d);
  List entities = this.field_70170_p.func_72839_b(this, searchBox);
  double border = this.field_70130_N * 0.5d;
  Entity closest = null;
  Vec3 closestVec = null;
  double closestDist = 0;
  for(int i = 0; i < entities.size(); i++)
    {
    Entity ent = (Entity)entities.get(i);
    if(!ent.func_70067_L()){continue;}
    AxisAlignedBB box = ent.field_70121_D.func_72314_b(border, border, border);
    if(box.func_72318_a(start)){continue;}
    MovingObjectPosition intercept = box.func_72327_a(start, end);
    if(intercept==null){continue;}
    double dist = start.func_72438_d(intercept.field_72307_f);
    if(closest==null || dist < closestDist)
      {
      closest = ent;
      closestVec = intercept.field_72307_f;
      closestDist = dist;
      }
    }
  if(closest==null){return null;}
  MovingObjectPosition hit = new MovingObjectPosition(closest);
  hit.field_72307_f = Vec3.func_72443_a(closestVec.field_72450_a, closestVec.field_72448_b, closestVec.field_72449_c);
  return hit;
  }

/**
 * server: hands the hit to the subclass, then tells the callback of the impact and of a kill
 */
protected void onImpact(MovingObjectPosition hit)
  {
  if(hit.field_72308_g!=null)
    {
    Entity ent = hit.field_72308_g;
    this.onImpactEntity(hit);
    if(this.hitCallback!=null)
      {
      this.hitCallback.OnMissileImpact(this.field_70170_p, MathHelper.func_76128_c(ent.field_70165_t), MathHelper.func_76128_c(ent.field_70163_u), MathHelper.func_76128_c(ent.field_70161_v));
      if(ent.field_70128_L || (ent instanceof EntityLiving && ((EntityLiving)ent).func_70630_aN() <= 0))
        {
        this.hitCallback.OnMissileKill(ent);
        }
      }
    }
  else
    {
    this.onImpactBlock(hit);
    if(this.hitCallback!=null)
      {
      this.hitCallback.OnMissileImpact(this.field_70170_p, hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
      }
    }
  }

/**
 * faces the missile along its motion (yaw from x/z, pitch up positive), for the renderer
 */
protected void updateRotationFromMotion()
  {
  double horizontal = Math.sqrt(this.field_70159_w*this.field_70159_w + this.field_70179_y*this.field_70179_y);
  this.field_70126_B = this.field_70177_z;
  this.field_70127_C = this.field_70125_A;
  this.field_70177_z = (float)Math.toDegrees(Math.atan2(this.field_70159_w, this.field_70179_y));
  this.field_70125_A = (float)Math.toDegrees(Math.atan2(this.field_70181_x, horizontal));
  }

/**
 * no data-watcher entries
 */
@Override
protected void func_70088_a()
  {
  }

@Override
protected void func_70037_a(NBTTagCompound tag)
  {
  this.entityDamage = tag.func_74762_e("entityDamage");
  this.vehicleDamage = tag.func_74762_e("vehicleDamage");
  this.isFireDamage = tag.func_74767_n("isFire");
  this.isExplosiveDamage = tag.func_74767_n("isExplosive");
  this.isArrow = tag.func_74767_n("isArrow");
  this.isRocket = tag.func_74767_n("isRocket");
  this.needsBurningCheck = tag.func_74767_n("burnCheck");
  this.renderSize = tag.func_74760_g("renderSize");
  this.fuseTime = tag.func_74762_e("fuseTime");
  this.ticksInAir = tag.func_74762_e("ticksInAir");
  }

@Override
protected void func_70014_b(NBTTagCompound tag)
  {
  tag.func_74768_a("entityDamage", this.entityDamage);
  tag.func_74768_a("vehicleDamage", this.vehicleDamage);
  tag.func_74757_a("isFire", this.isFireDamage);
  tag.func_74757_a("isExplosive", this.isExplosiveDamage);
  tag.func_74757_a("isArrow", this.isArrow);
  tag.func_74757_a("isRocket", this.isRocket);
  tag.func_74757_a("burnCheck", this.needsBurningCheck);
  tag.func_74776_a("renderSize", this.renderSize);
  tag.func_74768_a("fuseTime", this.fuseTime);
  tag.func_74768_a("ticksInAir", this.ticksInAir);
  }

/**
 * The client copy gets position, motion, fuse and flags, so it flies the same path.
 * Field order and types must match readSpawnData.
 */
@Override
public void writeSpawnData(ByteArrayDataOutput data)
  {
  data.writeDouble(this.field_70165_t);
  data.writeDouble(this.field_70163_u);
  data.writeDouble(this.field_70161_v);
  data.writeDouble(this.field_70159_w);
  data.writeDouble(this.field_70181_x);
  data.writeDouble(this.field_70179_y);
  data.writeInt(this.fuseTime);
  data.writeInt(this.ticksInAir);
  data.writeBoolean(this.isFireDamage);
  data.writeBoolean(this.isExplosiveDamage);
  data.writeBoolean(this.isArrow);
  data.writeBoolean(this.isRocket);
  data.writeBoolean(this.needsBurningCheck);
  data.writeFloat(this.renderSize);
  }

@Override
public void readSpawnData(ByteArrayDataInput data)
  {
  double x = data.readDouble();
  double y = data.readDouble();
  double z = data.readDouble();
  this.field_70159_w = data.readDouble();
  this.field_70181_x = data.readDouble();
  this.field_70179_y = data.readDouble();
  this.fuseTime = data.readInt();
  this.ticksInAir = data.readInt();
  this.isFireDamage = data.readBoolean();
  this.isExplosiveDamage = data.readBoolean();
  this.isArrow = data.readBoolean();
  this.isRocket = data.readBoolean();
  this.needsBurningCheck = data.readBoolean();
  this.renderSize = data.readFloat();
  this.updateRotationFromMotion();
  this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
  }

}
