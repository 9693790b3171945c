/*
 * Client screen for a recruiting block entity that switches between a paged list of schematic
 * recipes and a single-recipe view. Button clicks in func_73875_a change the paging indexes and
 * the view flag. They also send Packet57RecruitCommand to the server and copy the resulting lock
 * and recipe onto the shared TERecruiting, so the view changes at once. func_73876_c runs each
 * tick and watches the te's lock to pick the view when the lock changes elsewhere. It also
 * refreshes the list labels. func_73866_w_ rebuilds every button for the current view, so every
 * change of view is followed by a call to it.
 */
package lanriren.catapult_mod.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.crafting.BlockCount;
import lanriren.catapult_mod.crafting.RecruitingManager;
import lanriren.catapult_mod.crafting.SchematicRecipe;
import lanriren.catapult_mod.crafting.TERecruiting;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet57RecruitCommand;

public class GuiRecruiting extends GuiContainer
{
    /**
     * Shared block entity whose lock, recipe, recipeNumber and progress values decide which view
     * is shown and what is drawn; the click handler writes to it locally as well as through
     * packets.
     */
    TERecruiting te;

    /**
     * Set from the arguments at the start of every func_73863_a call.
     */
    public float oldMouseX;
    public float oldMouseY;

    /**
     * Changed only in steps of 7 or reset to 0, so it stays a multiple of 7; with 10 resources it
     * is either 0 or 7.
     */
    int currentLowestResource = 0;//the top resource element in the current render index

    /**
     * Changed only in steps of 6 and never below 0, so it is always a multiple of 6 and is the
     * recipe index shown in the first list slot.
     */
    int currentLowestSchematic = 0;// the top schematic in the current render index

    /**
     * Set only to a slot's recipe index below the recipe count, or reset to 0; sent as the packet
     * param when Select is clicked.
     */
    public int currentRecipeIndex = 0;//the current recipe index of the 'all' recipes list to display, 

    boolean shouldRenderRecipe = false;//if true, render the current slected schematic, else render the 'all schematics' list

    /**
     * Set whenever the locked view is entered, so func_73876_c can tell a lock that was lost from
     * one that was never held.
     */
    boolean teWasLocked = false;//check for determining if the gui just exited or was drawn before

    private RenderItem itemRender = new RenderItem();

    private GuiButton schematicPrev;
    private GuiButton schematicNext;
    private GuiButton resourcePrev;
    private GuiButton resourceNext;
    private GuiButton backOrAbort;
    private GuiButton selectOrDone;

    private GuiButton schematic1;
    private GuiButton schematic2;
    private GuiButton schematic3;
    private GuiButton schematic4;
    private GuiButton schematic5;
    private GuiButton schematic6;

    /**
     * Holds the six slot buttons in slot order, so entry i shows recipe currentLowestSchematic +
     * i; it stays empty in the single-recipe view because only initSchematics fills it.
     */
    private ArrayList schematicButtons = new ArrayList();

    /**
     * Fetched once here and used for the recipe count and for list lookups in the click handler
     * and getRecipeForDisplay.
     */
    private RecruitingManager manager;

    private EntityPlayer player;

    public GuiRecruiting(Container container, TERecruiting te)
    {
        super(container);
        this.te = te;

        // Centers the panel from the current size fields; func_73876_c and func_73866_w_ repeat
        // this after the size is set to 256 by 240.
        this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
        this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;

        this.manager = RecruitingManager.instance();

        // Opening on an already locked te starts in the single-recipe view. teWasLocked is set so
        // that a later unlock in func_73876_c returns to the list.
        if(te.isLocked())
        {
            shouldRenderRecipe=true;
            teWasLocked = true;
        }
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void func_73875_a(GuiButton button)
    {        
        // Fetched before the switch and used only by resourceNext to bound its paging.
        SchematicRecipe recipe = this.getRecipeForDisplay();

        int numberOfRecipes = this.manager.getNumberOfRecipes();

        // Disabled buttons are ignored; the id tells which button from initBasic or initSchematics
        // was clicked.
        if(button.field_73742_g)
        {
            switch(button.field_73741_f)
            {
            case 0://selectOrDone;
                // When already locked this button reads Done and only closes the screen, sending
                // nothing.
                if(this.te.isLocked())
                {
                    this.field_73882_e.field_71439_g.func_71053_j();
                    return;
                }                

                // Command 0 carries the chosen list index; no server reply is awaited, because the
                // lock and recipe are set locally below.
                Packet57RecruitCommand pkt = new Packet57RecruitCommand();
                pkt.setDataToWrite(this.te);
                pkt.command = 0;
                pkt.param = currentRecipeIndex;
                CatapultMod.proxy.sendPacketToServer(pkt);

                // The lock is set locally only when a recipe exists; getRecipeForDisplay returns
                // te.recipe first when it is set, otherwise the list entry at currentRecipeIndex.
                if(this.getRecipeForDisplay()!=null)
                {
                    this.te.setLocked();//set the te onto 'locked' mode for rendering
                    this.te.recipe = this.getRecipeForDisplay().copy();
                    this.te.recipeNumber = this.currentRecipeIndex;
                }               

                // If Select was clicked from the list view, shouldRenderRecipe is still false, so
                // this rebuild shows the list again; on the next tick func_73876_c sees the te
                // locked and switches to the recipe view.
                this.func_73866_w_();
                break;
            case 1://backOrAbort
                if(this.te.isLocked())
                {
                    // Command 1 asks the server to abort; the local state below is reset at once
                    // instead of waiting for the server.
                    Packet57RecruitCommand pkt1 = new Packet57RecruitCommand();
                    pkt1.setDataToWrite(this.te);
                    pkt1.command = 1;
                    pkt1.param = 0;
                    CatapultMod.proxy.sendPacketToServer(pkt1);
                    /**
                     * if locked go back to all-recipe mode, 
                     * unlock the te for this player,
                     * clear te recipe and recipe number,
                     * clear te worker and post-process positions
                     * clear te inventory
                     */
                    this.shouldRenderRecipe = false;
                    this.currentRecipeIndex = 0;
                    this.te.recipe = null;
                    this.te.recipeNumber = -1;

                    //also cleared locally so the gui reflects the abort immediately
                    this.te.clearLock(); 
                    this.te.clearRecipe();
                    this.te.clearSlotData();

                    // Rebuilds as the list view with Select and Back; teWasLocked is still true,
                    // so the next tick in func_73876_c clears it and rebuilds once more.
                    this.func_73866_w_();

                }
                else
                {
                    /**
                     * if unlocked, and currently rendering single recipe, go back to all recipes
                     */
                    this.currentRecipeIndex = 0;
                    this.shouldRenderRecipe = false;
                    this.func_73866_w_();
                }
                break;
            case 2://schematicPrev
                // From 12 it goes to 6, and from 0 it stays at 0, so the value never turns
                // negative; the slot labels are refreshed by setupSchematicButtons on the next
                // tick, not here.
                if(this.currentLowestSchematic-6 >=0)
                {
                    this.currentLowestSchematic = this.currentLowestSchematic-6;
                }
                break;
            case 3://schematicNext
                // Pages forward only when the next page has at least one recipe: with 14 recipes,
                // 0 goes to 6 and then to 12, and 18 is refused.
                if(this.currentLowestSchematic+6 < numberOfRecipes)
                {
                    this.currentLowestSchematic = this.currentLowestSchematic+6;
                }
                break;
            case 4://resourcePrev
                // Clamps to 0 instead of staying put; because the value is a multiple of 7, both
                // give the same result.
                if(this.currentLowestResource-7 >= 0)
                {
                    this.currentLowestResource = this.currentLowestResource - 7;
                }
                else
                {
                    this.currentLowestResource = 0;
                }
                break;
            case 5://resourceNext
                // With no recipe to display there is no resource list to page through.
                if(recipe==null)
                {
                    break;
                }
                // With 10 resources, 0 to 7 is allowed and 7 to 14 is refused, so the last page
                // shows entries 7 to 9.
                if(this.currentLowestResource+7 < recipe.getResourceListSize())
                {
                    this.currentLowestResource = this.currentLowestResource+7;
                }
                break;
            // Cases 6 to 11 map slot k = id - 6 to recipe currentLowestSchematic + k, and any slot
            // past the end is ignored. With 14 recipes and currentLowestSchematic 12, schematic3
            // to schematic6 do nothing. Choosing a slot resets resource paging and rebuilds into
            // the recipe view.
            case 6://schematic1
                if(this.currentLowestSchematic +0 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 0;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            case 7://schematic2;
                if(this.currentLowestSchematic +1 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 1;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            case 8://schematic3;
                if(this.currentLowestSchematic +2 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 2;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            case 9://schematic4;
                if(this.currentLowestSchematic +3 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 3;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            case 10://schematic5;
                if(this.currentLowestSchematic +4 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 4;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            case 11://schematic6;
                if(this.currentLowestSchematic +5 < numberOfRecipes)
                {
                    this.currentRecipeIndex = this.currentLowestSchematic + 5;
                    this.currentLowestResource = 0;
                    this.shouldRenderRecipe = true;
                    this.func_73866_w_();
                }
                break;
            }
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void func_73876_c()
    {
        super.func_73876_c();

        // Recomputed every tick, so the panel origin follows any change to the screen size fields.
        this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
        this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;

        // The lock was lost while the recipe view was shown, for example after an abort, so the
        // screen returns to the list.
        if(this.teWasLocked && !this.te.isLocked())
        {
            this.teWasLocked = false;
            this.shouldRenderRecipe = false;
            this.func_73866_w_();
        }

        // The lock was gained while the list was shown, for example right after Select, so the
        // screen switches to the recipe view.
        if(this.te.isLocked() && !this.shouldRenderRecipe)
        {
            this.shouldRenderRecipe = true;
            this.teWasLocked = true;
            this.func_73866_w_();
        }

        // Runs every tick because the list paging buttons change currentLowestSchematic without a
        // rebuild; in the recipe view the slot list is empty and this does nothing.
        this.setupSchematicButtons();        
    }

    @Override
    public void func_73866_w_()//initGui
    {
        super.func_73866_w_();

        // Fixed panel size in pixels, which the background and every offset below assume; with a
        // width of 427, field_74198_m = (427 - 256) / 2 = 85.
        this.field_74194_b = 256;
        this.field_74195_c = 240;

        this.field_74198_m = (this.field_73880_f - this.field_74194_b) / 2;
        this.field_74197_n = (this.field_73881_g - this.field_74195_c) / 2;

        // Both lists are cleared before buttons are added, so repeated rebuilds never stack
        // duplicate or stale buttons.
        this.field_73887_h.clear();
        this.schematicButtons.clear();

        this.initBasic();

        if(this.shouldRenderRecipe)
        {
            // In the recipe view the labels depend on the lock: Done closes and Abort cancels,
            // while Select and Back act on a choice not yet locked.
            if(this.te.isLocked())
            {
                this.teWasLocked = true;
                this.selectOrDone.field_73744_e = "Done";
                this.backOrAbort.field_73744_e = "Abort";
            }
            else
            {
                this.selectOrDone.field_73744_e = "Select";
                this.backOrAbort.field_73744_e = "Back";
            }            
        }
        else
        {
            // Only the list view gets the list paging and slot buttons, so ids 2, 3 and 6 to 11
            // cannot be clicked in the recipe view.
            this.initSchematics();
            this.selectOrDone.field_73744_e = "Select";
            this.backOrAbort.field_73744_e = "Back";
        }
    }

    /**
     * Adds the four buttons present in both views; their labels are overwritten by func_73866_w_
     * right after.
     */
    public void initBasic()
    {
        this.field_73887_h.add(this.selectOrDone = new GuiButton(0, this.field_74198_m+82, this.field_74197_n+129, 42, 20, "Select"));
        this.field_73887_h.add(this.backOrAbort = new GuiButton(1, this.field_74198_m+132, this.field_74197_n+129, 36, 20, "Back"));        
        this.field_73887_h.add(this.resourcePrev = new GuiButton(4, this.field_74198_m+177, this.field_74197_n+83, 35, 20, "Prev"));
        this.field_73887_h.add(this.resourceNext = new GuiButton(5, this.field_74198_m+214, this.field_74197_n+83, 35, 20, "Next"));
    }

    /**
     * Adds the list paging buttons and the six slots in two columns of three, and registers the
     * slots in schematicButtons from the left column's top down, so slot order matches recipe
     * order.
     */
    public void initSchematics()
    {
        this.field_73887_h.add(this.schematicPrev = new GuiButton(2, this.field_74198_m+234, this.field_74197_n+6, 15, 20, "<"));
        this.field_73887_h.add(this.schematicNext = new GuiButton(3, this.field_74198_m+234, this.field_74197_n+54, 15, 20, ">"));
        this.field_73887_h.add(this.schematic1 = new GuiButton(6, this.field_74198_m+65, this.field_74197_n+6, 80, 20, " "));
        this.field_73887_h.add(this.schematic2 = new GuiButton(7, this.field_74198_m+65, this.field_74197_n+30, 80, 20, " "));
        this.field_73887_h.add(this.schematic3 = new GuiButton(8, this.field_74198_m+65, this.field_74197_n+54, 80, 20, " "));
        this.field_73887_h.add(this.schematic4 = new GuiButton(9, this.field_74198_m+148, this.field_74197_n+6, 80, 20, " "));
        this.field_73887_h.add(this.schematic5 = new GuiButton(10, this.field_74198_m+148, this.field_74197_n+30, 80, 20, " "));
        this.field_73887_h.add(this.schematic6 = new GuiButton(11, this.field_74198_m+148, this.field_74197_n+54, 80, 20, " "));

        this.schematicButtons.add(this.schematic1);        
        this.schematicButtons.add(this.schematic2);        
        this.schematicButtons.add(this.schematic3);        
        this.schematicButtons.add(this.schematic4);        
        this.schematicButtons.add(this.schematic5);        
        this.schematicButtons.add(this.schematic6);        

        this.setupSchematicButtons();
    }

    /**
     * Labels each slot with the name of recipe currentLowestSchematic + i, or an empty label when
     * no recipe is at that index.
     */
    public void setupSchematicButtons()
    {
        for(int i = 0; i < 6; i++)
        {
            // Stops early when fewer than six slots are registered, which covers the empty list in
            // the recipe view.
            if(i >= schematicButtons.size())
            {
                break;
            }
            GuiButton button = (GuiButton)schematicButtons.get(i);
            if(button==null)
            {
                continue;
            }
            SchematicRecipe recipe = RecruitingManager.instance().getRecipe(i+this.currentLowestSchematic);
            if(recipe!=null)
            {
                button.field_73744_e = recipe.name;
            }
            else
            {
                button.field_73744_e ="";
            }
        }
    }

    /**
     * Returns the te's recipe when one is set; otherwise returns the list entry at
     * currentRecipeIndex, which may be null.
     */
    public SchematicRecipe getRecipeForDisplay()
    {
        if(this.te.recipe!=null)
        {
            return this.te.recipe;
        }
        else
        {
            return this.manager.getRecipe(this.currentRecipeIndex);
        }
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    @Override
    protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
    {
        // Draws the whole 256 by 240 region of the background texture at the panel origin, then
        // the progress bars over it; the recipe parts follow only in the recipe view.
        GL11.glColor4f(1, 1, 1, 1);
        this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/GUI_recruiting.png");
        int left = (this.field_73880_f - this.field_74194_b) / 2;
        int top = (this.field_73881_g - this.field_74195_c) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_74194_b, this.field_74195_c);

        this.drawStatusBars();

        GL11.glPushMatrix();

        SchematicRecipe recipe = this.getRecipeForDisplay();

        // The list view draws nothing more here; its content is the buttons.
        if(this.shouldRenderRecipe)
        {            
            this.renderItemCounts(recipe);
            this.renderDescription(recipe);
            this.drawImageForSchematic();
        }
        GL11.glPopMatrix();

    }

    /**
     * Draws the screen, storing the current mouse position first.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.oldMouseX = mouseX;
        this.oldMouseY = mouseY;
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * render the image matrix into the box next to the te inventory, demonstrating what is needed for the currently selected
     * recipe, requires recipe image path for the currently selected
     */
    public void drawImageForSchematic()
    {
        // The same recipe as the name, description and resources beside it.
        SchematicRecipe recipe = this.getRecipeForDisplay();
        if(recipe==null)
        {
            return;//don't render image if no recipe selected.
        }

        String img = recipe.imageName;
        
        if(img.equals(""))
        {
            return;//where image is not set, simply don't render anything
        }

        GL11.glPushMatrix();
        GL11.glColor4f(1, 1, 1, 1);
        this.field_73882_e.field_71446_o.func_98187_b(img);
        int left = (this.field_73880_f - this.field_74194_b) / 2;
        int top = (this.field_73881_g - this.field_74195_c) / 2;
        int factor = 2;//the size of the image
        // Draws a 50 by 50 region from the top-left of the recipe's image texture at offset (8,
        // 11) inside the panel; factor scales the 25 pixel base size.
        this.func_73729_b(left+8, top+11, 0, 0, 25*factor, 25*factor);
        GL11.glPopMatrix();
    }

    /**
     * Renders an item stack icon at the given gui position.
     */
    public void drawItemSprite(int index, int damage, int posX, int posY)
    {
        // Each state turned on for the item draw is turned off again before returning, so it does
        // not carry into the text and texture draws that follow.
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74520_c();//enableGUIStandardItemLighting
        // index is used as the item id and damage as the stack's damage, with a stack size of 1.
        itemRender.func_77015_a(this.field_73886_k, this.field_73882_e.field_71446_o, new ItemStack(index, 1, damage), posX, posY);//instance.render
        RenderHelper.func_74518_a();//disableStandardItemLighting
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
    
    /**
     * Looks up the name and description by the recipe's item id and damage; the name is drawn at
     * (77, 11) in the panel and the description starts 11 pixels lower, with 110 as its width
     * argument.
     */
    public void renderDescription(SchematicRecipe recipe)
    {
        if(recipe==null)
        {
            return;
        }
        GL11.glPushMatrix();
        int index = recipe.itemID;
        int damage = recipe.itemDamage;
        int left = (this.field_73880_f - this.field_74194_b) / 2;
        int top = (this.field_73881_g - this.field_74195_c) / 2;
        this.field_73886_k.func_78276_b(CatModItemLoader.instance().descriptionRegistry.getNameFor(index, damage), left+77, top+11, 0xffffffff);
        this.field_73886_k.func_78279_b(CatModItemLoader.instance().descriptionRegistry.getDescriptionFor(index, damage), left+77, top+22, 110, 0xffffffff);
        GL11.glPopMatrix();
    }

    /**
     * Each bar's drawn width in pixels is the te value itself, taken from the left of
     * statusBar.png; for example, a value of 40 draws a strip 40 wide and 10 high.
     */
    public void drawStatusBars()
    {
        GL11.glColor4f(1, 1, 1, 1);
        this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/statusBar.png");
        int left = (this.field_73880_f - this.field_74194_b) / 2;
        int top = (this.field_73881_g - this.field_74195_c) / 2;
        this.func_73729_b(left+93, top+86, 0, 0, te.getTotalDoneForRender(), 10);
        this.func_73729_b(left+114, top+111, 0, 0, te.getBlockDoneForRender(), 10);
    }

    /**
     * Shows up to seven resources starting at currentLowestResource, one row every 18 pixels from
     * y offset 107. Each row has the item icon at x offset 178 and its currentNeed / totalNeed
     * text 20 pixels right and 5 down. With currentLowestResource 7 and 10 resources, rows 0 to 2
     * show entries 7 to 9.
     */
    public void renderItemCounts(SchematicRecipe recipe)
    {
        if(recipe==null)
        {
            return;
        }
        for(int i = 0; i < 7; i++)
        {
            // Rows past the end of the list are skipped, so a short last page leaves the lower
            // rows blank.
            if(this.currentLowestResource + i < recipe.getResourceListSize())
            {
                BlockCount count = recipe.getCountEntryForArrayIndex(i+this.currentLowestResource);
                if(count!=null)
                {
                    this.drawItemSprite(count.blockId, count.meta, this.field_74198_m+178, (this.field_74197_n+107) + 18*i);
                    this.func_73731_b(this.field_73886_k, count.currentNeed + " / " + count.totalNeed, this.field_74198_m+178+20, 5+(this.field_74197_n+107) + 18*i, 0xffffff);                    
                }
            }
        }

    }

    /**
     * Draws the entity at (xTrans, yTrans) scaled by scaleFactor, turned toward the cursor
     * offsets; its yaw offset, yaw and pitch are saved first and written back after the render.
     */
    public void renderEntityIntoInventory(Minecraft minecraft, int xTrans, int yTrans, int scaleFactor, float cursorPosX, float cursorPosY, EntityLiving entity)
    {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(xTrans, yTrans, 50.0F);
        GL11.glScalef(-scaleFactor, scaleFactor, scaleFactor);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        float savedYawOffset = entity.field_70761_aq;
        float savedYaw = entity.field_70177_z;
        float savedPitch = entity.field_70125_A;
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-((float)Math.atan(cursorPosY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);
        // Each angle is atan(offset / 40) times a factor: a cursor x offset of 40 gives atan(1),
        // about 0.785, so about 15.7 for the yaw offset and 31.4 for the yaw.
        entity.field_70761_aq = (float)Math.atan(cursorPosX / 40.0F) * 20.0F;
        entity.field_70177_z = (float)Math.atan(cursorPosX / 40.0F) * 40.0F;
        entity.field_70125_A = -((float)Math.atan(cursorPosY / 40.0F)) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        GL11.glTranslatef(0.0F, minecraft.field_71439_g.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        RenderManager.field_78727_a.func_78719_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        entity.field_70761_aq = savedYawOffset;
        entity.field_70177_z = savedYaw;
        entity.field_70125_A = savedPitch;
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }
}
