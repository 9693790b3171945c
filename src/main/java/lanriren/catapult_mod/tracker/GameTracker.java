package lanriren.catapult_mod.tracker;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.WorldServer;

import lanriren.catapult_mod.CatapultMod;

public class GameTracker
{
/**
 * Eager singleton; the private constructor prevents other instances.
 */
private static GameTracker INSTANCE = new GameTracker();

private GameTracker()
  {
  
  }

public static GameTracker instance()
  {
  return INSTANCE;
  }

//external interface methods

/**
 * @return compound tag containing all known player entries
 */
public NBTTagCompound getPlayerTrackingData()
  {
  NBTTagCompound tag = new NBTTagCompound();
  if(globalTag.func_74764_b("playerTracking"))
    {
    tag = globalTag.func_74775_l("playerTracking");
    }
  else
    {
    tag = null;
    }  
  return tag;
  }

/**
 * stores updated playerTracking data in the global tag
 * @param data the new playerTracker nbt compound
 */
public void updatePlayerTrackingData(NBTTagCompound data)
  {
  globalTag.func_74766_a("playerTracking", data);
  }

public NBTTagCompound getTeamData()
  {
  // Returns null when the global tag has no team section.
  if(globalTag.func_74764_b("teamData"))
    {
    return globalTag.func_74775_l("teamData");
    }
  else
    {
    return null;
    }
  }

/**
 * stores updated TeamTracking data in the global tag
 */
public void updateTeamData(NBTTagCompound data)
  {
  globalTag.func_74766_a("teamData", data);
  }

//special field to track global saved data between world load/unload/save
private NBTTagCompound globalTag = new NBTTagCompound();//tag to store all global data in
/**
 * After the first successful load, a later load only replaces the data if the file's "tS" is
 * strictly newer.
 */
boolean isTagLoaded = false;
int loadedWorlds = 0;

public void onWorldLoad(WorldServer worldServer)
  {
  // Runs for every loaded world, so the same file may be read several times.
  loadedWorlds ++;
  File baseDir = MinecraftServer.func_71276_C().func_71209_f("");
  String folderName = MinecraftServer.func_71276_C().func_71270_I();
  // The integrated server keeps worlds under "saves/". A dedicated server keeps the world folder
  // directly in its base directory.
  String worldPath = baseDir + "/saves/" + folderName;
  if (MinecraftServer.func_71276_C() instanceof DedicatedServer)
    {
    worldPath = baseDir + "/" + folderName;
    }     
  // A different save path means a different world, so all tracked data is wiped before anything is
  // loaded.
  if(!worldPath.equals(this.filePath))
    {//if this is a new world, clear all tracker data
    this.filePath = worldPath;
    resetAllTrackedData();
    }  
  File rawFile = new File(worldPath, "catModGlobalStats.dat");
  NBTTagCompound tempTagData = null;
  try
    {
    // An IOException keeps the current data. A null result is also ignored further down.
    tempTagData = CompressedStreamTools.func_74797_a(rawFile);
    } 
  catch (IOException e)
    {
    System.out.println("could not load globalStats, no such file, or improper format");
    return;
    }
  if(tempTagData != null)
    {
    //if globaltag is not yet loaded, load it, else compare dates and only load if new was newer
    if(isTagLoaded)
      {
      long time = tempTagData.func_74763_f("tS");
      boolean newer = compareDates(globalTag.func_74763_f("tS"), time);
      if(!newer)
        {
        return;
        }       
      }
    // globalTag must be replaced before the getters below read from it.
    globalTag = tempTagData;
    //load from globalTag
    PlayerTracker.instance().loadFromNBT(this.getPlayerTrackingData());
    CatapultMod.serverTeamTracker.loadFromNBT(this.getTeamData());
    CatapultMod.worldGen.setGeneratedChunks(globalTag.func_74759_k("generatedChunks"));
    isTagLoaded = true;
    }
  }

/**
 * @return true if second is after first
 */
public boolean compareDates(long first, long second)
  {
  Timestamp t1 = new Timestamp(first);
  Timestamp t2 = new Timestamp(second);
  return t2.after(t1);  
  }

public String filePath = "";
public void onWorldSave(WorldServer worldServer)
  {
  // Stamped before writing so the file carries its save time. onWorldLoad compares this value to
  // skip older copies.
  globalTag.func_74772_a("tS", System.currentTimeMillis());
  File baseDir = MinecraftServer.func_71276_C().func_71209_f("");
  String folderName = MinecraftServer.func_71276_C().func_71270_I();
  String worldPath = baseDir + "/saves/" + folderName;
  if (MinecraftServer.func_71276_C() instanceof DedicatedServer)
    {
    worldPath = baseDir + "/" + folderName;
    }     
  File rawFile = new File(worldPath, "catModGlobalStats.dat");
  try
    {
    // Records the path so the next load of the same world does not wipe the data.
    this.filePath = worldPath;
    // Current tracker state is copied into globalTag right before the write.
    this.updatePlayerTrackingData(PlayerTracker.instance().saveToNBT());
    this.updateTeamData(CatapultMod.serverTeamTracker.getTagToSaveToNBT());
    globalTag.func_74783_a("generatedChunks", CatapultMod.worldGen.getGeneratedChunks());
    CompressedStreamTools.func_74795_b(globalTag, rawFile);
    } 
  catch (IOException e)
    {
    System.out.println("error writing stats to file, wtf");
    return;
    }
  }

public void onWorldUnload(WorldServer worldServer)
  {
  }

/**
 * Clears the server player and team trackers, the global tag, the client stats and the chunks of
 * world-generated structures together.
 */
public void resetAllTrackedData()
  {
  CatapultMod.playerTracker.clearAllData();
  CatapultMod.serverTeamTracker.clearData();
  globalTag = new NBTTagCompound();
  CatapultMod.clientStatsTracker.resetAllData();  
  CatapultMod.worldGen.setGeneratedChunks(new int[0]);
  }

}
