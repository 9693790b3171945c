package lanriren.catapult_mod.structure_generation.build;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.block.BlockPosition;
import lanriren.catapult_mod.block.CatModBlockLoader;
import lanriren.catapult_mod.structure_generation.processed_buildings.ProcessedStructure;

/**
 * The tile entity of a resource pile: on the server it steps its builder one block a tick until
 * the building stands, keeping its chunk loaded through a chunk ticket meanwhile. It is saved with
 * the building's name and the builder's progress, and goes on after a reload (the ticket comes
 * back through CatapultMod.ticketsLoaded and ChunkTicketTracker). When done it releases the ticket
 * and removes the pile block, unless the building already stands in its place.
 */
public class TEResourcePile extends TileEntity
{

/**
 * name of the player who placed it
 */
public String name = "";
public int teamNum = -1;
public boolean isHostile = false;
public ProcessedBuilder builder;
/**
 * the building (ProcessedBuildingRegistry.getBuilding) the builder is rebuilt from after a load
 */
public String buildingName;
public BlockPosition hitPos;
public int buildingFacing;

/**
 * the ticket keeping this chunk loaded while building (not saved: Forge hands it back on load)
 */
public ForgeChunkManager.Ticket ticket;

/**
 * the builder's progress read from NBT, until the builder is made again (that needs the world)
 */
private NBTTagCompound builderTag;

public TEResourcePile()
  {
  }

/**
 * the position of this pile, stored as "TileData" in its ticket's mod data
 */
public NBTTagCompound getTagForTicket()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("posX", this.field_70329_l);
  tag.func_74768_a("posY", this.field_70330_m);
  tag.func_74768_a("posZ", this.field_70327_n);
  return tag;
  }

/**
 * keeps the ticket and forces the chunk this pile stands in
 */
public void forceTicket(ForgeChunkManager.Ticket tk)
  {
  this.ticket = tk;
  ForgeChunkManager.forceChunk(tk, new ChunkCoordIntPair(this.field_70329_l >> 4, this.field_70327_n >> 4));
  }

@Override
public void func_70316_g()
  {
  if(this.field_70331_k==null || this.field_70331_k.field_72995_K)
    {
    return;
    }
  if(builder==null && builderTag!=null)
    {
    this.remakeBuilder();
    }
  if(builder==null)
    {
    return;
    }
  builder.tick();
  if(builder.isDone)
    {
    this.finishBuilding();
    }
  }

/**
 * makes the builder again from the saved building name, position and progress
 */
private void remakeBuilder()
  {
  ProcessedStructure struct = CatapultMod.buildingRegistry.getBuilding(buildingName);
  if(struct!=null && hitPos!=null)
    {
    builder = new ProcessedBuilder(this.field_70331_k, hitPos, buildingFacing, struct, teamNum, isHostile, name);
    builder.readProgressFromTag(builderTag);
    }
  builderTag = null;
  }

/**
 * releases the ticket and removes the pile block (and this tile entity with it)
 */
private void finishBuilding()
  {
  builder = null;
  if(ticket!=null)
    {
    CatapultMod.instance.chunkLoader.releaseTicket(ticket);
    ticket = null;
    }
  if(this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n)==CatModBlockLoader.BlockResourcePile.field_71990_ca)
    {
    this.field_70331_k.func_72832_d(this.field_70329_l, this.field_70330_m, this.field_70327_n, 0, 0, 3);
    }
  }

@Override
public void func_70307_a(NBTTagCompound tag)
  {
  super.func_70307_a(tag);
  this.name = tag.func_74779_i("name");
  this.teamNum = tag.func_74762_e("team");
  this.isHostile = tag.func_74767_n("hostile");
  this.buildingFacing = tag.func_74762_e("facing");
  if(tag.func_74764_b("building"))
    {
    this.buildingName = tag.func_74779_i("building");
    }
  if(tag.func_74764_b("hitX"))
    {
    this.hitPos = new BlockPosition(tag.func_74762_e("hitX"), tag.func_74762_e("hitY"), tag.func_74762_e("hitZ"));
    }
  if(tag.func_74764_b("progress"))
    {
    this.builderTag = tag.func_74775_l("progress");
    }
  }

@Override
public void func_70310_b(NBTTagCompound tag)
  {
  super.func_70310_b(tag);
  tag.func_74778_a("name", this.name);
  tag.func_74768_a("team", this.teamNum);
  tag.func_74757_a("hostile", this.isHostile);
  tag.func_74768_a("facing", this.buildingFacing);
  if(this.buildingName!=null)
    {
    tag.func_74778_a("building", this.buildingName);
    }
  if(this.hitPos!=null)
    {
    tag.func_74768_a("hitX", this.hitPos.x);
    tag.func_74768_a("hitY", this.hitPos.y);
    tag.func_74768_a("hitZ", this.hitPos.z);
    }
  if(this.builder!=null)
    {
    tag.func_74766_a("progress", this.builder.getProgressTag());
    }
  else if(this.builderTag!=null)
    {
    tag.func_74766_a("progress", this.builderTag);
    }
  }

}
