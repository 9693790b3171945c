/*
 * Shows a vehicle's ammo restock settings eight entries per page, with per-entry buttons that ask
 * the server to change an entry's restock level or priority. Paging, Done and Back buttons are
 * added as well. setupGui fills currentlyDisplayingEntries from the window starting at
 * currentLowestEntryIndex, then creates four buttons per shown entry; the button ids and the draw
 * loop both index into that same list. Entry changes are not applied locally: buttonClicked packs
 * the new values into a tag and sends it to the server. updateScreenContents spins the rendered
 * vehicle model and refreshes the health text.
 */
package lanriren.catapult_mod.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonMerchant;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.network.Packet10VehicleAmmoStatsUpdate;
import lanriren.catapult_mod.vehicle.VehicleAmmoStatus;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;

public class GuiVehicleRestock extends GuiContainerAdvanced
{
    public VehicleBase vehicle;//the vehicle instance this gui references for contents/data
    ArrayList currentlyDisplayingEntries = new ArrayList();//the array list of entries that is currently being displayed
    int currentLowestEntryIndex = 0;//the lowest(first) index of the current 8 entries that are being displayed
    
    String healthString;    
    GuiButton done;
    GuiButton next;
    GuiButton prev;
    /**
     * Only affects which status page Back requests: 2 when true, 0 when false.
     */
    boolean remote;
public GuiVehicleRestock(Container cont, VehicleBase vehicle, boolean remote)
    {
    super(cont);   
    this.vehicle=vehicle;
    this.remote = remote;
    }
   
@Override
public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    super.func_73863_a(mouseX, mouseY, partialTicks);
    // Row layout matches setupGui: rows are 22 pixels apart with items at y+61 and buttons at
    // y+59, so entry i is drawn at i*22+61, e.g. the fourth entry (i=3) at y+127.
    int slotStartX = 7 + field_74198_m;
    int slotStartY = 61 + field_74197_n;//actual render startY
    int restockX = field_74198_m+60;//restock number
    int priorityX = field_74198_m+133;//priority number
    int slotHeightTotal = 22;//(16)+gap(6) header
    int renderY = 0;
    ItemStack stack = null;
    VehicleAmmoStatus.AmmoStatusEntry entry;
    for(int i = 0; i < currentlyDisplayingEntries.size(); i++)
        {
        entry = (VehicleAmmoStatus.AmmoStatusEntry)currentlyDisplayingEntries.get(i);
        stack = entry.getEntryItemStackForRender();
        renderY = (i)*slotHeightTotal+slotStartY;
        this.renderItemStack(stack, slotStartX, renderY, mouseX, mouseY, false);
        // Both numbers sit 4 pixels below the row top, the restock one between the buttons at x+26
        // and x+84, the priority one between x+98 and x+156.
        func_73732_a(field_73886_k, entry.getRestockRenderString(), restockX, renderY + 4, 0xffffff);
        func_73732_a(field_73886_k, entry.getPriorityRenderString(), priorityX, renderY + 4, 0xffffff);
        }
    //render vehicle name
    func_73731_b(field_73886_k, vehicle.vehicleName, field_74198_m+64, field_74197_n+14, 0xffffffff);
    }

public void setupStatusEntries()
    {
    // Copies a window of at most 8 entries and skips indexes past the end, so with 20 entries and
    // a start of 16 only entries 16 to 19 are shown.
    int start = this.currentLowestEntryIndex;
    int end = start + 8;
    // Cleared first so a page change replaces the rows instead of appending to them.
    this.currentlyDisplayingEntries.clear();
    for(int i = start; i < end; i++)
        {
        if(i < this.vehicle.ammoStatus.getEntriesSize())
            {
            this.currentlyDisplayingEntries.add(this.vehicle.ammoStatus.getEntryForIndex(i));
            }        
        }    
    }

@Override
public int getXSize()
    {
    return 256;
    }
@Override
public int getYSize()
    {
    return 240;
    }
@Override
public String getGuiBackGroundTexture()
    {
    return "/Catapult_Mod/gui/GUI_vehicleRestock.png";    
    }

public int vehicleRotation = 0;

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
    {
    // Trebuchets are drawn at 7 instead of 15 and 5 pixels higher; every other vehicle uses the
    // larger size.
    boolean trebOffset = this.vehicle instanceof VehicleTrebuchet;
    int renderSize = trebOffset ? 7 : 15;
    int vOffset = trebOffset ? -5 : 0;
    renderEntityIntoInventory(this.field_73882_e, this.field_74198_m+215, this.field_74197_n+87+vOffset, renderSize, this.vehicle, vehicleRotation);
    // The bar width comes from the vehicle; the text beside it is healthString, kept current by
    // setupGui and updateScreenContents.
    render50pxStatusBar(6, 13, vehicle.getHealthBarRenderSize());
    func_73732_a(field_73886_k, healthString, this.field_74198_m + 30, this.field_74197_n+14, 0xffffff);
    }
        
@Override
public void setupGui()
    {
    // Entries must be chosen before buttons are built, because one button row is created per
    // displayed entry.
    setupStatusEntries();
    
    this.field_73887_h.clear();//mc GuiScreen -- List<GuiButton> buttonList
    done = new GuiButton(0, field_74198_m+216, field_74197_n+79, 36, 20, "Done");
    prev = new GuiButton(1, field_74198_m+5, field_74197_n+27, 70, 20, "Prev Page");
    next = new GuiButton(2, field_74198_m+77, field_74197_n+27, 70, 20, "Next Page");
    field_73887_h.add(done);//mc GuiScreen -- List<GuiButton> buttonList
    field_73887_h.add(prev);//mc GuiScreen -- List<GuiButton> buttonList
    field_73887_h.add(next);//mc GuiScreen -- List<GuiButton> buttonList
    field_73887_h.add(new GuiButton(3, field_74198_m+179, field_74197_n+79, 36, 20, "Back"));//mc GuiScreen -- List<GuiButton> buttonList
    
    
    int startY = 59+this.field_74197_n;
    int currentY = startY;
    // Row i gets ids 10+i, 20+i, 30+i and 40+i for restock down, restock up, priority down and
    // priority up; with at most 8 rows these ranges never overlap, which buttonClicked relies on.
    int startButtonNumber = 10;
    for(int i = 0; i < this.currentlyDisplayingEntries.size(); i++)
        {
        currentY = (i)*22+startY;
        this.field_73887_h.add(new GuiButtonMerchant(startButtonNumber+i, this.field_74198_m+26, currentY, false));//mc GuiScreen -- List<GuiButton> buttonList
        this.field_73887_h.add(new GuiButtonMerchant(startButtonNumber*2+i, this.field_74198_m+84, currentY, true));//mc GuiScreen -- List<GuiButton> buttonList
        this.field_73887_h.add(new GuiButtonMerchant(startButtonNumber*3+i, this.field_74198_m+98, currentY, false));//mc GuiScreen -- List<GuiButton> buttonList
        this.field_73887_h.add(new GuiButtonMerchant(startButtonNumber*4+i, this.field_74198_m+156, currentY, true));//mc GuiScreen -- List<GuiButton> buttonList
        }
    // Filled here as well so the health text matches the vehicle whenever the screen is set up.
    healthString = ""+formatter.format(vehicle.getVehicleHealth())+"/"+formatter.format(vehicle.maxHealth);
    }

@Override
public void updateScreenContents()
    {
    // Advances the turntable angle by one per update and wraps it, e.g. 359 becomes 360 and then
    // 0.
    vehicleRotation++;
    if(vehicleRotation>=360)
        {
        vehicleRotation -=360;
        }
    healthString = ""+formatter.format(vehicle.getVehicleHealth())+"/"+formatter.format(vehicle.maxHealth);
    }

@Override
public void buttonClicked(GuiButton button)
    {
    if(!button.field_73742_g)//mc GuiButton class -- enabled
        {
        return;
        }
    int id = button.field_73741_f;//mc GuiButton class -- id
    // Covers every entry button, 10 to 47 with 8 rows; the branches below split by tens and take
    // the row from the remainder, e.g. id 23 is restock up for row 3.
    if(id>=10 && id<40+currentlyDisplayingEntries.size())//a button for updating the stack/priority size
        {       
        VehicleAmmoStatus.AmmoStatusEntry entry = null;
        NBTTagCompound tag = new NBTTagCompound();

        if(id>=10 && id< 10+currentlyDisplayingEntries.size())
            {//dec restock
            int index = id - 10;
            entry = (VehicleAmmoStatus.AmmoStatusEntry)this.currentlyDisplayingEntries.get(index);
            // Restock moves in steps of 64 (e.g. 128 becomes 64) while priority is copied
            // unchanged, so each packet carries both values for the entry.
            tag.func_74768_a("res", entry.getRestockLevel()-64);
            tag.func_74768_a("pri", entry.getPriority());
            }
        else if(id>=20 && id< 20+currentlyDisplayingEntries.size())
            {//inc restock
            int index = id - 20;
            entry = (VehicleAmmoStatus.AmmoStatusEntry)this.currentlyDisplayingEntries.get(index);
            tag.func_74768_a("res", entry.getRestockLevel()+64);
            tag.func_74768_a("pri", entry.getPriority());
            }
        else if(id>=30 && id< 30+currentlyDisplayingEntries.size())
            {//dec priority            
            int index = id - 30;
            entry = (VehicleAmmoStatus.AmmoStatusEntry)this.currentlyDisplayingEntries.get(index);
            tag.func_74768_a("res", entry.getRestockLevel());
            // Priority down stops at 0: 3 becomes 2 and 0 stays 0; priority up has no cap here.
            int pri = entry.getPriority()>0 ? entry.getPriority()-1 : 0;
            tag.func_74768_a("pri", pri);
            }
        else if(id>=40 && id< 40+currentlyDisplayingEntries.size())
            {//inc priority            
            int index = id - 40;
            entry = (VehicleAmmoStatus.AmmoStatusEntry)this.currentlyDisplayingEntries.get(index);
            tag.func_74768_a("res", entry.getRestockLevel());        
            tag.func_74768_a("pri", entry.getPriority()+1);
            }
        // Item index and damage tell the server which entry the new values belong to.
        if(entry!=null)
            {
            tag.func_74768_a("id", entry.getItemIndex());
            tag.func_74768_a("dmg", entry.getItemDamage());
            }
        Packet10VehicleAmmoStatsUpdate pkt = new Packet10VehicleAmmoStatsUpdate();
        pkt.setDataToWrite(this.vehicle, tag);
        CatapultMod.proxy.sendPacketToServer(pkt);
        // Returning here keeps entry buttons out of the switch below.
        return;
        }    
    Packet04VehicleCommand pkt;
    switch (id)
        {
        case 0://done button
            {
            field_73882_e.field_71439_g.func_71053_j();//mc GuiScreen class -- mc ==> mc.thePlayer -- closeScreen()
            break;
            }
        case 1://prev page button
            {
            // Steps back only when a full page lies before the current one, so the index never
            // goes negative; the screen is re-initialised either way.
            if(this.currentLowestEntryIndex >=8)
                {
                this.currentLowestEntryIndex = this.currentLowestEntryIndex-8;
                }
            this.func_73866_w_();//mc GuiScreen class -- initGui()
            break;
            }
        case 2://next page button
            {
            // Advances only when another entry lies past the current page, e.g. with 20 entries
            // the start goes 0, 8, 16 and then stays.
            if(this.vehicle.ammoStatus.getEntriesSize()>8 && this.currentLowestEntryIndex + 8 < this.vehicle.ammoStatus.getEntriesSize())//if entries not at end
                {
                this.currentLowestEntryIndex +=8;
                this.func_73866_w_();//mc GuiScreen class -- initGui()
                }
            break;
            }    
        case 3://back button
            {
            // Back asks for a status page instead of closing locally, and unlike the remote
            // panel's commands it is not marked for relay.
            pkt = new Packet04VehicleCommand();
            pkt.command = 0;//set status page
            pkt.commandParam = remote ? 2 : 0;
            pkt.sentFromServer = false;
            pkt.shouldRelay = false;
            pkt.vehicleInstanceID = vehicle.field_70157_k;//mc entity class -- entityID
            CatapultMod.proxy.sendPacketToServer(pkt);
            break;
            }
        }
    }

}
