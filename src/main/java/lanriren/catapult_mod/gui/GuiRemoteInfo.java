/*
 * Client screen that shows the aim and ammo of the vehicle bound to the remote the player holds,
 * and lets the player clear that binding. The held stack is captured once in the constructor. On
 * each frame func_73863_a reads the stack's damage value as an entity id and looks it up in the
 * player's world. When that entity is a VehicleBase, the screen shows its pitch, yaw, power, ammo
 * type and ammo count; otherwise each value reads "no reference". func_73866_w_ builds the two
 * buttons and the text layout and turns on keyboard repeat, which func_73874_b turns off again.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.network.Packet04VehicleCommand;
import lanriren.catapult_mod.vehicle.VehicleBase;

public class GuiRemoteInfo extends GuiScreen
{
    private static final String allowedCharacters = ChatAllowedCharacters.field_71568_a; //Holds the allowed characters for typed input

    protected String screenTitle = "Catapult Remote Control Info"; //The title string that is displayed in the top-center of the screen
    /**
     * Built in func_73866_w_ relative to the screen center; labels use col 0 or 2, values use col
     * 7, and each field gets its own row.
     */
    private ScreenLayout layoutStrings;
    
    private GuiButton Done;
    private GuiButton ClearBind;
    private EntityPlayer player;
    /**
     * Taken once from the player's held item when the screen opens and never refreshed, so drawing
     * keeps reading this stack.
     */
    private ItemStack stack;
    
    public GuiRemoteInfo(EntityPlayer player)
    {
        super();
        this.player = player;
        this.stack = player.func_71045_bC();
    }
    
    public void func_73866_w_()// initGui
    {
        /* Clear the buttons list first */
        this.field_73887_h.clear(); //controlList
        /* Enable keyboard repeat events */
        Keyboard.enableRepeatEvents(true);
        /* Init controls */
        this.field_73887_h.add(this.Done = new GuiButton(0, this.field_73880_f / 2 -  35, this.field_73881_g / 4 - 20, 70, 20, "Done"));
        this.field_73887_h.add(this.ClearBind = new GuiButton(1, this.field_73880_f / 2 -  35, this.field_73881_g / 4, 70, 20, "Clear Binding"));
        this.layoutStrings = new ScreenLayout(this.field_73880_f / 2 - 180, this.field_73881_g / 4 + 20, 10, 10, 40, 20);
    }
    
    /**
     * Is Game Paused?
     */
    public boolean func_73868_f()//doesGuiPauseGame  
    {
        // Returning false keeps the game running while the screen is open.
        return false;
    }
    
    public void func_73874_b()//onGuiClosed 
    {
        Keyboard.enableRepeatEvents(false);
    }
    
    protected void func_73875_a(GuiButton button)
    {
        if(button.field_73742_g)
        {
            switch(button.field_73741_f)
            {
            case 0://Done
                this.field_73882_e.field_71439_g.func_71053_j();
                break;
            case 1://clear bindings
            {
                // Unlike drawing, this reads the item held at the moment of the click, and acts
                // only when that item is a remote.
                ItemStack equipped = this.player.func_71045_bC();
                if(equipped!=null && equipped.func_77973_b().field_77779_bT==CatModItemLoader.ItemCatRemote.field_77779_bT)//held item is the remote
                {
                    // Setting the damage to 0 clears the local link; the server is then sent
                    // Packet04VehicleCommand with arguments 0, 3 and the player's entity id,
                    // marked as sent from the client and to be relayed.
                    equipped.func_77964_b(0);
                    Packet04VehicleCommand pkt = new Packet04VehicleCommand();
                    pkt.sentFromServer=false;
                    pkt.shouldRelay = true;
                    pkt.setDataToWrite(0, 3, this.player.field_70157_k);
                    CatapultMod.proxy.sendPacketToServer(pkt);
                }
                break;
            }
            default:
                break;
            }
        }
    }
    
    /**
    * Fired when a key is typed. This is the equivalent of
    * KeyListener.keyTyped(KeyEvent e).
    */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Every other key is ignored, and the superclass key handler is not called.
        if (keyCode == 1 || keyCode == this.field_73882_e.field_71474_y.field_74315_B.field_74512_d)//if keyCode = 1 (ESC) or inventory key
        {
            this.field_73882_e.field_71439_g.func_71053_j();//closeScreen
        }
    }
    
    /**
    * Draws the screen and all the components in it.
    */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        String pitchString = "no reference";
        String yawString = "no reference";
        String powerString = "no reference";
        String ammoTypeString = "no reference";
        String ammoCountString = "no reference";
        
        if(this.stack!=null && this.stack.func_77973_b().field_77779_bT==CatModItemLoader.ItemCatRemote.field_77779_bT)
        {
            // The stack's damage value is used as the entity id of the bound vehicle.
            Entity ent = this.player.field_70170_p.func_73045_a(stack.func_77960_j());//getItemDamage
            VehicleBase veh = ent instanceof VehicleBase ? (VehicleBase)ent : null;
            // Null when the client has no vehicle with that id.
            if(veh!=null)
            {
                pitchString = String.valueOf(veh.aimPitch);
                yawString = String.valueOf(veh.aimYaw);
                powerString = String.valueOf(veh.getAimPower());
                ammoTypeString = String.valueOf(veh.getStringNameForAmmoType(veh.fireType));
                ammoCountString = String.valueOf(veh.getAmmoCount(veh.fireType));//ammoCount
            }
        }
        
        // Background first, then the text, then super.func_73863_a last so the buttons are drawn
        // on top.
        this.func_73873_v_();//drawDefaultBackground
        this.func_73732_a(this.field_73886_k, this.screenTitle, this.field_73880_f / 2, 20, 0xffffff);
        
        this.func_73731_b(this.field_73886_k, "Pitch", this.layoutStrings.col(2), this.layoutStrings.row(0), 0xffffff);
        this.func_73731_b(this.field_73886_k, pitchString, this.layoutStrings.col(7), this.layoutStrings.row(0), 0xffffff);
        
        this.func_73731_b(this.field_73886_k, "Yaw", this.layoutStrings.col(2), this.layoutStrings.row(1), 0xffffff);
        this.func_73731_b(this.field_73886_k, yawString, this.layoutStrings.col(7), this.layoutStrings.row(1), 0xffffff);
        
        this.func_73731_b(this.field_73886_k, "Power", this.layoutStrings.col(2), this.layoutStrings.row(2), 0xffffff);
        this.func_73731_b(this.field_73886_k, powerString, this.layoutStrings.col(7), this.layoutStrings.row(2), 0xffffff);
        
        // The Ammo Type and Ammo Count labels start at col 0 rather than col 2, while every value
        // lines up at col 7.
        this.func_73731_b(this.field_73886_k, "Ammo Type:", this.layoutStrings.col(0), this.layoutStrings.row(3), 0xffffff);
        this.func_73731_b(this.field_73886_k, ammoTypeString, this.layoutStrings.col(7), this.layoutStrings.row(3), 0xffffff);
        
        this.func_73731_b(this.field_73886_k, "Ammo Count:", this.layoutStrings.col(0), this.layoutStrings.row(4), 0xffffff);
        this.func_73731_b(this.field_73886_k, ammoCountString, this.layoutStrings.col(7), this.layoutStrings.row(4), 0xffffff);
        
        this.func_73731_b(this.field_73886_k, "Instance:", this.layoutStrings.col(0), this.layoutStrings.row(5), 0xffffff);
        
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
}
