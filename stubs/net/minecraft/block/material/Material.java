// Stand-in for the host (Minecraft 1.5.1): what a block is made of: solid, liquid, replaceable.
package net.minecraft.block.material;

/**
 * Only solidity, liquidity and replaceability are modelled in this stub, whereas the game's
 * Material also tracks flammability, whether a tool is needed and how pistons move it.
 */
public class Material
{
public static final Material field_76249_a = new Material().nonSolid().replaceable();
public static final Material field_76247_b = new Material();
public static final Material field_76248_c = new Material();
public static final Material field_76245_d = new Material();
public static final Material field_76246_e = new Material();
public static final Material field_76243_f = new Material();
public static final Material field_76244_g = new Material().liquid().replaceable();
public static final Material field_76256_h = new Material().liquid().replaceable();
public static final Material field_76253_m = new Material();
public static final Material field_76250_n = new Material().nonSolid().replaceable();
public static final Material field_76259_v = new Material().nonSolid().replaceable();

private boolean solid = true;
private boolean liquid = false;
private boolean field_76239_H;

private Material nonSolid()
  {
  this.solid = false;
  return this;
  }

private Material liquid()
  {
  this.solid = false;
  this.liquid = true;
  return this;
  }

private Material replaceable()
  {
  this.field_76239_H = true;
  return this;
  }

public boolean func_76224_d()
  {
  return this.liquid;
  }

/** blocksMovement */
public boolean func_76230_c()
  {
  return this.solid;
  }

public boolean func_76222_j()
  {
  return this.field_76239_H;
  }
}
