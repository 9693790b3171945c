// Stands in for the host: Minecraft 1.5.1 RenderBiped, RenderLiving with a biped model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

public class RenderBiped extends RenderLiving
{

/** modelBipedMain */
public ModelBiped field_77071_a;

public RenderBiped(ModelBiped model, float shadowSize)
  {
  super(model, shadowSize);
  this.field_77071_a = model;
  }

}
