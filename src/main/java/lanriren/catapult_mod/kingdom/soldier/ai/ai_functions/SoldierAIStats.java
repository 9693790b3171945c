package lanriren.catapult_mod.kingdom.soldier.ai.ai_functions;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The settings a soldier's AI is built from: class, hostile status, the seven ranges and the five
 * selectors shown on the soldier control screen. Every value is kept within its bounds here, since
 * the screen sends raw values.
 */
public class SoldierAIStats
{

/**
 * 0 soldier, 1 engineer (repair bundles, vehicle ammo), 2 medic (bandages)
 */
private int classNum = 0;
/**
 * 0 aggressive, 1 defensive, 2 passive
 */
private int hostileStatus = 1;
private int homeRange = 20;
private int comRange = 20;
private int playerRange = 10;
private int healRange = 0;
private int meleeTRange = 20;
private int mountTRange = 60;
private int dismountRange = 5;
/**
 * 0 melee only, 1 use the ranged weapon in the weapon slot
 */
private int rangedWeap = 0;
/**
 * 0-9; a target is healed below (100 - healThresh*10) percent of its max health
 */
private int healThresh = 5;
/**
 * percent chance to avoid a hit
 */
private int dodgeChance = 0;
/**
 * 0-5, storage level; the resupply search range is storage * 10
 */
private int storage = 0;
/**
 * 0-5, mount level; the vehicle search range is mount * 8
 */
private int mount = 0;

public static final int MAX_RANGE = 200;

public int getClassNum(){return classNum;}
public int getHostileStatus(){return hostileStatus;}
public int getHomeRange(){return homeRange;}
public int getComRange(){return comRange;}
public int getPlayerRange(){return playerRange;}
public int getHealRange(){return healRange;}
public int getMeleeTRange(){return meleeTRange;}
public int getMountTRange(){return mountTRange;}
public int getDismountRange(){return dismountRange;}
public int getRangedWeap(){return rangedWeap;}
public int getHealThresh(){return healThresh;}
public int getDodgeChance(){return dodgeChance;}
public int getStorage(){return storage;}
public int getMount(){return mount;}

public void setClassNum(int in){this.classNum = clamp(in, 0, 2);}
public void setHostileStatus(int in){this.hostileStatus = clamp(in, 0, 2);}
public void setHomeRange(int in){this.homeRange = clamp(in, 0, MAX_RANGE);}
public void setComRange(int in){this.comRange = clamp(in, 0, MAX_RANGE);}
public void setPlayerRange(int in){this.playerRange = clamp(in, 0, MAX_RANGE);}
public void setHealRange(int in){this.healRange = clamp(in, 0, MAX_RANGE);}
public void setMeleeTRange(int in){this.meleeTRange = clamp(in, 0, MAX_RANGE);}
public void setMountTRange(int in){this.mountTRange = clamp(in, 0, MAX_RANGE);}
public void setDismountRange(int in){this.dismountRange = clamp(in, 0, MAX_RANGE);}
public void setRangedWeap(int in){this.rangedWeap = clamp(in, 0, 1);}
public void setHealThresh(int in){this.healThresh = clamp(in, 0, 9);}
public void setDodgeChance(int in){this.dodgeChance = clamp(in, 0, 50);}
public void setStorage(int in){this.storage = clamp(in, 0, 5);}
public void setMount(int in){this.mount = clamp(in, 0, 5);}

private static int clamp(int in, int min, int max)
  {
  return in < min ? min : (in > max ? max : in);
  }

/**
 * the range (in blocks) within which resupply carts and vehicles to restock are looked for
 */
public int getRangeFromStorage()
  {
  return this.storage * 10;
  }

/**
 * the range (in blocks) within which a vehicle to mount is looked for
 */
public int getRangeFromMount()
  {
  return this.mount * 8;
  }

/**
 * fraction of max health below which a target is healed or repaired, e.g. thresh 5 gives 0.5
 */
public float getHealThreshFraction()
  {
  return (float)(10 - this.healThresh) / 10.f;
  }

public String getClassString()
  {
  switch(classNum)
    {
    case 1:
    return "Engineer";
    case 2:
    return "Medic";
    default:
    return "Soldier";
    }
  }

public String getRangedWeapString()
  {
  return rangedWeap==0 ? "Melee" : "Ranged";
  }

public String getRangeFromStorageForDisplay()
  {
  return storage==0 ? "None" : String.valueOf(this.getRangeFromStorage());
  }

public String getRangeFromMountForDisplay()
  {
  return mount==0 ? "None" : String.valueOf(this.getRangeFromMount());
  }

public String getHealThreshRangeForDisplay()
  {
  return "<"+String.valueOf(100 - healThresh*10)+"%";
  }

/**
 * applies the keys present in a partial update from the soldier control screen (one key per click),
 * each kept within its bounds
 */
public void handlePartialUpdatePacket(NBTTagCompound tag)
  {
  if(tag.func_74764_b("hostileStatus")){this.setHostileStatus(tag.func_74762_e("hostileStatus"));}
  if(tag.func_74764_b("homeRange")){this.setHomeRange(tag.func_74762_e("homeRange"));}
  if(tag.func_74764_b("comRange")){this.setComRange(tag.func_74762_e("comRange"));}
  if(tag.func_74764_b("playerRange")){this.setPlayerRange(tag.func_74762_e("playerRange"));}
  if(tag.func_74764_b("healRange")){this.setHealRange(tag.func_74762_e("healRange"));}
  if(tag.func_74764_b("meleeTRange")){this.setMeleeTRange(tag.func_74762_e("meleeTRange"));}
  if(tag.func_74764_b("mountTRange")){this.setMountTRange(tag.func_74762_e("mountTRange"));}
  if(tag.func_74764_b("dismountRange")){this.setDismountRange(tag.func_74762_e("dismountRange"));}
  if(tag.func_74764_b("rangedWeap")){this.setRangedWeap(tag.func_74762_e("rangedWeap"));}
  if(tag.func_74764_b("healThresh")){this.setHealThresh(tag.func_74762_e("healThresh"));}
  if(tag.func_74764_b("dodgeChance")){this.setDodgeChance(tag.func_74762_e("dodgeChance"));}
  if(tag.func_74764_b("storage")){this.setStorage(tag.func_74762_e("storage"));}
  if(tag.func_74764_b("mount")){this.setMount(tag.func_74762_e("mount"));}
  }

/**
 * complete tag, the 13 screen keys plus the class; readFromNBT reads it back
 */
public NBTTagCompound getNBTTag()
  {
  NBTTagCompound tag = new NBTTagCompound();
  tag.func_74768_a("classNum", classNum);
  tag.func_74768_a("hostileStatus", hostileStatus);
  tag.func_74768_a("homeRange", homeRange);
  tag.func_74768_a("comRange", comRange);
  tag.func_74768_a("playerRange", playerRange);
  tag.func_74768_a("healRange", healRange);
  tag.func_74768_a("meleeTRange", meleeTRange);
  tag.func_74768_a("mountTRange", mountTRange);
  tag.func_74768_a("dismountRange", dismountRange);
  tag.func_74768_a("rangedWeap", rangedWeap);
  tag.func_74768_a("healThresh", healThresh);
  tag.func_74768_a("dodgeChance", dodgeChance);
  tag.func_74768_a("storage", storage);
  tag.func_74768_a("mount", mount);
  return tag;
  }

public void readFromNBT(NBTTagCompound tag)
  {
  if(tag.func_74764_b("classNum")){this.setClassNum(tag.func_74762_e("classNum"));}
  this.handlePartialUpdatePacket(tag);
  }

}
