/*
 * Client screen that shows one vehicle's pitch, yaw, power, instance and health strings, each
 * upgrade's status, its armor resistances and weight, and a count for each ammo type, placed on
 * grid cells taken from two ScreenLayout objects. Both layouts are rebuilt in func_73866_w_ from
 * the current screen size, so that call must come before any draw. func_73876_c calls
 * updateGuiStats on every screen update. Button 0 closes the screen, and button 1 sends a
 * Packet04VehicleCommand to the server. Key repeat is turned on when the screen opens and off when
 * it closes.
 */
package lanriren.catapult_mod.gui;

import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.tracker.UpgradeEntry;
import lanriren.catapult_mod.vehicle.VehicleBase;

/**
 * Gui used to display information/stats on a vehicle
 */
public class GuiVehicleStats extends GuiScreen
{
private static final String allowedCharacters = ChatAllowedCharacters.field_71568_a;

protected String screenTitle = "Catapult Information Detail";
private VehicleBase vehicle;
private GuiButton Done;
private GuiButton Back;
private EntityPlayer player;
private ScreenLayout layoutStrings;
private ScreenLayout layoutButtons;

/**
 * Chooses the command parameter that the Back button sends, 2 when true and 0 when false.
 */
boolean remoteInteract = false;

public GuiVehicleStats(VehicleBase vehicle, EntityPlayer player, boolean remote)
    {   
  	this.player = player;
    this.vehicle = vehicle;
    this.remoteInteract = remote;
    } 

public void updateAmmoString(int ammoTypeint)
  {
  
  }
  
/**
 * Runs when the screen opens and again when the window is resized; the layouts must be rebuilt
 * here because their positions come from the screen width and height.
 */
public void func_73866_w_()//initGui
    {
    // Clearing first keeps a second run of this method from adding duplicate Done and Back
    // buttons.
    this.field_73887_h.clear();
    // Paired with the call in func_73874_b, which turns key repeat back off when the screen
    // closes.
    Keyboard.enableRepeatEvents(true);
    
    layoutButtons = new ScreenLayout(this.field_73880_f/2-35, this.field_73881_g/4-20, 70, 20, 1, 2);
    layoutStrings = new ScreenLayout(this.field_73880_f/2-180, this.field_73881_g/4-20, 10, 10, 36, 20);
    
    // Button ids 0 and 1 are the cases that func_73875_a switches on, so changing an id here also
    // means changing that switch.
    this.field_73887_h.add(Done = new GuiButton(0, layoutButtons.col(0), layoutButtons.row(0), 70, 20, "Done"));
    this.field_73887_h.add(Back = new GuiButton(1, layoutButtons.col(0), layoutButtons.row(1), 70, 20, "Back"));
	 
    
    this.updateGuiStats(vehicle);
	  }

public boolean func_73868_f()//doesGuiPauseGame
    {
    return false;
    }

public void func_73874_b()//onGuiClosed
    {
    Keyboard.enableRepeatEvents(false);
    }

@Override
public void func_73876_c()//updateScreen
    {
	// Called once per screen update, so updateGuiStats runs over and over while the screen stays
	// open.
	updateGuiStats(vehicle);  
    }

public void updateGuiStats(VehicleBase cat)
  {

  }

protected void func_73875_a(GuiButton par1GuiButton)//actionPerformed
    {        
    // Only an enabled button acts; a click on a disabled one does nothing.
    if (par1GuiButton.field_73742_g)
      {
      switch(par1GuiButton.field_73741_f)
        {
        case 0 :
        field_73882_e.field_71439_g.func_71053_j();
        break;
        case 1:
        Packet04VehicleCommand pkt = new Packet04VehicleCommand();
        pkt.command = 0;
        // Command 0 is sent with parameter 2 when the screen was opened remotely and 0 otherwise.
        pkt.commandParam = remoteInteract ? 2 : 0;
        pkt.sentFromServer = false;
        pkt.shouldRelay = false;
        // The packet names the vehicle by its numeric entity id.
        pkt.vehicleInstanceID = vehicle.field_70157_k;
        CatapultMod.proxy.sendPacketToServer(pkt);
        break;
        default:
        break;
        }
      }
    }

protected void func_73869_a(char typedChar, int keyCode)//keyTyped  
    {
    // Key code 1 is Escape in LWJGL; the other key code comes from a key binding in the game
    // settings, and either key closes the screen.
    if (keyCode == 1 || keyCode == this.field_73882_e.field_71474_y.field_74315_B.field_74512_d)
    	{
		field_73882_e.field_71439_g.func_71053_j();
		}
    }

@Override
public void func_73863_a(int mouseX, int mouseY, float partialTicks)//drawScreen
    {
    this.func_73873_v_();
    // The title is centred on half the screen width; 16777215 is 0xFFFFFF, which draws white.
    this.func_73732_a(this.field_73886_k, screenTitle, this.field_73880_f / 2, 20,  16777215);
    // Counts how many upgrade lines have been drawn, so each upgrade sits one row lower, starting
    // at row 9 just below Health on row 8.
    int upgradeRow = 0;
    
    // Left block: labels in column 2 or 0 and values in column 7, on rows 4 to 8.
    func_73731_b(this.field_73886_k, "Pitch", layoutStrings.col(2), layoutStrings.row(4), 16777215);
    func_73731_b(this.field_73886_k, vehicle.stats.pitchString, layoutStrings.col(7), layoutStrings.row(4), 16777215);
    func_73731_b(this.field_73886_k, "Yaw", layoutStrings.col(2), layoutStrings.row(5), 16777215);
    func_73731_b(this.field_73886_k, vehicle.stats.yawString, layoutStrings.col(7), layoutStrings.row(5), 16777215);
    func_73731_b(this.field_73886_k, "Power", layoutStrings.col(2), layoutStrings.row(6), 16777215);
    func_73731_b(this.field_73886_k, vehicle.stats.powerString, layoutStrings.col(7), layoutStrings.row(6), 16777215);
    func_73731_b(this.field_73886_k, "Instance:", layoutStrings.col(0), layoutStrings.row(7), 16777215);
    func_73731_b(this.field_73886_k, vehicle.stats.instanceString, layoutStrings.col(7), layoutStrings.row(7), 16777215);
    func_73731_b(this.field_73886_k, "Health:", layoutStrings.col(0), layoutStrings.row(8), 16777215);
    func_73731_b(this.field_73886_k, vehicle.stats.healthString, layoutStrings.col(7), layoutStrings.row(8), 16777215);
    UpgradeEntry entry;
    // The map is raw, so its keys and values are cast. Lines follow the map's iteration order;
    // with three upgrades they land on rows 9, 10 and 11.
    for (Integer entryNum : (Set<Integer>) vehicle.upgradeStatus.upgradeTypes.keySet())    
      {
      entry = (UpgradeEntry) vehicle.upgradeStatus.upgradeTypes.get(entryNum);
      func_73731_b(this.field_73886_k, entry.upgradeName+" : "+entry.status, layoutStrings.col(0), layoutStrings.row(9+upgradeRow), 16777215);
      ++upgradeRow;
      }
    
    // Right block in column 12: armor values on rows 4 to 7, then ammo from row 8.
    func_73731_b(this.field_73886_k, "Kinetic : "+vehicle.armorStatus.kineticResist, layoutStrings.col(12), layoutStrings.row(4), 16777215);
    func_73731_b(this.field_73886_k, "Fire    : "+vehicle.armorStatus.fireResist, layoutStrings.col(12), layoutStrings.row(5), 16777215);
    func_73731_b(this.field_73886_k, "Blast   : "+vehicle.armorStatus.blastResist, layoutStrings.col(12), layoutStrings.row(6), 16777215);
    func_73731_b(this.field_73886_k, "Weight  : "+vehicle.armorStatus.totalWeight, layoutStrings.col(12), layoutStrings.row(7), 16777215);
    
    // ammoCounts is indexed with the same i, so it must be at least as long as ammoTypes. For
    // example, two ammo types are drawn on rows 8 and 9.
    for(int i = 0; i < vehicle.stats.ammoTypes.length; i++)
      {
      func_73731_b(this.field_73886_k, vehicle.stats.ammoTypes[i]+" Count: "+vehicle.stats.ammoCounts[i], layoutStrings.col(12), layoutStrings.row(8+i), 16777215);          
      }
    
    // The superclass call draws the buttons after all the text.
    super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
