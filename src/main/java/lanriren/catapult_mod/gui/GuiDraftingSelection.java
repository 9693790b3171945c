/*
 * Lets the player browse SchematicManager's recipes six at a time, inspect one, and lock it into
 * the drafting table. Clicking a list button stores its absolute index in currentRecipeIndex. That
 * index drives the picture, the name and description, and a paged list of required amounts.
 * setupSchematicButtons rebuilds the labels from currentLowestSchematic on every func_73876_c
 * call. Lock writes the chosen recipe and cleared progress fields into TEDraftingTable and sends
 * them to the server in a Packet51DraftingCompleteUpdate. Inv sends a command packet and opens the
 * input screen; key repeat is turned on in func_73866_w_ and off in func_73874_b.
 */
package lanriren.catapult_mod.gui;

import cpw.mods.fml.common.network.FMLNetworkHandler;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.crafting.BlockCount;
import lanriren.catapult_mod.crafting.SchematicManager;
import lanriren.catapult_mod.crafting.SchematicRecipe;
import lanriren.catapult_mod.crafting.TEDraftingTable;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet51DraftingCompleteUpdate;
import lanriren.catapult_mod.network.Packet56DraftingCommand;

public class GuiDraftingSelection extends GuiScreen
{
private static final String allowedCharacters = ChatAllowedCharacters.field_71568_a;
protected String screenTitle = "Drafting Table Schematic Selection";
/**
 * Panel size used for centring. This screen keeps its own size fields rather than container ones.
 */
private int xSize = 256;
private int ySize = 240;
int topLeftX;
int topLeftY;
int currentLowestResource=0;
/**
 * Absolute index of the recipe on the first list button. It moves in steps of six.
 */
int currentLowestSchematic=0;
/**
 * Stays -1 until a list button is clicked; paging the list does not change it.
 */
public int currentRecipeIndex = -1;
private TEDraftingTable tileEntity;
private RenderItem itemRender = new RenderItem();

private GuiButton done;
private GuiButton schematicPrev;
private GuiButton schematicNext;
private GuiButton resourcePrev;
private GuiButton resourceNext;
private GuiButton lock;
private GuiButton schematic1;
private GuiButton schematic2;
private GuiButton schematic3;
private GuiButton schematic4;
private GuiButton schematic5;
private GuiButton schematic6;
private GuiButton viewInventory;
private SchematicManager manager;
/**
 * Holds the six list buttons in order so setupSchematicButtons can reach them by position.
 */
private ArrayList schematicButtons = new ArrayList();

private EntityPlayer player;

public GuiDraftingSelection(TEDraftingTable tileEntity, EntityPlayer player)
  {
  super();
	this.player = player;
  this.tileEntity = tileEntity;
  this.manager = SchematicManager.instance();
  // This runs before func_73866_w_ has filled schematicButtons, so the size check in its loop
  // skips every button at this point.
  setupSchematicButtons();
  }

@Override
public void func_73866_w_()
  {
  // Centres the 256 by 240 panel. For example, a field_73881_g of 300 gives topLeftY = (300 - 240)
  // / 2 = 30.
  this.topLeftX = (this.field_73880_f - this.xSize)/2;
  this.topLeftY = (this.field_73881_g - this.ySize)/2;
  // Both lists are cleared so a repeated call rebuilds the buttons and schematicButtons from
  // scratch, without duplicates.
  this.field_73887_h.clear();
  this.schematicButtons.clear();
  // Turned off again in func_73874_b.
  Keyboard.enableRepeatEvents(true);
  /*
  done button
  view input button
  schematic scroll prev
  schematic scroll next
  resource scroll prev
  resource scroll next
  lock button
  schematic buttons x 6
  */
  this.field_73887_h.add(this.done = new GuiButton(0, this.topLeftX+216, this.topLeftY+9, 35, 20, "Done" ));
  this.field_73887_h.add(this.lock = new GuiButton(1, this.topLeftX+148, this.topLeftY+9, 35, 20, "Lock" ));
  this.field_73887_h.add(this.schematicPrev = new GuiButton(2, this.topLeftX+5, this.topLeftY+82, 35, 20, "Prev" ));
  this.field_73887_h.add(this.schematicNext = new GuiButton(3, this.topLeftX+45, this.topLeftY+82, 35, 20, "Next" ));
  this.field_73887_h.add(this.resourcePrev = new GuiButton(4, this.topLeftX+145, this.topLeftY+83, 35, 20, "Prev" ));
  this.field_73887_h.add(this.resourceNext = new GuiButton(5, this.topLeftX+214, this.topLeftY+83, 35, 20, "Next" ));
  // The six list buttons, ids 6 to 11, are stacked 20 pixels apart starting at y+104. Their blank
  // labels are filled in by setupSchematicButtons.
  this.field_73887_h.add(this.schematic1 = new GuiButton(6, this.topLeftX+5, this.topLeftY+104, 135, 20, " " ));
  this.field_73887_h.add(this.schematic2 = new GuiButton(7, this.topLeftX+5, this.topLeftY+104+20, 135, 20, " " ));
  this.field_73887_h.add(this.schematic3 = new GuiButton(8, this.topLeftX+5, this.topLeftY+104+40, 135, 20, " " ));
  this.field_73887_h.add(this.schematic4 = new GuiButton(9, this.topLeftX+5, this.topLeftY+104+60, 135, 20, " " ));
  this.field_73887_h.add(this.schematic5 = new GuiButton(10, this.topLeftX+5, this.topLeftY+104+80, 135, 20, " " ));
  this.field_73887_h.add(this.schematic6 = new GuiButton(11, this.topLeftX+5, this.topLeftY+104+100, 135, 20, " " ));
  this.field_73887_h.add(this.viewInventory = new GuiButton(12, this.topLeftX+182, this.topLeftY+9, 35, 20, "Inv" ));
  this.schematicButtons.add(this.schematic1);
  this.schematicButtons.add(this.schematic2);
  this.schematicButtons.add(this.schematic3);
  this.schematicButtons.add(this.schematic4);
  this.schematicButtons.add(this.schematic5);
  this.schematicButtons.add(this.schematic6);
  // Lock does nothing while the table is already locked, because func_73875_a ignores buttons with
  // this flag cleared.
  if(this.tileEntity.isLocked)
    {
    this.lock.field_73742_g = false;
    }
  }

@Override
public void func_73876_c()
  {
  super.func_73876_c();
  this.topLeftX = (this.field_73880_f - this.xSize)/2;
  this.topLeftY = (this.field_73881_g - this.ySize)/2;
  // Relabels the list on each call, so a page change from Prev or Next shows on the next pass.
  setupSchematicButtons();
  }

public void setupSchematicButtons()
  {
  int num = SchematicManager.instance().getNumberOfRecipes();
  GuiButton button;
  SchematicRecipe recipe;
  // Button i shows recipe currentLowestSchematic + i. At offset 6 with 8 recipes, buttons 0 and 1
  // show recipes 6 and 7, and the others get an empty label wherever getRecipe gives null.
  for(int i = 0; i<6;i++)
    {
    if(i < this.schematicButtons.size())
      {
      button = (GuiButton)this.schematicButtons.get(i);
      if(button!=null)
        {
        recipe = SchematicManager.instance().getRecipe(i+this.currentLowestSchematic);
        if(recipe!=null)
          {
          button.field_73744_e = recipe.name;
          }
        else
          {
          button.field_73744_e = "";
          }
        }
      }
    }
  }

@Override
protected void func_73875_a(GuiButton button)
  {
  if(button.field_73742_g)
    {
    switch(button.field_73741_f)
      {
      case(0):
      this.field_73882_e.field_71439_g.func_71053_j();
      break;
      case(1):
      // A recipe is locked only if the manager returns one for currentRecipeIndex. With -1, or any
      // index it returns null for, Lock does nothing.
      if(this.manager.getRecipe(this.currentRecipeIndex)!=null)
        {
        //set guicurrentrecipeindex on the te
        this.tileEntity.isLocked = true;
        this.tileEntity.currentRecipeNumber = this.currentRecipeIndex;
        // Clears the compiling block id and slot to -1 and resets isFinished,
        // needsUpdateFromServer and isSetup. The tile entity thus starts this recipe fresh before
        // its data is copied into the packet.
        this.tileEntity.currentCompilingBlockId = -1;
        this.tileEntity.currentCompilingBlockSlotNumber = -1;
        this.tileEntity.isFinished = false;
        this.tileEntity.needsUpdateFromServer = false;
        this.tileEntity.isSetup = false;
        // Disabled at once so a second click does nothing, matching the isLocked check in
        // func_73866_w_.
        this.lock.field_73742_g = false;

        Packet51DraftingCompleteUpdate pkt51 = new Packet51DraftingCompleteUpdate();
        pkt51.setDataFromTE(this.tileEntity);
        pkt51.sentFromServer=false;
        pkt51.shouldRelay = true;
        CatapultMod.proxy.sendPacketToServer(pkt51);
        //set recipe data to packet51, setFromTE, send
        }
      break;
      case(2):
      // Prev moves back only when a whole page of six fits: 6 goes to 0, and 0 stays 0.
      if(this.currentLowestSchematic-6>=0){this.currentLowestSchematic-=6;}
      break;
      case(3):
      // Next advances only when a recipe exists at the new offset. With 8 recipes, 0 goes to 6,
      // but 6 stays because 12 is not below 8.
      if(this.currentLowestSchematic+6<this.manager.getNumberOfRecipes()){this.currentLowestSchematic+=6;}
      break;
      case(4):
      // Resource paging needs a selected recipe the manager can return. It then uses steps of
      // seven, clamped at zero.
      if(this.currentRecipeIndex==-1){break;}
      SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeIndex);
      if(recipe==null){break;}
      if(this.currentLowestResource-7>=0){this.currentLowestResource-=7;}
      else {this.currentLowestResource=0;}
      break;
      case(5):
      if(this.currentRecipeIndex==-1){break;}
      recipe = this.manager.getRecipe(this.currentRecipeIndex);
      if(recipe==null){break;}
      if(this.currentLowestResource+7<recipe.getResourceListSize()){this.currentLowestResource+=7;}
      break;
      case(6):
      // Each list button selects currentLowestSchematic plus its position, if that index is below
      // the recipe count. It also restarts resource paging at 0 so the old recipe's page offset is
      // not reused. A blank button past the end of the list changes nothing.
      if(this.currentLowestSchematic+0<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+0;
        this.currentLowestResource = 0;
        }
      break;
      case(7):
      if(this.currentLowestSchematic+1<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+1;
        this.currentLowestResource = 0;
        }
      break;
      case(8):
      if(this.currentLowestSchematic+2<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+2;
        this.currentLowestResource = 0;
        }
      break;
      case(9):
      if(this.currentLowestSchematic+3<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+3;
        this.currentLowestResource = 0;
        }
      break;
      case(10):
      if(this.currentLowestSchematic+4<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+4;
        this.currentLowestResource = 0;
        }
      break;

      case(11):
      if(this.currentLowestSchematic+5<this.manager.getNumberOfRecipes())
        {
        this.currentRecipeIndex = this.currentLowestSchematic+5;
        this.currentLowestResource = 0;
        }
      break;
			case(12):
			// Passes null to func_71373_a and sends a Packet56DraftingCommand with command 1 and
			// the table's coordinates. It then opens GUI_DRAFTING_INPUT for the same block through
			// FMLNetworkHandler.openGui.
			this.field_73882_e.func_71373_a(null);
			Packet56DraftingCommand pkt = new Packet56DraftingCommand();
			pkt.sentFromServer = false;
			pkt.command = 1;
			pkt.posX = this.tileEntity.field_70329_l;
			pkt.posY = this.tileEntity.field_70330_m;
			pkt.posZ = this.tileEntity.field_70327_n;
			CatapultMod.proxy.sendPacketToServer(pkt);
			FMLNetworkHandler.instance();
			FMLNetworkHandler.openGui(this.player, CatapultMod.instance, CommonProxy.GUI_DRAFTING_INPUT, this.tileEntity.field_70331_k, this.tileEntity.field_70329_l, this.tileEntity.field_70330_m, this.tileEntity.field_70327_n);
      break;
      //player inventory transfer button
      }
    }
  }

/**
 * Positions are relative to the panel corner. topLeftX and topLeftY are added here, so callers
 * pass offsets such as 146, 107.
 */
public void drawItemSprite(int index, int damage, int posX, int posY)
  {
  GL11.glPushMatrix();
  GL11.glEnable(GL12.GL_RESCALE_NORMAL);
  RenderHelper.func_74520_c();
  this.itemRender.func_77015_a(this.field_73886_k, this.field_73882_e.field_71446_o, new ItemStack(index, 1, damage), this.topLeftX + posX, this.topLeftY + posY);
  RenderHelper.func_74518_a();
  GL11.glDisable(GL12.GL_RESCALE_NORMAL);
  GL11.glPopMatrix();
  }

@Override
public void func_73863_a(int mouseX, int mouseY, float partialTicks)
  {
  // Draws the default background, then the panel texture, picture and description, then the
  // resource rows. super is called last on every path, including both early returns.
  this.func_73873_v_();
  this.func_73871_c(0);//background layer
  this.drawImageForSchematic();
  this.renderDescription();
  /**
  * render recipe resource requirements and completion numbers
  */
  if(this.currentRecipeIndex==-1){super.func_73863_a(mouseX, mouseY, partialTicks); return;}
  SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeIndex);
  if(recipe ==null){super.func_73863_a(mouseX, mouseY, partialTicks); return;}
  // Uses the same seven-row page as the input screen, but each row shows only totalNeed. With 3
  // resources and offset 0, only rows 0 to 2 are drawn.
  for(int i=0;i<7;i++)
    {
    if(this.currentLowestResource+i< recipe.getResourceListSize())
      {
      BlockCount count = recipe.getCountEntryForArrayIndex(i+this.currentLowestResource);
      if(count==null){continue;}
      this.drawItemSprite(count.blockId, count.meta, 146, 107+18*i );
      this.func_73731_b(this.field_73886_k, "#Req.: "+count.totalNeed, this.topLeftX+146+20, this.topLeftY+107+5+18*i, 0xffffff);
      }
    }
  super.func_73863_a(mouseX, mouseY, partialTicks);
  }

public void func_73871_c(int layer)
  {
  GL11.glPushMatrix();
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  // Binds GUI_drafting_table.png and copies its 256 by 240 region to the centred origin.
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/GUI_drafting_table.png");
  int left = (this.field_73880_f - this.xSize) / 2;
  int top = (this.field_73881_g - this.ySize) / 2;
  this.func_73729_b(left, top, 0, 0, this.xSize, this.ySize);
  GL11.glPopMatrix();
  }

public void renderDescription()
  {
  SchematicRecipe recipe = SchematicManager.instance().getRecipe(currentRecipeIndex);
  if(recipe==null){return;}
  // The push and pop undo the half scale before func_73863_a draws the resource rows at full size.
  GL11.glPushMatrix();
  int index = recipe.itemID;
  int damage = recipe.itemDamage;
  // Half scale, so the origin is doubled: left+292, top+86 in scaled space lands at left+146,
  // top+43 on screen.
  GL11.glScalef(0.5F, 0.5F, 0.5F);
  int left = (this.field_73880_f - this.xSize) / 2;
  int top = (this.field_73881_g - this.ySize) / 2;
  left*=2;
  top*=2;
  this.field_73886_k.func_78276_b(CatModItemLoader.instance().descriptionRegistry.getNameFor(index, damage), left+292, top+86, -1);
  this.field_73886_k.func_78279_b(CatModItemLoader.instance().descriptionRegistry.getDescriptionFor(index, damage), left+292, top+96, 135, -1);
  GL11.glPopMatrix();
  }

public void drawImageForSchematic()
  {
  // Draws nothing when no recipe exists for currentRecipeIndex or its image name is empty.
  // Otherwise it draws a 128 by 72 region of that texture at 6, 6 inside the panel.
  SchematicRecipe recipe = this.manager.getRecipe(this.currentRecipeIndex);
  if(recipe==null){return;}
  String img = recipe.imageName;
  if(img.equals(""))
    {
    return;
    }
  GL11.glPushMatrix();
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  this.field_73882_e.field_71446_o.func_98187_b(img);
  int left = (this.field_73880_f - this.xSize) / 2;
  int top = (this.field_73881_g - this.ySize) / 2;
  this.func_73729_b(left+6, top+6, 0, 0, 128, 72);
  GL11.glPopMatrix();
  }

/**
* Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
*/
@Override
protected void func_73869_a(char typedChar, int keyCode)
  {
  // Key code 1 is Escape in LWJGL; the other code is read from field_71474_y.field_74315_B. Either
  // calls func_71053_j on the player. All other keys are ignored, because the super method is
  // never called.
  if (keyCode == 1 || keyCode == this.field_73882_e.field_71474_y.field_74315_B.field_74512_d)
    {
    this.field_73882_e.field_71439_g.func_71053_j();
    }
  }

/**
* won't pause in single-player
*/
@Override
public boolean func_73868_f()
  {
  return false;
  }

public void func_73874_b()
  {
  // Undoes the key-repeat setting made in func_73866_w_.
  Keyboard.enableRepeatEvents(false);
  }
}
