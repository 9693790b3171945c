/*
 * Client screen for a chest cart's container: it draws a 176 by 240 background and lays four
 * labelled buttons across its top, one per chest section. At init it clears the field_73742_g flag
 * on the button whose id equals the container's chestNum. A click on any button whose flag is
 * still set sends vehicle command 4 to the server, carrying that button's id and the vehicle's
 * field_70157_k.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.vehicle.VehicleBase;
import lanriren.catapult_mod.vehicle.VehicleChestCart;
import lanriren.catapult_mod.vehicle.inventory.ChestCartContainer;

public class GuiChestCart extends GuiContainer
{
/**
 * Top-left corner of the centred panel, kept current by the constructor, func_73876_c and
 * func_73866_w_ so the buttons follow screen size changes.
 */
int topLeftX;
int topLeftY;
public GuiButton chest1;
public GuiButton chest2;
public GuiButton chest3;
public GuiButton chest4;

public VehicleChestCart vehicle;
public GuiChestCart(ChestCartContainer par1Container, VehicleBase par2Vehicle)
  {
  super(par1Container);
  this.field_74194_b = 176;
  this.field_74195_c = 240;
  // Centring: with field_73880_f at 480 the left edge is (480 - 176) / 2 = 152.
  this.topLeftX = (this.field_73880_f - this.field_74194_b) / 2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c) / 2;
  this.vehicle = (VehicleChestCart)par2Vehicle;
  }

@Override
public void func_73876_c()
  {
  super.func_73876_c();
  this.topLeftX = (this.field_73880_f - this.field_74194_b) / 2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c) / 2;
  }

@Override
public void func_73866_w_()
  {
  super.func_73866_w_();
  // Emptied first so a repeated init does not stack a second set of buttons.
  this.field_73887_h.clear();
  Keyboard.enableRepeatEvents(true);
  this.topLeftX = (this.field_73880_f - this.field_74194_b) / 2;
  this.topLeftY = (this.field_73881_g - this.field_74195_c) / 2;
  // Buttons are 37 wide at x offsets 7, 49, 91 and 132; their ids 0 to 3 double as the chest
  // numbers sent on click.
  this.field_73887_h.add(chest1 = new GuiButton(0, topLeftX + 7, topLeftY + 7, 37, 20, "Food"));  
  this.field_73887_h.add(chest2 = new GuiButton(1, topLeftX + 49, topLeftY + 7, 37, 20, "Ammo"));
  this.field_73887_h.add(chest3 = new GuiButton(2, topLeftX + 91, topLeftY + 7, 37, 20, "Tools"));
  this.field_73887_h.add(chest4 = new GuiButton(3, topLeftX + 132, topLeftY + 7, 37, 20, "Misc"));
  ChestCartContainer cont = (ChestCartContainer) this.field_74193_d;
  // Only the button matching chestNum is marked; a chestNum outside 0 to 3 leaves all four flags
  // set.
  switch(cont.chestNum)
  {
  case 0: chest1.field_73742_g = false;break;
  case 1: chest2.field_73742_g = false;break;
  case 2: chest3.field_73742_g = false;break;
  case 3: chest4.field_73742_g = false;break;
  }                
  }

@Override
protected void func_73875_a(GuiButton button)
  {
  // Only buttons with field_73742_g set send anything, so the button for the chest already shown
  // does nothing.
  if(button.field_73742_g)
    {
    Packet04VehicleCommand pkt = new Packet04VehicleCommand();
    pkt.command = 4;    
    pkt.commandParam = button.field_73741_f;//chest num
    
    // Marked as client-originated and not to be relayed.
    pkt.sentFromServer = false;
    pkt.shouldRelay = false;
    // The cart is identified by its field_70157_k, cast from the vehicle passed to the
    // constructor.
    pkt.vehicleInstanceID = vehicle.field_70157_k;
    
    CatapultMod.proxy.sendPacketToServer(pkt);
    }
  }

@Override
protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
  {
  GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/GUI_ChestCart.png");
  // Recomputed from the current size here rather than read from topLeftX and topLeftY.
  int x = (this.field_73880_f - this.field_74194_b) / 2;
  int y = (this.field_73881_g - this.field_74195_c) / 2;
  this.func_73729_b(x, y, 0, 0, this.field_74194_b, this.field_74195_c);
  }


}
