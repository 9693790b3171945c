package lanriren.catapult_mod.crafting;

/**
 * The result slot of a drafting table. Unlike the input it does not tell the table of changes:
 * produceItem fills it while the table still holds its finished recipe, and a notice would start
 * the next production from inside the first.
 */
public class InventoryDraftingResult extends InventoryStorage
{

public InventoryDraftingResult(int size)
  {
  super(size);
  }

}
