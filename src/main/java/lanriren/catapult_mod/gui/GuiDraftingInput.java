/*
 * Draws the drafting table's input screen for whatever recipe the tile entity currently holds, and
 * handles its buttons. The recipe and its index are copied from TEDraftingTable during setup and
 * again in func_73876_c, and func_73863_a re-reads the recipe before listing resources, so the
 * screen follows the tile entity. The background pass paints the table texture, two progress bars,
 * the item name and description, and the schematic picture. func_73863_a then adds a page of up to
 * seven resource rows with current and total counts. Buttons close the screen, abort the recipe
 * and tell the server, page the resource list, or switch to the selection screen.
 */
package lanriren.catapult_mod.gui;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.crafting.BlockCount;
import lanriren.catapult_mod.crafting.ContainerDrafting;
import lanriren.catapult_mod.crafting.SchematicManager;
import lanriren.catapult_mod.crafting.SchematicRecipe;
import lanriren.catapult_mod.crafting.TEDraftingTable;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet51DraftingCompleteUpdate;
import lanriren.catapult_mod.network.Packet56DraftingCommand;

public class GuiDraftingInput extends GuiContainer
{
public TEDraftingTable tileEntity;
int topLeftX;
int topLeftY;
/**
 * Index of the first resource row shown. It moves in steps of seven, so it only takes the values
 * 0, 7, 14 and so on.
 */
int currentLowestResource=0;
/**
 * -1 means no recipe. This mirrors the tile entity's currentRecipeNumber and is the key passed to
 * SchematicManager.getRecipe by the drawing methods.
 */
public int currentRecipeIndex = -1;
private RenderItem itemRender = new RenderItem();
private GuiButton done;
private GuiButton resourcePrev;
private GuiButton resourceNext;
private GuiButton abort;
private GuiButton viewSelection;
private SchematicManager manager;
private EntityPlayer player;
/**
 * Recipe copied from the tile entity. When it is null the resource rows are hidden and the paging
 * buttons do nothing.
 */
public SchematicRecipe recipe;

/**
 * This constructor is private, so it is reached only through the public constructor, which builds
 * the ContainerDrafting. topLeftX and topLeftY are computed again later in func_73866_w_ and
 * func_73876_c.
 */
private GuiDraftingInput(ContainerDrafting container)
  {
  super(container);
  this.tileEntity = container.tileEntity;
  this.topLeftX = (this.field_73880_f - this.field_74194_b)/2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c)/2;
	this.manager = SchematicManager.instance();
  }

public GuiDraftingInput(InventoryPlayer invP, TEDraftingTable tile)
  {
  this(new ContainerDrafting(invP, tile));
	// The player is kept for the FMLNetworkHandler.openGui call made by the Sel. button.
	this.player = invP.field_70458_d;
  }

@Override
public void func_73876_c()
  {
  super.func_73876_c();
  this.topLeftX = (this.field_73880_f - this.field_74194_b)/2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c)/2;
  // Copying from the tile entity here lets changes to it, such as resetAll from Abort, appear
  // without reopening the screen.
  this.recipe = this.tileEntity.currentRecipe;
  this.currentRecipeIndex = this.tileEntity.currentRecipeNumber;
  }

@Override
public void func_73863_a(int mouseX, int mouseY, float partialTicks)
  {
  GL11.glPushMatrix();
  super.func_73863_a(mouseX, mouseY, partialTicks);
  this.recipe = this.tileEntity.currentRecipe;
  /**
  * render recipe resource requirements and completion numbers
  */
  if(this.recipe!=null)
    {
    // Draws one page of at most seven rows, 18 pixels apart. With currentLowestResource 7 and 10
    // entries, the size check lets i run 0 to 2 for entries 7, 8 and 9.
    for(int i=0;i<7;i++)
      {
      if(this.currentLowestResource+i< this.recipe.getResourceListSize())
        {
        BlockCount count = this.recipe.getCountEntryForArrayIndex(i+this.currentLowestResource);
        // A null entry leaves its row empty instead of moving later entries up.
        if(count==null){continue;}
        this.drawItemSprite(count.blockId, count.meta, this.field_74198_m+178, this.field_74197_n+107+18*i);
        this.func_73731_b(this.field_73886_k, count.currentNeed+"/"+count.totalNeed, this.topLeftX+178+18, this.topLeftY+107+5+18*i, 0xffffff);
        }
      }
    }
  GL11.glPopMatrix();
  }

@Override
public void func_73866_w_()
  {
  // The size must be set before super so that setup and the centering below use 256 by 240. For
  // example, a field_73880_f of 427 gives topLeftX = (427 - 256) / 2 = 85 by integer division.
  this.field_74194_b = 256;
  this.field_74195_c = 240;
  super.func_73866_w_();
  this.topLeftX = (this.field_73880_f - this.field_74194_b)/2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c)/2;
  this.currentRecipeIndex = this.tileEntity.currentRecipeNumber;
  if(this.tileEntity.currentRecipe!=null){this.recipe = this.tileEntity.currentRecipe;}
  // Clearing the list first keeps a repeated call from stacking duplicate buttons.
  this.field_73887_h.clear();
  this.field_73887_h.add(this.done = new GuiButton(0, this.topLeftX+216, this.topLeftY+9, 35, 20, "Done" ));
  this.field_73887_h.add(this.abort = new GuiButton(1, this.topLeftX+148, this.topLeftY+9, 35, 20, "Abort" ));
  this.field_73887_h.add(this.resourcePrev = new GuiButton(4, this.topLeftX+177, this.topLeftY+83, 35, 20, "Prev" ));
  this.field_73887_h.add(this.resourceNext = new GuiButton(5, this.topLeftX+214, this.topLeftY+83, 35, 20, "Next" ));
  this.field_73887_h.add(this.viewSelection = new GuiButton(12, this.topLeftX+182, this.topLeftY+9, 35, 20, "Sel." ));
  // Abort works only while the tile entity is locked. Clearing the flag that func_73875_a tests
  // makes the button do nothing.
  if(!this.tileEntity.isLocked)
    {
    this.abort.field_73742_g = false;
    }
  }

@Override
protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
  {
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  // Binds the table texture and copies its 256 by 240 region to the centred origin. The bars, text
  // and picture are drawn after it so they sit on top.
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/GUI_drafting_table2.png");
  int left = (this.field_73880_f - this.field_74194_b) / 2;
  int top = (this.field_73881_g - this.field_74195_c) / 2;
  this.func_73729_b(left, top, 0, 0, this.field_74194_b, this.field_74195_c);
  this.drawStatusBars();
  this.renderDescription();
  this.drawImageForSchematic();
  }

public void drawImageForSchematic()
  {
  SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeIndex);
  // Nothing is drawn when the manager has no recipe for currentRecipeIndex or the recipe's image
  // name is empty.
  if(recipe==null){return;}
  String img = recipe.imageName;
  if(img.equals(""))
    {
    return;
    }
  GL11.glPushMatrix();
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  this.field_73882_e.field_71446_o.func_98187_b(img);
  int left = (this.field_73880_f - this.field_74194_b) / 2;
  int top = (this.field_73881_g - this.field_74195_c) / 2;
  // Copies a 128 by 72 region of the recipe's own texture, 6 pixels in from the panel corner.
  this.func_73729_b(left+6, top+6, 0, 0, 128, 72);
  GL11.glPopMatrix();
  }

public void drawStatusBars()
  {
  SchematicRecipe recipe = SchematicManager.instance().getRecipe(currentRecipeIndex);
  if(recipe==null){return;}
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/statusBar.png");
  int left = (this.field_73880_f - this.field_74194_b) / 2;
  int top = (this.field_73881_g - this.field_74195_c) / 2;
  // Bar widths come straight from the tile entity: a value of 0 draws nothing, and larger values
  // show more of the 10-pixel-high strip from statusBar.png.
  this.func_73729_b(left+93, top+86, 0, 0, this.tileEntity.getTotalDoneForRender(), 10);
  this.func_73729_b(left+114, top+111, 0, 0, this.tileEntity.getBlockDoneForRender(), 10);
  }

public void renderDescription()
  {
  SchematicRecipe recipe = SchematicManager.instance().getRecipe(currentRecipeIndex);
  if(recipe==null){return;}
  // The push and pop keep the half scale below limited to this text, so the picture drawn
  // afterwards stays full size.
  GL11.glPushMatrix();
  int index = recipe.itemID;
  int damage = recipe.itemDamage;
  // Text is drawn at half scale, so the origin is doubled to stay aligned. left+292, top+86 in
  // scaled space lands at left+146, top+43 on screen.
  GL11.glScalef(0.5F, 0.5F, 0.5F);
  int left = (this.field_73880_f - this.field_74194_b) / 2;
  int top = (this.field_73881_g - this.field_74195_c) / 2;
  left*=2;
  top*=2;
  this.field_73886_k.func_78276_b(CatModItemLoader.instance().descriptionRegistry.getNameFor(index, damage), left+292, top+86, -1);
  this.field_73886_k.func_78279_b(CatModItemLoader.instance().descriptionRegistry.getDescriptionFor(index, damage), left+292, top+96, 135, -1);
  GL11.glPopMatrix();
  }

@Override
protected void func_73875_a(GuiButton button)
  {
  // Buttons whose flag is cleared fall through with no action. Abort depends on this once it has
  // been turned off.
  if(button.field_73742_g)
    {
    switch(button.field_73741_f)
      {
      case(0):
      // Done calls func_71053_j on the client player; no packet is built.
      this.field_73882_e.field_71439_g.func_71053_j();
      break;
      case(1):
      // The local tile entity is reset and the screen's copies cleared first, so the packet filled
      // from it afterwards carries the reset state. sentFromServer false and shouldRelay true are
      // set before it goes to the server.
      this.tileEntity.resetAll();
      this.abort.field_73742_g = false;
      this.currentRecipeIndex=-1;
      this.recipe = null;
      Packet51DraftingCompleteUpdate pkt51 = new Packet51DraftingCompleteUpdate();
      pkt51.setDataFromTE(this.tileEntity);
      pkt51.sentFromServer=false;
      pkt51.shouldRelay = true;
      CatapultMod.proxy.sendPacketToServer(pkt51);
      break;
      case(4):
      if(this.recipe==null){break;}
      // Prev moves back one page and clamps at zero: 7 becomes 0, and 0 stays 0.
      if(this.currentLowestResource-7>=0){this.currentLowestResource-=7;}
      else {this.currentLowestResource=0;}
      break;
      case(5):
      if(this.recipe==null){break;}
      // Next advances only if the new first index still has an entry. With 10 resources, 0 goes to
      // 7, but 7 stays because 14 is not below 10.
      if(this.currentLowestResource+7< this.recipe.getResourceListSize()){this.currentLowestResource+=7;}
      break;
      case(12):
			// Passes null to func_71373_a and sends a Packet56DraftingCommand with command 0 and
			// the table's block coordinates. It then asks FMLNetworkHandler.openGui for
			// GUI_DRAFTING_SELECTION at the same world and position.
			this.field_73882_e.func_71373_a(null);
			Packet56DraftingCommand pkt = new Packet56DraftingCommand();
			pkt.sentFromServer = false;
			pkt.command = 0;
			pkt.posX = this.tileEntity.field_70329_l;
			pkt.posY = this.tileEntity.field_70330_m;
			pkt.posZ = this.tileEntity.field_70327_n;
			CatapultMod.proxy.sendPacketToServer(pkt);
			FMLNetworkHandler.instance();
			FMLNetworkHandler.openGui(this.player, CatapultMod.instance, CommonProxy.GUI_DRAFTING_SELECTION, this.tileEntity.field_70331_k, this.tileEntity.field_70329_l, this.tileEntity.field_70330_m, this.tileEntity.field_70327_n);
      break;
      }
    }
  }

/**
 * Takes absolute screen coordinates, unlike the selection screen's version, which adds the panel
 * origin. The RenderHelper calls and GL_RESCALE_NORMAL wrap the item draw and are undone
 * afterwards, so later 2D drawing is unaffected.
 */
public void drawItemSprite(int index, int damage, int posX, int posY)
  {
  GL11.glPushMatrix();
  GL11.glEnable(GL12.GL_RESCALE_NORMAL);
  RenderHelper.func_74520_c();
  this.itemRender.func_77015_a(this.field_73886_k, this.field_73882_e.field_71446_o, new ItemStack(index, 1, damage), posX, posY);
  RenderHelper.func_74518_a();
  GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  GL11.glPopMatrix();
  }

protected void drawGuiContainerForegroundLayer(){}
}
