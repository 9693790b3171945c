/*
 * Holds the fixed set of SchematicRecipe objects under Integer keys 0 to 10 in one lazily created
 * SchematicManager. The static recipe fields are built when the class initializes, each by
 * chaining setters that return the same recipe. The building recipes take their resource lists
 * from CatapultMod.buildingRegistry by building name, so that registry must already hold those
 * buildings at that point. instance() creates the manager on its first call, and the constructor
 * runs loadRecipes() to map each key to a recipe; lookups then go by key or by recipe name.
 */
package lanriren.catapult_mod.crafting;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.item.Item;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.items.CatModItemLoader;

public class SchematicManager
{

/**
 * Must stay above the recipe fields. Static initializers run in textual order, and the structure
 * recipes would otherwise read structureItemId as 0.
 */
static int structureItemId = CatModItemLoader.ItemStructureGenerator.field_77779_bT;


/**
 * Building recipes reuse the BlockCount objects of the registry building's blockCounts list,
 * because setResourceListFrom copies references. They then add one gate item; if that list already
 * holds the gate id with meta 0, the 1 is added to the shared entry's totalNeed.
 */
public static final SchematicRecipe watchtowerSmall = new SchematicRecipe().setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("Watch Tower").blockCounts).setName("WatchTower").setItemId(structureItemId, CatModItemLoader.stackStructWatchTower.func_77960_j()).setImageName("/Catapult_Mod/gui/images/watchtower.png").addResource(CatModItemLoader.ItemGate.field_77779_bT, 0, 1);
public static final SchematicRecipe fortressSmall = new SchematicRecipe().setItemId(structureItemId, CatModItemLoader.stackStructFortressSmall.func_77960_j()).setName("Small Fortress").setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("Small Fortress").blockCounts).setImageName("/Catapult_Mod/gui/images/fortressSmall.png").addResource(CatModItemLoader.ItemGate.field_77779_bT, 0, 1);
/**
 * setResourceListFrom clears the list, so the gate added before it is discarded and only the
 * addResource after it counts toward this recipe.
 */
public static final SchematicRecipe craftingBay = new SchematicRecipe().setName("Engineering Bay").setImageName("/Catapult_Mod/gui/images/engineering_bay.png").addResource(CatModItemLoader.ItemGate.field_77779_bT, 0, 1).setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("Engineering Bay").blockCounts).setItemId(structureItemId,CatModItemLoader.stackStructEngineeringBay.func_77960_j()).addResource(CatModItemLoader.ItemGate.field_77779_bT, 0, 1);
public static final SchematicRecipe bunkerUGSmall = new SchematicRecipe().setName("BunkerUGSmall").setImageName("/Catapult_Mod/gui/images/bunkerUGSmall.png").setItemId(structureItemId, CatModItemLoader.stackStructUGBunkerSmall.func_77960_j()).setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("BunkerUGSmall").blockCounts).addResource(CatModItemLoader.ItemGate.field_77779_bT, 0, 1);
/**
 * This recipe and barracks add no gate, so their needs are exactly the registry building's block
 * counts.
 */
public static final SchematicRecipe bunkerOLSmall = new SchematicRecipe().setName("BunkerOLSmall").setImageName("/Catapult_Mod/gui/images/bunkerOLSmall.png").setItemId(structureItemId, CatModItemLoader.stackStructOLBunkerSmall.func_77960_j()).setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("BunkerOLSmall").blockCounts);
public static final SchematicRecipe barracks = new SchematicRecipe().setName("Barracks").setImageName("/Catapult_Mod/gui/images/barracks.png").setItemId(structureItemId,CatModItemLoader.stackStructBarracks.func_77960_j()).setResourceListFrom(CatapultMod.buildingRegistry.getBuilding("Barracks").blockCounts);
/**
 * Item recipes take their output id and damage from a schematic stack and list their inputs
 * directly with addResource.
 */
public static final SchematicRecipe ironSpikes = new SchematicRecipe().setName("Iron Spikes").setItemId(CatModItemLoader.stackSchematicSpikes.field_77993_c, CatModItemLoader.stackSchematicSpikes.func_77960_j()).addResource(Item.field_77703_o.field_77779_bT, 0, 8).addResource(Item.field_77759_aK.field_77779_bT, 0, 1);
public static final SchematicRecipe diamondSpikes = new SchematicRecipe().setName("Diamond Spikes").setItemId(CatModItemLoader.stackSchematicAdvancedSpikes.field_77993_c, CatModItemLoader.stackSchematicAdvancedSpikes.func_77960_j()).addResource(Item.field_77703_o.field_77779_bT, 0, 4).addResource(Item.field_77702_n.field_77779_bT, 0, 3);
public static final SchematicRecipe schematicHealth = new SchematicRecipe().setName("Health Schematic").setItemId(CatModItemLoader.stackSchematicHealth.field_77993_c, CatModItemLoader.stackSchematicHealth.func_77960_j()).addResource(Item.field_77759_aK.field_77779_bT, 0, 1).addResource(CatModItemLoader.stackComponentArmorPlate.field_77993_c, CatModItemLoader.stackComponentArmorPlate.func_77960_j(), 4);
public static final SchematicRecipe schematicSpeed = new SchematicRecipe().setName("Speed Schematic").setItemId(CatModItemLoader.stackSchematicSpeed.field_77993_c, CatModItemLoader.stackSchematicSpeed.func_77960_j()).addResource(Item.field_77759_aK.field_77779_bT, 0, 1).addResource(Item.field_77719_y.field_77779_bT, 0, 1);
public static final SchematicRecipe schematicDamage = new SchematicRecipe().setName("Damage Schematic").setItemId(CatModItemLoader.stackSchematicDamage.field_77993_c, CatModItemLoader.stackSchematicDamage.func_77960_j()).addResource(Item.field_77759_aK.field_77779_bT, 0, 1).addResource(CatModItemLoader.stackUpgradePulley.field_77993_c, CatModItemLoader.stackUpgradePulley.func_77960_j(), 1).addResource(CatModItemLoader.stackComponentRopeSmall.field_77993_c, CatModItemLoader.stackComponentRopeSmall.func_77960_j(), 2);

/**
 * Maps Integer keys to SchematicRecipe objects. The keys run densely from 0, which getRecipe(int)
 * depends on.
 */
private HashMap recipeList = new HashMap();

public static SchematicManager instance()
    {
    if(INSTANCE==null)
        {
        INSTANCE = new SchematicManager();
        }
    return INSTANCE;
    }

private static SchematicManager INSTANCE;

private SchematicManager()
    {
    this.loadRecipes();
    }

/**
 * Puts the shared static objects in the map, not copies, so counts changed on a returned recipe
 * are seen by every later caller; copy() gives a separate one. Calling this again only overwrites
 * keys 0 to 10 with the same objects, so the size stays 11.
 */
public void loadRecipes()
    {
    recipeList.put(0,watchtowerSmall);//insert all static recipes
    recipeList.put(1, fortressSmall);
    recipeList.put(2, craftingBay);
    recipeList.put(3, ironSpikes);
    recipeList.put(4, diamondSpikes);
    recipeList.put(5, schematicHealth);
    recipeList.put(6, schematicSpeed);
    recipeList.put(7, schematicDamage);
    recipeList.put(8, bunkerUGSmall);
    recipeList.put(9, bunkerOLSmall);
    recipeList.put(10, barracks);
    }

/**
 * Treats the key as an index. With 11 entries, getRecipe(10) gives barracks and getRecipe(11)
 * gives null without touching the map. A negative num passes the size check but matches no key, so
 * it also gives null.
 */
public SchematicRecipe getRecipe(int num)
    {
    if(num< recipeList.size())
        {
        return (SchematicRecipe) recipeList.get(num);
        }
    return null;
    }

/**
 * Scans linearly and compares the name field exactly, so the argument must match setName text such
 * as "WatchTower", not the registry name "Watch Tower". The eleven names are distinct, so at most
 * one recipe matches; if none does, the result is null.
 */
public SchematicRecipe getRecipe(String name)
    {
    Integer key;
    for(Object o : recipeList.keySet())
        {
        key = (Integer)o;
        if(((SchematicRecipe)recipeList.get(key)).name.equals(name))
            {
            return (SchematicRecipe) recipeList.get(key);
            }
        }
    return null;
    }
public int getNumberOfRecipes()
    {
    return recipeList.size();
    }

/**
 * Gives out the live map, so entries a caller adds or removes change what getRecipe and
 * getNumberOfRecipes see.
 */
public HashMap getRecipes()
    {
    return recipeList;
    }
}
