package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.Pos3f;
import lanriren.catapult_mod.kingdom.teams.TETeamControl;
import lanriren.catapult_mod.kingdom.teams.TeamEntry;
import lanriren.catapult_mod.kingdom.teams.TeamMap;
import lanriren.catapult_mod.kingdom.teams.TeamTracker;
import lanriren.catapult_mod.network.Packet91TeamUpdate;
import lanriren.catapult_mod.network.Packet92TeamTEUpdate;
import lanriren.catapult_mod.network.Packet95TeamMapCreate;
import lanriren.catapult_mod.utility.TexturedArea;
import lanriren.catapult_mod.vehicle.inventory.VehicleContainerBlank;

/**
 * Screen of a team control centre (GUI 13). A player without a team picks a team number and
 * joins it, making it when it does not exist (Packet91 with him added). A team member activates an
 * inactive centre for his team and makes it the team's home (Packet92 true, Packet91 with the home
 * set), or deactivates his team's centre (Packet92 false, Packet91 with the home cleared). The map
 * button asks the server for the centre's map (Packet95); the map and its pins arrive with the
 * centre's description packet and are drawn here.
 */
public class GuiTeamControl extends GuiContainerAdvanced
{

EntityPlayer player;
TETeamControl te;
int selectedTeam = 0;
boolean showMap = false;

/**
 * one map cell and one pin, tinted by what they show; the texture is the one GuiSoldierControl
 * tints for a team's colour
 */
TexturedArea mapCell = new TexturedArea(0, 0, 8, 8, "/Catapult_Mod/gui/extras1.png");
TexturedArea mapPin = new TexturedArea(0, 0, 4, 4, "/Catapult_Mod/gui/extras1.png");

GuiButton done;
GuiButtonMerchant teamPrev;
GuiButtonMerchant teamNext;
GuiButton join;
GuiButton activate;
GuiButton deactivate;
GuiButton map;

public GuiTeamControl(EntityPlayer player, TETeamControl te)
  {
  super(new VehicleContainerBlank());
  this.player = player;
  this.te = te;
  }

protected TeamTracker getTeams()
  {
  return CatapultMod.clientStatsTracker.teamData;
  }

@Override
public int getXSize()
  {
  return 256;
  }

@Override
public int getYSize()
  {
  return 200;
  }

@Override
public String getGuiBackGroundTexture()
  {
  return "/Catapult_Mod/gui/GUI_TeamControl.png";
  }

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
  {
  this.func_73732_a(this.field_73886_k, "Team Control Center", this.field_74198_m+128, this.field_74197_n+6, 0xffffff);
  int playerTeam = this.getTeams().getTeamNumForPlayer(this.player);
  this.func_73731_b(this.field_73886_k, "Your team: " + (playerTeam>=0 ? String.valueOf(playerTeam) : "none"), this.field_74198_m+8, this.field_74197_n+22, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Center: " + (this.te.getStatus() ? "active for team " + this.te.teamNum : "inactive"), this.field_74198_m+8, this.field_74197_n+36, 0xffffff);
  if(playerTeam>=0)
    {
    this.func_73731_b(this.field_73886_k, "Team home: " + (this.teamHasHome(playerTeam) ? "set" : "none"), this.field_74198_m+8, this.field_74197_n+50, 0xffffff);
    }
  // The chosen number sits between the two arrows.
  this.func_73732_a(this.field_73886_k, String.valueOf(this.selectedTeam), this.field_74198_m+48, this.field_74197_n+74, 0xffffff);
  if(this.showMap && this.te.map.hasData)
    {
    this.drawMap(248-TeamMap.MAP_SIZE*8, 22);
    }
  }

@Override
public void setupGui()
  {
  this.field_73887_h.clear();
  this.field_73887_h.add(this.done = new GuiButton(0, this.field_74198_m+8, this.field_74197_n+172, 60, 20, "Done"));
  this.teamPrev = this.addMerchantButton(1, 8, 68, false);
  this.teamNext = this.addMerchantButton(2, 76, 68, true);
  this.field_73887_h.add(this.join = new GuiButton(3, this.field_74198_m+8, this.field_74197_n+92, 80, 20, "Join Team"));
  this.field_73887_h.add(this.activate = new GuiButton(4, this.field_74198_m+8, this.field_74197_n+116, 80, 20, "Activate"));
  this.field_73887_h.add(this.deactivate = new GuiButton(5, this.field_74198_m+8, this.field_74197_n+140, 80, 20, "Deactivate"));
  this.field_73887_h.add(this.map = new GuiButton(6, this.field_74198_m+92, this.field_74197_n+172, 60, 20, "Map"));
  this.updateButtons();
  }

@Override
public void updateScreenContents()
  {
  this.updateButtons();
  }

/**
 * join only without a team; activate for a team member on an inactive centre while his team has no
 * home; deactivate for a member of the centre's team; map on an active centre
 */
protected void updateButtons()
  {
  this.refreshCentre();
  int playerTeam = this.getTeams().getTeamNumForPlayer(this.player);
  this.join.field_73742_g = playerTeam < 0;
  this.teamPrev.field_73742_g = playerTeam < 0;
  this.teamNext.field_73742_g = playerTeam < 0;
  this.activate.field_73742_g = playerTeam >= 0 && !this.te.getStatus() && !this.teamHasHome(playerTeam);
  this.deactivate.field_73742_g = playerTeam >= 0 && this.te.getStatus() && this.te.teamNum==playerTeam;
  this.map.field_73742_g = this.te.getStatus();
  }

/**
 * takes the centre's tile entity the world holds now: swapping between the active and inactive
 * block gives the client world a new one, filled from the server's description packet
 */
protected void refreshCentre()
  {
  TileEntity current = this.te.field_70331_k==null ? null : this.te.field_70331_k.func_72796_p(this.te.field_70329_l, this.te.field_70330_m, this.te.field_70327_n);
  if(current instanceof TETeamControl)
    {
    this.te = (TETeamControl)current;
    }
  }

protected boolean teamHasHome(int team)
  {
  TeamEntry entry = this.getTeams().getTeamEntryFor(team);
  return entry!=null && entry.getTagForEntry().func_74767_n("home");
  }

/**
 * the tag of the team (a new one when it does not exist) with the player added
 */
protected NBTTagCompound getJoinTag(int team, String name)
  {
  TeamEntry entry = this.getTeams().getTeamEntryFor(team);
  NBTTagCompound tag = entry==null ? new TeamEntry().getTagForEntry() : entry.getTagForEntry();
  tag.func_74768_a("num", team);
  TeamEntry updated = new TeamEntry();
  updated.readFromNBT(tag);
  updated.addPlayerToTeam(name);
  return updated.getTagForEntry();
  }

/**
 * the team's tag with its home set to this centre, or cleared
 */
protected NBTTagCompound getHomeTag(int team, boolean home)
  {
  NBTTagCompound tag = this.getTeams().getTeamEntryFor(team).getTagForEntry();
  tag.func_74757_a("home", home);
  if(home)
    {
    tag.func_74768_a("hX", this.te.field_70329_l);
    tag.func_74768_a("hY", this.te.field_70330_m);
    tag.func_74768_a("hZ", this.te.field_70327_n);
    tag.func_74768_a("hD", this.te.field_70331_k.func_72912_H().func_76076_i());
    }
  return tag;
  }

@Override
public void buttonClicked(GuiButton button)
  {
  if(!button.field_73742_g){return;}
  int playerTeam = this.getTeams().getTeamNumForPlayer(this.player);
  switch(button.field_73741_f)
    {
    case 0:
      {
      this.field_73882_e.field_71439_g.func_71053_j();
      break;
      }
    case 1:
      {
      this.selectedTeam = (this.selectedTeam + TeamTracker.MAX_TEAMS - 1) % TeamTracker.MAX_TEAMS;
      break;
      }
    case 2:
      {
      this.selectedTeam = (this.selectedTeam + 1) % TeamTracker.MAX_TEAMS;
      break;
      }
    case 3:
      {
      if(playerTeam>=0){break;}
      Packet91TeamUpdate pkt = new Packet91TeamUpdate();
      pkt.setDataToWrite(this.getJoinTag(this.selectedTeam, this.player.func_70023_ak()));
      CatapultMod.proxy.sendPacketToServer(pkt);
      break;
      }
    case 4:
    case 5:
      {
      if(playerTeam<0 || this.getTeams().getTeamEntryFor(playerTeam)==null){break;}
      boolean home = button.field_73741_f==4;
      Packet92TeamTEUpdate pkt92 = new Packet92TeamTEUpdate();
      pkt92.setParams(playerTeam, home, this.te.field_70329_l, this.te.field_70330_m, this.te.field_70327_n);
      CatapultMod.proxy.sendPacketToServer(pkt92);
      Packet91TeamUpdate pkt91 = new Packet91TeamUpdate();
      pkt91.setDataToWrite(this.getHomeTag(playerTeam, home));
      CatapultMod.proxy.sendPacketToServer(pkt91);
      break;
      }
    case 6:
      {
      Packet95TeamMapCreate pkt95 = new Packet95TeamMapCreate();
      pkt95.setParams(this.player.func_70023_ak(), this.te.field_70329_l, this.te.field_70330_m, this.te.field_70327_n);
      CatapultMod.proxy.sendPacketToServer(pkt95);
      this.showMap = true;
      break;
      }
    }
  this.updateButtons();
  }

/**
 * draws the map at (x,y) from the screen's top-left corner: the terrain cells shaded by height
 * (water blue), then the pins: soldiers red, players in the team's flag colour, vehicles yellow
 */
protected void drawMap(int x, int y)
  {
  TeamMap teamMap = this.te.map;
  int cell = this.mapCell.width;
  int shade;
  int id;
  for(int cx = 0; cx < TeamMap.MAP_SIZE; cx++)
    {
    for(int cz = 0; cz < TeamMap.MAP_SIZE; cz++)
      {
      id = teamMap.getBlockIdAt(cx, cz);
      shade = Math.min(255, 40 + teamMap.getHeightAt(cx, cz));
      Pos3f colour = (id==8 || id==9) ? new Pos3f(32, 64, 192) : new Pos3f(shade, shade, shade);
      this.renderTexturedAreaAjustedColored(this.mapCell, x+cx*cell, y+cz*cell, colour);
      }
    }
  Pos3f playerColour = TeamTracker.getRenderColorForFlag(this.te.teamNum);
  TeamMap.TeamMapPin pin;
  int px;
  int pz;
  for(Object o : teamMap.mapPins)
    {
    pin = (TeamMap.TeamMapPin)o;
    px = x + (int)(((float)(pin.x - teamMap.centerX)/TeamMap.CELL_SIZE + TeamMap.MAP_SIZE/2)*cell);
    pz = y + (int)(((float)(pin.z - teamMap.centerZ)/TeamMap.CELL_SIZE + TeamMap.MAP_SIZE/2)*cell);
    Pos3f colour = pin.type==TeamMap.PIN_SOLDIER ? new Pos3f(255, 0, 0) : (pin.type==TeamMap.PIN_PLAYER ? playerColour : new Pos3f(255, 255, 0));
    this.renderTexturedAreaAjustedColored(this.mapPin, px-2, pz-2, colour);
    }
  }

}
