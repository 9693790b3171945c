package lanriren.catapult_mod.crafting;

/**
 * The 16 input slots of a drafting table. Every change tells the table, which checks the resource
 * it works on again and sends its state to nearby players.
 */
public class InventoryDraftingInput extends InventoryStorage
{

private TEDraftingTable te;

public InventoryDraftingInput(int size, TEDraftingTable te)
  {
  super(size);
  this.te = te;
  }

@Override
public void func_70296_d()
  {
  super.func_70296_d();
  this.te.func_70296_d();
  }

}
