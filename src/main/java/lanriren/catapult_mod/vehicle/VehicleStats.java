package lanriren.catapult_mod.vehicle;

import java.text.DecimalFormat;

/**
 * The vehicle's numbers as strings for the stats screen. The client refreshes them every tick
 * through updateStats.
 */
public class VehicleStats
{

public VehicleBase vehicle;
public String pitchString = "";
public String yawString = "";
public String powerString = "";
public String instanceString = "";
public String healthString = "";
/**
 * names of the vehicle's ammo types, in the order of its ammo entries
 */
public String[] ammoTypes = new String[0];
/**
 * ammo held, one entry for each of ammoTypes
 */
public int[] ammoCounts = new int[0];

private DecimalFormat formatter = new DecimalFormat("0.##");

public VehicleStats(VehicleBase vehicle)
  {
  this.vehicle = vehicle;
  this.updateStats();
  }

public void updateStats()
  {
  this.pitchString = String.valueOf(this.vehicle.aimPitch);
  this.yawString = String.valueOf(this.vehicle.aimYaw);
  this.powerString = String.valueOf(this.vehicle.getAimPower());
  this.instanceString = String.valueOf(this.vehicle.field_70157_k);
  this.healthString = this.formatter.format(this.vehicle.getVehicleHealth()) + "/" + this.formatter.format(this.vehicle.maxHealth);
  int size = this.vehicle.getAmmoEntrySize();
  if(this.ammoTypes.length != size)
    {
    this.ammoTypes = new String[size];
    this.ammoCounts = new int[size];
    }
  for(int i = 0; i < size; i++)
    {
    this.ammoTypes[i] = this.vehicle.getStringNameForAmmoType(i);
    this.ammoCounts[i] = this.vehicle.getAmmoCount(i).intValue();
    }
  }

}
