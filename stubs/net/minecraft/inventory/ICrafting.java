// Stand-in for the host (Minecraft 1.5.1): something told about a container's slot changes (the server player).
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ICrafting
{
/** sendContainerAndContentsToPlayer */
public void func_71110_a(Container container, List stacks);
/** sendSlotContents */
public void func_71111_a(Container container, int slot, ItemStack stack);
}
