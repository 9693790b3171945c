/*
 * Holds one player's tracked state: known schematic numbers, research points, team membership and
 * construction settings, along with a weak link to the live player entity. getTagForEntry and
 * readFromNBT convert it to and from a compound, and readFromNBT replaces the schematic list
 * rather than merging into it.
 */
package lanriren.catapult_mod.tracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class PlayerEntry
{

ArrayList knownSchematics = new ArrayList();
int currentResearchPoints = 0;
public String name = "";
/**
 * A weak reference, so the entry does not keep a player entity alive; getPlayer returns null once
 * the entity is collected or if none was ever set.
 */
WeakReference player = new WeakReference(null);
boolean hasTeam = false;
byte teamColor = 0;
String teamName = "";

public PlayerConstructionSettings constructionSettings = new PlayerConstructionSettings();/**construction settings for this player*/

public void setEntity(EntityPlayer player)
  {
  this.player = new WeakReference(player);
  }

public EntityPlayer getPlayer()
  {  
  return (EntityPlayer)this.player.get();
  }

public boolean addKnownSchematic(int num)
  {
  // Returns false for a number already known, so the list never holds duplicates.
  if(knownSchematics.contains(num)){return false;}
  knownSchematics.add(num);  
  return true;
  }

public boolean knowsSchematic(int num)
  {
  return knownSchematics.contains(num);  
  }

public ArrayList getKnownSchematics()
  {
  return this.knownSchematics;  
  }

public void addResearchPoints(int num)
  {
  // Adds without bounds, so a negative value subtracts points.
  currentResearchPoints += num;  
  }

public int getCurrentResearchPoints()
  {
  return currentResearchPoints;  
  }

public void setPlayerTeam(byte teamColor, String teamName)
  {
  this.teamColor = teamColor;
  this.teamName = teamName;
  this.hasTeam = true;  
  }

public void clearTeamData()
  {
  this.hasTeam = false;
  this.teamColor = 0;
  this.teamName = "";
  }

public boolean hasTeam()
  {
  return this.hasTeam;  
  }

public NBTTagCompound getTagForEntry()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74778_a("pName", name);
  tag.func_74757_a("tm", hasTeam);
  tag.func_74774_a("tC", teamColor);
  tag.func_74778_a("tN", teamName);
  tag.func_74768_a("rP", currentResearchPoints);
  NBTTagCompound schematics = new NBTTagCompound();
  int len = knownSchematics.size();
  // The count goes into the schm compound, while the numbers themselves are stored on the outer
  // tag as schemNums, and only when the count is above zero.
  schematics.func_74768_a("len", len);
  if(len>0)
    {
    int[] schemNums = new int[len];
    for(int i = 0; i < len; i++)
      {
      schemNums[i] = (Integer)knownSchematics.get(i);      
      }
    tag.func_74783_a("schemNums", schemNums);
    }
  tag.func_74782_a("schm", schematics);
  tag.func_74782_a("cons", this.constructionSettings.getTag());
  return tag;
  }

public void readFromNBT(NBTTagCompound tag)
  {
  name = tag.func_74779_i("pName");
  hasTeam = tag.func_74767_n("tm");
  teamColor = tag.func_74771_c("tC");
  teamName = tag.func_74779_i("tN");
  currentResearchPoints = tag.func_74762_e("rP");
  knownSchematics.clear();
  NBTTagCompound schem = tag.func_74775_l("schm");
  int len = schem.func_74762_e("len");
  // Numbers are read only when the stored count is positive and schemNums exists; otherwise the
  // list stays empty after the clear above.
  if(len>0 && tag.func_74764_b("schemNums"))
    {
    int[] schemNums = tag.func_74759_k("schemNums");
    for(int i=0; i < schemNums.length; i++)
      {
      knownSchematics.add(schemNums[i]);
      }
    }
  if(tag.func_74764_b("cons"))
    {
    this.constructionSettings.readFromNBT(tag.func_74775_l("cons"));
    }
  }

}
