/*
 * A result slot for a crafting grid that also reads three tool slots; nothing may be placed into
 * it. When a stack is taken and it is an ItemCatapult, it first gets a value packed by
 * getMetaFromToolSlots, and each tool that contributed loses one item. GameRegistry.onItemCrafted
 * then fires, and one item is taken from each occupied grid cell, with any container item put back
 * or handed to the player. The four-argument constructor leaves craftMatrix, craftTools and
 * thePlayer null, so taking results needs the seven-argument one.
 */
package lanriren.catapult_mod.crafting;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.items.ItemCatapult;
import lanriren.catapult_mod.utility.BitField;

public class SlotSiegeCraftingResult extends Slot
{
private InventorySiegeCrafting craftMatrix = null;
private IInventory craftTools = null;
private EntityPlayer thePlayer;
/**
 * func_75208_c passes this count to func_77980_a and then resets it to 0; func_75210_a adds to it
 * first.
 */
private int amountCrafted;
public SlotSiegeCraftingResult(IInventory inventory, int index, int xPosition,int yPosition, InventorySiegeCrafting craftMatrix, EntityPlayer player, IInventory tools)
    {
    super(inventory, index, xPosition, yPosition);
    this.thePlayer = player;
    this.craftMatrix = craftMatrix;
    this.craftTools = tools;
    }
public SlotSiegeCraftingResult(IInventory inventory, int index, int xPosition,int yPosition)
    {
    super(inventory, index, xPosition, yPosition);
    }
@Override
public boolean func_75214_a(ItemStack item){return false;}
protected void func_75210_a(ItemStack item, int amount)
    {
    this.amountCrafted += amount;
    this.func_75208_c(item);
    }
protected void func_75208_c(ItemStack item)
    {
    item.func_77980_a(this.thePlayer.field_70170_p, this.thePlayer, this.amountCrafted);
    this.amountCrafted = 0;
    }

/**
 * Packs the tool slots into one BitField. Slot 2 sets flag bit 5 and range 6 to 9: 0 for
 * stackSchematicSpikes, 1 for stackSchematicAdvancedSpikes. Slot 1 sets flag bit 10 and range 11
 * to 14: 0 for damage, 1 for health, 2 for speed schematics. Slot 0 sets flag bit 0 and range 1 to
 * 4 from the stack's func_77960_j() when it is an ItemBlock with func_77883_f() of 35. Example:
 * spikes in slot 2, speed in slot 1 and an empty slot 0 set bits 5 and 10 with ranges 0 and 2, and
 * leave bit 0 clear.
 */
public int getMetaFromToolSlots()
    {
    BitField bits = new BitField();
    bits.setFromInt(0);

    if(craftTools.func_70301_a(2)!=null)//ammo types
        {        
        ItemStack stack = craftTools.func_70301_a(2);
        if(stack.field_77993_c==CatModItemLoader.stackSchematicSpikes.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicSpikes.func_77960_j())
            {
            bits.setBit(5, true);
            bits.setRangeForMeta(6, 9, 0);
            }
        else if(stack.field_77993_c==CatModItemLoader.stackSchematicAdvancedSpikes.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicAdvancedSpikes.func_77960_j())
            {
            bits.setBit(5, true);
            bits.setRangeForMeta(6, 9, 1);
            }
        }
    if(craftTools.func_70301_a(1)!=null)//mod value
        {
        ItemStack stack = craftTools.func_70301_a(1);
        if(stack.field_77993_c==CatModItemLoader.stackSchematicDamage.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicDamage.func_77960_j())
            {
            bits.setBit(10, true);
            bits.setRangeForMeta(11,14, 0);
            }
        else if(stack.field_77993_c==CatModItemLoader.stackSchematicHealth.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicHealth.func_77960_j())
            {
            bits.setBit(10, true);
            bits.setRangeForMeta(11,14, 1);
            }
        else if(stack.field_77993_c==CatModItemLoader.stackSchematicSpeed.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicSpeed.func_77960_j())
            {
            bits.setBit(10, true);
            bits.setRangeForMeta(11,14, 2);
            }
        }
        if(craftTools.func_70301_a(0)!=null)
            {
            ItemStack stack = craftTools.func_70301_a(0);
            if(stack.func_77973_b() instanceof ItemBlock)
                {
                ItemBlock blockItem = (ItemBlock)stack.func_77973_b();
                if(blockItem.func_77883_f()==35)//wool
                    {
                    bits.setBit(0, true);
                    bits.setRangeForMeta(1, 4, stack.func_77960_j());
                    }
                }
            }
    return bits.currentMeta;
    }

@Override
public void func_82870_a(EntityPlayer player, ItemStack stackRemoved)
    {     
    // A null removal returns before onItemCrafted and before any grid item is taken.
    if(stackRemoved==null){return;}   
    if(stackRemoved!=null && stackRemoved.func_77973_b() instanceof ItemCatapult)
        {        
        // The value is computed before any tool is consumed, because consuming could empty a slot
        // and drop its flag from the result.
        stackRemoved.func_77964_b(getMetaFromToolSlots());
        // These checks mirror getMetaFromToolSlots, so a tool loses one item only when it
        // contributed to the value; other items in the tool slots are left alone.
        if(craftTools.func_70301_a(2)!=null)//ammo types
            {        
            ItemStack stack = craftTools.func_70301_a(2);
            if(stack.field_77993_c==CatModItemLoader.stackSchematicSpikes.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicSpikes.func_77960_j())
                {
                craftTools.func_70298_a(2, 1);
                }
            else if(stack.field_77993_c==CatModItemLoader.stackSchematicAdvancedSpikes.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicAdvancedSpikes.func_77960_j())
                {
                craftTools.func_70298_a(2, 1);
                }
            }
        if(craftTools.func_70301_a(1)!=null)//mod value
            {
            ItemStack stack = craftTools.func_70301_a(1);
            if(stack.field_77993_c==CatModItemLoader.stackSchematicDamage.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicDamage.func_77960_j())
                {
                craftTools.func_70298_a(1, 1);
                }
            else if(stack.field_77993_c==CatModItemLoader.stackSchematicHealth.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicHealth.func_77960_j())
                {
                craftTools.func_70298_a(1, 1);
                }
            else if(stack.field_77993_c==CatModItemLoader.stackSchematicSpeed.field_77993_c && stack.func_77960_j()==CatModItemLoader.stackSchematicSpeed.func_77960_j())
                {
                craftTools.func_70298_a(1, 1);
                }
            }
        if(craftTools.func_70301_a(0)!=null)
            {
            ItemStack stack = craftTools.func_70301_a(0);
            if(stack.func_77973_b() instanceof ItemBlock)
                {
                ItemBlock blockItem = (ItemBlock)stack.func_77973_b();
                if(blockItem.func_77883_f()==35)//wool
                    {
                    craftTools.func_70298_a(0, 1);
                    }
                }
            }  
        }
    GameRegistry.onItemCrafted(player, stackRemoved, craftMatrix);
    // No func_75210_a call comes before this, so it passes whatever amountCrafted holds, which is
    // 0 unless something added to it since the last reset.
    this.func_75208_c(stackRemoved);
    // The flag is read and then cleared before consuming, so the next take walks slots by index
    // unless the flag is set again.
    boolean normalRecipe = craftMatrix.isNormalResultInGrid;
    craftMatrix.isNormalResultInGrid = false;
    ItemStack stackFromSlot;
    if(normalRecipe)
        {        
        // Visits the nine cells by x and y and maps each to a slot index with getIndexFromXY for
        // func_70298_a.
        for(int x  = 0; x < 3; ++x)
            {
            for(int y = 0; y < 3; ++y)
                {
                stackFromSlot = craftMatrix.getStackByXY(x, y);
                if(stackFromSlot != null)
                    {
                    craftMatrix.func_70298_a(craftMatrix.getIndexFromXY(x, y), 1);
                    // For an item whose func_77634_r() holds, the container stack is checked: if
                    // func_77984_f() holds and its func_77960_j() exceeds func_77958_k(), a
                    // PlayerDestroyItemEvent is posted and the container is discarded.
                    if(stackFromSlot.func_77973_b().func_77634_r())
                        {
                        ItemStack stackContainer = stackFromSlot.func_77973_b().getContainerItemStack(stackFromSlot);
                        if(stackContainer.func_77984_f() && stackContainer.func_77960_j() > stackContainer.func_77958_k())
                            {
                            MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(thePlayer, stackContainer)); 
                            stackContainer = null;
                            }
                        // The container is kept when func_77630_h is false, or when the
                        // inventory's func_70441_a fails, which is tried only if func_77630_h is
                        // true. It refills the cell if taking one item emptied it; otherwise it
                        // goes to the player through func_71021_b.
                        if(stackContainer != null && (!stackFromSlot.func_77973_b().func_77630_h(stackFromSlot) || !thePlayer.field_71071_by.func_70441_a(stackContainer)))
                            {
                            if(craftMatrix.getStackByXY(x, y) == null)
                                {
                                craftMatrix.setStackByXY(x, y, stackContainer);
                                }
                            else
                                {
                                thePlayer.func_71021_b(stackContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
    else
        {
        // Applies the same consumption and container handling as the grid branch, but over all
        // func_70302_i_() slots by plain index.
        for(int slot = 0; slot < craftMatrix.func_70302_i_(); ++slot)
            {
            ItemStack tempStackFromSlot = craftMatrix.func_70301_a(slot);
            if(tempStackFromSlot != null)
                {
                craftMatrix.func_70298_a(slot, 1);
                if(tempStackFromSlot.func_77973_b().func_77634_r())
                    {
                    ItemStack stackContainer = tempStackFromSlot.func_77973_b().getContainerItemStack(tempStackFromSlot);
                    if(stackContainer.func_77984_f() && stackContainer.func_77960_j() > stackContainer.func_77958_k())
                        {
                        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(thePlayer, stackContainer)); 
                        stackContainer = null;
                        }
                    if(stackContainer != null && (!tempStackFromSlot.func_77973_b().func_77630_h(tempStackFromSlot) || !thePlayer.field_71071_by.func_70441_a(stackContainer)))
                        {
                        if(craftMatrix.func_70301_a(slot) == null)
                            {
                            craftMatrix.func_70299_a(slot, stackContainer);
                            }
                        else
                            {
                            thePlayer.func_71021_b(stackContainer);
                            }
                        }
                    }
                }
            }
        }
    }
}
