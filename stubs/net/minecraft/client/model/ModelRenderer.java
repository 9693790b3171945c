// Stands in for the host: Minecraft 1.5.1 ModelRenderer, one model part: its boxes, rotation point and angles as data; rendering only counts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer
{

/** textureWidth */
public float field_78801_a = 64.0F;
/** textureHeight */
public float field_78799_b = 32.0F;
/** textureOffsetX */
public int field_78803_o;
/** textureOffsetY */
public int field_78813_p;
/** rotationPointX */
public float field_78800_c;
/** rotationPointY */
public float field_78797_d;
/** rotationPointZ */
public float field_78798_e;
/** rotateAngleX */
public float field_78795_f;
/** rotateAngleY */
public float field_78796_g;
/** rotateAngleZ */
public float field_78808_h;
/** mirror */
public boolean field_78809_i;
/** showModel */
public boolean field_78806_j = true;
/** isHidden */
public boolean field_78807_k;
/** cubeList: each box as float[] {x, y, z, width, height, depth, textureOffsetX, textureOffsetY, mirror 0/1} */
public List field_78804_l = new ArrayList();
/** childModels */
public List field_78805_m;
/** boxName */
public String field_78802_n;
/** baseModel */
public ModelBase field_78810_s;
/** times this part was rendered */
public int renderCount;

public ModelRenderer(ModelBase model, String name)
  {
  this.field_78810_s = model;
  model.field_78092_r.add(this);
  this.field_78802_n = name;
  this.func_78787_b(model.field_78090_t, model.field_78089_u);
  }

public ModelRenderer(ModelBase model)
  {
  this(model, null);
  }

public ModelRenderer(ModelBase model, int u, int v)
  {
  this(model);
  this.func_78784_a(u, v);
  }

/** addChild */
public void func_78792_a(ModelRenderer child)
  {
  if(this.field_78805_m == null)
    {
    this.field_78805_m = new ArrayList();
    }
  this.field_78805_m.add(child);
  }

/** setTextureOffset */
public ModelRenderer func_78784_a(int u, int v)
  {
  this.field_78803_o = u;
  this.field_78813_p = v;
  return this;
  }

/**
 * addBox: corner x, y, z and size in model units, textured from the current offset
 */
public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
  {
  this.field_78804_l.add(new float[] {x, y, z, width, height, depth, this.field_78803_o, this.field_78813_p, this.field_78809_i ? 1.0F : 0.0F});
  return this;
  }

/** setRotationPoint */
public void func_78793_a(float x, float y, float z)
  {
  this.field_78800_c = x;
  this.field_78797_d = y;
  this.field_78798_e = z;
  }

/** setTextureSize */
public ModelRenderer func_78787_b(int width, int height)
  {
  this.field_78801_a = width;
  this.field_78799_b = height;
  return this;
  }

/**
 * render at this scale: counts the render of a shown part and renders its children
 */
public void func_78785_a(float scale)
  {
  if(this.field_78807_k || !this.field_78806_j)
    {
    return;
    }
  ++this.renderCount;
  if(this.field_78805_m != null)
    {
    for(int i = 0; i < this.field_78805_m.size(); ++i)
      {
      ((ModelRenderer)this.field_78805_m.get(i)).func_78785_a(scale);
      }
    }
  }

}
