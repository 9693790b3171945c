// Stand-in for the host (Forge for Minecraft 1.5.1): draws an item in the ways it says it handles.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer
{
public enum ItemRenderType
  {
  /** dropped in the world; data: RenderBlocks, EntityItem */
  ENTITY,
  /** held by a living entity; data: RenderBlocks, EntityLiving */
  EQUIPPED,
  /** in an inventory slot; data: RenderBlocks */
  INVENTORY,
  /** a map held in first person; data: EntityPlayer, RenderEngine, MapData */
  FIRST_PERSON_MAP
  }

public enum ItemRendererHelper
  {
  ENTITY_ROTATION,
  ENTITY_BOBBING,
  EQUIPPED_BLOCK,
  BLOCK_3D,
  INVENTORY_BLOCK
  }

public boolean handleRenderType(ItemStack item, ItemRenderType type);

public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

public void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
