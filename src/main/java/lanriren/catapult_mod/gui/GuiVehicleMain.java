/*
 * Client-side screen that shows a vehicle's aim power, pitch, yaw, selected ammo, health and shot
 * range, and lets the player change them with buttons. The constructor and updateScreenContents
 * copy vehicle values into cached display strings, and renderExtraBackGround draws those strings
 * each frame. setupGui rebuilds the button list and the name text field, keeping any text already
 * typed. buttonClicked first applies aim and ammo changes to the local vehicle, then sends one
 * Packet02VehicleFireParam built from the vehicle; stats, restock, fire and pack go out as
 * Packet04VehicleCommand. A name edit is sent once, when func_73874_b runs, and only if the text
 * differs from the name captured at construction.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonMerchant;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.inventory.Container;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet02VehicleFireParam;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.network.Packet06VehicleNameUpdate;
import lanriren.catapult_mod.network.PacketCat;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleTrebuchet;

public class GuiVehicleMain extends GuiContainerAdvanced
{
 
VehicleBase vehicle;

/**
 * Degrees handed to the entity preview; updateScreenContents adds one per update and wraps it so
 * it stays in 0..359.
 */
int vehicleRotation = 0;

/**
 * Display strings copied from the vehicle, so rendering only draws text and never queries the
 * vehicle itself.
 */
String power;
String pitch;
String yaw;
/**
 * Start empty and keep their last value whenever fireType is not a valid ammo index, so the label
 * never reads a missing entry.
 */
String ammoName = "";
String ammoCount = "";
String healthString;
String shotRange;

GuiButton done;
GuiButton stats;
GuiButton reset;
GuiButton restock;
GuiButton repack;

GuiButton pwrMin;
GuiButton pwrMM;
GuiButton pwrM;
GuiButton pwrP;
GuiButton pwrPP;
GuiButton pwrMax;

GuiButton pitchMin;
GuiButton pitchMM;
GuiButton pitchM;
GuiButton pitchP;
GuiButton pitchPP;
GuiButton pitchMax;

GuiButton yawMin;
GuiButton yawMM;
GuiButton yawM;
GuiButton yawP;
GuiButton yawPP;
GuiButton yawMax;

GuiButtonMerchant ammoPrev;
GuiButtonMerchant ammoNext;

GuiButton fire;

/**
 * Baseline for func_73874_b: a name packet is sent only if the field text no longer equals this.
 */
String startVehName = "";
protected GuiTextField vehicleName;

public GuiVehicleMain(Container par1Container, VehicleBase vehicle)
    {
    super(par1Container);
    this.vehicle = vehicle;
    this.power = String.valueOf(vehicle.getAimPower());
    this.pitch = String.valueOf(vehicle.aimPitch);
    this.yaw = String.valueOf(vehicle.aimYaw);    
    // Reads the ammo entry only when fireType is a real index; with 3 entries, a fireType of 3 or
    // -1 leaves both ammo strings unchanged.
    if(this.vehicle.getAmmoEntrySize()>0 && this.vehicle.fireType<this.vehicle.getAmmoEntrySize() && this.vehicle.fireType>=0)
      {
      ammoName = String.valueOf(this.vehicle.getAmmoEntryFor(this.vehicle.fireType).ammoName);
      ammoCount = String.valueOf(this.vehicle.getAmmoEntryFor(this.vehicle.fireType).ammoCount);
      }
    // Builds "current/max" text, passing both values through the inherited formatter.
    this.healthString = String.valueOf(formatter.format(vehicle.getVehicleHealth())+"/"+ formatter.format(vehicle.maxHealth));
    this.shotRange = String.valueOf(vehicle.shotDistance);    
    this.startVehName = vehicle.vehicleName;
    }

/**
 * renders the vehicle's health as a status bar
 */
public void renderHealthBar()
  {
  // Draws the bar at panel offset (6,13), with a length taken from the vehicle.
  this.render50pxStatusBar(6, 13, vehicle.getHealthBarRenderSize());
  }

@Override
public int getXSize(){return 256;}

@Override
public int getYSize(){return 240;}

@Override
public String getGuiBackGroundTexture()
  {
  return "/Catapult_Mod/gui/GUI_vehicleMain.png";
  }

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
  {
  // A trebuchet preview is drawn at scale 7 instead of 15 and shifted up 5 pixels; every other
  // vehicle uses scale 15 with no shift.
  boolean trebOffset = vehicle instanceof VehicleTrebuchet;
  int renderSize = trebOffset? 7 : 15;
  int vOffset = trebOffset? -5 : 0;
  this.renderEntityIntoInventory(this.field_73882_e, this.field_74198_m + 215, this.field_74197_n + 87 + vOffset, renderSize, this.vehicle, this.vehicleRotation);
  this.renderHealthBar();
  this.func_73732_a(this.field_73886_k, this.healthString, this.field_74198_m + 30, this.field_74197_n + 14, 0xffffff);

  this.func_73732_a(this.field_73886_k, this.ammoName, this.field_74198_m + 66, this.field_74197_n + 35, 0xffffff);
  this.func_73732_a(this.field_73886_k, this.ammoCount, this.field_74198_m + 154, this.field_74197_n + 35, 0xffffff);

  this.func_73732_a(this.field_73886_k, this.power, this.field_74198_m + 90, this.field_74197_n + 57, 0xffffff);
  this.func_73732_a(this.field_73886_k, this.pitch, this.field_74198_m + 90, this.field_74197_n + 78, 0xffffff);
  this.func_73732_a(this.field_73886_k, this.yaw, this.field_74198_m + 90, this.field_74197_n + 99, 0xffffff);
  
  this.func_73732_a(this.field_73886_k, this.shotRange, this.field_74198_m + 90, this.field_74197_n + 114, 0xffffff);
  // The name field is drawn after the labels, as the last step of this pass.
  this.vehicleName.func_73795_f();
  }

@Override
public void setupGui()
  {
  // Clearing first keeps repeated calls from stacking duplicate buttons.
  this.field_73887_h.clear();
  // buttonClicked dispatches on these ids. Ids 7-12 are power, 13-18 pitch and 19-24 yaw, and each
  // row goes min, -10, -1, +1, +10, max from left to right.
  this.field_73887_h.add(done = new GuiButton(0,this.field_74198_m + 216,this.field_74197_n + 79,36,20,"Done"));
  this.field_73887_h.add(stats = new GuiButton(1,this.field_74198_m +179,this.field_74197_n + 79,36,20,"Stats"));

  this.field_73887_h.add(restock = new GuiButton(2,this.field_74198_m + 6,this.field_74197_n +130, 46,20,"Resup."));
  this.field_73887_h.add(fire = new GuiButton(4, this.field_74198_m + 138,this.field_74197_n + 130, 30,20,"Fire"));
  // The x offset works out to 53+46+2 = 101, to the right of the 46-wide restock button.
  this.field_73887_h.add(repack = new GuiButton(5, this.field_74198_m + 53 +46+2,this.field_74197_n +130,30,20,"Pack"));

  this.field_73887_h.add(new GuiButton(7, this.field_74198_m + 5, this.field_74197_n +47, 20,20,"|<"));
  this.field_73887_h.add(new GuiButton(8, this.field_74198_m + 26, this.field_74197_n +47, 20,20,"--"));
  this.field_73887_h.add(new GuiButton(9, this.field_74198_m + 47, this.field_74197_n +47, 20,20,"-"));

  this.field_73887_h.add(new GuiButton(10, this.field_74198_m + 115, this.field_74197_n +47, 20,20,"+"));
  this.field_73887_h.add(new GuiButton(11, this.field_74198_m + 136, this.field_74197_n +47, 20,20,"++"));
  this.field_73887_h.add(new GuiButton(12, this.field_74198_m +157, this.field_74197_n +47, 20,20,">|"));

  this.field_73887_h.add(new GuiButton(13, this.field_74198_m +5, this.field_74197_n +68, 20,20,"|<"));
  this.field_73887_h.add(new GuiButton(14, this.field_74198_m+ 26, this.field_74197_n +68, 20,20,"--"));
  this.field_73887_h.add(new GuiButton(15, this.field_74198_m +47, this.field_74197_n +68, 20,20,"-"));

  this.field_73887_h.add(new GuiButton(16, this.field_74198_m+115, this.field_74197_n +68, 20,20,"+"));
  this.field_73887_h.add(new GuiButton(17, this.field_74198_m +136, this.field_74197_n +68, 20,20,"++"));
  this.field_73887_h.add(new GuiButton(18, this.field_74198_m +157, this.field_74197_n +68, 20,20,">|"));

  this.field_73887_h.add(new GuiButton(19, this.field_74198_m +5, this.field_74197_n +89, 20,20,"|<"));
  this.field_73887_h.add(new GuiButton(20, this.field_74198_m+ 26, this.field_74197_n +89, 20,20,"--"));
  this.field_73887_h.add(new GuiButton(21, this.field_74198_m +47, this.field_74197_n +89, 20,20,"-"));

  this.field_73887_h.add(new GuiButton(22, this.field_74198_m+115, this.field_74197_n +89, 20,20,"+"));
  this.field_73887_h.add(new GuiButton(23, this.field_74198_m +136, this.field_74197_n +89, 20,20,"++"));
  this.field_73887_h.add(new GuiButton(24, this.field_74198_m +157, this.field_74197_n +89, 20,20,">|"));
  
  this.field_73887_h.add(ammoPrev = new GuiButtonMerchant(25,this.field_74198_m +5, this.field_74197_n + 26, false));
  this.field_73887_h.add(ammoNext = new GuiButtonMerchant(26,this.field_74198_m + 115, this.field_74197_n +26, true));
  
  // Carries typed text over when the field is rebuilt; on the first call the field is still null,
  // so the vehicle's current name is used.
  String currentText = "";
  if(this.vehicleName!=null)
    {
    currentText = this.vehicleName.func_73781_b();
    }
  else
    {
    currentText = vehicle.vehicleName;
    }
  this.vehicleName = new GuiTextField(this.field_73886_k, this.field_74198_m + 64, this.field_74197_n +14, 130, 10);
  this.vehicleName.func_73794_g(-1);
  this.vehicleName.func_82266_h(-1);
  this.vehicleName.func_73786_a(false);
  this.vehicleName.func_73804_f(30);
  // An empty name is not written into the new field.
  if(!currentText.equals(""))
    {
    this.vehicleName.func_73782_a(currentText);
    }
  }

@Override
public void func_73874_b()
  {
  // Renaming back to the original name sends nothing. The vehicle's name is set before the packet
  // because setDataToWrite reads the data from the vehicle.
  if(!this.vehicleName.func_73781_b().equals(this.startVehName))
    {
    vehicle.vehicleName = this.vehicleName.func_73781_b();
    Packet06VehicleNameUpdate pkt = new Packet06VehicleNameUpdate();
    pkt.setDataToWrite(vehicle);
    CatapultMod.proxy.sendPacketToServer(pkt);
    }
  // The superclass close runs only after the name packet has been queued.
  super.func_73874_b();
  }

@Override
protected void func_73869_a(char typedChar, int keyCode)
  {
  // The name field sees each key first; only keys it does not consume fall through to the
  // container's default handling.
  if(!this.vehicleName.func_73802_a(typedChar, keyCode))
    {
    super.func_73869_a(typedChar, keyCode);
    }
  }

@Override
protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
  {
  // The normal click handling runs first, then the field receives the same click.
  super.func_73864_a(mouseX, mouseY, mouseButton);
  this.vehicleName.func_73793_a(mouseX, mouseY, mouseButton);
  }

@Override
public void updateScreenContents()
  {
  // Wraps by subtracting 360, so 359 becomes 360 and then 0.
  this.vehicleRotation+=1;
  if(this.vehicleRotation>=360)
    {
    this.vehicleRotation -=360;
    }
  this.power = String.valueOf(vehicle.getAimPower());
  this.pitch = String.valueOf(vehicle.aimPitch);
  this.yaw = String.valueOf(vehicle.aimYaw);
  if(this.vehicle.getAmmoEntrySize()>0 && this.vehicle.fireType<this.vehicle.getAmmoEntrySize() && this.vehicle.fireType>=0)
    {
    ammoName = String.valueOf(this.vehicle.getAmmoEntryFor(this.vehicle.fireType).ammoName);
    ammoCount = String.valueOf(this.vehicle.getAmmoEntryFor(this.vehicle.fireType).ammoCount);
    }
  this.healthString = String.valueOf(formatter.format(vehicle.getVehicleHealth())+"/"+ formatter.format(vehicle.maxHealth));
  this.shotRange = String.valueOf(vehicle.shotDistance);
  }

@Override
public void buttonClicked(GuiButton button)
  {
  // Only buttons with this flag set are acted on; for any other button the click does nothing.
  if(button.field_73742_g)
    {
    // Set by every aim and ammo case so that exactly one fire-parameter packet goes out after the
    // switch.
    boolean sendUpdatePacket = false;
    switch(button.field_73741_f)
      {
      case 0://done
        this.field_73882_e.field_71439_g.func_71053_j();
        this.field_73882_e.func_71373_a(null);
        break;
      case 1://stats        
        Packet04VehicleCommand pkt = new Packet04VehicleCommand();
        pkt.command = 0;
        pkt.commandParam = 3;
        pkt.vehicleInstanceID = vehicle.field_70157_k;
        CatapultMod.proxy.sendPacketToServer(pkt);        
        break;
      case 2://restock
        pkt = new Packet04VehicleCommand();
        pkt.command = 0;
        pkt.commandParam = 1;
        pkt.vehicleInstanceID = vehicle.field_70157_k;
        CatapultMod.proxy.sendPacketToServer(pkt);
        break;
      case 4://fire
        // Fire is only requested while the local vehicle is not already firing. The packet carries
        // the vehicle id, command 2 and the player's entity id, and is marked for relay.
        if(!vehicle.isFiring)
          {
          pkt = new Packet04VehicleCommand();
          pkt.setDataToWrite(vehicle.field_70157_k, 2, this.field_73882_e.field_71439_g.field_70157_k);
          pkt.sentFromServer=false;
          pkt.shouldRelay=true;
          CatapultMod.proxy.sendPacketToServer(pkt);
          }
        break;
      case 5://repack
        // The screen is closed before the pack command is built and sent.
        this.field_73882_e.field_71439_g.func_71053_j();
        this.field_73882_e.func_71373_a(null);
        pkt = new Packet04VehicleCommand();        
        pkt.setDataToWrite(vehicle.field_70157_k,7, this.field_73882_e.field_71439_g.field_70157_k);
        CatapultMod.proxy.sendPacketToServer(pkt);
        break;        
      case 7://pwr min
        this.vehicle.setAimPower(this.vehicle.aimPowerMin);
        sendUpdatePacket=true;
        break;
      case 8://pwr mm
        // Adds a raw -10 to the current power; any clamping is left to setAimPower.
        this.vehicle.setAimPower(this.vehicle.getAimPower()-10);        
        sendUpdatePacket=true;
        break;
      case 9://pwr m
        this.vehicle.setAimPower(this.vehicle.getAimPower()-1);        
        sendUpdatePacket=true;
        break;
      case 10://pwr p
        this.vehicle.setAimPower(this.vehicle.getAimPower()+1);        
        sendUpdatePacket=true;
        break;
      case 11://pwr pp
        this.vehicle.setAimPower(this.vehicle.getAimPower()+10);        
        sendUpdatePacket=true;
        break;
      case 12://pwr max
        this.vehicle.setAimPower(this.vehicle.aimPowerMax);        
        sendUpdatePacket=true;
        break;
      case 13://pitch min
        // Pitch min and max jump straight to the turret's limits, while the other pitch buttons
        // step from the current aimPitch.
        this.vehicle.pitchVehicleTurret(this.vehicle.turretMinPitch);
        sendUpdatePacket=true;
        break;
      case 14://pitch mm
        this.vehicle.pitchVehicleTurret(this.vehicle.aimPitch-10);
        sendUpdatePacket=true;
        break;
      case 15://pitch m
        this.vehicle.pitchVehicleTurret(this.vehicle.aimPitch-1);
        sendUpdatePacket=true;
        break;
      case 16://pitch p
        this.vehicle.pitchVehicleTurret(this.vehicle.aimPitch+1);
        sendUpdatePacket=true;
        break;
      case 17://pitch pp
        this.vehicle.pitchVehicleTurret(this.vehicle.aimPitch+10);
        sendUpdatePacket=true;
        break;
      case 18://pitch max
        this.vehicle.pitchVehicleTurret(this.vehicle.turretMaxPitch);
        sendUpdatePacket=true;
        break;
      case 19://yaw min
        // Unlike power and pitch, yaw "min" and "max" are relative steps of 45 degrees from the
        // current yaw, not absolute limits.
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw-45);
        sendUpdatePacket=true;
        break;
      case 20://yaw mm
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw-10);
        sendUpdatePacket=true;
        break;
      case 21://yaw m
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw-1);
        sendUpdatePacket=true;
        break;
      case 22://yaw p
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw+1);
        sendUpdatePacket=true;
        break;
      case 23://yaw pp
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw+10);
        sendUpdatePacket=true;
        break;
      case 24://yaw max
        this.vehicle.turnVehicleTurret(this.vehicle.aimYaw+45);
        sendUpdatePacket=true;
        break;
      case 25://ammo prev
        // Steps the index by one; if the result is out of range, the display guard above keeps the
        // old ammo text.
        this.vehicle.setFireType(this.vehicle.fireType-1);
        sendUpdatePacket=true;
        break;
      case 26://ammo next
        this.vehicle.setFireType(this.vehicle.fireType+1);
        sendUpdatePacket=true;
        break;
      }
    
    if(sendUpdatePacket)
      {
      // One packet per click carries the vehicle's whole fire state, whichever parameter changed.
      PacketCat pkt = new Packet02VehicleFireParam();
      pkt.setDataToWrite(this.vehicle);
      pkt.sentFromServer=false;
      pkt.shouldRelay=true;
      CatapultMod.proxy.sendPacketToServer(pkt);
      }    
    }
  }

}
