/*
 * Shows a control screen for one soldier: its name, class, status bars, team marker, a rendered
 * model, and its AI ranges and settings, with buttons to change them. setupGui builds the name
 * field and every button, updateScreenContents copies the soldier's current stats into display
 * strings, and renderExtraBackGround draws those strings and bars at fixed offsets from the screen
 * origin. Each click in buttonClicked puts one new value into an NBT tag and sends it to the
 * server in a Packet39SoldierAIPartialStats; this class never writes the AI stats locally. The
 * name goes separately, in func_73874_b, and only if the field's text differs from the name held
 * at construction. The name field is made in setupGui, so setupGui must run before the input,
 * render and close methods touch it.
 */
package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.ai.ai_functions.SoldierAIStats;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;
import lanriren.catapult_mod.network.Packet35SoldierNameUpdate;
import lanriren.catapult_mod.network.Packet39SoldierAIPartialStats;
import lanriren.catapult_mod.utility.TexturedArea;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainerBlank;

/**
 * Button ids are the switch keys in buttonClicked: 0 closes, 2, 4 and 6 pick the hostile status,
 * 10 to 37 step the seven ranges in groups of four, and 38 to 47 step the five selectors in
 * prev/next pairs.
 */
public class GuiSoldierControl extends GuiContainerAdvanced
{

private static final String allowedCharacters;

static 
  {
  allowedCharacters = ChatAllowedCharacters.field_71568_a;
  }

private EntityPlayer player;
/**
 * The soldier being edited; read on every refresh and render, and written here only by
 * sendNameUpdatePacket.
 */
SoldierBase soldier;
/**
 * Created in setupGui and null until then.
 */
private GuiTextField soldierName;
/**
 * Drawn at offset 31,65 tinted with the team's flag color, and only while the soldier is teamed.
 */
TexturedArea teamColor = new TexturedArea(0,0, 27,10, "/Catapult_Mod/gui/extras1.png");

public GuiButton Set;
public GuiButton Done;
public GuiButton Hostile,SoldierClass,Passive,EngineerClass,Defensive,MedicClass;
/**
 * One row per range; within each row the ids run --, -, +, ++, so the Home row is ids 10 to 13.
 */
public GuiButton HomeMinMin,HomeMin,HomePlus,HomePlusPlus;
public GuiButton ComMinMin, ComMin, ComPlus,ComPlusPlus;
public GuiButton PlayerMinMin,PlayerMin,PlayerPlus,PlayerPlusPlus;
public GuiButton HealMinMin,HealMin,HealPlus,HealPlusPlus;
public GuiButton MeleeMinMin,MeleeMin,MeleePlus,MeleePlusPlus;
public GuiButton MountedMinMin,MountedMin,MountedPlus,MountedPlusPlus;
public GuiButton DisMountMinMin,DisMountMin,DisMountPlus,DisMountPlusPlus;

/**
 * Each pair steps its value down or up by SMALL_INCREMENT only.
 */
public GuiButton RangedPrev, RangedNext;
public GuiButton HealThreshPrev, HealThreshNext;
public GuiButton DodgeChancePrev, DodgeChanceNext;
public GuiButton StoragePrev, StorageNext;
public GuiButton MountPrev, MountNext;

public GuiSoldierControl(SoldierBase sold, EntityPlayer player)
  {
  super(new VehicleContainerBlank());
  this.player = player;
  this.soldier = sold;
  // Kept so func_73874_b can tell whether the name field was edited before the screen closes.
  this.origName = sold.soldierName;
  }
/**
 * display strings, refreshed from the soldier's stats in updateScreenContents
 */
String className ="";
/**
 * Range strings are drawn in the left column at x 76, between the minus buttons at x 7 and 28 and
 * the plus buttons at x 105 and 126; they read "0" until the first refresh.
 */
String homeRange="0";
String comRange="0";
String playerRange="0";
String healRange="0";
String meleeTRange="0";
String mountTrange="0";
String dismountRange="0";
/**
 * Right-hand column values, drawn at x 181 left of their < and > buttons; four of the five come
 * from display helpers on the stats rather than raw numbers, while dodgeChance is the plain
 * number.
 */
String rangedWeap="0";
String healThresh="0";
String dodgeChance="0";
String storage="0";
String mount="0";
/**
 * Set only while the soldier is teamed, so it keeps its last value otherwise; it is also drawn
 * only while teamed.
 */
String teamNum="";
String origName="";

/**
 * Used by the - and + buttons and by every < and > button.
 */
public static final int SMALL_INCREMENT = 1;
/**
 * Used only by the -- and ++ buttons, so a range at 20 becomes 15 or 25.
 */
public static final int LARGE_INCREMENT = 5;

/**
 * Status texts drawn over the bars, each as a value over its limit.
 */
String health = "";
String hunger = "";
String rank = "";
String expToNextRank = "";
/**
 * Draws the health, hunger, rank and experience bars at fixed offsets from the screen origin; all
 * four share source offset 0,0 and height 10 and differ only in position and in width, which is
 * read from the soldier on every frame.
 */
public void drawStatusBars()
  {
  int healthBarX = 8;
  int healthBarY = 30;
  int hungerBarX = 8;
  int hungerBarY = 51;
  int rankBarX = 118;
  int rankBarY = 30;
  int xpBarX = 118;
  int xpBarY = 51;
  // Resets the draw color to opaque white so the bars are not tinted by a color set earlier.
  GL11.glColor4f(1, 1, 1, 1);
  this.field_73882_e.field_71446_o.func_98187_b("/Catapult_Mod/gui/statusBar.png");
  func_73729_b(this.field_74198_m+healthBarX, this.field_74197_n+healthBarY, 0, 0, this.soldier.getHealthForRender(), 10);
  func_73729_b(this.field_74198_m+hungerBarX, this.field_74197_n+hungerBarY, 0, 0, this.soldier.getHungerLevelForRender(), 10);
  // Rank is scaled by 5, so rank 4 draws 20 wide and rank 10, the denominator in the rank text,
  // draws 50.
  func_73729_b(this.field_74198_m+rankBarX, this.field_74197_n+rankBarY, 0, 0, this.soldier.rank*5, 10);
  func_73729_b(this.field_74198_m+xpBarX, this.field_74197_n+xpBarY, 0, 0, this.soldier.getXPForRender(), 10);
  }

@Override
protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
  {
  // Clicks go to the parent's handling first and then also to the name field.
  super.func_73864_a(mouseX, mouseY, mouseButton);
  this.soldierName.func_73793_a(mouseX, mouseY, mouseButton);
  }

@Override
protected void func_73869_a(char typedChar, int keyCode)
  {
  // The typed key goes to the name field first; only when that call returns false does the parent
  // handler see it.
  if(!this.soldierName.func_73802_a(typedChar, keyCode))
    {
    super.func_73869_a(typedChar, keyCode);    
    }  
  }

/**
 * The soldier's name is updated locally first and the packet is then filled from that same soldier
 * object.
 */
public void sendNameUpdatePacket()
  {
  soldier.soldierName = String.valueOf(this.soldierName.func_73781_b());
  Packet35SoldierNameUpdate pkt = new Packet35SoldierNameUpdate();
  pkt.setDataToWrite(soldier);
  // Marked as sent from the client and flagged for relay.
  pkt.sentFromServer = false;
  pkt.shouldRelay = true;
  CatapultMod.proxy.sendPacketToServer(pkt);
  }

@Override
public boolean func_73868_f()
  {
  return false;
  }

@Override
public void func_73874_b()
  {
  // Only a changed name sends a packet; if the text still equals origName, closing sends nothing.
  if(!this.soldierName.func_73781_b().equals(this.origName))
    {
    sendNameUpdatePacket();
    }
  // Undoes the enableRepeatEvents(true) call made in setupGui.
  Keyboard.enableRepeatEvents(false);
  }

@Override
public int getXSize()
  {
  // Every button and text offset used here lies inside this 256 by 240 area; the farthest button
  // edges reach 250 across and 231 down.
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
  return "/Catapult_Mod/gui/GUI_SoldierControl.png";
  }

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
{
  
  // Bars go first so the status texts drawn afterwards sit on top of them.
  drawStatusBars();
  
  // Every text below is drawn at the screen origin plus a fixed offset, in white.
  this.func_73732_a(this.field_73886_k, this.className, this.field_74198_m+154, this.field_74197_n+66, 0xFFFFFF);

  // Range values sit 9 below the top of their button row, so rows at 79 through 211, one every 22,
  // give text at 88 through 220.
  this.func_73732_a(this.field_73886_k, this.homeRange, this.field_74198_m+76, this.field_74197_n+88, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.comRange, this.field_74198_m+76, this.field_74197_n+110, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.playerRange, this.field_74198_m+76, this.field_74197_n+132, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.healRange, this.field_74198_m+76, this.field_74197_n+154, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.meleeTRange, this.field_74198_m+76, this.field_74197_n+176, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.mountTrange, this.field_74198_m+76, this.field_74197_n+198, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.dismountRange, this.field_74198_m+76, this.field_74197_n+220, 0xFFFFFF);

  // These line up with the < and > rows set up in setupGui at the same y minus 9, from ranged
  // weapon at 79 down to mount at 167.
  this.func_73732_a(this.field_73886_k, this.rangedWeap, this.field_74198_m+181, this.field_74197_n+88, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.healThresh, this.field_74198_m+181, this.field_74197_n+110, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.dodgeChance, this.field_74198_m+181, this.field_74197_n+132, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.storage, this.field_74198_m+181, this.field_74197_n+154, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.mount, this.field_74198_m+181, this.field_74197_n+176, 0xFFFFFF);
  
  // Status texts sit just right of and below the bar positions used in drawStatusBars, e.g. health
  // text at 33,31 over the bar at 8,30.
  this.func_73732_a(this.field_73886_k, this.health, this.field_74198_m+33, this.field_74197_n+31, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.hunger, this.field_74198_m+33, this.field_74197_n+52, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.rank, this.field_74198_m+143, this.field_74197_n+31, 0xFFFFFF);
  this.func_73732_a(this.field_73886_k, this.expToNextRank, this.field_74198_m+143, this.field_74197_n+52, 0xFFFFFF);
  
  // The model is anchored at offset 88,103 with 20 as the fifth argument; the last two arguments
  // are the mouse's distance from that anchor, the vertical one measured from a point 50 above it.
  renderEntityLivingIntoInventory(this.field_73882_e, soldier, this.field_74198_m+88, this.field_74197_n+103, 20, (float)(this.field_74198_m + 88) - mouseX, (float)((this.field_74197_n+103)-50) - mouseY);
  
  this.soldierName.func_73795_f();
  
  // Both the color tag and the team number are skipped for an unteamed soldier.
  if(soldier.isTeamed())
    {
    renderTexturedAreaAjustedColored(this.teamColor, 31, 65, TeamTracker.getRenderColorForFlag(soldier.getTeamNum()));
    this.func_73732_a(this.field_73886_k, this.teamNum, this.field_74198_m+45, this.field_74197_n+66, 0xFFFFFF);
    }
  
}

@Override
public void setupGui()
  {
  // Clearing first keeps a repeated setupGui call from leaving the old buttons in the list beside
  // the new ones.
  this.field_73887_h.clear();
  // Held keys repeat while the screen is open; func_73874_b turns this off again.
  Keyboard.enableRepeatEvents(true);
  
  // Rebuilt on every setup and filled from soldier.soldierName, so it starts from the soldier's
  // current name.
  this.soldierName = new GuiTextField(this.field_73886_k, this.field_74198_m+34,this.field_74197_n+9,130,10);
  this.soldierName.func_73794_g(0xFFFFFFFF);
  this.soldierName.func_82266_h(-1);
  this.soldierName.func_73786_a(false);
  this.soldierName.func_73804_f(30);
  this.soldierName.func_73782_a(this.soldier.soldierName);
  
  this.field_73887_h.add(Done = new GuiButton(0, this.field_74198_m + 155, this.field_74197_n+211, 94, 20, "Done/Exit"));
  
  
  this.field_73887_h.add(Hostile = new GuiButton(2, this.field_74198_m + 174, this.field_74197_n+7, 74, 20, "Aggressive"));
  this.field_73887_h.add(Passive = new GuiButton(4, this.field_74198_m + 174, this.field_74197_n+31, 74, 20, "Passive"));
  this.field_73887_h.add(Defensive = new GuiButton(6, this.field_74198_m + 174, this.field_74197_n+55, 74, 20, "Defensive"));
  
  // All three mode buttons start with field_73742_g true; the one matching the current status then
  // gets false, and since buttonClicked skips any button whose field_73742_g is false, the active
  // mode cannot be sent again.
  this.Hostile.field_73742_g = true;
  this.Passive.field_73742_g = true;
  this.Defensive.field_73742_g = true;
  
  // Status 0 matches Aggressive, 1 Defensive and 2 Passive, the same values buttonClicked writes
  // for ids 2, 6 and 4; any other value leaves all three buttons true.
  int hostile = this.soldier.getAIStats().getHostileStatus();
  if(hostile==0)
    {
    this.Hostile.field_73742_g = false;
    }
  else
    {
    if(hostile==1)
      {
      this.Defensive.field_73742_g = false;
      }
    else
      {
      if(hostile==2)
        {
        this.Passive.field_73742_g = false;
        }
      }
    }
  
  // Rows step by 22 in y from 79; id minus 10, divided by 4, gives the row and the remainder the
  // button, so id 22 gives row 3, the Heal row, and remainder 0, its -- button.
  this.field_73887_h.add(HomeMinMin     = new GuiButton(10, this.field_74198_m + 7,  this.field_74197_n+79, 20, 20, "--"));
  this.field_73887_h.add(HomeMin        = new GuiButton(11, this.field_74198_m + 28, this.field_74197_n+79, 20, 20, "-"));
  this.field_73887_h.add(HomePlus       = new GuiButton(12, this.field_74198_m + 105, this.field_74197_n+79, 20, 20, "+"));
  this.field_73887_h.add(HomePlusPlus   = new GuiButton(13, this.field_74198_m + 126, this.field_74197_n+79, 20, 20, "++"));
  
  this.field_73887_h.add(ComMinMin      = new GuiButton(14, this.field_74198_m + 7,  this.field_74197_n+101, 20, 20, "--"));
  this.field_73887_h.add(ComMin         = new GuiButton(15, this.field_74198_m + 28, this.field_74197_n+101, 20, 20, "-"));
  this.field_73887_h.add(ComPlus        = new GuiButton(16, this.field_74198_m + 105, this.field_74197_n+101, 20, 20, "+"));
  this.field_73887_h.add(ComPlusPlus    = new GuiButton(17, this.field_74198_m + 126, this.field_74197_n+101, 20, 20, "++"));

  this.field_73887_h.add(PlayerMinMin   = new GuiButton(18, this.field_74198_m + 7,  this.field_74197_n+123, 20, 20, "--"));
  this.field_73887_h.add(PlayerMin      = new GuiButton(19, this.field_74198_m + 28, this.field_74197_n+123, 20, 20, "-"));
  this.field_73887_h.add(PlayerPlus     = new GuiButton(20, this.field_74198_m + 105, this.field_74197_n+123, 20, 20, "+"));
  this.field_73887_h.add(PlayerPlusPlus = new GuiButton(21, this.field_74198_m + 126, this.field_74197_n+123, 20, 20, "++"));
  
  this.field_73887_h.add(HealMinMin      = new GuiButton(22, this.field_74198_m + 7,  this.field_74197_n+145, 20, 20, "--"));
  this.field_73887_h.add(HealMin         = new GuiButton(23, this.field_74198_m + 28, this.field_74197_n+145, 20, 20, "-"));
  this.field_73887_h.add(HealPlus        = new GuiButton(24, this.field_74198_m + 105, this.field_74197_n+145, 20, 20, "+"));
  this.field_73887_h.add(HealPlusPlus    = new GuiButton(25, this.field_74198_m + 126, this.field_74197_n+145, 20, 20, "++"));

  this.field_73887_h.add(MeleeMinMin     = new GuiButton(26, this.field_74198_m + 7,  this.field_74197_n+167, 20, 20, "--"));
  this.field_73887_h.add(MeleeMin        = new GuiButton(27, this.field_74198_m + 28, this.field_74197_n+167, 20, 20, "-"));
  this.field_73887_h.add(MeleePlus       = new GuiButton(28, this.field_74198_m + 105, this.field_74197_n+167, 20, 20, "+"));
  this.field_73887_h.add(MeleePlusPlus   = new GuiButton(29, this.field_74198_m + 126, this.field_74197_n+167, 20, 20, "++"));
  
  this.field_73887_h.add(MountedMinMin     = new GuiButton(30, this.field_74198_m + 7,  this.field_74197_n+189, 20, 20, "--"));
  this.field_73887_h.add(MountedMin        = new GuiButton(31, this.field_74198_m + 28, this.field_74197_n+189, 20, 20, "-"));
  this.field_73887_h.add(MountedPlus       = new GuiButton(32, this.field_74198_m + 105, this.field_74197_n+189, 20, 20, "+"));
  this.field_73887_h.add(MountedPlusPlus   = new GuiButton(33, this.field_74198_m + 126, this.field_74197_n+189, 20, 20, "++"));
  
  this.field_73887_h.add(DisMountMinMin     = new GuiButton(34, this.field_74198_m + 7,  this.field_74197_n+211, 20, 20, "--"));
  this.field_73887_h.add(DisMountMin        = new GuiButton(35, this.field_74198_m + 28, this.field_74197_n+211, 20, 20, "-"));
  this.field_73887_h.add(DisMountPlus       = new GuiButton(36, this.field_74198_m + 105, this.field_74197_n+211, 20, 20, "+"));
  this.field_73887_h.add(DisMountPlusPlus   = new GuiButton(37, this.field_74198_m + 126, this.field_74197_n+211, 20, 20, "++"));
  
  // Selector pairs share the row y values 79 to 167 with the range rows; in each pair the lower id
  // steps down and the higher steps up.
  this.field_73887_h.add(this.RangedPrev       = new GuiButton(38, this.field_74198_m + 209, this.field_74197_n+79, 20, 20, "<"));
  this.field_73887_h.add(this.RangedNext       = new GuiButton(39, this.field_74198_m + 230, this.field_74197_n+79, 20, 20, ">"));
  
  this.field_73887_h.add(this.HealThreshPrev       = new GuiButton(40, this.field_74198_m + 209, this.field_74197_n+101, 20, 20, "<"));
  this.field_73887_h.add(this.HealThreshNext       = new GuiButton(41, this.field_74198_m + 230, this.field_74197_n+101, 20, 20, ">"));
  
  this.field_73887_h.add(this.DodgeChancePrev       = new GuiButton(42, this.field_74198_m + 209, this.field_74197_n+123, 20, 20, "<"));
  this.field_73887_h.add(this.DodgeChanceNext       = new GuiButton(43, this.field_74198_m + 230, this.field_74197_n+123, 20, 20, ">"));
  
  this.field_73887_h.add(this.StoragePrev       = new GuiButton(44, this.field_74198_m + 209, this.field_74197_n+145, 20, 20, "<"));
  this.field_73887_h.add(this.StorageNext       = new GuiButton(45, this.field_74198_m + 230, this.field_74197_n+145, 20, 20, ">"));

  this.field_73887_h.add(this.MountPrev       = new GuiButton(46, this.field_74198_m + 209, this.field_74197_n+167, 20, 20, "<"));
  this.field_73887_h.add(this.MountNext       = new GuiButton(47, this.field_74198_m + 230, this.field_74197_n+167, 20, 20, ">"));
  }

/**
 * refresh the displayed strings from the soldier and its AI stats
 */
@Override
public void updateScreenContents()
  {
  // Every display string is rebuilt from the stats on each call; nothing is cached between calls.
  SoldierAIStats stats = this.soldier.getAIStats();
  
  this.className = stats.getClassString();
  this.homeRange = String.valueOf(stats.getHomeRange());
  this.comRange = String.valueOf(stats.getComRange());
  this.playerRange = String.valueOf(stats.getPlayerRange());
  this.healRange = String.valueOf(stats.getHealRange());
  this.meleeTRange = String.valueOf(stats.getMeleeTRange());
  this.mountTrange = String.valueOf(stats.getMountTRange());
  this.dismountRange = String.valueOf(stats.getDismountRange());
  this.rangedWeap = stats.getRangedWeapString();
  this.dodgeChance = String.valueOf(stats.getDodgeChance());
  this.storage = stats.getRangeFromStorageForDisplay();
  this.mount = stats.getRangeFromMountForDisplay();
  this.healThresh = stats.getHealThreshRangeForDisplay();
  
  // Health is two soldier values joined with a slash.
  this.health=String.valueOf(this.soldier.func_70630_aN()).concat("/").concat(String.valueOf(this.soldier.func_70667_aM()));
  // Hunger is shown against a fixed 200 and rank against a fixed 10, e.g. rank 3 reads 3/10.
  this.hunger = String.valueOf(this.soldier.foodStats.getFoodLevel()).concat("/200");
  this.rank = String.valueOf(this.soldier.rank).concat("/10");
  // Experience shows the current amount over getExperienceForNextRank().
  this.expToNextRank = String.valueOf(this.soldier.experience).concat("/").concat(String.valueOf(this.soldier.getExperienceForNextRank()));
  if(this.soldier.isTeamed())
    {
    this.teamNum = String.valueOf(this.soldier.getTeamNum());
    }
  }

@Override
public void buttonClicked(GuiButton button)
  {
  // Buttons whose field_73742_g is false are ignored, which is how the active hostile mode is
  // blocked.
  if(button.field_73742_g)
    {
    SoldierAIStats stats = this.soldier.getAIStats();
    // Stays false for id 0 and for any id the switch does not list, so those clicks send nothing.
    boolean sendUpdatePacket = false;
    // Each click puts exactly one key into this tag, so only that setting is sent.
    NBTTagCompound tag = new NBTTagCompound();
    switch(button.field_73741_f)
      {
      case 0:
        field_73882_e.field_71439_g.func_71053_j();
        break;
      // The hostile ids map to values out of order: id 2 writes 0, id 6 writes 1 and id 4 writes
      // 2.
      case 2:
        tag.func_74768_a("hostileStatus", 0);
        sendUpdatePacket = true;
        break;
      case 4:
        tag.func_74768_a("hostileStatus", 2);
        sendUpdatePacket = true;
        break;
      case 6:
        tag.func_74768_a("hostileStatus", 1);
        sendUpdatePacket = true;
        break;
      // New values are the current stat plus or minus an increment, with no bounds checked in this
      // method; e.g. homeRange 3 with -- writes -2.
      case 10:
        tag.func_74768_a("homeRange", stats.getHomeRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 11:
        tag.func_74768_a("homeRange", stats.getHomeRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 12:
        tag.func_74768_a("homeRange", stats.getHomeRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 13:
        tag.func_74768_a("homeRange", stats.getHomeRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 14:
        tag.func_74768_a("comRange", stats.getComRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 15:
        tag.func_74768_a("comRange", stats.getComRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 16:
        tag.func_74768_a("comRange", stats.getComRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 17:
        tag.func_74768_a("comRange", stats.getComRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 18:
        tag.func_74768_a("playerRange", stats.getPlayerRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 19:
        tag.func_74768_a("playerRange", stats.getPlayerRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 20:
        tag.func_74768_a("playerRange", stats.getPlayerRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 21:
        tag.func_74768_a("playerRange", stats.getPlayerRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 22:
        tag.func_74768_a("healRange", stats.getHealRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 23:
        tag.func_74768_a("healRange", stats.getHealRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 24:
        tag.func_74768_a("healRange", stats.getHealRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 25:
        tag.func_74768_a("healRange", stats.getHealRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 26:
        tag.func_74768_a("meleeTRange", stats.getMeleeTRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 27:
        tag.func_74768_a("meleeTRange", stats.getMeleeTRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 28:
        tag.func_74768_a("meleeTRange", stats.getMeleeTRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 29:
        tag.func_74768_a("meleeTRange", stats.getMeleeTRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 30:
        tag.func_74768_a("mountTRange", stats.getMountTRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 31:
        tag.func_74768_a("mountTRange", stats.getMountTRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 32:
        tag.func_74768_a("mountTRange", stats.getMountTRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 33:
        tag.func_74768_a("mountTRange", stats.getMountTRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 34:
        tag.func_74768_a("dismountRange", stats.getDismountRange()-LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 35:
        tag.func_74768_a("dismountRange", stats.getDismountRange()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 36:
        tag.func_74768_a("dismountRange", stats.getDismountRange()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 37:
        tag.func_74768_a("dismountRange", stats.getDismountRange()+LARGE_INCREMENT);
        sendUpdatePacket = true;
        break;
      // Selector values step by one from their raw getters, not from the display strings; e.g.
      // rangedWeap 2 with > writes 3.
      case 38:
         tag.func_74768_a("rangedWeap", stats.getRangedWeap()-SMALL_INCREMENT);
         sendUpdatePacket = true;
        break;
      case 39:
         tag.func_74768_a("rangedWeap", stats.getRangedWeap()+SMALL_INCREMENT);
         sendUpdatePacket = true; 
        break;
      case 40:
         tag.func_74768_a("healThresh", stats.getHealThresh()-SMALL_INCREMENT);
         sendUpdatePacket = true;
        break;
      case 41:
         tag.func_74768_a("healThresh", stats.getHealThresh()+SMALL_INCREMENT);
         sendUpdatePacket = true;
        break;
      case 42:
        tag.func_74768_a("dodgeChance", stats.getDodgeChance()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 43:
        tag.func_74768_a("dodgeChance", stats.getDodgeChance()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 44:
        tag.func_74768_a("storage", stats.getStorage()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 45:
        tag.func_74768_a("storage", stats.getStorage()+SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 46:
        tag.func_74768_a("mount", stats.getMount()-SMALL_INCREMENT);
        sendUpdatePacket = true;
        break;
      case 47:
        tag.func_74768_a("mount", stats.getMount()+SMALL_INCREMENT); 
        sendUpdatePacket = true;
        break;
      }
    // When a mode was picked, the three buttons are reset at once from the value just written,
    // with the same mapping as setupGui, instead of waiting for the soldier's stats to change.
    if(tag.func_74764_b("hostileStatus"))
      {
      int hostile = tag.func_74762_e("hostileStatus");
      this.Hostile.field_73742_g = true;
      this.Passive.field_73742_g = true;
      this.Defensive.field_73742_g = true;      
      if(hostile==0)
        {
        this.Hostile.field_73742_g = false;
        }
      else
        {
        if(hostile==1)
          {
          this.Defensive.field_73742_g = false;
          }
        else
          {
          if(hostile==2)
            {
            this.Passive.field_73742_g = false;
            }
          }
        }
      }
    // Sent for every listed id except 0; the tag carries only the one changed key.
    if(sendUpdatePacket)
      {
      Packet39SoldierAIPartialStats pkt = new Packet39SoldierAIPartialStats();
      pkt.setDataToWrite(this.soldier, tag);
      CatapultMod.proxy.sendPacketToServer(pkt);
      }
    }
  }

}
