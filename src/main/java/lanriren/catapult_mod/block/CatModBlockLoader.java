package lanriren.catapult_mod.block;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.crafting.SiegeCraftingManager;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.CreativeTabAW;
import lanriren.catapult_mod.kingdom.teams.BlockTeamControl;
import lanriren.catapult_mod.kingdom.teams.BlockTeamControlInactive;

/**
 * Makes every block of the mod, with ids from CatapultMod.IDLoader, registers them and names them
 * through the item loader's description registry. The fields stay null until load() has run.
 */
public class CatModBlockLoader
{

private static CatModBlockLoader INSTANCE;

private CatModBlockLoader()
  {
  
  }

public static CatModBlockLoader instance()
  {
  if(INSTANCE==null)
    {
    INSTANCE = new CatModBlockLoader();
    }
  return INSTANCE;
  }

public static Block BlockSiegeCrafting;
public static Block BlockDraftingTable;
public static Block BlockRecruiting;
/**
 * the inactive centre is the one players place; a centre turns active once it is a team's home
 */
public static Block BlockTeamControl;
public static Block BlockTeamControlInactive;
public static Block BlockResourcePile;
public static Block BlockBridgeExtender;
public static Block BlockBridgePiece;
public static Block BlockGatePlaceHolder;

/**
 * Called once from CatapultMod.load(), after the items and before the vehicle registry. It must
 * not touch SchematicManager, whose statics need the building registry made later in load().
 */
public void load()
  {
  BlockSiegeCrafting = new BlockSiegeCrafting(CatapultMod.IDLoader.getIDForBlock("BlockSiegeCrafting", 3500), Material.field_76245_d);
  this.registerBlock(BlockSiegeCrafting, "siegeCrafting", 2.5F, true, "Siege Crafting Table", "Crafts vehicles, ammo and parts. Three tool slots add a flag, spikes or a schematic's bonus to a crafted vehicle.");
  BlockDraftingTable = new BlockDraftingTable(CatapultMod.IDLoader.getIDForBlock("BlockDraftingTable", 3501), Material.field_76245_d);
  this.registerBlock(BlockDraftingTable, "draftingTable", 2.5F, true, "Drafting Table", "Choose and lock a schematic, then feed it the resources it lists; the table makes the item over time.");
  BlockRecruiting = new BlockRecruiting(CatapultMod.IDLoader.getIDForBlock("BlockRecruiting", 3502), Material.field_76245_d);
  this.registerBlock(BlockRecruiting, "recruiting", 2.5F, true, "Recruiting Station", "Choose a recruit and feed the station what it needs; a soldier comes out when it is done.");
  BlockTeamControlInactive = new BlockTeamControlInactive(CatapultMod.IDLoader.getIDForBlock("BlockTeamControlInactive", 3503), Material.field_76246_e);
  this.registerBlock(BlockTeamControlInactive, "teamControlInactive", 5.0F, false, "Team Control Center", "Right-click to make a team or to set your team's home here.");
  BlockTeamControl = new BlockTeamControl(CatapultMod.IDLoader.getIDForBlock("BlockTeamControl", 3504), Material.field_76246_e);
  this.registerBlock(BlockTeamControl, "teamControl", 5.0F, false, "Active Team Control Center", "The home of a team. Breaking it takes the team's home away.");
  BlockResourcePile = new BlockResourcePile(CatapultMod.IDLoader.getIDForBlock("BlockResourcePile", 3505), Material.field_76245_d);
  this.registerBlock(BlockResourcePile, "resourcePile", 2.5F, false, "Resource Pile", "Marks a building under construction and raises it block by block.");
  BlockBridgeExtender = new BlockBridgeExtender(CatapultMod.IDLoader.getIDForBlock("BlockBridgeExtender", 3506), Material.field_76245_d);
  this.registerBlock(BlockBridgeExtender, "bridgeExtender", 2.5F, false, "Bridge Extender", "A bridge block; it does nothing by itself.");
  BlockBridgePiece = new BlockBridgePiece(CatapultMod.IDLoader.getIDForBlock("BlockBridgePiece", 3507), Material.field_76245_d, CatapultMod.IDs.get("RenderID", "BridgeRenderID", 120).getInt());
  this.registerBlock(BlockBridgePiece, "bridgePiece", 2.5F, false, "Bridge Piece", "A piece of a bridge.");
  BlockGatePlaceHolder = new BlockGatePlaceHolder(CatapultMod.IDLoader.getIDForBlock("BlockGatePlaceHolder", 3508), Material.field_76245_d, CatapultMod.IDs.get("RenderID", "GatePlaceHolderBlock", 121).getInt());
  this.registerBlock(BlockGatePlaceHolder, "gatePlaceHolder", 2.5F, false, "Gate Place Holder", "Holds a gate's place.");
  /**
   * items and blocks all exist now: build the siege recipes (and the vanilla ones for the tables)
   */
  SiegeCraftingManager.getInstance();
  }

/**
 * Names the block, sets its hardness, puts it in the mod's tab if inTab (blocks that set their
 * own tab are left alone), registers it with its ItemBlock, and gives that item its name and
 * description.
 */
public void registerBlock(Block block, String unlocalizedName, float hardness, boolean inTab, String name, String description)
  {
  block.func_71864_b(unlocalizedName);
  block.func_71848_c(hardness);
  if(inTab)
    {
    block.func_71849_a(CreativeTabAW.instance());
    }
  GameRegistry.registerBlock(block, unlocalizedName);
  CatModItemLoader.instance().descriptionRegistry.registerDescriptionForItem(block.field_71990_ca, 0, name, description);
  }

}
