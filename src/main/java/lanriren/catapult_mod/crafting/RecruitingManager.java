package lanriren.catapult_mod.crafting;

import java.util.HashMap;

import net.minecraft.item.Item;

import lanriren.catapult_mod.items.CatModItemLoader;

/**
 * Holds the recruit recipes under keys 0 to 2, one per soldier class. A recipe's item is the spawn
 * egg with the soldier class as damage: the recruiting station reads the class from itemDamage, and
 * the name and description shown for it are registered here. The recipes are static and shared, so
 * use copy() before changing counts.
 */
public class RecruitingManager
{

public static final SchematicRecipe recruitSoldier = new SchematicRecipe().setName("Soldier").setItemId(Item.field_77815_bC.field_77779_bT, 0).addResource(Item.field_77684_U, 4).addResource(Item.field_77703_o, 2);
public static final SchematicRecipe recruitEngineer = new SchematicRecipe().setName("Engineer").setItemId(Item.field_77815_bC.field_77779_bT, 1).addResource(Item.field_77684_U, 4).addResource(Item.field_77703_o, 4);
public static final SchematicRecipe recruitMedic = new SchematicRecipe().setName("Medic").setItemId(Item.field_77815_bC.field_77779_bT, 2).addResource(Item.field_77684_U, 4).addResource(Item.field_77770_aF, 4);

/**
 * Keys must stay contiguous from 0, because getRecipe(int) bounds by size() rather than by the
 * keys present.
 */
private HashMap recipeList = new HashMap();

public static RecruitingManager instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new RecruitingManager();
    }
  return INSTANCE;
  }

private static RecruitingManager INSTANCE;

private RecruitingManager()
  {
  this.loadRecipes();
  }

public void loadRecipes()
  {
  recipeList.put(0, recruitSoldier);
  recipeList.put(1, recruitEngineer);
  recipeList.put(2, recruitMedic);
  CatModItemLoader.instance().descriptionRegistry.registerDescriptionForItem(recruitSoldier.itemID, recruitSoldier.itemDamage, "Soldier Recruit", "A soldier who fights in melee, or with a ranged weapon when given one.");
  CatModItemLoader.instance().descriptionRegistry.registerDescriptionForItem(recruitEngineer.itemID, recruitEngineer.itemDamage, "Engineer Recruit", "A soldier who repairs vehicles with repair bundles and restocks their ammo.");
  CatModItemLoader.instance().descriptionRegistry.registerDescriptionForItem(recruitMedic.itemID, recruitMedic.itemDamage, "Medic Recruit", "A soldier who bandages wounded soldiers and players of his team.");
  }

/**
 * A negative num passes the size check but has no key, so it also gives null.
 */
public SchematicRecipe getRecipe(int num)
  {
  if(num < recipeList.size())
    {
    return (SchematicRecipe) recipeList.get(num);
    }
  return null;
  }

public int getNumberOfRecipes()
  {
  return recipeList.size();
  }

}
