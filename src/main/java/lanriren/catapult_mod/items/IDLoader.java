/*
 * Wraps a Forge Configuration. The constructor writes help text for the structuregen, worldgen,
 * structuregenbiomes and recipeselection categories and calls get with a default for several keys,
 * which creates any entry that is missing. Later, getIDFor and getIDForBlock read item and block
 * IDs from the same configuration and create entries with the given default when they are absent.
 */
package lanriren.catapult_mod.items;

import net.minecraftforge.common.Configuration;

public class IDLoader
  {
  /**
   * Kept after construction so the ID lookups read the same configuration.
   */
  Configuration config;

  public IDLoader(Configuration config)
    {
    this.config = config;

    // Only help text for the structuregen category; it sets no values.
    config.addCustomCategoryComment("structuregen", "Enable/disable individual structures or change features used during worldGen.\n"
        + "randomTowers--if struct enabled, enable tower generation\n"
        + "randomBunkers--if struct enabled, enable bunker generation\n"
        + "villageFort--if struct enabled, enables fortress spawning in villages\n"
        + "villageFortChance--tenths of a percent chance to spawn a Hostile Fortress in a village range: 0-1000\n"
        + "villageBarracks--if struct enabled, enabled barracks spawning in villages\n"
        + "<building>PrimaryVehicleType--0-6 for primary vehicle type for building"        
        + "<buidling>GateType--0/1 for wooden/iron gates on random building\n"
        + "<building>SpawnChance--Tenths of a percent chance to spawn that building in an eligible chunk range: 0-1000\n"
        + "chunksBetweenStructures--The minumum number of chunks between random structures\n\n"
        + "Manual dimension managing: true/false to enable structure generation in that dimension. \n"
        + "slots have been provided for dimensions -1 through 10\n"
        + "extra dimensions may be added manually PRIOR to generating the dimension in a world\n"
        + "(afterwards, it would only effect newly generated chunks)\n" 
        + "\nVehicle Types are:\n" 
        + "-1: Disabled for that type for that structure\n" 
        + " 0: Catapult\n" 
        + " 1: Ballista\n" 
        + " 2: Cannon\n" 
        + " 3: Trebuchet\n" 
        + " 4: Battering Ram\n" 
        + " 5: Hwacha\n" 
        + " 6: ChestCart\n"
        + " 7: Ballista Turret\n" 
        + "All other values spawn a catapult\n"
        + "\nGate Types are:\n" 
        + "0: wooden gate(default for all but treasury)\n"
        + "1: iron gate(must be selected for most structures)\n"
        + "All other values spawn a wooden gate.");
    // The returned values are thrown away; each call only makes sure the key exists with its
    // default.
    config.get("structuregen","fortPrimaryVehicleType",2).getInt(2);
    config.get("structuregen", "fortGateType",0).getInt(0);
    // Per the category text, the unit is tenths of a percent, so 500 out of 1000 is a 50% chance.
    config.get("structuregen","villageFortChance",500).getInt(500);
    config.get("structuregen", "treasuryGateType", 1).getInt(1);
    config.get("structuregen","towerPrimaryVehicleType",2).getInt(2);
    config.get("structuregen", "towerGateType",0).getInt(0);
    config.addCustomCategoryComment("worldgen", "Enable/disable/force specific dimension features for structure generation.\n"
        + "Selection only effects world-gen structures, and not those crafted in the Drafting Station.\n"
        + "forceOverworld--force generation of structures in overworld when vanilla structures are otherwise disabled\n"
        + "forceExtraDimensions--force generation of structures in extra dimensions when vanilla structures for that dimension are otherwise disabled\n"
        + "forceNether--force generation of structures in extra dimensions when vanilla structures for nether are otherwise disabled\n"
        + "forceEnd--force generation of strucutres in The End, regardless of vanilla structure generation settings.\n"
        + "randomStructuresEnabled--enable/disable randomly generated structures\n"
        + "villageStructuresEnabled--enable/disable village additional structures");
    /****BIOMES*****/
    config.addCustomCategoryComment("structuregenbiomes", "Select specific biomes in which buildings may or may not spawn.  This setting takes\n"
        + "effect before looking for enabled structures.  If a stucture is enabled, and \n"
        + "a biome is enabled, it has a chance to spawn there.  Currently there is \n"
        + "no per-structure, per biome selection.");
    /*******RECIPES************/
    config.addCustomCategoryComment("recipeselection", "Enable and disable specific recipes for ammo and vehicles.");
    // Creates the recipe switch with a default of false.
    config.get("recipeselection", "addNormalRecipes", false);
    }
  
  /**
   * Reads an item ID from the item category, writing defaultID there first if the name is not yet
   * present.
   */
  public int getIDFor(String name, int defaultID)
    {
    return config.getItem(name,defaultID).getInt();
    }

  /**
   * The same lookup as getIDFor, but against the block category.
   */
  public int getIDForBlock(String name, int defaultID)
    {
    return config.getBlock(name,defaultID).getInt();
    }

  }
