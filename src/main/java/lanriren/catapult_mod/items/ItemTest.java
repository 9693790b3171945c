/*
 * Bare item that only calls func_77627_a(true) and func_77625_d(1) on itself and adds no behaviour
 * of its own.
 */
package lanriren.catapult_mod.items;

public class ItemTest extends ItemCatBase
{
    public ItemTest(int itemID)
    {
        super(itemID);
        this.func_77627_a(true);
        this.func_77625_d(1);
    }
}
