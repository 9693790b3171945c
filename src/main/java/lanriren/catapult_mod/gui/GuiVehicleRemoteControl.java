/*
 * Shows a remote-control panel for a vehicle, backed by a blank container, so it has no inventory
 * slots. The player can adjust aim power, turret pitch, turret yaw and fire type, fire, reset, or
 * request other status pages. setupGui rebuilds every button and the name field each time it runs,
 * and buttonClicked maps those button ids to actions. Aim and fire-type buttons first change the
 * client-side vehicle, then send one fire-parameter packet built from its updated state. The
 * remaining buttons send vehicle command packets or close the screen.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonMerchant;
import net.minecraft.client.gui.GuiTextField;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet02VehicleFireParam;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.network.PacketCat;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainerBlank;

public class GuiVehicleRemoteControl  extends GuiVehicleMain
{

/**
 * An empty container means the panel has no slots; the handlers below read the vehicle back
 * through the inherited vehicle field.
 */
public GuiVehicleRemoteControl(VehicleBase vehicle)
    {
    super(new VehicleContainerBlank(), vehicle);   
    }

@Override
public int getYSize()
    {
    return 164;
    }

@Override
public String getGuiBackGroundTexture()
    {
    return "/Catapult_Mod/gui/GUI_vehicleRemote.png";
    }

@Override
public void setupGui()
    {
    // Clearing first keeps a repeated setup from stacking duplicate buttons, since every button is
    // re-created at current positions below.
    this.field_73887_h.clear();//mc GuiScreen -- List<GuiButton> buttonList
    // Ids 0 to 4 are the action buttons; buttonClicked switches on these exact ids, so changing
    // one here means changing its case there.
    done = new GuiButton(0, field_74198_m+216, field_74197_n+79, 36, 20, "Done");
    stats = new GuiButton(1, field_74198_m+179, field_74197_n+79, 36, 20, "Stats");
    restock = new GuiButton(2, field_74198_m+6, field_74197_n+130, 46, 20, "Resup.");
    reset = new GuiButton(3, field_74198_m+53, field_74197_n+130, 60, 20, "Reset");
    fire = new GuiButton(4, field_74198_m+138, field_74197_n+130, 30, 20, "Fire");
    this.field_73887_h.add(this.done);//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(this.stats);//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(this.restock);//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(this.reset);//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(this.fire);//mc GuiScreen -- List<GuiButton> buttonList

    // Aim power row, ids 7 to 12: the three left buttons jump to the minimum or subtract 10 or 1,
    // the three right ones add 1 or 10 or jump to the maximum.
    this.field_73887_h.add(new GuiButton(7, field_74198_m+5, field_74197_n+47, 20, 20, "|<"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(8, field_74198_m+26, field_74197_n+47, 20, 20, "--"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(9, field_74198_m+47, field_74197_n+47, 20, 20, "-"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(10, field_74198_m+115, field_74197_n+47, 20, 20, "+"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(11, field_74198_m+136, field_74197_n+47, 20, 20, "++"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(12, field_74198_m+157, field_74197_n+47, 20, 20, ">|"));//mc GuiScreen -- List<GuiButton> buttonList

    // Pitch row, ids 13 to 18, 21 pixels below the power row and using the same six column
    // offsets.
    this.field_73887_h.add(new GuiButton(13, field_74198_m+5, field_74197_n+68, 20, 20, "|<"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(14, field_74198_m+26, field_74197_n+68, 20, 20, "--"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(15, field_74198_m+47, field_74197_n+68, 20, 20, "-"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(16, field_74198_m+115, field_74197_n+68, 20, 20, "+"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(17, field_74198_m+136, field_74197_n+68, 20, 20, "++"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(18, field_74198_m+157, field_74197_n+68, 20, 20, ">|"));//mc GuiScreen -- List<GuiButton> buttonList

    // Yaw row, ids 19 to 24; here the outer buttons step by 45 instead of jumping to a limit.
    this.field_73887_h.add(new GuiButton(19, field_74198_m+5, field_74197_n+89, 20, 20, "|<"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(20, field_74198_m+26, field_74197_n+89, 20, 20, "--"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(21, field_74198_m+47, field_74197_n+89, 20, 20, "-"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(22, field_74198_m+115, field_74197_n+89, 20, 20, "+"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(23, field_74198_m+136, field_74197_n+89, 20, 20, "++"));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(new GuiButton(24, field_74198_m+157, field_74197_n+89, 20, 20, ">|"));//mc GuiScreen -- List<GuiButton> buttonList
    
    // Ids 25 and 26 step the fire type down and up; the boolean is false for the previous and true
    // for the next button.
    this.field_73887_h.add(ammoPrev = new GuiButtonMerchant(25, field_74198_m+5, field_74197_n+26, false));//mc GuiScreen -- List<GuiButton> buttonList
    this.field_73887_h.add(ammoNext = new GuiButtonMerchant(26, field_74198_m+115, field_74197_n+26, true));//mc GuiScreen -- List<GuiButton> buttonList

    // Keeps typed text across a rebuild: if a name field already exists its current text is
    // carried over, otherwise the vehicle's stored name seeds it.
    String currentText = "";
    if(this.vehicleName!=null)
        {
        currentText = this.vehicleName.func_73781_b();
        }
    else
        {
        currentText = this.vehicle.vehicleName;
        }
    // A new field is made on every setup so it takes the current panel position; colours, no
    // background and a 30-character cap are applied before any text is set.
    this.vehicleName = new GuiTextField(this.field_73886_k, this.field_74198_m+64, this.field_74197_n+14, 130, 10);//mc GuiScreen class -- fontRenderer
    this.vehicleName.func_73794_g(-1);//mc GuiTextField class -- setTextColor(int)
    this.vehicleName.func_82266_h(-1);//mc GuiTextField class -- setDisabledTextColour(int)
    this.vehicleName.func_73786_a(false);//mc GuiTextField class -- setEnableBackgroundDrawing(bool)
    this.vehicleName.func_73804_f(30);//mc GuiTextField class -- setMaxStringLength(int)
    // An empty name is not set explicitly, so the new field keeps its initial contents.
    if(!currentText.equals(""))
        {
        this.vehicleName.func_73782_a(currentText);//mc GuiTextField class -- setText(String)
        }
    }

@Override
public void buttonClicked(GuiButton button)
    {
    // A disabled button causes no local change and no packet.
    if(!button.field_73742_g)//mc GuiButton class -- enabled
        {
        return;
        }
    int id = button.field_73741_f;//mc GuiButton class -- id
    Packet04VehicleCommand pkt;
    // Set by every aim and fire-type case so that exactly one fire-parameter packet goes out after
    // the switch; the command cases leave it false.
    boolean sendUpdatePacket = false;
    switch (id)
        {
        case 0:
            {
            field_73882_e.field_71439_g.func_71053_j();//mc GuiScreen class -- mc ==> mc.thePlayer -- closeScreen()
            break;
            }
        // Stats and Resup. both send command 0 and differ only in the parameter, 4 or 5; the
        // restock screen's Back button uses the same command with 2 or 0.
        case 1:
            {
            pkt = new Packet04VehicleCommand();
            pkt.command = 0;//set status page
            pkt.commandParam = 4;
            pkt.vehicleInstanceID = vehicle.field_70157_k;//mc entity -- entityID
            CatapultMod.proxy.sendPacketToServer(pkt);
            break;
            }        
        case 2:
            {
            pkt = new Packet04VehicleCommand();
            pkt.command = 0;//set status page
            pkt.commandParam = 5;
            pkt.vehicleInstanceID = vehicle.field_70157_k;//mc entity -- entityID
            CatapultMod.proxy.sendPacketToServer(pkt);
            break;
            }
        // Reset sends command 3 and then clears the displayed screen locally, so the panel closes
        // without waiting for any reply.
        case 3:
            {
            pkt = new Packet04VehicleCommand();
            pkt.command = 3;
            pkt.vehicleInstanceID = vehicle.field_70157_k;//mc entity -- entityID
            CatapultMod.proxy.sendPacketToServer(pkt);    
            field_73882_e.func_71373_a(null);//mc minecraft class -- displayGuiScreen(null)
            break;
            }
        case 4:
            {
            // Firing is sent only while isFiring is false, so clicks during a shot send nothing;
            // the packet carries the vehicle's entity id, command 2 and the clicking player's
            // entity id, and is marked for relay.
            if(!vehicle.isFiring)
                {
                pkt = new Packet04VehicleCommand();
                pkt.setDataToWrite(vehicle.field_70157_k, 2, field_73882_e.field_71439_g.field_70157_k);//mc entity -- entityID
                pkt.sentFromServer = false;
                pkt.shouldRelay = true;
                CatapultMod.proxy.sendPacketToServer(pkt);
                }
            break;
            }
        // Each aim case hands a computed target to the vehicle's setter, e.g. power 30 with "--"
        // requests 20; the packet after the switch is built from the vehicle afterwards, so it
        // reports whatever value the setter left.
        case 7:
            {
            vehicle.setAimPower(vehicle.aimPowerMin);
            sendUpdatePacket = true;
            break;
            }
        case 8:
            {
            vehicle.setAimPower(vehicle.getAimPower()-10);
            sendUpdatePacket = true;
            break;
            }
        case 9:
            {
            vehicle.setAimPower(vehicle.getAimPower()-1);
            sendUpdatePacket = true;
            break;
            }
        case 10:
            {
            vehicle.setAimPower(vehicle.getAimPower()+1);
            sendUpdatePacket = true;
            break;
            }
        case 11:
            {
            vehicle.setAimPower(vehicle.getAimPower()+10);
            sendUpdatePacket = true;
            break;
            }
        case 12:
            {
            vehicle.setAimPower(vehicle.aimPowerMax);
            sendUpdatePacket = true;
            break;
            }
        // Pitch steps are taken from the stored aimPitch, and the end buttons use turretMinPitch
        // and turretMaxPitch.
        case 13:
            {
            vehicle.pitchVehicleTurret(vehicle.turretMinPitch);
            sendUpdatePacket = true;
            break;
            }
        case 14:
            {
            vehicle.pitchVehicleTurret(vehicle.aimPitch-10);
            sendUpdatePacket = true;
            break;
            }
        case 15:
            {
            vehicle.pitchVehicleTurret(vehicle.aimPitch-1);
            sendUpdatePacket = true;
            break;
            }
        case 16:
            {
            vehicle.pitchVehicleTurret(vehicle.aimPitch+1);
            sendUpdatePacket = true;
            break;
            }
        case 17:
            {
            vehicle.pitchVehicleTurret(vehicle.aimPitch+10);
            sendUpdatePacket = true;
            break;
            }
        case 18:
            {
            vehicle.pitchVehicleTurret(vehicle.turretMaxPitch);
            sendUpdatePacket = true;
            break;
            }
        // All six yaw steps are relative to aimYaw, e.g. aimYaw 90 with the left-most button
        // requests 45.
        case 19:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw-45);
            sendUpdatePacket = true;
            break;
            }
        case 20:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw-10);
            sendUpdatePacket = true;
            break;
            }
        case 21:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw-1);
            sendUpdatePacket = true;
            break;
            }
        case 22:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw+1);
            sendUpdatePacket = true;
            break;
            }
        case 23:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw+10);
            sendUpdatePacket = true;
            break;
            }
        case 24:
            {
            vehicle.turnVehicleTurret(vehicle.aimYaw+45);
            sendUpdatePacket = true;
            break;
            }
        // Fire type moves by one from vehicle.fireType with no range check here; the result goes
        // straight to setFireType.
        case 25:
            {
            vehicle.setFireType(vehicle.fireType-1);            
            sendUpdatePacket = true;
            break;
            }
        case 26:
            {
            vehicle.setFireType(vehicle.fireType+1);
            sendUpdatePacket = true;
            break;
            }
        }//switch(id)
    // Built only after the switch, from the already-updated vehicle, marked as client-sent and for
    // relay, so a single packet carries whichever power, angle or fire-type change was made.
    if(sendUpdatePacket)
        {
        PacketCat pkt1 = new Packet02VehicleFireParam();
        pkt1.setDataToWrite(vehicle);
        pkt1.sentFromServer = false;
        pkt1.shouldRelay = true;
        CatapultMod.proxy.sendPacketToServer(pkt1);
        }
    
    }

}
