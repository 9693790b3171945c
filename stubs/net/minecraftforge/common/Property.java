// Stand-in for the host (Forge for Minecraft 1.5.1): one key of a Configuration, its value kept as text.
package net.minecraftforge.common;

public class Property
{

public enum Type
  {
  STRING('S'),
  INTEGER('I'),
  BOOLEAN('B');

  private char id;

  private Type(char id)
    {
    this.id = id;
    }

  public char getID()
    {
    return id;
    }

  /**
   * the type written with this letter, or null
   */
  public static Type tryParse(char id)
    {
    Type[] all = values();
    for(int i = 0; i < all.length; i++)
      {
      if(all[i].id==id){return all[i];}
      }
    return null;
    }
  }

private String name;
private Type type;
public String value;

public Property(String name, String value, Type type)
  {
  this.name = name;
  this.value = value;
  this.type = type;
  }

public String getName()
  {
  return name;
  }

public Type getType()
  {
  return type;
  }

/**
 * the value as an int, or -1 when it is not one
 */
public int getInt()
  {
  return getInt(-1);
  }

public int getInt(int defaultValue)
  {
  try
    {
    return Integer.parseInt(value);
    }
  catch(NumberFormatException e)
    {
    return defaultValue;
    }
  }

/**
 * the value as a boolean ("true"/"false", any case), or defaultValue when it is neither
 */
public boolean getBoolean(boolean defaultValue)
  {
  if(isBooleanValue())
    {
    return Boolean.parseBoolean(value);
    }
  return defaultValue;
  }

public boolean isBooleanValue()
  {
  return value!=null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value));
  }

public void set(String value)
  {
  this.value = value;
  }

public void set(boolean value)
  {
  this.value = Boolean.toString(value);
  }
}
