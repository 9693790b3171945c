/*
 * Abstract base entity for siege vehicles, holding per-vehicle ammo types, turret aim, firing,
 * driving, towing, health, and the code that saves and syncs them. Each update runs one-time
 * setup, then the client or server movement path, then steps the turret one degree per call,
 * recomputes the aim vector and predicted trajectory through calcAngles, advances the firing arm,
 * and recounts ammo when the inventory reports a change. Contents of the inventory (ammo bays 0-5,
 * upgrades 6-8, armor 9-11) feed updateAmmoCount and updateStatusFromInventory, which derive top
 * speeds, firing cooldown and armor resistances. The flag, armor and upgrade bits in metaData come
 * from the item meta and must be applied with adjustStatsForItemMeta before
 * updateStatusFromInventory derives speeds from maxForwardVelocityBase. Changes are pushed to
 * clients or the server with numbered packet classes, and writeSpawnData and readSpawnData must
 * keep the same field order.
 */
package lanriren.catapult_mod.vehicle;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.Trig;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.network.Packet02VehicleFireParam;
import lanriren.catapult_mod.network.Packet03VehicleInputUpdate;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.network.Packet05HealthUpdate;
import lanriren.catapult_mod.network.Packet09MovementComplete;
import lanriren.catapult_mod.network.Packet11VehicleInventory;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.tracker.ArmorEntry;
import lanriren.catapult_mod.tracker.UpgradeEntry;
import lanriren.catapult_mod.utility.BitField;
import lanriren.catapult_mod.utility.InventoryHelper;
import lanriren.catapult_mod.utility.InventoryTools;
import lanriren.catapult_mod.utility.MissileHitCallback;
import lanriren.catapult_mod.utility.Trajectory3D;
import lanriren.catapult_mod.vehicle.inventory.SlotVehicleAmmo;
import lanriren.catapult_mod.vehicle.inventory.SlotVehicleArmor;
import lanriren.catapult_mod.vehicle.inventory.SlotVehicleUpgrade;
import lanriren.catapult_mod.vehicle.inventory.VehicleInventory;
import lanriren.catapult_mod.vehicle.missile.EntityMissile;
import lanriren.catapult_mod.vehicle.missile.MissileRegistry;

/**
 * This is the mother-class for ALL vehicle entities.
 * All vehicle entities should extend this, either ultimately or directly.
 * Used for subclasses to manipulate the vehicle through overrides
 */
public abstract class VehicleBase extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * previous position of the towing entity
	 */
	double towerPrevX;
	/**
	 * Together with towerPrevX these hold where the towing entity was on the previous
	 * onUpdateTowed call; startBeingTowed seeds them and onUpdateTowed refreshes them at its end.
	 */
	double towerPrevY;
	double towerPrevZ;
		 
	/**
	 * Turret angles in degrees; the turning code keeps aimYaw within 0 to 359, and
	 * pitchVehicleTurret only targets values between turretMinPitch and turretMaxPitch, though
	 * loading and spawn data write both directly.
	 */
	public float aimYaw,aimPitch;
	/**
	 * Kept between aimPowerMin and aimPowerMax when set through setAimPower;
	 * changeParamsFromSoldier, NBT loading and readSpawnData assign it without that clamp.
	 */
	protected int aimPower;

	public float wheelRotationAngle = 0.0f;

	/**
	 * Unit aim direction rebuilt by calcAngles from aimYaw and aimPitch, or overwritten by
	 * setFireAngles; launchMissile hands it to each missile as its origin vector.
	 */
	public double aimX,aimY,aimZ;
	public float accuracy;
	
	/**
	 * Set by fireMissileFromSoldier, passed on to a spawned missile and then reset to null by
	 * applyCallbackToMissile.
	 */
	public MissileHitCallback shootingEntity;
	public boolean isFiring = false;

	public boolean isTurretTurning = false;
	public boolean isTurretPitching = false;
	public boolean needsCalcAngles = false;
	/**
	 * Set to firingCooldown when firing starts and again after a launch; the update lowers it by
	 * one per call only while isFiring is false, and fireMissile refuses to start unless it is
	 * exactly 0.
	 */
	public int timeUntilCanFire = 0;
	public boolean isRemoteInteract = true;
	
	/**
	 * upgrades -- for now -- are just a hash-map of some basic upgrades.
	 * eventually should be changed to the mechanism used for armor
	 */
	public VehicleUpgradeStatus upgradeStatus;
	/**
	 * Read on the client branch of every update through updateStats, so it has to be assigned
	 * before the first client-side update.
	 */
	public VehicleStats stats;
	/**
	 * Supplies the fire, blast and kinetic resist percentages used by damageCatapult and the
	 * totalWeight that lowers top speed in updateStatusFromInventory.
	 */
	public VehicleArmorStatus armorStatus;

	/**
	 * Cleared until the first update runs onFirstUpdateInit, which sets it so the setup happens
	 * once.
	 */
	public boolean isInitialized = false;

	/**
	 * Set by onUpdateMovement whenever either velocity is snapped to zero by the 0.02 dead zone.
	 */
	public boolean needsLastMoveUpdate = false;

	/**
	 * desiredYaw is the target, yawDelta the degrees still to turn, and turnDirection the +1 or -1
	 * step applied per update by onTurningUpdate.
	 */
	public double desiredYaw = 0.0d;
	public double yawDelta = 0.0d;
	public int turnDirection = 0;

	/**
	 * Pitch counterparts of the yaw fields, filled by pitchVehicleTurret and consumed one degree
	 * per call by onPitchingUpdate.
	 */
	public float desiredPitch = 0.0f;
	public float pitchDelta = 0.0f;
	public int pitchDirection = 0;

	/**
	 * Bounds that pitchVehicleTurret clamps a requested pitch into.
	 */
	public float turretMaxPitch = 90.0f;
	public float turretMinPitch = 0.0f;
	/**
	 * Angle of the throwing arm during a shot; it grows by fireAngleInc per firing update and is
	 * reset to 0 when it reaches 90 minus aimPitch.
	 */
	public float armPitch = 0.0f;

	/**
	 * The following vars handle the current status of a vehicle's primary weapon system.
	 */
	public float fireTime = 0.0f;
	public float fireTimeMax = 0.5f;
	/**
	 * Degrees added to armPitch per firing update; fireMissile sets it to 9.
	 */
	public float fireAngleInc = 0.0f;
	
	public int aimPowerMax = 100;
	public int aimPowerMin = 20;
	/**
	 * firingCooldown is derived from firingCooldownBase in updateStatusFromInventory, lowered by
	 * 40 while the RapidFire upgrade is active.
	 */
	public int firingCooldownBase = 100;
	public int firingCooldown = 100;
	
	/**
	 * Index into ammoTypes for the selected ammo; setFireType wraps it around the list size.
	 */
	public int fireType = 0;

	public float maxHealth = 100.0f;
	/**
	 * Changed only by damageCatapult, repairVehicle, setVehicleHealth and the two load paths;
	 * repair and setVehicleHealth cap it at maxHealth.
	 */
	private float health = 100.0f;

	/**
	 * Added to both the entity and vehicle damage of every missile launched;
	 * adjustStatsForItemMeta sets it from the upgrade bits.
	 */
	public int damageBonus;

	/**
	 * Motion inputs of -1, 0 or +1, set from player input, towing or setInputFromExternal; the
	 * prev values are kept so changes can be detected and sent.
	 */
	public int forwardMotionDirection = 0;
	public int strafeMotionDirection = 0;
	public int prevForwardMotionDirection = 0;
	public int prevStrafeMotionDirection = 0;

	/**
	 * Velocity added per update for each unit of input; braking against travel uses twice this
	 * value.
	 */
	public float forwardMotionAccelFactor = 0;
	public float strafeMotionAccelFactor = 0;
	public float forwardVelocity = 0;
	public float strafeVelocity = 0;
	/**
	 * maxForwardVelocityBase is the unmodified top speed; maxForwardVelocity and
	 * maxBackwardVelocity are recomputed from it by updateStatusFromInventory.
	 */
	public float maxForwardVelocityBase = 0;
	public float maxForwardVelocity = 0;
	public float maxBackwardVelocity = 0;

	/**
	 * Set in onUpdateClient on the updates where the local rider's input differed from the
	 * previous update.
	 */
	public boolean hasInputChanged = false;
	
	public VehicleInventory inventory;
	public Random random = new Random();

	/**
	 * Range (in blocks) within which the vehicle is rendered
	 */
	public static final int updateRange = 250; 

	/**
	 * Remember to use the addAmmoEntry method to register new ammo types for this catapult
	 */
	private ArrayList ammoTypes = new ArrayList();
	/**
	 * Built with this vehicle; field initializers run in order, so ammoTypes already exists when
	 * it is created, and addAmmoEntry adds a matching entry to it for each new ammo type.
	 */
	public VehicleAmmoStatus ammoStatus = new VehicleAmmoStatus(this);
	/**
	 * flags packed from the item-meta; see the BitField class
	 */
	public BitField metaData = new BitField();

	/**
	 * slot layout
	 * 0-5  = ammo bays
	 * 6-8  = upgrades
	 * 9-11 = armor
	 */
		
	static final int ammoBaySize = 6;
	static final int upgradeBaySize = 3;
	/**
	 * Adds up to 9, so slots 9 through 11 are the armor slots checked against the fixed upper
	 * bound of 12 in isItemValidForSlot.
	 */
	static final int totalBaySize = ammoBaySize+upgradeBaySize;


	/**
	 * The entity currently towing this vehicle
	 */
	public Entity towingEntity;
	/**
	 * Replaced with a fresh instance on each calcAngles call and simulated until the shot lands.
	 */
	public Trajectory3D trajectory = new Trajectory3D();
	/**
	 * Only driven on the server while a SoldierBase rides the vehicle; mount clears its path when
	 * the vehicle ends up with no rider.
	 */
	public EntityPathfinder navigator;
	public VehiclePathMoveHelper moveHelper;
	/**
	 * Stored under the "name" tag when saving and sent as its own tag at the end of spawn data.
	 */
	public String vehicleName = "";

	public VehicleBase(World par1World)
	{
		super(par1World);
		this.field_70138_W = 1.1f;
		this.field_70158_ak = true;
		this.field_70156_m = true;
		inventory = new VehicleInventory(this);
		upgradeStatus = new VehicleUpgradeStatus();
		armorStatus = new VehicleArmorStatus();
		this.func_70105_a(2.0f, 1.5f);
		this.field_70129_M = 0.25f;

		// The pathfinder gets this vehicle, its world and a range of 20.
		navigator = new EntityPathfinder(this, this.field_70170_p, 20f);
		moveHelper = new VehiclePathMoveHelper(this);
		
		// maxHealth is assigned by its field initializer before this, so the vehicle starts at
		// full health.
		health = maxHealth;	
		accuracy = 0.94f;
		aimPitch = 45.0f;
		desiredPitch = aimPitch;
		aimYaw = 180.0f;
		desiredYaw = aimYaw;		
		aimPower = 70;
		// Runs after upgradeStatus is built because calcAngles reads the Power upgrade through
		// getAdjustedFirePower; moving this call above that line would dereference a null field.
		calcAngles();
		fireType = 0;		
		forwardMotionDirection = 0;
		forwardMotionAccelFactor = 0.05f;
		strafeMotionDirection = 0;
		strafeMotionAccelFactor = 0.05f;
		forwardVelocity = 0;
		strafeVelocity = 0;
		maxForwardVelocityBase = 0.4f;
		maxForwardVelocity = maxForwardVelocityBase;
		// 0.4 times 0.6 gives a starting reverse speed of 0.24.
		maxBackwardVelocity = maxForwardVelocity * 0.6f;
		// Meta 0 means no flag, armor or upgrade bits are set until adjustStatsForItemMeta is
		// called.
		metaData.setFromInt(0);
	}
	
	/**
	 * adds an ammo entry to the registry for this vehicle entity.
	 * protects against adding the same ammo-type twice by comparing the baseItemType and metaData values
	 */
	public void addAmmoEntry(AmmoEntry in)
	{
		// An entry is a duplicate when both its item index and item damage match; for example a
		// second entry for index 5 damage 3 is ignored even if its name differs.
		for(AmmoEntry entry : (ArrayList<AmmoEntry>) this.ammoTypes)
		{
			if(entry.itemIndex==in.itemIndex && entry.itemDamage==in.itemDamage){return;}
		}//only add the entry if its item index and damage do not match an already added entry

		// Entries are appended, so the position in the list is the fireType value that selects
		// this ammo, and ammoStatus receives a parallel entry.
		this.ammoTypes.add(in);		
		this.ammoStatus.addEntryFor(in);
	}

	public AmmoEntry getAmmoEntryFor(int index)
	{
		// Returns null for any index outside the list, including negatives.
		if(index < this.ammoTypes.size() && index>=0)
		{
			return (AmmoEntry) this.ammoTypes.get(index);
		}
		return null;
	}

	public int getAmmoEntrySize()
	{
		if(this.ammoTypes!=null)
		{
			return this.ammoTypes.size();
		}
		return 0;
	}
	
	/**
	 * meant to return any offsets that need applying when rendering the vehicle model
	 * will be translated and rotated along with main vehicle matrix
	 * @return
	 */
	public abstract float getRotationOffsetForRender();
	
	public void setFireType(int ammo)
	{
		// Out-of-range values wrap: with 4 ammo types, 4 becomes 0 and -1 becomes 3, which lets
		// callers step through the list by adding or subtracting one.
		if(ammo >= ammoTypes.size())
		{
			ammo=0;
		}
		if(ammo < 0)
		{
			ammo=ammoTypes.size()-1;
		}
		if(ammo != fireType)
		{
			fireType = ammo;
			// Only the server broadcasts the new fire type here; client-side aim changes reach the
			// server through the Packet02 sent in onUpdateClient.
			if(!this.field_70170_p.field_72995_K)
			{
				Packet02VehicleFireParam pkt = new Packet02VehicleFireParam();
				pkt.setDataToWrite(this);
				pkt.sentFromServer = true;
				CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
			}
		}
	}
	
	/**
	 * Return an integer size >= 0, <= 50 for the length of the health bar to
	 * be rendered in the gui
	 * @return
	 */
	public int getHealthBarRenderSize()
	{
		float current = this.health;
		float max = this.maxHealth;
		// A zero maximum returns 0 instead of dividing by zero.
		if(max==0f)
		{
			return 0;
		}
		// The ratio is scaled to 50 and truncated, so 75 of 100 health gives 37.5 and returns 37.
		float div = current/max;
		div *= 50;
		return (int)div;
	}

	/**
	 * Returns the firing power, using the upgraded value if the power upgrade is active
	 * @param aimPower
	 * @return
	 */
	public float getAdjustedFirePower(int aimPower)
	{
		// The Power upgrade entry is dereferenced without a null check here, as elsewhere where
		// getUpgrade is treated as never returning null.
		if (this.upgradeStatus.getUpgrade("Power").status)
		{
			return getUpgradedFirePower(aimPower);
		}
		return getFirePower(aimPower);
	}
	
	/**
	 * return the current aim power
	 * @return
	 */
	public int getAimPower()
	{
		return aimPower;
	}
	
	@Override
	public void func_70106_y()
	{
		super.func_70106_y();
	}
	
	/**
	 * return the type id used to look up the item for this vehicle
	 * @return
	 */
	public abstract int getVehicleType();
	
	public abstract float getFirePower(int power);

	public abstract float getUpgradedFirePower(int power);
	
	public abstract float getHorizontalMissileOffset(float aimPitch);
	
	public abstract float getVerticalMissileOffset(float aimPitch);

	public float getMaxRange()
	{
		return 75f;
	}

	public float getMinRange()
	{
		return 15f;
	}

	/**
	 * Return the color to stain the grey-scale flag for the post/flag/team color renderer
	 * @return
	 */
	public Pos3f getRenderColorForFlag()
	{
		// The color is only chosen when bit 0 is set; otherwise, and for any value outside 0 to
		// 15, the default white below is returned.
		if(this.metaData.getBit(0))
		{
			// Bits 1 through 4 give the team number that selects one of the sixteen cases, the
			// same value getTeamNum returns.
			int meta = this.metaData.getIntForRange(1, 4);
			switch(meta)
			{
				case 0:return new Pos3f(221f, 221f, 221f);
				case 1:return new Pos3f(219f,125f,62f);//orange
				case 2:return new Pos3f(179f,80f,188f);//magenta
				case 3:return new Pos3f(107f,138f,201f);//light blue
				case 4:return new Pos3f(177f,166f,39f);//yellow
				case 5:return new Pos3f(65f,174f,56f);//lime
				case 6:return new Pos3f(208f,132f,153f);//pink
				case 7:return new Pos3f(64f,64f,64f);//gray
				case 8:return new Pos3f(154f,161f,161f);//ltgray
				case 9:return new Pos3f(46f,110f,137f);//cyan				
				case 10:return new Pos3f(126f,61f,181f);//purple
				case 11:return new Pos3f(46f,56f,141f);//blue
				case 12:return new Pos3f(79f,50f,31f);//brown
				case 13:return new Pos3f(53f,70f,27f);//green
				case 14:return new Pos3f(150f,52f,48f);//red
				case 15:return new Pos3f(25f,22f,22f);//black
			}
		}
		return new Pos3f(221f, 221f, 221f);//return white -- original texture location for the flag model
	}

	public boolean hasFlag()
	{
		return this.metaData.getBit(0);
	}

	public int getTeamNum()
	{
		return this.metaData.getIntForRange(1, 4);
	}

	public String getTextureForArmorSlot(int slot)
	{	
		// An empty armor slot yields an empty string; otherwise the global armor type of the
		// installed entry is passed on with the slot.
		if(this.armorStatus.installedArmor.get(slot)==null)
		{
			return "";
		}
		return this.getTextureForArmorTypeAndSlot(((ArmorEntry)this.armorStatus.installedArmor.get(slot)).globalArmorType, slot);
	}

	public String getTextureForArmorTypeAndSlot(int type, int slot)
	{
		// The base implementation gives every armor type and slot an empty texture name.
		return "";
	}
	
	/**
	 * Adjust the applicable stats for an item based on its meta-data/item damage value
	 */
	public void adjustStatsForItemMeta(int meta)
	{
		// The whole meta is stored first so that hasFlag, getTeamNum and the collision code read
		// the same bits this method inspects.
		this.metaData.setFromInt(meta);
		boolean currentBit = this.metaData.getBit(0);//has flag
		//TODO paint jobs go here -- based on bit 0
		currentBit = this.metaData.getBit(5);//has armor
		int data;
		if(currentBit)
		{
			data = this.metaData.getIntForRange(6, 9);
			//TODO armor textures go here - based on bits 6-9
		}
		currentBit = this.metaData.getBit(10);//has upgrade
		if(currentBit)
		{
			// The adjustments are added to the current maxForwardVelocityBase and maxHealth, so
			// each call applies them again; for type 1 starting from 100 health and 0.4 speed the
			// result is 120 health, 0.3 speed and a damage bonus of -2.
			data = this.metaData.getIntForRange(11, 14);
			if(data==0)
			{
				damageBonus = 4;
				maxForwardVelocityBase -= 0.1f;
				maxHealth -= 10.0f;
				//slower, with damage bonus
			}
			if(data==1)
			{
				damageBonus = -2;
				maxForwardVelocityBase -= 0.1f;
				maxHealth += 20f;
				//armored veh with health bonus
			}
			if(data==2)
			{
				damageBonus = -2;
				maxForwardVelocityBase += 0.2f;
				maxHealth -= 10f;
				//spd boost
			}
			// A type that lowers maxHealth can leave health above it, so health is cut down to the
			// new maximum; maxForwardVelocity itself is only updated later by
			// updateStatusFromInventory.
			if(health > maxHealth)
			{
				health = maxHealth;
			}
		}
	}

	public boolean isValidAmmo(int index, int damage)
	{
		// Unlike isItemValidForSlot, this check also consults the upgrades: the named Napalm and
		// HE entries count as valid only while their upgrade is installed and active.
		for(AmmoEntry ammo : (ArrayList<AmmoEntry>)this.ammoTypes)
		{
			if(ammo.ammoName.equals("Napalm Shot"))
			{
				if(this.upgradeStatus.getUpgrade("Napalm")!=null && this.upgradeStatus.getUpgrade("Napalm").status)
				{
					if(ammo.itemIndex == index && ammo.itemDamage == damage)
					{
						return true;//only valid while the upgrade is installed
					}
				}
			}
			else if (ammo.ammoName.equals("HE Shot"))
			{
				if(this.upgradeStatus.getUpgrade("Explosive")!=null && this.upgradeStatus.getUpgrade("Explosive").status)
				{
					if(ammo.itemIndex == index && ammo.itemDamage == damage)
					{
						return true;//only valid while the upgrade is installed
					}
				}				
			}
			else
			{
				if(ammo.itemIndex == index && ammo.itemDamage == damage)
				{
					return true;
				}
			}
		}
		return false;
	}

	public String getStringNameForAmmoType(int ammoType)
	{
		if(ammoType < this.ammoTypes.size() && ammoType >= 0)
		{
			// Out-of-range indices, including an empty list, give the text "No Ammo".
			return ((AmmoEntry) this.ammoTypes.get(ammoType)).ammoName;
		}
		return "No Ammo";
	}

	public boolean isItemValidForSlot(ItemStack stack, Slot slot)
	{
		if(stack ==null)
		{
			return false;
		}
		// Only items whose id equals that of the component item are accepted, and the id and
		// damage are then matched against the ammo, upgrade or armor tables chosen by the slot
		// index.
		int stackIndex = stack.func_77973_b().field_77779_bT;
		int stackDamage = stack.func_77960_j();
		if(stackIndex != CatModItemLoader.ItemComponentBase.field_77779_bT)//stack must be a component item
		{
			return false;
		}
		// The slot index picks the table, but the slot must also be of the matching slot class, so
		// a plain slot at index 2 accepts nothing.
		if(slot.field_75222_d < ammoBaySize)//ammo-slot
		{
			if(slot instanceof SlotVehicleAmmo)
			{
				for(AmmoEntry ammo : (ArrayList<AmmoEntry>)this.ammoTypes)
				{
					if(ammo.itemIndex == stackIndex && ammo.itemDamage == stackDamage)
					{
						return true;
					}
				}
			}
			return false;
		}
		else if(slot.field_75222_d >= ammoBaySize && slot.field_75222_d < totalBaySize)//upgrades
		{
			if(slot instanceof SlotVehicleUpgrade)
			{
				// Any item matching a registered upgrade type is accepted, regardless of whether
				// that upgrade is already installed.
				for(UpgradeEntry upg : (Collection<UpgradeEntry>)this.upgradeStatus.upgradeTypes.values())
				{
					if(upg.upgradeItemIndex == stackIndex && upg.upgradeItemDamage == stackDamage)
					{
						return true;
					}
				}
			}
			return false;
		}
		else if(slot.field_75222_d >=totalBaySize && slot.field_75222_d < 12)//armor
		{
			if(slot instanceof SlotVehicleArmor)
			{
				// Armor is checked against the global armor registry, not a per-vehicle list.
				for(ArmorEntry armor : (ArrayList<ArmorEntry>)CatModItemLoader.instance().armorRegistry.armorTypes)
				{
					if(stackIndex==armor.itemIndex && stackDamage==armor.itemDamage)
					{
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}
	/**
	 * Reset the forward/backward input and strafe input to 0
	 */
	public void resetInput()
	{
		// The old inputs are saved before zeroing so the server can tell whether there was any
		// motion to cancel.
		this.prevForwardMotionDirection = this.forwardMotionDirection;
		this.prevStrafeMotionDirection = this.strafeMotionDirection;
		this.forwardMotionDirection = 0;
		this.strafeMotionDirection = 0;
		// Packets go out only on the server and only when the vehicle was actually moving, so
		// repeated resets while idle send nothing.
		if(!this.field_70170_p.field_72995_K && (this.prevForwardMotionDirection!=0 || this.prevStrafeMotionDirection!=0))
		{
			Packet03VehicleInputUpdate pkt03 = new Packet03VehicleInputUpdate();
			pkt03.setDataToWrite(this);
			pkt03.sentFromServer = true;
			pkt03.shouldRelay = false;
			CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt03);
			Packet09MovementComplete pkt09 = new Packet09MovementComplete();
			pkt09.setDataToWrite(this);
			pkt09.sentFromServer = true;
			pkt09.shouldRelay = false;
			CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt09);
		}
	}
	
	@Override
	public void func_70043_V()//rider position is handled in the movement update
	{
		if(this.field_70153_n != null)
		{
		}
	}

	@Override
	public void func_70100_b_(EntityPlayer par1EntityPlayer)
	{
	}

	public void func_70056_a(double posX, double posY, double posZ, float rotationYaw, float rotationPitch, int increments)
	{
		// Position updates are applied only on the client, and are skipped for the vehicle the
		// local player rides so that player's own driving is not overwritten.
		if(this.field_70170_p.field_72995_K)
		{
			if(this.field_70153_n != null && this.field_70153_n.field_70157_k == CatapultMod.proxy.getClientPlayer().field_70157_k)
			{
				return;//the local rider drives this vehicle, ignore the server position
			}
			this.func_70107_b(posX, posY, posZ);
			// The incoming yaw is shifted by whole turns until it is within 360 of the current
			// yaw: with current 10 and incoming 730 it becomes 370, and with current 10 and
			// incoming -400 it becomes -40.
			while(this.field_70177_z < rotationYaw && rotationYaw - this.field_70177_z > 360.0f)
			{
				rotationYaw -= 360.0f;
			}
			while(this.field_70177_z > rotationYaw && this.field_70177_z - rotationYaw > 360.0f)
			{
				rotationYaw += 360.0f;
			}
			this.func_70101_b(rotationYaw, rotationPitch);
		}
	}

	/**
	 * Runs one update: setup once, the client or server movement branch, upgrades that steer the
	 * turret, turret stepping, angle recalculation, firing, inventory resync and the hit counters.
	 */
	@Override
	public void func_70071_h_()
	{
		// Four sections are opened with func_76320_a and four closed with func_76319_b, nested as
		// the vehicle, move, then client and server sections in turn; any added section has to
		// keep this balanced.
		this.field_70170_p.field_72984_F.func_76320_a("AW_veh_tick");
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) {}
		// Setup is deferred to the first update so that stats and inventory set from outside after
		// construction are in place.
		if (!this.isInitialized)
		{
			onFirstUpdateInit();
		}
		this.field_70170_p.field_72984_F.func_76320_a("move Tick");
		this.field_70170_p.field_72984_F.func_76320_a("client");		
		if (this.field_70170_p.field_72995_K)
		{
			// stats must be non-null here; this branch runs on every client update.
			this.stats.updateStats();
			onUpdateClient();
		}
		this.field_70170_p.field_72984_F.func_76319_b();

		this.field_70170_p.field_72984_F.func_76320_a("server");
		if (!this.field_70170_p.field_72995_K) {
			onUpdateServer();
		}
		this.field_70170_p.field_72984_F.func_76319_b();

		this.field_70170_p.field_72984_F.func_76319_b();

		// While YawLock is active the turret is aimed at the vehicle's yaw minus 180, normalized
		// to 0-359; for a vehicle yaw of 30 that gives 210, and the target is reset on every
		// update.
		if ((this.upgradeStatus.getUpgrade("YawLock")!=null) && (this.upgradeStatus.getUpgrade("YawLock").status))
		{
			int yaw = (int)this.field_70177_z - 180;
			while (yaw >=360)
			{
				yaw-=360;
			}
			while(yaw <0)
			{
				yaw +=360;
			}
			turnVehicleTurret(yaw);
		}

		// Turning and pitching each step one degree and only flag needsCalcAngles, so the aim
		// vector and trajectory are rebuilt once per update after both have moved.
		if (isTurretTurning)
		{
			onTurningUpdate();
		}
		if (isTurretPitching)
		{
			onPitchingUpdate();
		}
		if (needsCalcAngles)
		{						
			calcAngles();
			needsCalcAngles = false;
		}

		// The cooldown only counts down while not firing, so the full firingCooldown runs after
		// the arm swing ends.
		if (isFiring)
		{
			onFiringUpdate();
		}
		else if (timeUntilCanFire>0)
		{
			timeUntilCanFire--;
		}
		// The dirty flag is cleared on both sides after recounting ammo; only the server rebuilds
		// upgrade, armor and speed state and sends the whole inventory to nearby players.
		if(this.inventory.getUpdateStatus())
		{
			this.updateAmmoCount();
			this.inventory.clearUpdateStatus();
			if(!this.field_70170_p.field_72995_K)
			{
				this.updateStatusFromInventory();
				Packet11VehicleInventory pkt11 = new Packet11VehicleInventory();
				pkt11.setDataToWrite(this);
				pkt11.sentFromServer = true;
				CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt11);
			}
		}

		// Both hit counters in the watched data decay by one per update until they reach zero.
		if (this.getTimeSinceHit() > 0)
		{
			this.setTimeSinceHit(this.getTimeSinceHit() - 1);
		}
		if (this.getDamageTaken() > 0)
		{
			this.setDamageTaken(this.getDamageTaken() - 1);
		}
		this.field_70170_p.field_72984_F.func_76319_b();
	}
		
	public Integer getInstanceNumber()
    {
    	// The entity id field is returned boxed; onUpdateClient uses it to stagger periodic
    	// position packets between vehicles.
    	return this.field_70157_k;
    }
	
	/**
	 * initializes any stats and properties based on externally set properties.
	 * ALL properties and stats must be set externally, before this method is invoked.
	 */
	public void onFirstUpdateInit()
	{
		// The flag is set before the server work so this runs once even if a later call fails; the
		// client only marks itself initialized and relies on synced data.
		this.isInitialized = true;
		if(!this.field_70170_p.field_72995_K)
		{
			this.updateUpgradeStatus();
			this.updateArmorStatus();
			this.updateAmmoCount();
		}
	}	

	/**
	 * read the installed armor types, add up total weight/damage absorb based on installed items.
	 */
	public void updateArmorStatus()//server side only
	{
		// Only the server reads armor from the inventory; clients get armor state through the
		// inventory packet and updateStatusFromInventory.
		if(!this.field_70170_p.field_72995_K)
		{
			this.armorStatus.setStatusFromInventory(this.inventory);
		}
	}

	public void updateUpgradeStatus()
	{
		if(!this.field_70170_p.field_72995_K)
		{
			this.upgradeStatus.setFromInventory(this.inventory, this);
		}
	}

	public void updateStatusFromInventory()
	{
		this.updateAmmoCount();
		this.upgradeStatus.setFromInventory(this.inventory, this);
		this.armorStatus.setStatusFromInventory(this.inventory);
		// Armor weight counts as a percentage slowdown capped at 100: a totalWeight of 30 gives a
		// factor of 0.7, so a base of 0.4 with the Speed upgrade becomes 0.6 times 0.7, or 0.42
		// forward and 0.252 reverse, while weight of 100 or more stops the vehicle.
		float weight = this.armorStatus.totalWeight * 0.01f;
		if(weight > 1.0f)
		{
			weight = 1.0f;
		}
		weight = 1.0f-weight;
		maxForwardVelocity = maxForwardVelocityBase;
		if(this.upgradeStatus.getUpgrade("Speed")!=null && this.upgradeStatus.getUpgrade("Speed").status)
		{
			maxForwardVelocity = maxForwardVelocityBase + 0.2f;
		}
		maxForwardVelocity *= weight;
		maxBackwardVelocity = 0.6f * maxForwardVelocity;
		// An active RapidFire upgrade cuts the cooldown by 40 ticks, e.g. 100 to 60; without it the
		// base cooldown is restored. getUpgrade never returns null, so its status is tested.
		if(this.upgradeStatus.getUpgrade("RapidFire").status)
		{
			this.firingCooldown = firingCooldownBase-40;
		}
		else
		{
			this.firingCooldown = firingCooldownBase;
		}
	}

	/**
	 * return whether the vehicle is currently drive-able based on inventory status (wheels upgrade)
	 * @return
	 */
	public boolean getDrivableStatus()
	{
		// Without a Wheels entry the vehicle is not drivable, and onUpdateClient then ignores
		// driving input.
		if(this.upgradeStatus.getUpgrade("Wheels")!=null)
		{
			return this.upgradeStatus.getUpgrade("Wheels").status;
		}
		return false;
	}

	/**
	 * Called when the vehicle's health drops to 0; drops the inventory,
	 * and server-side spawns the debris items and possibly an ammo bay
	 */
	public void onDestroyed(World world)
	{
		Pos3f pos = new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// The inventory is dropped on whichever side this runs; the debris and the ammo bay below
		// are created only on the server.
		InventoryTools.dropInventoryInWorld(this.field_70170_p, getCatInventory(), pos);
		if(!world.field_72995_K)
		{
			this.getCatInventory();
			double spawnPosX = this.field_70165_t;
			double spawnPosY = this.field_70163_u;
			double spawnPosZ = this.field_70161_v;
			// Three of one block and two of one item are dropped through func_70054_a at the
			// vehicle's position.
			for(int i = 0; i < 3; i++)
			{
				this.func_70054_a(Block.field_71988_x.field_71990_ca, 1, 0.0f);
			}
			for(int i = 0; i < 2; i++)
			{
				this.func_70054_a(Item.field_77669_D.field_77779_bT, 1, 0.0f);
			}
			// A value from 0 up to 1 at or below 0.7 spawns an ammo bay item 0.8 above the
			// vehicle, roughly seven times in ten.
			float chance = this.random.nextFloat();
			if(chance <= 0.7f)
			{
				EntityItem ammoBay = new EntityItem(this.field_70170_p, pos.x, pos.y+0.8f, pos.z, CatModItemLoader.stackComponentAmmoBay.func_77946_l());
				this.field_70170_p.func_72838_d(ammoBay);
			}
		}
	}

	/**
	 * sets the vehicle dead, dumps inventory, spawns the item-version of self
	 */
	public void repackIntoItem()
	{
		// Returns at once when field_70128_L is already set, so a second call does not drop
		// another copy.
		if(this.field_70128_L)
		{
			return;
		}
		this.func_70106_y();
		InventoryTools.dropInventoryInWorld(this.field_70170_p, getCatInventory(), new Pos3f(this.field_70165_t, this.field_70163_u, this.field_70161_v));
		// The item is looked up by the vehicle type id and carries the current meta as its damage,
		// so flag, armor and upgrade bits come back when it is placed again.
		ItemStack vehicleStack = new ItemStack((Item)VehicleRegistry.instance().vehicleItems.get(Integer.valueOf(this.getVehicleType())), 1, this.metaData.currentMeta);
		EntityItem entityToSpawn = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u+0.8f, this.field_70161_v, vehicleStack);
		this.field_70170_p.func_72838_d(entityToSpawn);
	}

	public void updateAmmoCount()
	{
		ItemStack currentStack;
		int itemIndex;
		int itemDamage;
		// Each ammo type's count is rebuilt from zero as the sum of all matching stacks in the six
		// ammo bays; two stacks of 16 and 5 of the same type give 21.
		for (int ammoIndex = 0; ammoIndex < ammoTypes.size(); ammoIndex++)
		{
			AmmoEntry ammo = (AmmoEntry)ammoTypes.get(ammoIndex);
			int count = 0;
			for (int slot = 0; slot < ammoBaySize; slot++)
			{
				currentStack = this.inventory.func_70301_a(slot);
				if (currentStack != null)
				{
					itemIndex = currentStack.func_77973_b().field_77779_bT;
					itemDamage = currentStack.func_77960_j();
					if ((itemDamage == ammo.itemDamage) && (itemIndex == ammo.itemIndex))
					{
						count += currentStack.field_77994_a;
					}
				}
			}
			ammo.ammoCount = count;
		}
	}

	public VehicleInventory getCatInventory()
	{
		return this.inventory;
	}

	/**
	 * Rotation of the entity in field_70154_o that has not yet been worked off by func_70098_U, in
	 * degrees.
	 */
	float riderPitchDelta = 0.0f;
	float riderYawDelta = 0.0f;

	public void func_70098_U()
    {
		if(this.field_70154_o.field_70128_L)
		{
			this.field_70154_o = null;
		}
		else if (this.field_70154_o != null)
        {
        	this.field_70154_o.func_70043_V();
        	// The change in yaw and pitch of that entity since its previous values is added to the
        	// pending deltas.
        	this.riderYawDelta += (this.field_70154_o.field_70177_z - this.field_70154_o.field_70126_B);        	
        	this.riderPitchDelta += (this.field_70154_o.field_70125_A - this.field_70154_o.field_70127_C);
        	
    		// Wrapping keeps each delta in -180 up to 180, so a turn across the 0/360 seam counts
    		// as a small turn.
    		while(this.riderYawDelta >=180)
    		{
    			this.riderYawDelta-=360;
    		}
    		while(this.riderYawDelta <-180)
    		{
    			this.riderYawDelta+=360;
    		}
    		while(this.riderPitchDelta >=180)
    		{
    			this.riderPitchDelta-=360;
    		}
    		while(this.riderPitchDelta <-180)
    		{
    			this.riderPitchDelta+=360;
    		}
    		
        	// Half the pending delta is consumed per call, capped at 10 degrees: a pending 30
        	// drops to 20, then 10, then 5, then 2.5.
        	double yawMod = this.riderYawDelta*0.5d;
        	double pitchMod = this.riderPitchDelta*0.5d;        	
    		if(yawMod >10)
    		{
    			yawMod=10;
    		}
    		if(yawMod < -10)
    		{
    			yawMod=-10;
    		}
    		if(pitchMod>10)
    		{
    			pitchMod=10;
    		}
    		if(pitchMod<-10)
    		{
    			pitchMod=-10;
    		}
    		this.riderYawDelta -= yawMod;
    		this.riderPitchDelta -= pitchMod;
        }
    }

	public boolean damageCatapult(DamageSource dmgSrc, int dmgAmt)//damage is reduced by the armor resistance for its type
	{
		float adjDmgAmt = dmgAmt;
		// Each damage type is reduced by its armor resist percentage; 8 fire damage with a fire
		// resist of 25 deals 6, and the method returns true in every case.
		if(dmgSrc.func_76347_k()) //fire
		{
			float resist = 1.0f-(this.armorStatus.fireResist*0.01f);
			adjDmgAmt = adjDmgAmt * resist;
		}
		else if (dmgSrc.field_76373_n.equals("explosion"))//explosive
		{
			float resist = 1.0f-(this.armorStatus.blastResist*0.01f);
			adjDmgAmt = adjDmgAmt * resist;
		}
		else
		{
			float resist = 1.0f-(this.armorStatus.kineticResist*0.01f);
			adjDmgAmt = adjDmgAmt * resist;
		}
		this.health -= adjDmgAmt;
		return true;
	}

	public void repairVehicle(EntityLiving living, int amt)
	{
		if(!this.field_70170_p.field_72995_K)
		{
			// Repair only happens on the server and is capped at maxHealth.
			float oldHealth = health;
			health += amt;
			if(health > maxHealth)
			{
				health = maxHealth;
			}
			// The health packet is sent only when the value really changed and the vehicle is not
			// dead, so repairing at full health sends nothing.
			if (oldHealth != health)
			{
				if (!this.field_70128_L)
				{
					Packet05HealthUpdate pkt05 = new Packet05HealthUpdate();
					pkt05.setDataToWrite(this.field_70157_k, health);
					pkt05.shouldRelay = false;
					pkt05.sentFromServer = true;
					CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt05);
				}
			}
		}
	}

	/**
	 * return the current health-value for the vehicle
	 * @return
	 */
	public float getVehicleHealth()
	{
		return health;
	}

	/**
	 * set the current health (only to be used by packet handler)
	 * @return
	 */
	public boolean setVehicleHealth(float health)
	{
		// Only the upper bound is enforced; a zero or negative value is stored as is.
		this.health = health;
		if(health > maxHealth)
		{
			this.health = maxHealth;
		}
		return true;
	}
	
	/**
	 * pitch the vehicle's turret to a new pitch value (desiredPitch), clamped to the turret's pitch limits
	 * @param desiredPitchDegrees
	 */
	public void pitchVehicleTurret(float desiredPitchDegrees)
	{
		// The direction is reset first so that a request equal to the current pitch leaves the
		// turret idle.
		this.pitchDirection = 0;
		if(desiredPitchDegrees > this.turretMaxPitch)
		{
			desiredPitchDegrees = this.turretMaxPitch;
		}
		else if (desiredPitchDegrees < this.turretMinPitch)
		{
			desiredPitchDegrees = this.turretMinPitch;
		}
		// The remaining distance is stored as a positive amount and the sign goes into
		// pitchDirection, for onPitchingUpdate to apply one degree per call.
		if (desiredPitchDegrees != this.aimPitch)
		{
			this.isTurretPitching = true;
			this.desiredPitch = desiredPitchDegrees;		
			if(desiredPitchDegrees > this.aimPitch)
			{
				this.pitchDirection = 1;
				this.pitchDelta = desiredPitchDegrees - this.aimPitch;
			}
			else if (desiredPitchDegrees < this.aimPitch)
			{
				this.pitchDirection = -1;
				this.pitchDelta = this.aimPitch - desiredPitchDegrees;
			}			
		}
	}

	public void onPitchingUpdate()
	{
		// Each call moves one degree and then snaps to the exact target once the remainder runs
		// out: from 45 to 47.5 the pitch goes 46, 47, 48 and then is set to 47.5.
		if (this.pitchDelta>0.0f)
		{
			this.pitchDelta--;
			this.aimPitch +=this.pitchDirection;
			this.needsCalcAngles = true;
		}
		if (this.pitchDelta <= 0.0f)
		{
			this.aimPitch = this.desiredPitch;
			this.isTurretPitching = false;
			this.pitchDirection = 0;
		}
	}

	/**
	 * turn the vehicle turret to a new yaw value (desiredYaw) - all rotations in 0-359 degree coordinates
	 * @param desiredYawDegrees
	 */
	public void turnVehicleTurret(double desiredYawDegrees)
	{      
		// The target is brought into 0-359 first, so 370 becomes 10 and -90 becomes 270.
		desiredYawDegrees %=360;//enforce 0-359 range
		if (desiredYawDegrees < 0.0f)//remap to 0-359 if negative for some reason
		{
			desiredYawDegrees +=360;
		}
		if (aimYaw >=360)
		{
			aimYaw-=360;
		}
		if (aimYaw <0.0f)
		{
			aimYaw+=360;
		}
		this.desiredYaw = desiredYawDegrees;
		float aim = aimYaw % 360;
		float desired = (float)(desiredYaw % 360);		
		float rawDiff = 0, delta = 0; 
		int turn = 0;
		// rawDiff is the plain difference; the turn amount is the shorter way around: from 350 to
		// 10, rawDiff is 340, so delta is 20.
		if(aim > desired)
		{
			rawDiff = aim-desired;
		}
		else
		{
			rawDiff = desired-aim;
		}
		if (rawDiff >180)
		{
			delta = 360 - rawDiff;
		}
		else
		{
			delta = rawDiff;
		}
		// When the plain difference is 180 or more the turn goes the other way across the seam;
		// from 350 to 10 the direction is +1, passing through 359 and 0.
		if (rawDiff < 180)
		{
			if(aim < desired)
			{
				turn = 1;
			}
			else
			{
				turn = -1;
			}
		}
		else
		{
			if(aim<desired)
			{
				turn = -1;
			}
			else
			{
				turn = 1;
			}
		}//now all applicable numbers have been found

		if (delta >= 360)
		{
			delta %= 360;
		}
		this.turnDirection = turn;
		this.yawDelta = delta;

		this.isTurretTurning = true;

		// A request for the current yaw leaves turning off, so no update steps are taken.
		if(this.yawDelta==0.0d)
		{
			this.isTurretTurning = false;
			this.turnDirection = 0;
		}
	}

	public boolean onTurningUpdate()
	{
		// Returns true only when the aim already equals the target; a turn that finishes by
		// counting down yawDelta returns false on that last step.
		if (this.aimYaw !=this.desiredYaw)
		{

			this.aimYaw +=this.turnDirection;
			if (aimYaw >=360)
			{
				this.aimYaw-=360;
			}
			if (aimYaw <0.0f)
			{
				this.aimYaw+=360;
			}
			this.yawDelta-=1.0f;
			this.needsCalcAngles = true;

			// The turn ends once less than one degree remains, so after the step that brings
			// yawDelta under 1 no further steps are taken.
			if (this.yawDelta < 1.0d)
			{
				this.yawDelta = 0.0d;
				this.isTurretTurning = false;
				this.turnDirection = 0;
			}
		}
		else
		{
			this.needsCalcAngles = true;
			this.isTurretTurning = false;
			this.turnDirection = 0;
			return true;
		}
		return false;
	}

	/**
	 * return the Integer ammount of ammo for the type at the index supplied
	 * @param ammoType
	 * @return ammount of ammo owned for that type
	 */
	public Integer getAmmoCount(int ammoType)
	{
		// Any index outside the list, including a negative one, reports zero ammo.
		if ((ammoType >= 0) && (ammoType < this.ammoTypes.size()))
		{
			AmmoEntry ammo = (AmmoEntry)this.ammoTypes.get(ammoType);
			if (ammo != null)
			{
				return ammo.ammoCount;
			}
		}
		return 0;
	}

	public void decreaseAmmoCount(int type, int amt)//takes away ammo from the stacks in the catapult inventory
	{
		boolean found = false;
		int foundStack = 0;
		ItemStack currentStack;
		int itemIndex;
		int itemDamage;
		// The type index must be inside ammoTypes because get is called before any range check.
		AmmoEntry ammo = (AmmoEntry)this.ammoTypes.get(type);
		if (ammo != null)
		{
			for (int i = 0; i < ammoBaySize; i++)//just check the ammo bays, no upgrades or anything
			{
				currentStack = this.inventory.func_70301_a(i);
				if (currentStack != null)
				{
					itemIndex = currentStack.func_77973_b().field_77779_bT;
					itemDamage = currentStack.func_77960_j();
					if ((itemDamage == ammo.itemDamage) && (itemIndex == ammo.itemIndex))
					{
						// Only the first bay holding this ammo type is used, even if later bays
						// hold more.
						foundStack = i;
						found = true;
						break;
					}
				}
			}
		}
		// Ammo is removed only when that first stack holds at least amt; with a stack of 1 and amt
		// 2 nothing is taken, and the count is rebuilt from the inventory either way.
		if ((found) && (this.inventory.func_70301_a(foundStack).field_77994_a >= amt))
		{
			this.inventory.func_70298_a(foundStack, amt);
			this.inventory.func_70296_d();
		}
		updateAmmoCount();
	}

	public void setAimPower(int power)
	{
		// Out-of-range values are clamped, not rejected: 150 becomes 100 and 5 becomes 20 with the
		// default limits.
		if(power <= this.aimPowerMax && power >=this.aimPowerMin)
		{
			this.aimPower = power;
		}
		else if (power < this.aimPowerMin)
		{
			aimPower = this.aimPowerMin;
		}
		else if (power > aimPowerMax)
		{
			aimPower = aimPowerMax;
		}
		// Angles are marked for recalculation even when the value was clamped to what it already
		// was.
		this.needsCalcAngles = true;
	}

	public void setFireAngles(Vec3 lookVec)
	{
		// These values last only until the next calcAngles call, which rebuilds them from yaw and
		// pitch.
		this.aimX = lookVec.field_72450_a;
		this.aimY = lookVec.field_72448_b;
		this.aimZ = lookVec.field_72449_c;
	}

	/**
	 * Calculate and save the aim vector and compute the current trajectory and shot distance
	 */
	public void calcAngles()
	{
		// With the starting yaw of 180 and pitch of 45 this gives aimX about -0.707, aimZ about 0
		// and aimY about 0.707.
		aimX = Trig.cosDegrees(aimYaw)*Trig.cosDegrees(aimPitch);
		aimZ = Trig.sinDegrees(aimYaw) * Trig.cosDegrees(aimPitch);
		aimY = Trig.sinDegrees(aimPitch);
		trajectory = new Trajectory3D();		
		//get the relative missile spawn offset
		Pos3f offset = this.getMissileOffsetFor(aimYaw, aimPitch, this.field_70177_z);
		Pos3f launchVector = new Pos3f(aimX, aimY, aimZ);
		float adjPower = this.getAdjustedFirePower(aimPower);
		// The unit direction is scaled by three times the adjusted fire power to give the launch
		// velocity.
		launchVector.x *= adjPower*3;
		launchVector.y *= adjPower*3;
		launchVector.z *= adjPower*3;
		trajectory.setup3D(offset, launchVector, this.shootsRockets(), this.getFuseTime());
		boolean foundRange = false;
		// The simulation runs until the shot is no longer above the launch height; the first tick
		// below it records the distance in shotDistance, truncated to a whole number.
		while(trajectory.y > 0)
		{
			trajectory.simulateTick();
			if(!foundRange && trajectory.y + this.field_70163_u < this.field_70163_u)
			{
				this.shotDistance = (int)this.func_70011_f(trajectory.x + this.field_70165_t, trajectory.y + this.field_70163_u, trajectory.z + this.field_70161_v);
				foundRange=true;
			}
		}
	}
	
	public boolean getTrajectoryRenderStatus()
	{
		// The upgrade entry is dereferenced without a null check, so a Trajectory entry must
		// exist.
		if(this.upgradeStatus.getUpgrade("Trajectory").status)
		{
			return true;
		}
		return false;
	}
	
	public int shotDistance = 0;

	public boolean shootsRockets()
	{
		return false;
	}

	public int getFuseTime()
	{
		// Integer division applies, so an aim power of 70 gives 25 plus 23, a fuse of 48.
		return 25+aimPower/3;
	}

	public Vec3 getFireAngles()
	{
		// The vector packs yaw, pitch and power as its three components; it is not a direction,
		// unlike getFireVec.
		return Vec3.func_72443_a(aimYaw, aimPitch, aimPower);
	}

	public Vec3 getFireVec()
	{
		return Vec3.func_72443_a(aimX, aimY, aimZ);
	}

	public void sendFirePacket()
	{
		// Only the server sends this, telling every tracking client to run command 6 for this
		// entity id.
		if (!this.field_70170_p.field_72995_K)
		{
			Packet04VehicleCommand pkt = new Packet04VehicleCommand();
			pkt.vehicleInstanceID = this.field_70157_k;
			pkt.command = 6;//fire command
			CatapultMod.proxy.sendPacketToAllClientsTracking(this, pkt);
		}
	}

	/**
	 * Sets the vehicle to fire-- runs cooldown checks, ammo counts, and sets up the animation timings.
	 */
	public boolean fireMissile()
	{
		// Firing cannot restart while the arm is still swinging or while any cooldown remains.
		if(this.isFiring || (timeUntilCanFire != 0 ))//already firing or still cooling down
		{
			return false;
		}
		this.sendFirePacket();
		if(this.ammoTypes.size()>0)
		{
			// Named HE and Napalm ammo needs its upgrade active, matching the rule in isValidAmmo.
			if(((AmmoEntry)this.ammoTypes.get(this.fireType)).ammoName.equals("HE Shot") && !this.upgradeStatus.getUpgrade("Explosive").status)//invalid ammo type
			{
				return false;
			}
			if(((AmmoEntry)this.ammoTypes.get(this.fireType)).ammoName.equals("Napalm Shot") && !this.upgradeStatus.getUpgrade("Napalm").status)//invalid ammo type
			{
				return false;
			}		
			// Starting a shot only sets up the arm swing; the missile is launched later from
			// onFiringUpdate, and the cooldown is set here as well.
			if (getAmmoCount(this.fireType).intValue()>0)//has ammo
			{		
				this.isFiring = true;
				this.fireAngleInc = 9.0f;
				this.fireTime = 0.0f;
				this.timeUntilCanFire = firingCooldown;
				return true;
			}
		}
		return false;
	}
	
	public Pos3f getMissileOffsetFor(float yaw, float pitch, float rotationYaw)
	{
		Pos3f pos = new Pos3f(0,0,0);
		// The arm tip sits 2.4 from the pivot, tilted by pitch, plus 0.5 upward; for yaw 180 and
		// pitch 45 this is about 1.70 in x, 2.20 in y and 0 in z.
		pos.x = -Trig.cosDegrees(yaw) * Trig.sinDegrees(pitch) * 2.4f;
		pos.y = Trig.cosDegrees(pitch) * 2.4f;
		pos.z = -Trig.sinDegrees(yaw) * Trig.sinDegrees(pitch) * 2.4f;
		pos.y +=0.5f;//vehicle offset up
		return pos;
	}

	/**
	 * called via 'onFiringUpdate', spawns the missile(s) and launches them with the adjusted accuracy
	 * @return
	 */
	public boolean launchMissile()
	{
		// A launch is refused while any cooldown is still counting.
		if (this.timeUntilCanFire > 0)
		{
			return false;
		}
				
		float acc = this.accuracy;//start from the vehicle's base accuracy
		float pwr = this.getAdjustedFirePower(aimPower);
		// The base accuracy of 0.94 becomes 0.965 with the Aim upgrade.
		if (this.upgradeStatus.getUpgrade("Aim").status)//aim-upgrade applied, increase accuracy slightly
		{
			acc += 0.025f;
		}

		double aimYawRadians = Math.toRadians(this.aimYaw);
		double aimPitchRadians = Math.toRadians(this.aimPitch);
		if(((AmmoEntry)this.ammoTypes.get(this.fireType)).ammoName.equals("HE Shot") && !this.upgradeStatus.getUpgrade("Explosive").status)//invalid ammo type
		{
			return false;
		}
		if(((AmmoEntry)this.ammoTypes.get(this.fireType)).ammoName.equals("Napalm Shot") && !this.upgradeStatus.getUpgrade("Napalm").status)//invalid ammo type
		{
			return false;
		}		
		// One item is removed per launch on both client and server, however many missiles are
		// spawned.
		decreaseAmmoCount(this.fireType, 1);//removes 1 ammo item for the current fire type
		// This reproduces getMissileOffsetFor, subtracting the x and z terms from the vehicle
		// position and adding the 0.5 lift below.
		float xOff = 2.4F * (float) (Math.cos(aimYawRadians) * Math.sin(aimPitchRadians));
		float yOff = (float) (2.4D * Math.cos(aimPitchRadians));
		float zOff = 2.4F * (float) (Math.sin(aimYawRadians) * Math.sin(aimPitchRadians));
		double spawnX = this.field_70165_t - xOff;
		double spawnY = this.field_70163_u + yOff;
		double spawnZ = this.field_70161_v - zOff;
		
		Pos3f spawnPos = new Pos3f(spawnX, spawnY+0.5d, spawnZ);
		Pos3f originVector = new Pos3f(this.aimX, this.aimY, this.aimZ);
		int missileCount = 1;
		// Fire types 5 and 6 launch ten missiles per shot with accuracy lowered by 0.07, so 0.94
		// becomes 0.87.
		if (this.fireType ==5 || this.fireType==6)
		{
			acc -= 0.07f;
			missileCount = 10;
		}
		// Missiles are spawned only on the server; each gets its own accuracy offset and the
		// damage bonus.
		if (!this.field_70170_p.field_72995_K)//server side - spawn missile and add to world, set correct velocity
		{		
			for(int i = 0; i < missileCount; i++)
			{
				EntityMissile missile = MissileRegistry.getMissileForType(this.field_70170_p, ((AmmoEntry)this.ammoTypes.get(this.fireType)).globalAmmoType, spawnPos, originVector, pwr, this.getFuseTime());
				missile.func_70012_b(spawnPos.x, spawnPos.y, spawnPos.z, 0.0F, 0.0F);
				missile.offsetMotionForAccuracy(acc, shootingEntity);
				missile.entityDamage += this.damageBonus;
				missile.vehicleDamage += this.damageBonus;
				this.field_70170_p.func_72838_d(missile);
				this.applyCallbackToMissile(missile);
			}
		}
		// The cooldown restarts after every successful launch on both sides.
		timeUntilCanFire = firingCooldown;
		return true;
	}

	public boolean remoteInteract(World world, EntityPlayer player)
	{
		isRemoteInteract = true;    	     
		// The entity id is passed in the x coordinate slot so the gui handler can find this
		// vehicle; gui id 0 is always opened.
		FMLNetworkHandler.openGui(player, CatapultMod.instance, 0, player.field_70170_p, this.field_70157_k, 0, 0);//open gui id 0
		return true;
	}

	public void func_70016_h(double motionX, double motionY, double motionZ)
	{
		// Motion is set directly on the fields, which onUpdateServer relies on to put its own
		// motion back after pushing another entity.
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
	}

	public boolean startBeingTowed(Entity tower)
	{
		// A null tower, or a call while already towed, releases the tow and stops motion, so
		// calling twice with the same entity toggles towing off.
		if(tower==null || towingEntity!=null)
		{
			forwardMotionDirection = 0;
			strafeMotionDirection = 0;
			towingEntity = null;
			return false;
		}
		towingEntity = tower;	
		// The tower's current position is recorded so the first onUpdateTowed call measures
		// movement from here.
		towerPrevX = towingEntity.field_70165_t;
		towerPrevY = towingEntity.field_70163_u;		
		towerPrevZ = towingEntity.field_70161_v;
		return true;
	}

	public boolean canBeRidden()
	{
		// Chest carts are the one vehicle type this base class marks as not rideable.
		if(this instanceof VehicleChestCart)
		{
			return false;
		}
		return true;
	}

	public boolean isRidden()
	{
		return this.field_70153_n!=null;
	}

	public boolean isTowed()
	{
		return this.towingEntity!=null;
	}
	
	public void onUpdateMovement()
	{
		
		// Velocity decays every call, less while input is held: forward keeps 95 percent with
		// input and 94 without, strafe keeps 97 or only 75.
		if (this.forwardMotionDirection!=0)
		{
			this.forwardVelocity *=0.95f;
		}
		else
		{
			this.forwardVelocity *=0.94f;
		}
		if (this.strafeMotionDirection!=0)
		{
			this.strafeVelocity *=0.97f;
		}
		else
		{
			this.strafeVelocity *=0.75f;
		}
		
		//braking against the current direction of travel decelerates twice as fast
		if ((this.forwardVelocity > 0)&(this.forwardMotionDirection < 0))
		{
			// For example forwardVelocity 0.3 with reverse input decays to 0.285 and then loses
			// 0.1 with the default factor, leaving 0.185.
			this.forwardVelocity -=this.forwardMotionAccelFactor * 2.0f;
		}
		else if ((this.forwardVelocity < 0)&(this.forwardMotionDirection > 0))
		{
			this.forwardVelocity +=this.forwardMotionAccelFactor * 2.0f;
		}
		else
		{
				this.forwardVelocity +=this.forwardMotionAccelFactor * this.forwardMotionDirection;
		}
		// Forward velocity is held between minus maxBackwardVelocity and maxForwardVelocity.
		if (this.forwardVelocity>this.maxForwardVelocity)
		{
			this.forwardVelocity = this.maxForwardVelocity;
		}
		if(-1.0f * this.forwardVelocity > this.maxBackwardVelocity)
		{
			this.forwardVelocity = -1.0f * this.maxBackwardVelocity;
		}

		// Strafe only accelerates while input is held; without input it just decays.
		if (this.strafeMotionDirection!=0.0f)
		{
			this.strafeVelocity +=this.strafeMotionAccelFactor * this.strafeMotionDirection;
		}


		// Strafe velocity is capped at 3 either way; it is later added to the yaw, so it is a
		// turning rate in degrees per update.
		if(this.strafeVelocity > 3.0f)
		{
			this.strafeVelocity = 3.0f;
		}
		else if (this.strafeVelocity<-3.0f)
		{
			this.strafeVelocity = -3.0f;
		}

		// Small speeds under 0.02 either way are snapped to zero and flag needsLastMoveUpdate.
		if(this.forwardVelocity<0.02f && this.forwardVelocity > -0.02f)//set to 0
		{
			this.needsLastMoveUpdate = true;
			this.forwardVelocity = 0.0f;
		}
		if(this.strafeVelocity<0.02f && this.strafeVelocity > -0.02f)//set to 0
		{
			this.needsLastMoveUpdate = true;
			this.strafeVelocity = 0.0f;
		}		
		
		this.field_70177_z += this.strafeVelocity;//move strafe ammount		
		
		// Motion is along the negative of the yaw direction at a quarter of the forward velocity:
		// at yaw 0 and velocity 0.4, motion x is -0.1 and motion z is 0.
		this.field_70159_w = -MathHelper.func_76134_b((float) Math.toRadians(this.field_70177_z)) * forwardVelocity * 0.25f;
		this.field_70179_y = -MathHelper.func_76126_a((float) Math.toRadians(this.field_70177_z)) * forwardVelocity * 0.25f;
		
		this.field_70159_w *=0.99f;
		this.field_70181_x *=0.95f;
		this.field_70179_y *=0.99f;

		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		// When field_70122_E is set vertical motion halves each call; otherwise 0.04 is subtracted
		// while it is at or above -0.8.
		if (this.field_70122_E)
		{
			this.field_70181_x *= 0.5d;
		}
		else if (this.field_70181_x >= -0.8d)
		{
			this.field_70181_x += -0.04d;
		}

		// Every motion component is clamped to 0.8 in each direction before the move.
		double limit = 0.8d;

		if (this.field_70159_w < -limit)
		{
			this.field_70159_w = -limit;
		}
		if (this.field_70159_w > limit)
		{
			this.field_70159_w = limit;
		}
		if (this.field_70179_y < -limit)
		{
			this.field_70179_y = -limit;
		}
		if (this.field_70179_y > limit)
		{
			this.field_70179_y = limit;
		}
		if (this.field_70181_x < -limit)
		{
			this.field_70181_x = -limit;
		}
		if (this.field_70181_x > limit)
		{
			this.field_70181_x = limit;
		}

		//lift the rider out of the way while moving, then put it back
		if(this.field_70153_n!=null)
		{
			this.field_70153_n.func_70107_b(this.field_70153_n.field_70165_t, this.field_70153_n.field_70163_u+4.0d, this.field_70153_n.field_70161_v);
		}
		// The rider is raised 4 before this move and lowered by the same 4 after, so the step
		// leaves the rider's own position unchanged.
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

		this.field_70125_A = 0.0f;//cat always at pitch 0, no need to send pitch to client for render
		// Pitch is forced to zero every call.
		this.func_70101_b(this.field_70177_z, this.field_70125_A);

		if(this.field_70153_n!=null)
		{
			this.field_70153_n.func_70107_b(this.field_70153_n.field_70165_t, this.field_70153_n.field_70163_u-4.0d, this.field_70153_n.field_70161_v);
		}
	}

	public void onUpdateTowed() 
	{
		// Nothing happens when there is no tower or the tower is dead; the tow is not released in
		// that case.
		if(this.towingEntity==null || this.towingEntity.field_70128_L)
		{
			return;
		}
		if(this.field_70170_p.field_72995_K)
		{
		}
		// The bearing to the tower is turned into degrees; a tower 10 blocks along positive x
		// gives 0.
		double towerDirection = Math.atan2(this.towingEntity.field_70161_v - this.field_70161_v, this.towingEntity.field_70165_t - this.field_70165_t);//radian angle towards the tower
		towerDirection = Trig.toDegrees((float)towerDirection);

		float rotation = this.field_70177_z;

		while(rotation>=360.0f)
		{
			rotation-=360.0f;
		}
		while(rotation<0.0f)
		{
			rotation+=360.0f;
		}
		while(towerDirection<0.0)
		{
			towerDirection+=360.0;
		}
		while(towerDirection>=360.0)
		{
			towerDirection-=360.0;
		}
		// Because motion runs opposite the yaw, the vehicle heads straight at the tower when its
		// yaw differs from the bearing by 180, which is what the steering aims for.
		float diff = rotation - (float)towerDirection;// difference between rotation and pull
		while(diff<0.0f)
		{
			diff+=360.0f;
		}
		while(diff >=360.0f)
		{
			diff-=360.0f;
		}
		this.strafeMotionDirection=0;		
		// Outside the window of 176 to 184 the vehicle strafes to turn: with the tower at bearing
		// 0 and yaw 90 the difference is 90, so it turns positive toward 180.
		if(diff < 176.0f)
		{
			this.strafeMotionDirection = 1;			
		}
		else if (diff > 184.0f)
		{
			this.strafeMotionDirection = -1;
		}

		double distX = this.towingEntity.field_70165_t - this.field_70165_t;
		double distY = this.towingEntity.field_70163_u - this.field_70163_u;
		double distZ = this.towingEntity.field_70161_v - this.field_70161_v;
		double distSq = distX*distX + distY*distY + distZ*distZ;

		double distance = Math.sqrt(distSq);

		// The tow is dropped beyond 40 blocks and forward input cleared.
		if(distance > 40d)
		{
			this.towingEntity = null;
			this.forwardMotionDirection=0;
			return;
		}

		// The vehicle drives forward beyond 6 blocks and stops inside 6; at exactly 6 the previous
		// input stays.
		if(distance > 6d)
		{
			this.forwardMotionDirection=1;
		}else if (distance<6d)
		{
			this.forwardMotionDirection=0;
		}

		// Only horizontal tower movement counts toward move.
		double x = this.towingEntity.field_70165_t - this.towerPrevX;
		double y = this.towingEntity.field_70163_u - this.towerPrevY;
		double z = this.towingEntity.field_70161_v - this.towerPrevZ;
		double moveSq = x*x + 0.0d + z*z;

		double move = Math.sqrt(moveSq)*0.25d;

		double moveX = -MathHelper.func_76134_b((float) Math.toRadians(this.field_70177_z)) * move;
		double moveZ = -MathHelper.func_76126_a((float) Math.toRadians(this.field_70177_z)) * move;

		// The tower position is stored every call so the next call measures only one update of
		// movement.
		this.towerPrevX = this.towingEntity.field_70165_t;
		this.towerPrevY = this.towingEntity.field_70163_u;
		this.towerPrevZ = this.towingEntity.field_70161_v;
	}

	public void onFiringUpdate()
	{		
		// The arm is released when armPitch reaches 90 minus aimPitch; at pitch 45 it reads 0, 9,
		// 18, 27, 36, 45 and the sixth call stops firing and calls launchMissile.
		if (this.armPitch >= 90 - this.aimPitch && this.isFiring)
		{		
			this.armPitch = 0;
			this.isFiring =false;
			this.launchMissile();			
		} 
		else if (this.armPitch >= 90 - this.aimPitch && this.isFiring)
		{			
		}

		if (this.isFiring)
		{
			this.armPitch += this.fireAngleInc;
		}
	}

	public void onUpdateClient()
	{
		// Input is polled only for the vehicle the local player rides; other client copies get
		// inputs from server packets.
		if ((this.field_70153_n)!=null && this.field_70153_n.field_70157_k == CatapultMod.proxy.getClientPlayer().field_70157_k)
		{
			this.hasInputChanged = false;
			this.prevForwardMotionDirection = this.forwardMotionDirection;
			this.prevStrafeMotionDirection = this.strafeMotionDirection;
			this.forwardMotionDirection = 0;
			this.strafeMotionDirection = 0;
			// Driving input is read only when the Wheels upgrade makes the vehicle drivable, so
			// without it the inputs stay zero.
			if(this.getDrivableStatus())//drive and strafe
			{
				if(VehicleHelper.proxy.checkForInput())
				{
					this.forwardMotionDirection = VehicleHelper.proxy.getForwardMotion();
					this.strafeMotionDirection = VehicleHelper.proxy.getStrafeMotion();
				}
			}
			// Packets go to the server only when the input changed, followed by a position update
			// so the server sees where the change happened.
			if(this.prevForwardMotionDirection!=this.forwardMotionDirection || this.prevStrafeMotionDirection != this.strafeMotionDirection)
			{
				this.hasInputChanged=true;
				Packet03VehicleInputUpdate pkt03 = new Packet03VehicleInputUpdate();
				pkt03.forwardDirection = (byte)this.forwardMotionDirection;
				pkt03.strafeDirection = (byte)this.strafeMotionDirection;
				pkt03.vehicleInstanceID = this.field_70157_k;
				pkt03.sentFromServer = false;
				pkt03.shouldRelay = true;
				CatapultMod.proxy.sendPacketToServer(pkt03);
				Packet09MovementComplete pkt09 = new Packet09MovementComplete();
				pkt09.sentFromServer = false;
				pkt09.setDataToWrite(this);
				pkt09.shouldRelay = false;
				CatapultMod.proxy.sendPacketToServer(pkt09);
			}
			// The rider sends a position update when the tick count modulo 100 equals the entity
			// id modulo 20; an id of 47 sends on ticks 7, 107 and 207.
			if(this.field_70173_aa%100 == (0+this.getInstanceNumber())%20)//periodic position update, offset by instance number
			{
				Packet09MovementComplete pkt09 = new Packet09MovementComplete();
				pkt09.setDataToWrite(this);
				pkt09.sentFromServer = false;
				pkt09.shouldRelay = false;
				CatapultMod.proxy.sendPacketToServer(pkt09);
			}
			// Turret input from the rider is forwarded to the server for relaying.
			if (VehicleHelper.proxy.checkForTurretInput(this))
			{
				Packet02VehicleFireParam pkt02 = new Packet02VehicleFireParam();
	    	    pkt02.setDataToWrite(this);
	    	    pkt02.shouldRelay = true;
	    	    CatapultMod.proxy.sendPacketToServer(pkt02);
			}
		}
		else if((this.field_70153_n)!=null && this.field_70153_n instanceof SoldierBase)
		{
		}
		// Towing and movement run on the client for every vehicle, ridden or not.
		if(this.towingEntity!=null)
		{
			onUpdateTowed();
		}
		this.onUpdateMovement();
	}

	public void fireMissileFromSoldier(SoldierBase soldier)
	{
		// The soldier is stored first so a later launch attaches it to the missile.
		this.shootingEntity = soldier;
		this.fireMissile();		
	}

	public void changeParamsFromSoldier(float yaw, float pitch, int power)
	{
		if(!this.field_70170_p.field_72995_K)//server call to change parameters from soldier input
		{
			// Turning and pitching are started as usual, but power is set directly and skips the
			// range clamp of setAimPower.
			this.turnVehicleTurret(yaw);
			this.pitchVehicleTurret(pitch);
			this.aimPower = power;
			Packet02VehicleFireParam pkt02 = new Packet02VehicleFireParam();
			pkt02.setDataToWrite(this);
			pkt02.sentFromServer = true;
			CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt02);
		}
	}

	public void applyCallbackToMissile(EntityMissile missile)
	{
		// The shooter is passed on and then cleared so a later shot without a shooter does not
		// reuse it.
		missile.setCallBackEntity(this.shootingEntity);
		this.shootingEntity = null;
	}

	public void setInputFromExternal(int strafeInput, int forwardInput)//a method, meant to be called externally, AI for example
	{
		// Only the server accepts the new input, and only when it differs, so identical calls send
		// nothing.
		if(!this.field_70170_p.field_72995_K && (strafeInput!=this.strafeMotionDirection || forwardInput != this.forwardMotionDirection) )
		{
			this.strafeMotionDirection = strafeInput;
			this.forwardMotionDirection = forwardInput;
			Packet03VehicleInputUpdate pkt03 = new Packet03VehicleInputUpdate();
			pkt03.setDataToWrite(this);
			pkt03.sentFromServer = true;
			pkt03.shouldRelay = false;
			CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt03);
			Packet09MovementComplete pkt09 = new Packet09MovementComplete();
			pkt09.setDataToWrite(this);
			pkt09.sentFromServer = true;
			pkt09.shouldRelay = false;
			CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt09);
		}
	}
	
	public void onUpdateServer()
	{
		// Towing updates the inputs before movement uses them in the same call.
		if(this.towingEntity != null)
		{
			onUpdateTowed();
		}
		// Soldier riders steer through the path navigator, and the server sends its position to
		// nearby players every 100 ticks.
		if(this.field_70153_n instanceof SoldierBase)
		{
			this.navigator.onUpdateNavigation();
			this.moveHelper.moveFromPath();
			if(this.field_70173_aa%100==0)
			{
				Packet09MovementComplete pkt09 = new Packet09MovementComplete();
				pkt09.setDataToWrite(this);
				pkt09.sentFromServer = true;
				CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt09);
			}
		}
		this.onUpdateMovement();
		//wheels crush snow and turn grass into dirt
		int blockX;
		int blockY;
		int blockZ;
		// The four points sit 0.4 from the center on each side in x and z, for i of 0 to 3 giving
		// corners (-,-), (+,-), (-,+), (+,+).
		for (int i = 0; i < 4; i++)
		{
			blockX = MathHelper.func_76128_c(this.field_70165_t + (i % 2 - 0.5D) * 0.8D);
			blockY = MathHelper.func_76128_c(this.field_70163_u);
			blockZ = MathHelper.func_76128_c(this.field_70161_v + (i / 2 - 0.5D) * 0.8D);
			if (this.field_70170_p.func_72798_a(blockX, blockY, blockZ) == Block.field_72037_aS.field_71990_ca)
			{
				this.field_70170_p.func_72832_d(blockX, blockY, blockZ, 0, 0, 3);
			}
			if (this.field_70170_p.func_72798_a(blockX, blockY - 1, blockZ) == Block.field_71980_u.field_71990_ca)
			{
				this.field_70170_p.func_72832_d(blockX, blockY - 1, blockZ, Block.field_71979_v.field_71990_ca, 0, 3);
			}
		}
	    // A dead rider is dropped so later checks do not act on it.
	    if (this.field_70153_n != null && this.field_70153_n.field_70128_L)
	    {
	      this.field_70153_n = null;
	    }

	    // Entities are collected from the bounding box grown by 0.2 in x and z.
	    List entities = this.field_70170_p.func_72839_b(this, 
	      this.field_70121_D.func_72314_b(0.2F, 0.0D, 0.2F));
	    int index = 0;
	    if ((entities != null) && (entities.size() > 0)) {
	      for (index = 0; index < entities.size(); index++)
	      {
	        Entity entity = (Entity)entities.get(index);
	        // func_70104_M in this class returns false, so other vehicles skip this branch and
	        // reach the vehicle check below unless a subclass overrides it.
	        if ((entity != this.field_70153_n) && (entity.func_70104_M()))
	        {
	          // Armored vehicles deal contact damage by armor type, 1 for type 0 and 2 for type 1,
	          // and never to dropped items.
	          if (this.metaData.getBit(5))
	          {
	            if (!((entity instanceof EntityItem)))
	            {
	              int meta = this.metaData.getIntForRange(6, 9);
	              DamageSource dmg = DamageSource.field_76367_g;
	              if (meta == 0) {
	                entity.func_70097_a(dmg, 1);
	              }
	              if (meta == 1) {
	                entity.func_70097_a(dmg, 2);
	              }
	            }
	          }

	            // Pushing the entity can change this vehicle's motion, so the motion is saved and
	            // restored through func_70016_h.
	            double motionX = this.field_70159_w;
	            double motionY = this.field_70181_x;
	            double motionZ = this.field_70179_y;
	            entity.func_70108_f(this);
	            this.func_70016_h(motionX, motionY, motionZ);//keep own motion after pushing the entity
	          }
	        
	        
	        else if ((entity instanceof VehicleBase))
	        {
	          // Armor types 0 and 1 both deal 2 damage to touching vehicles.
	          if ((this.metaData.getBit(5)))
	          {
	            int meta = this.metaData.getIntForRange(6, 9);
	            if (meta < 2)
	            {
	              DamageSource dmg = DamageSource.field_76367_g;
	              entity.func_70097_a(dmg, 2);
	            }
	          }
	        }
	      }
	    }
	}

	@Override
	public boolean func_70067_L()
	{
		// Collision is reported for as long as field_70128_L is not set.
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, int amount)
	{
		// Damage applies only on the server and only while alive; the method returns true either
		// way.
		if ((!this.field_70170_p.field_72995_K) && (!this.field_70128_L))
		{
			this.damageCatapult(par1DamageSource, amount);
			this.setForwardDirection(-1 * this.getForwardDirection());
			this.setTimeSinceHit(10);
			this.setDamageTaken(this.getDamageTaken() + amount * 10);
			this.func_70018_K();
			// At zero or below the rider is passed to its func_70078_a with this vehicle, the
			// drops spawn, and then func_70106_y runs.
			if (this.getVehicleHealth()<=0)
			{
				if (this.field_70153_n!=null)
				{
					this.field_70153_n.func_70078_a(this);					
				}
				onDestroyed(this.field_70170_p);
				

				this.func_70106_y();
			}
			// A health packet goes out only if the vehicle survived the hit.
			if (!this.field_70128_L)
			{		
				Packet05HealthUpdate pkt05 = new Packet05HealthUpdate();
				pkt05.setDataToWrite(this.field_70157_k, health);
				pkt05.shouldRelay = false;
				pkt05.sentFromServer = true;
				CatapultMod.proxy.sendPacketToPlayersAroundVehicle(this, pkt05);
			}
		}
		return true;
	}

	@Override
	protected boolean func_70041_e_()
	{
		return true;
	}

	@Override
	protected void func_70088_a()
	{
		// Key 17 holds the time since hit, 18 the forward direction starting at 1, and 19 the
		// damage taken, matching the getters and setters below.
		this.field_70180_af.func_75682_a(17, new Integer(0));
		this.field_70180_af.func_75682_a(18, new Integer(1));
		this.field_70180_af.func_75682_a(19,  new Integer(0));
	}

	@Override
	public AxisAlignedBB func_70114_g(Entity entity)
	{
		return entity.field_70121_D;
	}

	@Override
	public AxisAlignedBB func_70046_E()
	{
		return this.field_70121_D;
	}

	/**
	 * Items are saved with their slot number and only for non-empty slots, followed by aim,
	 * health, fire type, meta, ammo status and name; the read method must use the same keys.
	 */
	protected void func_70014_b(NBTTagCompound tag)
	{
		NBTTagList itemList = new NBTTagList();
		for(int slot = 0; slot < this.inventory.func_70302_i_(); slot++)
		{
			if(this.inventory.func_70301_a(slot)!=null)
			{
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", (byte)slot);
				this.inventory.func_70301_a(slot).func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
			}
		}
		tag.func_74782_a("Items", itemList);
		tag.func_74776_a("aimYaw", this.aimYaw);
		tag.func_74776_a("aimPitch", this.aimPitch);
		tag.func_74768_a("aimPower", this.aimPower);
		tag.func_74780_a("aimX", this.aimX);
		tag.func_74780_a("aimY", this.aimY);
		tag.func_74780_a("aimZ", this.aimZ);
		tag.func_74776_a("health", this.health);
		tag.func_74768_a("fireType", this.fireType);
		tag.func_74776_a("maxHealth", this.maxHealth);
		tag.func_74776_a("maxSpeed", this.maxForwardVelocityBase);
		tag.func_74768_a("damageBonus", this.damageBonus);
		tag.func_74768_a("meta", this.metaData.currentMeta);
		tag.func_74782_a("ammoStatus", this.ammoStatus.getCompleteTag());
		tag.func_74778_a("name", this.vehicleName);
	}

	protected void func_70037_a(NBTTagCompound tag)
	{
		NBTTagList itemList = tag.func_74761_m("Items");
		for(int i = 0; i < itemList.func_74745_c(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound)itemList.func_74743_b(i);
			// The slot byte is masked to 0-255 and then range-checked, so slots outside the
			// inventory are skipped.
			int slot = itemTag.func_74771_c("Slot") & 0xff;
			if(slot >= 0 && slot < this.inventory.func_70302_i_())
			{
				this.inventory.func_70299_a(slot, ItemStack.func_77949_a(itemTag));
			}
		}
		this.aimYaw = tag.func_74760_g("aimYaw");
		// The targets are set equal to the loaded angles so loading does not start a turret turn.
		this.desiredYaw = this.aimYaw;
		this.aimPitch = tag.func_74760_g("aimPitch");
		this.desiredPitch = this.aimPitch;
		this.aimPower = tag.func_74762_e("aimPower");
		this.aimX = tag.func_74769_h("aimX");
		this.aimY = tag.func_74769_h("aimY");
		this.aimZ = tag.func_74769_h("aimZ");
		this.health = tag.func_74760_g("health");
		this.fireType = tag.func_74762_e("fireType");
		// Angles are rebuilt before the meta and upgrades are applied, so the predicted trajectory
		// uses the upgrade state at this point.
		this.calcAngles();
		this.metaData.setFromInt(tag.func_74762_e("meta"));
		// The meta adjustment runs before updateStatusFromInventory, so speeds are derived from
		// the adjusted base value.
		this.adjustStatsForItemMeta(this.metaData.currentMeta);
		this.updateStatusFromInventory();
		if(tag.func_74764_b("ammoStatus"))
		{
			this.ammoStatus.readFromNBT(tag.func_74775_l("ammoStatus"));
		}
		if(tag.func_74764_b("name"))
		{
			this.vehicleName = tag.func_74779_i("name");
		}
	}

	//network methods
	@Override
	public void writeSpawnData(ByteArrayDataOutput data)
	{
		// The order of every write here must match readSpawnData exactly, since the stream carries
		// no field names.
		data.writeFloat((float)this.field_70165_t);
		data.writeFloat((float)this.field_70163_u);
		data.writeFloat((float)this.field_70161_v);
		data.writeByte((byte) this.forwardMotionDirection);
		data.writeByte((byte) this.strafeMotionDirection);
		data.writeFloat(this.forwardVelocity);
		data.writeFloat(this.strafeVelocity);
		data.writeFloat(this.field_70177_z);
		data.writeFloat(this.field_70125_A);
		data.writeFloat(this.aimYaw);
		data.writeFloat(this.aimPitch);
		data.writeFloat(this.health);
		data.writeByte((byte)this.fireType);
		data.writeShort((short)this.aimPower);
		IInventory inv = this.getCatInventory();
		int length = inv.func_70302_i_();
		// Non-empty slots are packed into the front of parallel arrays and validSlots counts them,
		// so only filled slots are sent.
		int[] indexes = new int[length];
		int[] quantities = new int[length];
		int[] damages = new int[length];
		int[] slots = new int[length];//used to track slot#'s for only none null items
		int validSlots = 0;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
				if(inv.func_70301_a(i)!=null)
				{
					indexes[validSlots] = inv.func_70301_a(i).func_77973_b().field_77779_bT;
					quantities[validSlots] = inv.func_70301_a(i).field_77994_a;    
					damages[validSlots] = inv.func_70301_a(i).func_77960_j();
					slots[validSlots] = i;
					validSlots++;
				}
		}
		
		// The inventory size goes first, then the count of filled slots, then four ints per filled
		// slot: item id, stack size, slot number, damage.
		data.writeInt(length);
		data.writeInt(validSlots);//specifies how many slots have items in it
		for(int i = 0; i < validSlots; i++)//now loop over only the valid slots and write index, quantity, slot number, and damage, for all non-null inventory slots 
		{
			data.writeInt(indexes[i]);//id of the item
			data.writeInt(quantities[i]);//stacksize
			data.writeInt(slots[i]);//the slot in the inventory to which this is at
			data.writeInt(damages[i]);//the item damage
		}	
		// Meta, the ammo status tag and a name tag wrapped under key "n" follow the item block.
		data.writeInt(this.metaData.currentMeta);
		InventoryHelper.writeNBTTagCompound(this.ammoStatus.getCompleteTag(), data);		
		NBTTagCompound nameCompound = new NBTTagCompound();
		nameCompound.func_74778_a("n", this.vehicleName);
		InventoryHelper.writeNBTTagCompound(nameCompound, data);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data)
	{
		this.field_70165_t = data.readFloat();
		this.field_70163_u = data.readFloat();
		this.field_70161_v = data.readFloat();
		this.forwardMotionDirection = data.readByte();
		this.strafeMotionDirection = data.readByte();
		this.forwardVelocity = data.readFloat();
		this.strafeVelocity = data.readFloat();
		this.field_70177_z = data.readFloat();
		this.field_70125_A = data.readFloat();
		// The yaw value is passed through func_76141_d before being stored, and the desired angles
		// are set to match so no turn starts.
		this.aimYaw = MathHelper.func_76141_d(data.readFloat());
		this.desiredYaw = this.aimYaw;
		this.aimPitch = data.readFloat();
		this.desiredPitch = this.aimPitch;
		this.health = data.readFloat();
		this.fireType = data.readByte();
		this.aimPower = data.readShort();
		int length = 0;
		int validSlots = 0;
		// The sent inventory size is clamped to between 0 and this inventory's size.
		length = Math.max(0, Math.min(data.readInt(), this.inventory.func_70302_i_()));
		validSlots = data.readInt();
		 ItemStack[] inv = new ItemStack[length];
		 for(int i = 0; i < validSlots; i++)
		 {
			 int index = data.readInt();
			 int qty = data.readInt();
			 int slot = data.readInt();
			 int dmg = data.readInt();
			 // All four ints of each entry are read before the slot check, so an out-of-range slot
			 // is dropped without misaligning the rest of the stream.
			 if(slot >= 0 && slot < inv.length)
			 {
				 inv[slot] = new ItemStack(index, qty, dmg);
			 }
		 }
		 // Every slot up to length is overwritten, so slots with no sent item become empty; with
		 // length 12 and items in slots 0 and 7, the other ten slots are cleared.
		 for(int i = 0; i< inv.length; i++)
		 {
			 this.inventory.func_70299_a(i, inv[i]);
		 }
		
		// adjustStatsForItemMeta also stores the meta, so metaData ends up holding meta either
		// way.
		this.metaData.setFromInt(0);
		int meta = data.readInt();
		this.adjustStatsForItemMeta(meta);
		this.metaData.setFromInt(meta);
		// Speeds, cooldown and ammo counts are rebuilt from the received inventory before
		// calcAngles uses the upgrade state.
		this.updateStatusFromInventory();
		this.isTurretPitching = false;
		this.isTurretTurning = false;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.calcAngles();		
		// The two tags must be read last and in this order, matching writeSpawnData.
		NBTTagCompound ammoTag = InventoryHelper.readNBTTagCompound(data);
		this.ammoStatus.readFromNBT(ammoTag);
		NBTTagCompound nameCompound = InventoryHelper.readNBTTagCompound(data);
		this.vehicleName = nameCompound.func_74779_i("n");
	}

	public float func_70053_R()
	{
		return 0.0f;
	}
	
	/**
	 * Player interaction: sneaking opens the vehicle gui, otherwise the player mounts.
	 * Returns false if the player is farther than 3 blocks away.
	 */
	public boolean func_70085_c(EntityPlayer par1EntityPlayer)
	{
		float distance = this.func_70032_d(par1EntityPlayer);
		if (distance > 3.0F)
		{
			return false;
		}
		if (par1EntityPlayer.func_70093_af())
		{
			FMLNetworkHandler.openGui(par1EntityPlayer, CatapultMod.instance, CommonProxy.GUI_VEHICLE_MAIN, par1EntityPlayer.field_70170_p, this.field_70157_k, 0, 0);
		}
		else
		{
			this.mount(par1EntityPlayer);
		}
		return true;
	}

	public boolean mount(Entity newRider)
	{
		// If someone else already rides, nothing changes and true is still returned.
		if(this.field_70153_n!=null&&this.field_70153_n!=newRider)
		{
			return true;
		}
		else 
		{
			if (!this.field_70170_p.field_72995_K)
			{
				// Only the server calls func_70078_a on the new rider; both sides reset the
				// pending rider rotation.
				newRider.func_70078_a(this);
			}
			this.riderPitchDelta=0.0f;
			this.riderYawDelta=0.0f;
			// When no rider is set after this, input is reset and the path cleared.
			if(this.field_70153_n==null)
			{
				resetInput();
				this.navigator.clearPathEntity();
			}
			return true;			
		}
	}
	
	/**
	 * sets the damage-taken value used by the hit animation
	 * @param value
	 */
	public void setDamageTaken(int value)
	{
		// Writes watched key 19, which the update lowers by one per call and func_70097_a raises
		// by ten times each hit.
		this.field_70180_af.func_75692_b(19, Integer.valueOf(value));
	}

	/**
	 * Gets the damage-taken value used by the hit animation
	 * @return
	 */
	public int getDamageTaken()
	{
		return this.field_70180_af.func_75679_c(19);
	}

	/**
	 * Sets the amount of time the vehicle has left to display the 'wobble' animation
	 * after being hit/attacked/etc..
	 */
	public void setTimeSinceHit(int value)
	{
		// Writes watched key 17; hits set it to 10 and the update counts it down to zero.
		this.field_70180_af.func_75692_b(17,  Integer.valueOf(value));
	}

	/**
	 * Gets the amount of time since the last hit.
	 * Used to animate the 'wobble' animation client-side
	 * @return
	 */
	public int getTimeSinceHit()
	{
		return this.field_70180_af.func_75679_c(17);
	}

	/**
	 * Sets the forward direction of the entity.
	 */
	public void setForwardDirection(int value)
	{
		// Writes watched key 18, which each hit negates.
		this.field_70180_af.func_75692_b(18, Integer.valueOf(value));
	}

	/**
	 * Gets the forward direction of the entity.
	 * @return
	 */
	public int getForwardDirection()
	{
		return this.field_70180_af.func_75679_c(18);
	}

	/**
	 * hurt animation: flips the forward direction and starts the hit 'wobble'
	 */
	public void func_70057_ab()
	{
		this.setForwardDirection(-this.getForwardDirection());
		this.setTimeSinceHit(10);
		// The damage counter is multiplied by 11 here, so a value of 30 becomes 330, while the
		// timer restarts at 10.
		this.setDamageTaken(this.getDamageTaken() * 11);
	}

	@Override
	public boolean func_70104_M()
	{
		// Returning false keeps vehicles out of the push branch of the collision loop in
		// onUpdateServer.
		return false;
	}

	@Override
	public double func_70042_X()
	{
		return 0.8D;
	}

	/**
	 * Checks if the entity is in range to render (squared distance, 250 blocks)
	 */
	@SideOnly(Side.CLIENT)
	public boolean func_70112_a(double distSq)
	{
		return distSq < 62500.0D;
	}
}
