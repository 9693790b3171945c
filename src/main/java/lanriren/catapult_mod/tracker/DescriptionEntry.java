package lanriren.catapult_mod.tracker;

import java.util.ArrayList;

/**
 * One item's name and description as DescriptionRegistry keeps them, with the lists of what it is
 * used in and its stats.
 */
public class DescriptionEntry
{

public int itemIndex;
public int itemDamage;
public String displayName;
public String description;
public ArrayList usedIn;
public ArrayList stats;

public DescriptionEntry()
  {
  }

}
