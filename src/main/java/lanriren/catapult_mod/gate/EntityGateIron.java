/*
 * Iron variant of a gate entity: it sets field_70178_ae at construction, sizes its health pool
 * from the gate's footprint, and supplies an iron gate item stack, leaving all other behaviour to
 * EntityGate.
 */
package lanriren.catapult_mod.gate;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import lanriren.catapult_mod.items.CatModItemLoader;

public class EntityGateIron extends EntityGate implements IEntityAdditionalSpawnData
{

public EntityGateIron(World par1World)
  {
  super(par1World);
  this.field_70178_ae = true;
  }

@Override
public void setMaxHealthFromSize(int sizeEW, int sizeUD)
  {
  // Health scales with area at 17 per unit, so a 3 by 4 gate gets 3*4*17 = 204, and it starts at
  // full health.
  gateMaxHealth = sizeEW * sizeUD * 17;
  gateHealth = gateMaxHealth;
  }

@Override
public ItemStack getItemForGate()
  {
  return new ItemStack(CatModItemLoader.ItemGateIron, 1);
  } 

}
