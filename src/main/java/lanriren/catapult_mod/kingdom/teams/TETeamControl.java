/*
 * Keeps the server-side state of one team control block: whether it is bound to a team, which
 * team, and a TeamMap of what that team can see. Binding or clearing swaps the block between the
 * active and inactive IDs through BlockTeamControl.changeBlock, then marks the position for
 * update. Every 100 server ticks a bound control rebuilds its map, or clears itself once the
 * tracker no longer knows the team. The full NBT state goes to clients in a
 * Packet132TileEntityData and is read back through the same NBT reader used for saves.
 */
package lanriren.catapult_mod.kingdom.teams;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.network.Packet91TeamUpdate;

public class TETeamControl extends TileEntity
{

private boolean isSet = false;
public int teamNum = 0;
public TeamMap map = new TeamMap();

public boolean getStatus(){return isSet;}

public void setTeam(int teamNum)
    {
    this.isSet = true;
    this.teamNum = teamNum;
    this.updateBlock(true);
    this.markForUpdate();
    }

public void clearTeam()
    {
    this.isSet = false;
    this.teamNum = -1;
    this.map = new TeamMap();
    this.updateBlock(false);
    this.markForUpdate();
    }

public void updateBlock(boolean active)
    {
    int id = active ? CatModBlockLoader.BlockTeamControl.field_71990_ca : CatModBlockLoader.BlockTeamControlInactive.field_71990_ca;
    // Metadata only holds 0 to 15, so out-of-range numbers fall back to 0: team 3 gives meta 3,
    // and the cleared value -1 gives 0.
    int meta = teamNum >=0 && teamNum < 16 ? teamNum : 0;
    BlockTeamControl.changeBlock(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, id, meta);
    }

public void markForUpdate()
    {
    if(!this.field_70331_k.field_72995_K){this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);}    
    }

public void onDestroyed()
    {
    // Runs on the server only. An unbound control has no home to clear, and a missing entry is
    // skipped. The updated entry tag is broadcast so every client sees hasHome false.
    if(this.field_70331_k==null || this.field_70331_k.field_72995_K){return;}
    if(this.isSet)
        {
        TeamEntry entry = CatapultMod.serverTeamTracker.getTeamEntryFor(teamNum);
        if(entry!=null)
            {
            entry.hasHome=false;
            Packet91TeamUpdate pkt = new Packet91TeamUpdate();
            pkt.setDataToWrite(entry.getTagForEntry());
            CatapultMod.proxy.sendPacketToAllPlayers(pkt);
            }
        }
    }

int ticksExisted = 0;
@Override
public void func_70316_g()
    {    
    super.func_70316_g();
    if(this.field_70331_k==null || this.field_70331_k.field_72995_K){return;}

    // The counter runs even while the control is unbound. A control bound at tick count 250 first
    // refreshes at 300, then every 100 ticks.
    this.ticksExisted++;
    if(!this.isSet){return;}
    if(ticksExisted%100==0)
        {
        ticksExisted=0;
        if(CatapultMod.serverTeamTracker.doesTeamExist(this.teamNum))
            {
            this.map.setupMapData(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
            // Pins are emptied on each refresh, so the three updates that follow start from an
            // empty list.
            this.map.mapPins.clear();
            this.map.updateVisibleSoldiers(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, this.teamNum);
            this.map.updateVisiblePlayers(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, this.teamNum);            
            this.map.updateVisibleVehicles(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, this.teamNum);
            this.markForUpdate();
            }
        else
            {
            this.clearTeam();
            }
        }
    }

public void createMap(EntityPlayer player)
    {
    // A one-off build that adds only players and keeps existing pins, unlike the periodic refresh.
    if(this.field_70331_k==null || this.field_70331_k.field_72995_K){return;}
    this.map.setupMapData(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
    this.map.updateVisiblePlayers(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, this.teamNum);
    this.markForUpdate();
    }

public void readMapDataFromPacket(NBTTagCompound tag)
    {
    this.map.readFromNBT(tag);
    }

@Override
public boolean canUpdate(){return true;}

@Override
public Packet func_70319_e()
    {
    NBTTagCompound tagCompound = new NBTTagCompound();
    this.func_70310_b(tagCompound);
    return new Packet132TileEntityData(field_70329_l, field_70330_m, field_70327_n, 0, tagCompound);
    }

@Override
public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
    this.func_70307_a(packet.field_73331_e);
    }

@Override
public void func_70307_a(NBTTagCompound tag)
    {
    super.func_70307_a(tag);
    // Missing keys reset the control to unbound with team -1; the map is only replaced when
    // mapData is present.
    if(tag.func_74764_b("set"))
        {
        this.isSet = tag.func_74767_n("set");
        }
    else
        {
        this.isSet = false;
        }
    if(tag.func_74764_b("num"))
        {
        this.teamNum = tag.func_74762_e("num");
        }
    else
        {
        this.teamNum = -1;
        }
    if(tag.func_74764_b("mapData"))
        {
        this.map.readFromNBT(tag.func_74775_l("mapData"));
        }
    }

@Override
public void func_70310_b(NBTTagCompound tag)
    {
    super.func_70310_b(tag);
    tag.func_74757_a("set", this.isSet);
    tag.func_74768_a("num", this.teamNum);
    tag.func_74766_a("mapData", map.getNBTTag());
    }

}
