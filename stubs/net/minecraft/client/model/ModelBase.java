// Stands in for the host: Minecraft 1.5.1 ModelBase, a model made of ModelRenderer parts kept as data.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{

/** textureWidth */
public int field_78090_t = 64;
/** textureHeight */
public int field_78089_u = 32;
/** boxList: every ModelRenderer made for this model */
public List field_78092_r = new ArrayList();
/** modelTextureMap: part name -> int[] {u, v} */
public Map field_78094_a = new HashMap();

/**
 * render: sets the rotation angles and renders the parts (the base model has none)
 */
public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale)
  {
  }

/**
 * setRotationAngles
 */
public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float pitch, float scale, Entity entity)
  {
  }

/**
 * setTextureOffset of a named part
 */
public void func_78085_a(String partName, int u, int v)
  {
  this.field_78094_a.put(partName, new int[] {u, v});
  }

}
