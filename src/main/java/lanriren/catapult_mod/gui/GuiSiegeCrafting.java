/*
 * Draws the siege-crafting screen: a centered background texture, then, when the crafting result
 * slot holds an item, its vehicle model spinning in place with optional spikes and a tinted flag,
 * plus the item's name and description. Which extras appear is decided by bits of the metadata
 * that the result slot derives from its tool slots. The rotation field is the only state kept
 * between frames; each foreground draw with a drawable model advances it before the next frame.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.CommonProxy;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.crafting.ContainerSiegeCrafting;
import lanriren.catapult_mod.crafting.SlotSiegeCraftingResult;
import lanriren.catapult_mod.crafting.TESiegeCrafting;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.model.ModelManager;
import lanriren.catapult_mod.model.ModelVehicleBase;
import lanriren.catapult_mod.utility.BitField;

/**
 * GUI for the siege-crafting table
 *
 */
public class GuiSiegeCrafting extends GuiContainer
{
/**
 * Degrees about the vertical axis; grows by 0.1 per drawn frame and drops back to 0 once it
 * reaches 360, so one full turn takes 3600 frames.
 */
public float rotation = 0;
public ModelManager models;
/**
 * Sets field_74194_b and field_74195_c to 174 and 240, which the background draw later uses as the
 * size of the rectangle it centers.
 */
public GuiSiegeCrafting(Container container)
	{
	super(container);   
    models = CommonProxy.modelManager;
    field_74194_b = 174;
    field_74195_c = 240;
	}

public GuiSiegeCrafting(InventoryPlayer playerInv, TESiegeCrafting tileEntity)
	{
	this(new ContainerSiegeCrafting(playerInv, tileEntity));
	}

@Override
public void func_73874_b()	
	{
	super.func_73874_b();	
	}

/**
 * Bit 5 switches spikes on and bits 6 to 9 pick their texture; only type 0 (plain) and type 1
 * (diamond) draw anything, so any other type with bit 5 set shows no spikes.
 */
public void renderSpikes(ModelVehicleBase model)
	{    
	ContainerSiegeCrafting cont = (ContainerSiegeCrafting)field_74193_d;
	SlotSiegeCraftingResult slot = (SlotSiegeCraftingResult)cont.func_75147_a(cont.craftResult, 0);//get the result slot of the crafting result inventory
	
	int meta =  slot.getMetaFromToolSlots();		
	BitField bits = new BitField(meta);
	bits.setFromInt(meta);
	boolean upgraded = bits.getBit(5);	
	int spikeType = bits.getIntForRange(6, 9);	
    
	if(upgraded)//if has spikes, render spikes
		{
		if(spikeType==0)
		   {
	      this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/model/extra/spikes.png");
	      model.renderSpikes();	
		   }
		if(spikeType==1)
		   {
		   this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/model/extra/spikes_diamond.png");
		   model.renderSpikes();	
		   }
		}
	}

public void renderFlag(ModelVehicleBase model)
	{
	ContainerSiegeCrafting cont = (ContainerSiegeCrafting)field_74193_d;
	SlotSiegeCraftingResult slot = (SlotSiegeCraftingResult)cont.func_75147_a(cont.craftResult, 0);
	int meta =  slot.getMetaFromToolSlots();		
	BitField bits = new BitField(meta);
	bits.setFromInt(meta);	
	// Bit 0 switches the flag on; bits 1 to 4 give the index passed to getRenderColorForFlag.
	boolean flagged = bits.getBit(0);
	if(flagged)
		{
		int flagColorIndex = bits.getIntForRange(1, 4);
		this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/model/extra/flag.png");
		model.renderFlagPole();
		Pos3f color = getRenderColorForFlag(flagColorIndex);
		// glColor3ub reads its arguments as unsigned bytes, so casting a value such as 221 to a
		// negative Java byte still yields 221 on screen.
		GL11.glColor3ub((byte) color.floorX(), (byte) color.floorY(), (byte) color.floorZ());
		model.renderFlag();
		// Resets the tint to white so later drawing is not colored by the flag.
		GL11.glColor3f(1, 1, 1);
		}
	}

public void renderExtraComponents(ModelVehicleBase model)
	{
	renderSpikes(model);
	renderFlag(model);
	}

/**
 * Indices 0 to 15 each map to a fixed RGB triple; any other value falls back to the same color as
 * index 0.
 */
public static Pos3f getRenderColorForFlag(int meta)
	{
	//RGB color for each flag color meta
	switch(meta)
		{
		case 0: return new Pos3f(221, 221, 221);
		case 1: return new Pos3f(219, 125, 62);
		case 2: return new Pos3f(179, 80, 188);
		case 3: return new Pos3f(107, 138, 201);
		case 4: return new Pos3f(177, 166, 39);
		case 5: return new Pos3f(65, 174, 56);
		case 6: return new Pos3f(208, 132, 153);
		case 7: return new Pos3f(64, 64, 64);
		case 8: return new Pos3f(154, 161, 161);
		case 9: return new Pos3f(46, 110, 137);
		case 10: return new Pos3f(126, 61, 181);
		case 11: return new Pos3f(46, 56, 141);
		case 12: return new Pos3f(79, 50, 31);
		case 13: return new Pos3f(53, 70, 27);
		case 14: return new Pos3f(150, 52, 48);
		case 15: return new Pos3f(25, 22, 22);
		default: return new Pos3f(221, 221, 221);
		}
	}

@Override
protected void func_74189_g(int mouseX, int mouseY)
	{	
	GL11.glPushMatrix();
	ContainerSiegeCrafting cont = (ContainerSiegeCrafting)field_74193_d;
	String texName=null;
	ModelVehicleBase model = null;
	// valid gates the model and validItem gates the text, because an item whose model or texture
	// cannot be found still gets its name and description drawn.
	boolean valid = true;
	boolean validItem = true;
      
	if(cont.craftResult.inventorySlots[0]==null)
		{
		valid = false;
		validItem = false;		
		}
   
	if(valid)
		{   
		texName = ModelManager.getTextureForStack(cont.craftResult.inventorySlots[0]);
		model = models.getModel(cont.craftResult.inventorySlots[0]);      
		}
   
	if(model==null || texName==null)
		{
      valid = false;
		}
   
   if(valid)
   	{   
      rotation+=0.1f;
      
      GL11.glColor4f(1, 1, 1, 1);       
      field_73882_e.field_71446_o.func_98187_b(texName);  
      // Scales by 15 with the z axis negated before rotating, so the spin happens around the
      // model's own origin at that spot.
      GL11.glTranslatef(125, 50, 200);
      GL11.glScalef(15, 15, -15);
      GL11.glRotatef(rotation, 0, 1, 0);       
      model.renderEntireModel();
      
      SlotSiegeCraftingResult slot = (SlotSiegeCraftingResult)cont.func_75147_a(cont.craftResult, 0);
      int meta =  slot.getMetaFromToolSlots();		
      BitField bits = new BitField(meta);
      bits.setFromInt(meta);      
      
      renderExtraComponents(model);
      
      if(rotation>=360){rotation=0;}
      }    
   // Popping and pushing again makes the text transforms start from the state before any model
   // transforms.
   GL11.glPopMatrix();
   GL11.glPushMatrix();
   
   if(validItem)
	  	{
	  	int index = cont.craftResult.inventorySlots[0].field_77993_c;
      int damage = cont.craftResult.inventorySlots[0].func_77960_j();   	
      
      // The inner push and pop keep the name's offset and scale from adding to the description's.
      GL11.glPushMatrix();      
      GL11.glTranslatef(90, 8, 0);      
      GL11.glScalef(0.375f, 0.375f, 0.375f);
      this.field_73886_k.func_78276_b(CatModItemLoader.instance().descriptionRegistry.getNameFor(index, damage),0,0, 0xffffffff);
      GL11.glPopMatrix();
      GL11.glTranslatef(90, 12, 0f);
      GL11.glScalef(0.375f, 0.375f, 0.375f);
    	this.field_73886_k.func_78279_b(CatModItemLoader.instance().descriptionRegistry.getDescriptionFor(index, damage),0,0,110, 0xffffffff); 
	  	}
   GL11.glPopMatrix();
	}

@Override
protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
	GL11.glColor4f(1, 1, 1, 1);       
	field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/siege_crafting.png");        
	// Centers the texture, e.g. a field_73880_f of 427 gives x = (427 - 174) / 2 = 126 with
	// integer division.
	int x = (field_73880_f - field_74194_b)/2;
	int y = (field_73881_g - field_74195_c)/2;
	this.func_73729_b(x, y, 0, 0, field_74194_b, field_74195_c);
	}

}
