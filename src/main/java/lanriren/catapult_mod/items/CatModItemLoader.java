/*
 * Builds the mod's items once and keeps them in static fields, while the singleton instance owns
 * the description, ammo, upgrade and armor registries those items feed. load() runs the loaders in
 * a fixed order: loadComponents first creates the shared component item, and the ammo, upgrade and
 * armor loaders then add their sub-items to it, so they need it already set. Each loader registers
 * a display name and text for every item or stack it makes, and the ammo, upgrade and armor
 * loaders also put one template entry per type in their registry. The isStack helpers read the
 * static stacks, so they hold only after load().
 */
package lanriren.catapult_mod.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.gate.ItemGate;
import lanriren.catapult_mod.gate.ItemGateIron;
import lanriren.catapult_mod.tracker.AmmoEntry;
import lanriren.catapult_mod.tracker.ArmorEntry;
import lanriren.catapult_mod.tracker.DescriptionRegistry;
import lanriren.catapult_mod.tracker.UpgradeEntry;

/**
 * Makes every item of the mod, with ids from CatapultMod.IDLoader, and names them through the
 * description registry. It also holds the ammo, upgrade and armor registries the vehicles read.
 * The item fields stay null until load() has run.
 * 
 * Damage values of ItemComponentBase:
 *   0 ammo bay, 1 armor plate, 2-10 vehicle armor (global armor type = damage-2),
 *   11 small rope, 12 pulley,
 *   20-31 ammo (global ammo type = damage-20),
 *   40-50 vehicle upgrades (global upgrade type = damage-40),
 *   60-62 bandages, 63-65 repair bundles (low, medium, high quality),
 *   80-84 schematics: spikes, diamond spikes, health, speed, damage.
 * The command baton is an item of its own, with damages 235-237.
 */
public class CatModItemLoader
{

/**
 * The one shared instance; the private constructor keeps other code from making another, so every
 * caller of instance() reads the same registries.
 */
private static CatModItemLoader INSTANCE;

private CatModItemLoader()
  {
  
  }

public static CatModItemLoader instance()
  {
  // Made on the first call; every later call returns that same object.
  if(INSTANCE==null)
    {
    INSTANCE = new CatModItemLoader();
    }
  return INSTANCE;
  }

/**
 * names and descriptions of every item and item/damage pair, read by the GUIs
 */
public DescriptionRegistry descriptionRegistry = new DescriptionRegistry();

/**
 * ammo types 0-11, named as MissileRegistry names the missiles
 */
public AmmoRegistry ammoTypes = new AmmoRegistry();

/**
 * Filled by loadUpgrades, one entry per upgrade name.
 */
public UpgradeRegistry upgradeRegistry = new UpgradeRegistry();

/**
 * Filled by loadArmor with nine entries, one per material and grade.
 */
public ArmorRegistry armorRegistry = new ArmorRegistry();

//VEHICLE SPAWNERS
public static Item ItemCatapult;
/**
 * The spawner fields are static, so they are reachable without instance(), but they stay null
 * until loadVehicleItems has run.
 */
public static Item ItemBallista;
public static Item ItemBallistaTurret;
public static Item ItemTrebuchet;
public static Item ItemCannon;
public static Item ItemBatteringRam;
public static Item ItemChestCart;
public static Item ItemHwacha;
public static Item ItemLandMine;
public static Item ItemLandMineAP;
public static Item ItemLandMineFire;
public static Item ItemLandMineExplosive;
public static Item ItemLandMineAV;

//TOOLS AND WEAPONS
public static Item ItemCatRemote;
/**
 * One item serves all three baton grades; isStackBaton matches it at any damage.
 */
public static Item ItemCommandBatton;
public static Item ItemTowRope;
public static Item ItemHandCannon;
public static Item ItemHandRocket;
public static Item ItemGate;
public static Item ItemGateIron;

//STRUCTURES
public static Item ItemStructureGenerator;
public static Item ItemStructureGeneratorCreative;
public static Item ItemScanner;
public static Item ItemScanBuilder;
public static Item ItemBlockScanner;
public static Item ItemTest;

//COMPONENTS
public static Item ItemComponentBase;

/**
 * Sub-item stacks of ItemComponentBase, each set from the stack addSubItem returns for its damage;
 * they stay null until their loader runs.
 */
public static ItemStack stackComponentAmmoBay;
public static ItemStack stackComponentArmorPlate;
public static ItemStack stackComponentRopeSmall;
public static ItemStack stackUpgradePulley;

/**
 * Only the three iron grades keep a field; the stone and obsidian stacks live only in the armor
 * and description registries.
 */
public static ItemStack stackArmorIron1;
public static ItemStack stackArmorIron2;
public static ItemStack stackArmorIron3;

/**
 * Set inside the ammo loop for types 9 and 10, which sit on damages 29 and 30.
 */
public static ItemStack stackAmmoHandCannonShot;
public static ItemStack stackAmmoRocket;

/**
 * isStackBandage and isStackRepairKit read the damage back from these six stacks rather than
 * writing 60-65 into their checks.
 */
public static ItemStack stackBandageLQ;
public static ItemStack stackBandageMQ;
public static ItemStack stackBandageHQ;
public static ItemStack stackRepairBundleLQ;
public static ItemStack stackRepairBundleMQ;
public static ItemStack stackRepairBundleHQ;

/**
 * Damages 80-84 in the order spikes, diamond spikes, health, speed, damage.
 */
public static ItemStack stackSchematicSpikes;
public static ItemStack stackSchematicAdvancedSpikes;
public static ItemStack stackSchematicHealth;
public static ItemStack stackSchematicSpeed;
public static ItemStack stackSchematicDamage;

/**
 * Stacks of ItemStructureGenerator, not of the component item; their damages 96-101 pick the
 * structure.
 */
public static ItemStack stackStructFortressSmall;
public static ItemStack stackStructWatchTower;
public static ItemStack stackStructEngineeringBay;
public static ItemStack stackStructUGBunkerSmall;
public static ItemStack stackStructOLBunkerSmall;
public static ItemStack stackStructBarracks;

/**
 * Called once from CatapultMod.load(), after the ID config is open and before the blocks and the
 * vehicle registry.
 */
public void load()
  {
  // Must run before the last three loaders: they cast ItemComponentBase and call addSubItem on it,
  // which fails on the null field if the components are not loaded yet.
  this.loadComponents();
  // The vehicle, tool and structure loaders read no field set by one another or by the component
  // loader.
  this.loadVehicleItems();
  this.loadToolItems();
  this.loadStructureItems();
  this.loadAmmoTypes();
  this.loadUpgrades();
  this.loadArmor();
  }

public void loadComponents()
  {
  // IDLoader is asked for the id under a string key, with a number passed beside it; every item in
  // this class uses its own key and its own number, together covering 22100-22126 with none
  // repeated.
  ItemComponentBase comp = new ItemComponentBase(CatapultMod.IDLoader.getIDFor("ItemComponentBase", 22116));
  // Called on its own line so comp keeps its ItemComponentBase type for the addSubItem calls
  // below; the chained form used for the other items leaves only an Item in the field.
  comp.func_77655_b("component");
  ItemComponentBase = comp;
  
  // Component damages must not clash with the later loaders' ranges: armor takes 2-10, ammo 20-31
  // and upgrades 40-49, so the components use 0, 1, 11, 12, 60-65 and 80-84.
  stackComponentAmmoBay = comp.addSubItem(0, "componentAmmoBay");
  registerDescription(stackComponentAmmoBay, "Ammo Bay", "A storage bay for ammunition, used in crafting vehicles. A destroyed vehicle often leaves one behind.");
  stackComponentArmorPlate = comp.addSubItem(1, "componentArmorPlate");
  registerDescription(stackComponentArmorPlate, "Armor Plate", "A plate of iron, used in crafting vehicle armor and schematics.");
  stackComponentRopeSmall = comp.addSubItem(11, "componentRopeSmall");
  registerDescription(stackComponentRopeSmall, "Small Rope", "A short length of rope, used in crafting.");
  stackUpgradePulley = comp.addSubItem(12, "componentPulley");
  registerDescription(stackUpgradePulley, "Pulley", "A pulley, used in crafting upgrades and schematics.");
  
  stackBandageLQ = comp.addSubItem(60, "bandageLQ");
  registerDescription(stackBandageLQ, "Low Quality Bandage", "Right-click a creature or soldier to heal it by 1.");
  stackBandageMQ = comp.addSubItem(61, "bandageMQ");
  registerDescription(stackBandageMQ, "Medium Quality Bandage", "Right-click a creature or soldier to heal it by 3.");
  stackBandageHQ = comp.addSubItem(62, "bandageHQ");
  registerDescription(stackBandageHQ, "High Quality Bandage", "Right-click a creature or soldier to heal it by 5.");
  stackRepairBundleLQ = comp.addSubItem(63, "repairLQ");
  registerDescription(stackRepairBundleLQ, "Low Quality Repair Bundle", "Right-click a vehicle or gate to repair it by 1.");
  stackRepairBundleMQ = comp.addSubItem(64, "repairMQ");
  registerDescription(stackRepairBundleMQ, "Medium Quality Repair Bundle", "Right-click a vehicle or gate to repair it by 3.");
  stackRepairBundleHQ = comp.addSubItem(65, "repairHQ");
  registerDescription(stackRepairBundleHQ, "High Quality Repair Bundle", "Right-click a vehicle or gate to repair it by 5.");
  
  // Unlike ammo, upgrades and armor, the schematics get no registry entry here, only a stack field
  // and a description.
  stackSchematicSpikes = comp.addSubItem(80, "schematicSpikes");
  registerDescription(stackSchematicSpikes, "Iron Spikes Schematic", "Put in a tool slot of the siege crafting table to give the crafted vehicle iron spikes.");
  stackSchematicAdvancedSpikes = comp.addSubItem(81, "schematicAdvancedSpikes");
  registerDescription(stackSchematicAdvancedSpikes, "Diamond Spikes Schematic", "Put in a tool slot of the siege crafting table to give the crafted vehicle diamond spikes.");
  stackSchematicHealth = comp.addSubItem(82, "schematicHealth");
  registerDescription(stackSchematicHealth, "Health Schematic", "Put in a tool slot of the siege crafting table: the crafted vehicle is sturdier but slower and weaker.");
  stackSchematicSpeed = comp.addSubItem(83, "schematicSpeed");
  registerDescription(stackSchematicSpeed, "Speed Schematic", "Put in a tool slot of the siege crafting table: the crafted vehicle is faster but frailer and weaker.");
  stackSchematicDamage = comp.addSubItem(84, "schematicDamage");
  registerDescription(stackSchematicDamage, "Damage Schematic", "Put in a tool slot of the siege crafting table: the crafted vehicle hits harder but is slower and frailer.");
  }

public void loadVehicleItems()
  {
  // What lands in the static field is the result of the chained func_77655_b call, not the bare
  // constructed object.
  ItemCatapult = new ItemCatapult(CatapultMod.IDLoader.getIDFor("ItemCatapult", 22100)).func_77655_b("catapult");
  registerDescription(ItemCatapult, "Catapult", "A drivable catapult that throws stone shot, fire shot and explosive shot. Right-click a block to place it.");
  ItemBallista = new ItemBallista(CatapultMod.IDLoader.getIDFor("ItemBallista", 22101)).func_77655_b("ballista");
  registerDescription(ItemBallista, "Ballista", "A drivable ballista that fires large bolts. Right-click a block to place it.");
  ItemBallistaTurret = new ItemBallistaTurret(CatapultMod.IDLoader.getIDFor("ItemBallistaTurret", 22102)).func_77655_b("ballistaTurret");
  registerDescription(ItemBallistaTurret, "Ballista Turret", "A fixed ballista turret that fires large bolts. Right-click a block to place it.");
  ItemTrebuchet = new ItemTrebuchet(CatapultMod.IDLoader.getIDFor("ItemTrebuchet", 22103)).func_77655_b("trebuchet");
  registerDescription(ItemTrebuchet, "Trebuchet", "A large, fixed siege engine that throws heavy shot very far. Right-click a block to place it.");
  ItemCannon = new ItemCannon(CatapultMod.IDLoader.getIDFor("ItemCannon", 22104)).func_77655_b("cannon");
  registerDescription(ItemCannon, "Cannon", "A fixed cannon that fires stone shot, fire shot and explosive shot. Right-click a block to place it.");
  ItemBatteringRam = new ItemBatteringRam(CatapultMod.IDLoader.getIDFor("ItemBatteringRam", 22105)).func_77655_b("batteringRam");
  registerDescription(ItemBatteringRam, "Battering Ram", "A drivable ram that breaks the blocks and hurts the creatures in front of it. Right-click a block to place it.");
  ItemChestCart = new ItemChestCart(CatapultMod.IDLoader.getIDFor("ItemChestCart", 22106)).func_77655_b("chestCart");
  registerDescription(ItemChestCart, "Chest Cart", "A drivable cart carrying chests. Right-click a block to place it.");
  ItemHwacha = new ItemHwacha(CatapultMod.IDLoader.getIDFor("ItemHwacha", 22107)).func_77655_b("hwacha");
  registerDescription(ItemHwacha, "Hwacha", "A drivable rocket cart that fires a volley of rockets. Right-click a block to place it.");
  
  // All five mines share the ItemLandMine class and differ by the second constructor argument, 0
  // to 4, paired in these descriptions with plain, anti-personnel, fire, explosive and
  // anti-vehicle.
  ItemLandMine = new ItemLandMine(CatapultMod.IDLoader.getIDFor("ItemLandMine", 22108), 0).func_77655_b("landMine");
  registerDescription(ItemLandMine, "Land Mine", "A mine that explodes when a creature or vehicle touches it. Right-click a block to place it.");
  ItemLandMineAP = new ItemLandMine(CatapultMod.IDLoader.getIDFor("ItemLandMineAP", 22109), 1).func_77655_b("landMineAP");
  registerDescription(ItemLandMineAP, "Anti-Personnel Land Mine", "A mine set off by people and creatures. Right-click a block to place it.");
  ItemLandMineFire = new ItemLandMine(CatapultMod.IDLoader.getIDFor("ItemLandMineFire", 22110), 2).func_77655_b("landMineFire");
  registerDescription(ItemLandMineFire, "Fire Land Mine", "A mine that sets its surroundings on fire. Right-click a block to place it.");
  ItemLandMineExplosive = new ItemLandMine(CatapultMod.IDLoader.getIDFor("ItemLandMineExplosive", 22111), 3).func_77655_b("landMineExplosive");
  registerDescription(ItemLandMineExplosive, "Explosive Land Mine", "A mine with a large explosion. Right-click a block to place it.");
  ItemLandMineAV = new ItemLandMine(CatapultMod.IDLoader.getIDFor("ItemLandMineAV", 22112), 4).func_77655_b("landMineAV");
  registerDescription(ItemLandMineAV, "Anti-Vehicle Land Mine", "A mine set off by vehicles. Right-click a block to place it.");
  }

public void loadToolItems()
  {
  ItemCatRemote = new ItemVehicleRemoteControl(CatapultMod.IDLoader.getIDFor("ItemCatRemote", 22113)).func_77655_b("remote");
  registerDescription(ItemCatRemote, "Vehicle Remote", "Hit a vehicle to bind the remote to it, then fire and control that vehicle from afar.");
  
  // Held in a typed local, like the component item, so the setup call and the three description
  // stacks below work on the same object before it is stored.
  ItemBaton baton = new ItemBaton(CatapultMod.IDLoader.getIDFor("ItemCommandBatton", 22114));
  baton.func_77655_b("baton");
  ItemCommandBatton = baton;
  // Only the stacks for damages 235-237 get descriptions; the baton item itself gets none, unlike
  // the single-look items, which register on the Item.
  registerDescription(new ItemStack(baton, 1, 235), "Command Baton", "Right-click a soldier to command it. Hitting a target sets your following soldiers on it.");
  registerDescription(new ItemStack(baton, 1, 236), "Officer's Command Baton", "Right-click a soldier to command it. Hitting a target sets every soldier you may command within 40 blocks on it.");
  registerDescription(new ItemStack(baton, 1, 237), "General's Command Baton", "Right-click a soldier to command it. Hitting a target sets every soldier you may command within 80 blocks on it.");
  
  ItemTowRope = new ItemTowRope(CatapultMod.IDLoader.getIDFor("ItemTowRope", 22115)).func_77655_b("towRope");
  registerDescription(ItemTowRope, "Tow Rope", "Right-click a vehicle to have it follow you; right-click it again to let it go.");
  
  ItemHandCannon = new WeaponHandCannon(CatapultMod.IDLoader.getIDFor("ItemHandCannon", 22119)).func_77655_b("handCannon");
  registerDescription(ItemHandCannon, "Hand Cannon", "A hand-held cannon. Fires hand cannon shot from your inventory.");
  ItemHandRocket = new WeaponHandRocket(CatapultMod.IDLoader.getIDFor("ItemHandRocket", 22120)).func_77655_b("handRocket");
  registerDescription(ItemHandRocket, "Hand Rocket Launcher", "A hand-held launcher. Fires hwacha rockets from your inventory.");
  
  // The fields ItemGate and ItemGateIron share names with the imported gate classes: after new the
  // name means the class, and as the assigned name it means the field.
  ItemGate = new ItemGate(CatapultMod.IDLoader.getIDFor("ItemGate", 22117)).func_77655_b("gateWood");
  registerDescription(ItemGate, "Wooden Gate", "Right-click two opposite corners of a flat, one block thick opening to build a gate there.");
  ItemGateIron = new ItemGateIron(CatapultMod.IDLoader.getIDFor("ItemGateIron", 22118)).func_77655_b("gateIron");
  registerDescription(ItemGateIron, "Iron Gate", "Right-click two opposite corners of a flat, one block thick opening to build a strong gate there.");
  }

public void loadStructureItems()
  {
  // The local keeps the one generator item so all six structure stacks below are built on the same
  // object.
  Item gen = new ItemStructureGenerator(CatapultMod.IDLoader.getIDFor("ItemStructureGenerator", 22121)).func_77655_b("structure");
  ItemStructureGenerator = gen;
  // The damage picks the structure, from 96 for the small fortress up to 101 for the barracks.
  stackStructFortressSmall = new ItemStack(gen, 1, 96);
  registerDescription(stackStructFortressSmall, "Small Fortress", "Right-click the ground to place a resource pile that raises a small fortress block by block.");
  stackStructWatchTower = new ItemStack(gen, 1, 97);
  registerDescription(stackStructWatchTower, "Watch Tower", "Right-click the ground to place a resource pile that raises a watch tower block by block.");
  stackStructEngineeringBay = new ItemStack(gen, 1, 98);
  registerDescription(stackStructEngineeringBay, "Engineering Bay", "Right-click the ground to place a resource pile that raises an engineering bay block by block.");
  stackStructUGBunkerSmall = new ItemStack(gen, 1, 99);
  registerDescription(stackStructUGBunkerSmall, "Small Underground Bunker", "Right-click the ground to place a resource pile that raises a small underground bunker block by block.");
  stackStructOLBunkerSmall = new ItemStack(gen, 1, 100);
  registerDescription(stackStructOLBunkerSmall, "Small Overland Bunker", "Right-click the ground to place a resource pile that raises a small overland bunker block by block.");
  stackStructBarracks = new ItemStack(gen, 1, 101);
  registerDescription(stackStructBarracks, "Barracks", "Right-click the ground to place a resource pile that raises a barracks block by block.");
  
  // The creative builder, the scanners and the test item have no sub-stacks and register their
  // descriptions on the Item.
  ItemStructureGeneratorCreative = new ItemStructureGeneratorCreative(CatapultMod.IDLoader.getIDFor("ItemStructureGeneratorCreative", 22125)).func_77655_b("structureCreative");
  registerDescription(ItemStructureGeneratorCreative, "Creative Structure Builder", "Builds a hostile structure at once, without resources. Sneak and right-click to choose it.");
  ItemScanner = new ItemScanner(CatapultMod.IDLoader.getIDFor("ItemScanner", 22122)).func_77655_b("scanner");
  registerDescription(ItemScanner, "Structure Scanner", "Right-click two corners of a building, then once more, to scan it into a template.");
  ItemScanBuilder = new ItemScanBuilder(CatapultMod.IDLoader.getIDFor("ItemScanBuilder", 22123)).func_77655_b("scanBuilder");
  registerDescription(ItemScanBuilder, "Scan Builder", "Builds the last scanned structure.");
  ItemBlockScanner = new ItemBlockScanner(CatapultMod.IDLoader.getIDFor("ItemBlockScanner", 22124)).func_77655_b("blockScanner");
  registerDescription(ItemBlockScanner, "Block Scanner", "Right-click a block to print its id and metadata to the console.");
  ItemTest = new ItemTest(CatapultMod.IDLoader.getIDFor("ItemTest", 22126)).func_77655_b("test");
  registerDescription(ItemTest, "Test Item", "A plain item with no use.");
  }

/**
 * Global ammo types 0-11, in the order and with the names of MissileRegistry. Type 9 is the hand
 * cannon's shot and type 10 the hand rocket's ammo, so the soldiers' stacks and the hand weapons
 * agree.
 */
public void loadAmmoTypes()
  {
  // Cast back from the static Item field; if loadComponents has not run, the field is null and the
  // first addSubItem call below throws a NullPointerException.
  ItemComponentBase comp = (ItemComponentBase)ItemComponentBase;
  // names, icons and descriptions are read by the same index, so all three must keep twelve
  // entries in the same order; the loop length follows names only, and a shorter array throws an
  // ArrayIndexOutOfBoundsException.
  String[] names = new String[]{"Stone Shot", "Fire Shot", "Explosive Shot", "HE Shot", "Napalm Shot", "Ballista Bolt", "Medium Bolt", "Flaming Ballista Bolt", "Medium Flaming Bolt", "Hand Cannon Shot", "Hwacha Rocket", "Hwacha Flame Rocket"};
  String[] icons = new String[]{"ammoStoneShot", "ammoFireShot", "ammoExplosiveShot", "ammoHEShot", "ammoNapalmShot", "ammoBallistaBolt", "ammoMediumBolt", "ammoBallistaBoltFlame", "ammoMediumBoltFlame", "ammoHandCannonShot", "ammoRocket", "ammoRocketFlame"};
  String[] descriptions = new String[]{
    "Catapult, trebuchet and cannon ammo. Breaks the blocks it hits.",
    "Catapult, trebuchet and cannon ammo. Sets fire where it lands.",
    "Catapult, trebuchet and cannon ammo. Explodes where it lands.",
    "Catapult, trebuchet and cannon ammo. A large explosion; needs the explosive upgrade.",
    "Catapult, trebuchet and cannon ammo. Leaves lava where it lands; needs the napalm upgrade.",
    "Ballista ammo. A large bolt.",
    "Catapult and trebuchet ammo. A medium bolt.",
    "Ballista ammo. A large burning bolt.",
    "Catapult and trebuchet ammo. A medium burning bolt.",
    "Hand cannon ammo.",
    "Hwacha and hand rocket ammo.",
    "Hwacha ammo. A burning rocket."};
  ItemStack stack;
  for(int type = 0; type < names.length; type++)
    {
    // Damage is 20 plus the type: type 0, stone shot, is damage 20 and type 11, the flame rocket,
    // is damage 31.
    stack = comp.addSubItem(20+type, icons[type]);
    registerDescription(stack, names[type], descriptions[type]);
    // AmmoRegistry keys its map on globalAmmoType, so two entries with the same value would leave
    // only the later one.
    this.ammoTypes.registerAmmoType(new AmmoEntry(names[type], type, stack.field_77993_c, stack.func_77960_j()));
    // Only these two ammo stacks get static fields; the other ten exist only through the
    // registries.
    if(type==9)
      {
      stackAmmoHandCannonShot = stack;
      }
    else if(type==10)
      {
      stackAmmoRocket = stack;
      }
    }
  }

/**
 * One entry per upgrade a vehicle can take, each with its own global type.
 */
public void loadUpgrades()
  {
  // Same precondition as the ammo loader: the component item must already exist.
  ItemComponentBase comp = (ItemComponentBase)ItemComponentBase;
  // Ten names give global types 0-9 on damages 40-49, and each icon name is "upgrade" plus the
  // name, such as upgradeRapidFire for type 4 at damage 44.
  String[] names = new String[]{"Aim", "Explosive", "Napalm", "Power", "RapidFire", "Receiver", "Speed", "Trajectory", "TripleShot", "YawLock"};
  String[] displayNames = new String[]{"Aim Upgrade", "Explosive Upgrade", "Napalm Upgrade", "Power Upgrade", "Rapid Fire Upgrade", "Receiver Upgrade", "Speed Upgrade", "Trajectory Upgrade", "Triple Shot Upgrade", "Yaw Lock Upgrade"};
  String[] descriptions = new String[]{
    "Vehicle upgrade: shots are more accurate.",
    "Vehicle upgrade: lets the vehicle fire HE shot.",
    "Vehicle upgrade: lets the vehicle fire napalm shot.",
    "Vehicle upgrade: shots fly further.",
    "Vehicle upgrade: shorter reload time.",
    "Vehicle upgrade: fits a vehicle's upgrade bay.",
    "Vehicle upgrade: the vehicle drives faster.",
    "Vehicle upgrade: fits a vehicle's upgrade bay.",
    "Vehicle upgrade: fires three shots at once.",
    "Vehicle upgrade: keeps the turret pointed behind the vehicle."};
  ItemStack stack;
  for(int type = 0; type < names.length; type++)
    {
    stack = comp.addSubItem(40+type, "upgrade"+names[type]);
    registerDescription(stack, displayNames[type], descriptions[type]);
    // The registry entry takes the short name from names, while the description registry gets the
    // longer display name at the same index; false is passed for all ten.
    this.upgradeRegistry.registerUpgrade(new UpgradeEntry(names[type], type, stack.field_77993_c, stack.func_77960_j(), false));
    }
  }

/**
 * Global armor types 0-8: iron 0-2, stone 3-5, obsidian 6-8, three grades each, on damages 2-10.
 * Resists and weight are in percent per piece; a vehicle takes three pieces.
 */
public void loadArmor()
  {
  // Same precondition as the ammo and upgrade loaders.
  ItemComponentBase comp = (ItemComponentBase)ItemComponentBase;
  String[] materials = new String[]{"Iron", "Stone", "Obsidian"};
  //kinetic, fire, blast, weight for grade 1 of each material; each grade adds the same again
  int[][] base = new int[][]{{8,4,4,6},{4,8,6,8},{6,6,10,10}};
  ItemStack stack;
  // type = mat*3 + grade-1 numbers the nine pieces material by material, iron 0-2, stone 3-5,
  // obsidian 6-8, and each piece sits on damage 2+type.
  for(int mat = 0; mat < 3; mat++)
    {
    for(int grade = 1; grade <= 3; grade++)
      {
      int type = mat*3 + grade-1;
      stack = comp.addSubItem(2+type, "armor"+materials[mat]+grade);
      // Example: stone grade 2 is type 4 on damage 6, with kinetic 4*2=8, fire 8*2=16, blast
      // 6*2=12 and weight 8*2=16 percent; obsidian grade 3 reaches 18, 18, 30 and 30.
      int kinetic = base[mat][0]*grade;
      int fire = base[mat][1]*grade;
      int blast = base[mat][2]*grade;
      int weight = base[mat][3]*grade;
      // The percentages shown to players are the same ints passed to the ArmorEntry below, so the
      // text and the stats come from one value.
      registerDescription(stack, materials[mat]+" Vehicle Armor "+grade, "Vehicle armor, fits any armor bay. Resists: kinetic "+kinetic+"%, fire "+fire+"%, blast "+blast+"%. Slows the vehicle by "+weight+"%.");
      // ArmorRegistry looks entries up by item id and damage and returns the first match, so the
      // nine distinct damages 2-10 keep the pieces apart.
      this.armorRegistry.registerArmor(new ArmorEntry(stack.field_77993_c, stack.func_77960_j(), type, kinetic, fire, blast, weight));
      if(type==0)
        {
        stackArmorIron1 = stack;
        }
      else if(type==1)
        {
        stackArmorIron2 = stack;
        }
      else if(type==2)
        {
        stackArmorIron3 = stack;
        }
      }
    }
  }

/**
 * Registers on the whole item, for items with a single look; the ItemStack overload below is used
 * where the damage selects a sub-item.
 */
public void registerDescription(Item item, String name, String description)
  {
  this.descriptionRegistry.registerDescriptionForItem(item, name, description);
  }

public void registerDescription(ItemStack stack, String name, String description)
  {
  this.descriptionRegistry.registerDescriptionForItem(stack, name, description);
  }

/**
 * Call only after load(): a non-null stack reads ItemComponentBase and the three bandage stacks,
 * which are null before then.
 */
public boolean isStackBandage(ItemStack stack)
  {
  // A null stack returns false at once, before ItemComponentBase is read; a stack of any other
  // item also returns false.
  if(stack==null || stack.field_77993_c!=ItemComponentBase.field_77779_bT)
    {
    return false;
    }
  int dmg = stack.func_77960_j();
  // Compares dmg with each stored stack's damage, so damage 61 returns true while 63, a repair
  // bundle, returns false.
  return dmg==stackBandageLQ.func_77960_j() || dmg==stackBandageMQ.func_77960_j() || dmg==stackBandageHQ.func_77960_j();
  }

/**
 * Same rules as isStackBandage, checked against the three repair stacks on damages 63-65.
 */
public boolean isStackRepairKit(ItemStack stack)
  {
  if(stack==null || stack.field_77993_c!=ItemComponentBase.field_77779_bT)
    {
    return false;
    }
  int dmg = stack.func_77960_j();
  return dmg==stackRepairBundleLQ.func_77960_j() || dmg==stackRepairBundleMQ.func_77960_j() || dmg==stackRepairBundleHQ.func_77960_j();
  }

public boolean isStackBaton(ItemStack stack)
  {
  // Matches by item alone, so all three baton grades, 235-237, and any other damage count; a null
  // stack gives false, and before load() ItemCommandBatton is null.
  return stack!=null && stack.field_77993_c==ItemCommandBatton.field_77779_bT;
  }

}
