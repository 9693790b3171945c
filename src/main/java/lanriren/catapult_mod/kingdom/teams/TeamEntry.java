/*
 * Holds one team's record: its number and name, member names, known schematic numbers, research
 * points and an optional home position. getTagForEntry and readFromNBT convert it to and from an
 * NBT compound. TETeamControl.onDestroyed broadcasts that compound in a Packet91TeamUpdate after
 * clearing hasHome.
 */
package lanriren.catapult_mod.kingdom.teams;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class TeamEntry
{
int teamNumber = 0;//TODO check for duplicates on loading/creation

public String teamName = "";
//TODO need to have a way to display a players team name next to their player name
ArrayList playerNames = new ArrayList();

ArrayList knownSchematics = new ArrayList();

int currentResearchPoints = 0;

/**
 * Package-visible so TETeamControl clears it when its control block is removed and
 * BlockTeamControl checks it before letting a player bind an unset control.
 */
boolean hasHome = false;
int homeX = 0;
int homeY = 0;
int homeZ = 0;
int homeDim = 0;

public TeamEntry(){}

public ArrayList getPlayerNames()
    {
    return this.playerNames;
    }

public boolean addPlayerToTeam(String name)
    {
    // Names stay unique, so the single remove in removePlayerFromTeam takes the player out
    // completely.
    if(!this.playerNames.contains(name))
        {
        this.playerNames.add(name);
        return true;
        }
    return false;
    }

public void removePlayerFromTeam(String name)
    {    
    this.playerNames.remove(name);
    }

public boolean isTeamEmpty()
    {
    if(this.playerNames==null || this.playerNames.isEmpty() || this.playerNames.size()==0)
        {
        return true;
        }
    return false;
    }

public boolean isPlayerOnTeam(String name)
    {
    return this.playerNames.contains(name);    
    }

public NBTTagCompound getTagForEntry()
    {
    NBTTagCompound tag = new NBTTagCompound();
    tag.func_74768_a("num", teamNumber);
    tag.func_74778_a("teamName", teamName);
    // Names are stored as name0 to nameN-1 under the count len; two members "a" and "b" give len
    // 2, name0 "a", name1 "b".
    int len = this.playerNames.size();
    tag.func_74768_a("len", len);
    for(int i = 0; i < len; i++)
        {
        tag.func_74778_a("name"+i, (String)playerNames.get(i));
        }
    tag.func_74768_a("rP", currentResearchPoints);
    tag.func_74757_a("home", hasHome);
    // Home coordinates are written only when there is a home, and the reader only loads them when
    // the flag is true.
    if(hasHome)
        {
        tag.func_74768_a("hX", this.homeX);
        tag.func_74768_a("hY", this.homeY);
        tag.func_74768_a("hZ", this.homeZ);
        tag.func_74768_a("hD", this.homeDim);
        }
    NBTTagCompound schematics = new NBTTagCompound();
    len = this.knownSchematics.size();
    schematics.func_74768_a("len", len);
    // The schematic count sits inside the schm compound while the number array goes on the outer
    // tag. Schematics 4 and 7 give schm len 2 and schemNums [4, 7], while none gives len 0 and no
    // array.
    if(len>0)
        {        
        int[] schemNums = new int[len];
        for(int i = 0; i < len; i++)
            {
            schemNums[i]=(Integer)this.knownSchematics.get(i);
            }
        tag.func_74783_a("schemNums", schemNums);
        }
    tag.func_74782_a("schm", schematics);
    return tag;
    }

public void readFromNBT(NBTTagCompound tag)
    {
    this.teamNumber = tag.func_74762_e("num");
    this.teamName = tag.func_74779_i("teamName");
    int len = tag.func_74762_e("len");

    this.playerNames.clear();
    for(int i = 0; i < len; i++)
        {
        playerNames.add(tag.func_74779_i("name"+i));
        }
    // Research points and home data keep their current values when their keys are absent.
    if(tag.func_74764_b("rP"))
        {        
        this.currentResearchPoints = tag.func_74762_e("rP");
        }
    if(tag.func_74764_b("home"))
        {
        this.hasHome = tag.func_74767_n("home");
        if(this.hasHome)
            {
            this.homeX = tag.func_74762_e("hX");
            this.homeY = tag.func_74762_e("hY");
            this.homeZ = tag.func_74762_e("hZ");
            this.homeDim = tag.func_74762_e("hD");
            }
        }    
    if(tag.func_74764_b("schm"))
        {
        NBTTagCompound schem = tag.func_74775_l("schm");
        len = schem.func_74762_e("len");
        if(len>0 && tag.func_74764_b("schemNums"))
            {
            int[] schemNums = tag.func_74759_k("schemNums");
            for(int i = 0; i < schemNums.length; i++)
                {
                knownSchematics.add(schemNums[i]);
                }
            }
        }
    }

public boolean addKnownSchematic(int num)
    {
    if(this.knownSchematics.contains(num))
        {
        return false;
        }
    this.knownSchematics.add(num);
    return true;
    }

public boolean knowsSchematic(int num)
    {
    return this.knownSchematics.contains(num);
    }

public ArrayList getKnownSchematics()
    {
    return this.knownSchematics;
    }

public void addResearchPoints(int num)
    {
    this.currentResearchPoints+=num;
    }

public int getCurrentResearchPoints()
    {
    return this.currentResearchPoints;
    }

}
