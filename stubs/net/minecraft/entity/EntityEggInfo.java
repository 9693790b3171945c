// Stand-in for the host (Minecraft 1.5.1): a spawn egg entry (entity id and colours).
package net.minecraft.entity;

public class EntityEggInfo
{
public int field_75613_a;
public int field_75611_b;
public int field_75612_c;

public EntityEggInfo(int id, int primaryColor, int secondaryColor)
  {
  this.field_75613_a = id;
  this.field_75611_b = primaryColor;
  this.field_75612_c = secondaryColor;
  }
}
