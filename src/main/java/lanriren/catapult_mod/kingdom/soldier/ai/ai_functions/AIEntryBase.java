package lanriren.catapult_mod.kingdom.soldier.ai.ai_functions;

import lanriren.catapult_mod.kingdom.soldier.SoldierBase;

/**
 * One task of a soldier's AI. The manager calls setupTask once when the task comes up; if the task
 * is not finished by then, executeTask runs every tick until setFinished is called.
 */
public abstract class AIEntryBase
{

public SoldierAIManager manager;
public SoldierBase soldier;
public AIHelper helper;
public boolean isFinished = false;

public AIEntryBase(SoldierAIManager manager)
  {
  this.manager = manager;
  this.soldier = manager.soldier;
  this.helper = manager.helper;
  }

public abstract void setupTask();

public abstract void executeTask();

public void setFinished()
  {
  this.isFinished = true;
  }

}
