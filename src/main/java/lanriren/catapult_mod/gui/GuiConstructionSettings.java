/*
 * Client screen for editing the local player's construction settings: type, rank, vehicle type and
 * gate type. It fetches the tracker entry for the current player's name once, at construction, and
 * draws each value beside a display name that updateScreenContents resolves. Each value has a
 * decrement and an increment button. A click changes the settings object through its setter, then
 * sends the player name and the one changed value to the server in an NBT tag.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet97ConstructionSettingUpdate;
import lanriren.catapult_mod.tracker.PlayerConstructionSettings;
import lanriren.catapult_mod.vehicle.VehicleRegistry;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainerBlank;

public class GuiConstructionSettings extends GuiContainerAdvanced
{

PlayerConstructionSettings settings;
public GuiConstructionSettings()
  {
  super(new VehicleContainerBlank());
  // This is the tracker's own entry, so button clicks change it in place on the client as well as
  // being sent.
  settings = CatapultMod.playerTracker.getEntryForPlayer(Minecraft.func_71410_x().field_71439_g.func_70023_ak()).constructionSettings;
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
  return null;
  }

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
  {
  // Values are drawn at x 60 in rows 20 apart from y 52, level with the button pairs that setupGui
  // places at y 50 to 110.
  this.func_73731_b(field_73886_k, "Type: "+CatapultMod.buildingRegistry.getHostileName(settings.type), field_74198_m+60, field_74197_n+52, 0xffffffff);
  this.func_73731_b(field_73886_k, "Rank: "+settings.rank, field_74198_m+60, field_74197_n+72, 0xffffffff);
  this.func_73731_b(field_73886_k, "VehType: "+settings.vehicleType+" "+vehicleName, field_74198_m+60, field_74197_n+92, 0xffffffff);
  this.func_73731_b(field_73886_k, "GateType: "+settings.gateType+" "+gateName, field_74198_m+60, field_74197_n+112, 0xffffffff);
  }

@Override
public void setupGui()
  {
  // Odd ids at x 20 decrement and even ids at x 40 increment; pairs 1-2, 3-4, 5-6 and 7-8 drive
  // type, rank, vehicle type and gate type in buttonClicked.
  this.addMerchantButton(1, 20, 50, false);
  this.addMerchantButton(2, 40, 50, true);
  this.addMerchantButton(3, 20, 70, false);
  this.addMerchantButton(4, 40, 70, true);
  this.addMerchantButton(5, 20, 90, false);
  this.addMerchantButton(6, 40, 90, true);
  this.addMerchantButton(7, 20, 110, false);
  this.addMerchantButton(8, 40, 110, true);
  }

/**
 * Display names cached by updateScreenContents and read when the text is drawn.
 */
String vehicleName = "";
String gateName = "";
@Override
public void updateScreenContents()
  {
  // Negative or unregistered vehicle types show "No Vehicle"; a vehicleType of 2 shows the
  // registry name stored under key 2, if there is one.
  if(settings.vehicleType >=0 && VehicleRegistry.instance().vehicleNames.containsKey((int)settings.vehicleType))
    {
    vehicleName = (String)VehicleRegistry.instance().vehicleNames.get((int)settings.vehicleType);
    }
  else
    {
    vehicleName = "No Vehicle";
    }
  // Only -1, 0 and 1 are named; any other gateType keeps the previous gateName.
  if(settings.gateType==-1)
    {
    gateName = "No Gates";
    }
  else if(settings.gateType==0)
    {
    gateName = "Wooden Gate";
    }
  else if(settings.gateType==1)
    {
    gateName = "Iron Gate";
    }
  }

@Override
public void buttonClicked(GuiButton button)
  {
  // Id 0 is ignored; any other id sends a packet, and an id matching none of the branches below
  // sends an empty cons compound.
  if(button.field_73741_f!=0)
    {
    Packet97ConstructionSettingUpdate pkt = new Packet97ConstructionSettingUpdate();
    NBTTagCompound tag = new NBTTagCompound();
    // The player name goes under pN, beside the cons compound.
    tag.func_74778_a("pN", Minecraft.func_71410_x().field_71439_g.func_70023_ak());
    NBTTagCompound cons = new NBTTagCompound();
    if(button.field_73741_f==1 || button.field_73741_f==2)
      {
      if(button.field_73741_f==1)
        {
        // The byte cast wraps, so (byte)(127 + 1) reaches the setter as -128; the value written to
        // cons is then read back from settings, so it records what the setter stored, not the raw
        // sum.
        settings.setType((byte)(settings.type -1));
        }
      else
        {
        settings.setType((byte)(settings.type +1));
        }
      cons.func_74774_a("t", settings.type);
      }
    if(button.field_73741_f==3 || button.field_73741_f==4)
      {
      if(button.field_73741_f==3)
        {
        settings.setRank((byte)(settings.rank -1));
        }
      else
        {
        settings.setRank((byte)(settings.rank +1));
        }
      cons.func_74774_a("r", settings.rank);
      }
    if(button.field_73741_f==5 || button.field_73741_f==6)
      {
      if(button.field_73741_f==5)
        {
        settings.setVehicleType((byte)(settings.vehicleType -1));
        }
      else
        {
        settings.setVehicleType((byte)(settings.vehicleType +1));
        }
      cons.func_74774_a("vT", settings.vehicleType);
      }
    if(button.field_73741_f==7 || button.field_73741_f==8)
      {
      if(button.field_73741_f==7)
        {
        settings.setGateType((byte)(settings.gateType -1));
        }
      else
        {
        settings.setGateType((byte)(settings.gateType +1));
        }
      cons.func_74774_a("gT", settings.gateType);
      }
    // Within cons, only the key for the value changed by this click (t, r, vT or gT) is present.
    tag.func_74766_a("cons", cons);
    pkt.setDataToWrite(tag);
    CatapultMod.proxy.sendPacketToServer(pkt);
    }
  }

}
