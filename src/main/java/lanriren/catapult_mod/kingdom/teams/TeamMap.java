package lanriren.catapult_mod.kingdom.teams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * A team control centre's map: a coarse terrain grid of MAP_SIZE x MAP_SIZE cells of CELL_SIZE
 * blocks around the centre (the top block id and height of each cell's middle column), and pins
 * for the team's soldiers, players and vehicles on it. It rides in every description packet of the
 * centre, so it is kept small: two 256-byte arrays and three ints a pin.
 */
public class TeamMap
{

public static final int MAP_SIZE = 16;
public static final int CELL_SIZE = 8;

public static final int PIN_SOLDIER = 0;
public static final int PIN_PLAYER = 1;
public static final int PIN_VEHICLE = 2;

public int centerX = 0;
public int centerZ = 0;
public boolean hasData = false;
public byte[] blockIds = new byte[MAP_SIZE*MAP_SIZE];
public byte[] heights = new byte[MAP_SIZE*MAP_SIZE];

/**
 * TeamMapPin entries
 */
public ArrayList mapPins = new ArrayList();

public static class TeamMapPin
  {
  public int type;
  public int x;
  public int z;

  public TeamMapPin(int type, int x, int z)
    {
    this.type = type;
    this.x = x;
    this.z = z;
    }
  }

/**
 * half the width of the mapped square, in blocks
 */
public static int getMapRange()
  {
  return MAP_SIZE*CELL_SIZE/2;
  }

public void setupMapData(World world, int x, int y, int z)
  {
  this.centerX = x;
  this.centerZ = z;
  int bx;
  int bz;
  int height;
  for(int cx = 0; cx < MAP_SIZE; cx++)
    {
    for(int cz = 0; cz < MAP_SIZE; cz++)
      {
      bx = x + (cx - MAP_SIZE/2)*CELL_SIZE + CELL_SIZE/2;
      bz = z + (cz - MAP_SIZE/2)*CELL_SIZE + CELL_SIZE/2;
      height = world.func_72976_f(bx, bz);
      this.heights[cx + cz*MAP_SIZE] = (byte)height;
      this.blockIds[cx + cz*MAP_SIZE] = (byte)(height > 0 ? world.func_72798_a(bx, height-1, bz) : 0);
      }
    }
  this.hasData = true;
  }

/**
 * the height (0-255) of the cell at map coordinates cx, cz
 */
public int getHeightAt(int cx, int cz)
  {
  return this.heights[cx + cz*MAP_SIZE] & 0xff;
  }

public int getBlockIdAt(int cx, int cz)
  {
  return this.blockIds[cx + cz*MAP_SIZE] & 0xff;
  }

protected List getEntitiesOnMap(World world, Class clz, int x, int y, int z)
  {
  int range = getMapRange();
  return world.func_72872_a(clz, AxisAlignedBB.func_72330_a(x-range, 0, z-range, x+range, 256, z+range));
  }

protected void clearPins(int type)
  {
  Iterator it = this.mapPins.iterator();
  while(it.hasNext())
    {
    if(((TeamMapPin)it.next()).type==type)
      {
      it.remove();
      }
    }
  }

/**
 * replaces the soldier pins with the team's soldiers on the map
 */
public void updateVisibleSoldiers(World world, int x, int y, int z, int team)
  {
  this.clearPins(PIN_SOLDIER);
  SoldierBase soldier;
  for(Object o : this.getEntitiesOnMap(world, SoldierBase.class, x, y, z))
    {
    soldier = (SoldierBase)o;
    if(!soldier.field_70128_L && soldier.isOnTeam() && soldier.getTeamNum()==team)
      {
      this.mapPins.add(new TeamMapPin(PIN_SOLDIER, (int)soldier.field_70165_t, (int)soldier.field_70161_v));
      }
    }
  }

/**
 * replaces the player pins with the team's players on the map
 */
public void updateVisiblePlayers(World world, int x, int y, int z, int team)
  {
  this.clearPins(PIN_PLAYER);
  TeamEntry entry = CatapultMod.serverTeamTracker.getTeamEntryFor(team);
  if(entry==null){return;}
  int range = getMapRange();
  EntityPlayer player;
  for(Object o : entry.getPlayerNames())
    {
    player = world.func_72924_a((String)o);
    if(player!=null && Math.abs(player.field_70165_t - x) <= range && Math.abs(player.field_70161_v - z) <= range)
      {
      this.mapPins.add(new TeamMapPin(PIN_PLAYER, (int)player.field_70165_t, (int)player.field_70161_v));
      }
    }
  }

/**
 * replaces the vehicle pins with the vehicles flagged for the team on the map
 */
public void updateVisibleVehicles(World world, int x, int y, int z, int team)
  {
  this.clearPins(PIN_VEHICLE);
  VehicleBase vehicle;
  for(Object o : this.getEntitiesOnMap(world, VehicleBase.class, x, y, z))
    {
    vehicle = (VehicleBase)o;
    if(!vehicle.field_70128_L && vehicle.hasFlag() && vehicle.getTeamNum()==team)
      {
      this.mapPins.add(new TeamMapPin(PIN_VEHICLE, (int)vehicle.field_70165_t, (int)vehicle.field_70161_v));
      }
    }
  }

public NBTTagCompound getNBTTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74757_a("data", this.hasData);
  tag.func_74768_a("cX", this.centerX);
  tag.func_74768_a("cZ", this.centerZ);
  if(this.hasData)
    {
    tag.func_74773_a("ids", this.blockIds);
    tag.func_74773_a("hts", this.heights);
    }
  int[] pins = new int[this.mapPins.size()*3];
  TeamMapPin pin;
  for(int i = 0; i < this.mapPins.size(); i++)
    {
    pin = (TeamMapPin)this.mapPins.get(i);
    pins[i*3] = pin.type;
    pins[i*3+1] = pin.x;
    pins[i*3+2] = pin.z;
    }
  tag.func_74783_a("pins", pins);
  return tag;
  }

public void readFromNBT(NBTTagCompound tag)
  {
  this.hasData = tag.func_74767_n("data");
  this.centerX = tag.func_74762_e("cX");
  this.centerZ = tag.func_74762_e("cZ");
  this.blockIds = new byte[MAP_SIZE*MAP_SIZE];
  this.heights = new byte[MAP_SIZE*MAP_SIZE];
  if(this.hasData)
    {
    byte[] ids = tag.func_74770_j("ids");
    byte[] hts = tag.func_74770_j("hts");
    System.arraycopy(ids, 0, this.blockIds, 0, Math.min(ids.length, this.blockIds.length));
    System.arraycopy(hts, 0, this.heights, 0, Math.min(hts.length, this.heights.length));
    }
  this.mapPins.clear();
  int[] pins = tag.func_74759_k("pins");
  for(int i = 0; i+2 < pins.length; i+=3)
    {
    this.mapPins.add(new TeamMapPin(pins[i], pins[i+1], pins[i+2]));
    }
  }

}
