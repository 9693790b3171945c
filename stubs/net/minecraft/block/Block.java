// Stand-in for the host (Minecraft 1.5.1): a block type; blocksList[id] holds it. Vanilla blocks: only those the code names, plus stone for the ground.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Registers each block in the shared 4096-slot table when it is constructed, and keeps the base
 * behaviour of the game's Block, but lighting is fixed and some world checks are left out.
 */
public class Block
{
public static final Block[] field_71973_m = new Block[4096];
public static final boolean[] field_71970_n = new boolean[4096];
public static final Block field_71981_t = new Block(1, Material.field_76246_e).func_71848_c(1.5F).func_71894_b(10.0F).func_71864_b("stone");
public static final Block field_71980_u = new Block(2, Material.field_76247_b).func_71848_c(0.6F).func_71864_b("grass");
public static final Block field_71979_v = new Block(3, Material.field_76248_c).func_71848_c(0.5F).func_71864_b("dirt");
public static final Block field_71988_x = new Block(5, Material.field_76245_d).func_71848_c(2.0F).func_71894_b(5.0F).func_71864_b("wood");
public static final Block field_71986_z = new Block(7, Material.field_76246_e).func_71875_q().func_71894_b(6000000.0F).func_71864_b("bedrock");
public static final Block field_72083_ai = new Block(42, Material.field_76243_f).func_71848_c(5.0F).func_71894_b(10.0F).func_71864_b("blockIron");
public static final Block field_71944_C = new BlockFlowing(10, Material.field_76256_h).func_71848_c(0.0F).func_71864_b("lava");
public static final Block field_72067_ar = new BlockFire(51, Material.field_76250_n).func_71848_c(0.0F).func_71864_b("fire");
public static final Block field_72077_au = new BlockChest(54).func_71848_c(2.5F).func_71864_b("chest");
public static final Block field_72037_aS = new BlockSnow(78, Material.field_76259_v).func_71848_c(0.1F).func_71864_b("snow");
public static final Block field_71978_w = new Block(4, Material.field_76246_e).func_71848_c(2.0F).func_71894_b(10.0F).func_71864_b("stonebrick");
public static final Block field_72089_ap = new Block(49, Material.field_76246_e).func_71848_c(50.0F).func_71894_b(2000.0F).func_71864_b("obsidian");
public static final Block field_72060_ay = new Block(58, Material.field_76245_d).func_71848_c(2.5F).func_71864_b("workbench");
public static final Block field_72101_ab = new Block(35, Material.field_76253_m).func_71848_c(0.8F).func_71864_b("cloth");

public final int field_71990_ca;
public final Material field_72018_cp;
protected float field_71989_cb;
protected float field_72029_cc;
protected boolean field_72025_cg;
protected double field_72026_ch;
protected double field_72023_ci;
protected double field_72024_cj;
protected double field_72021_ck;
protected double field_72022_cl;
protected double field_72019_cm;
private CreativeTabs displayOnCreativeTab;
private String field_71968_b;
protected Icon field_94336_cN;

public Block(int id, Material material)
  {
  if (field_71973_m[id] != null)
    {
    throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id] + " when adding " + this);
    }
  this.field_72018_cp = material;
  field_71973_m[id] = this;
  this.field_71990_ca = id;
  this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
  // Only the opaque-cube table is filled here; the game's constructor also fills its light-opacity
  // and grass tables for the id.
  field_71970_n[id] = this.func_71926_d();
  }

public Block func_71848_c(float hardness)
  {
  this.field_71989_cb = hardness;
  if (this.field_72029_cc < hardness * 5.0F)
    {
    this.field_72029_cc = hardness * 5.0F;
    }
  return this;
  }

public Block func_71894_b(float resistance)
  {
  this.field_72029_cc = resistance * 3.0F;
  return this;
  }

/** setBlockUnbreakable */
public Block func_71875_q()
  {
  this.func_71848_c(-1.0F);
  return this;
  }

/** getExplosionResistance */
public float func_71904_a(Entity exploder)
  {
  return this.field_72029_cc / 5.0F;
  }

public Block func_71864_b(String name)
  {
  this.field_71968_b = name;
  return this;
  }

public String func_71917_a()
  {
  return "tile." + this.field_71968_b;
  }

/** getUnlocalizedName2: the name without its "tile." prefix */
public String func_94330_A()
  {
  return this.field_71968_b;
  }

public Block func_71849_a(CreativeTabs tab)
  {
  this.displayOnCreativeTab = tab;
  return this;
  }

public CreativeTabs func_71882_w()
  {
  return this.displayOnCreativeTab;
  }

public final void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
  {
  this.field_72026_ch = minX;
  this.field_72023_ci = minY;
  this.field_72024_cj = minZ;
  this.field_72021_ck = maxX;
  this.field_72022_cl = maxY;
  this.field_72019_cm = maxZ;
  }

/** getBlockBoundsMinX, MinY, MinZ, MaxX, MaxY, MaxZ */
public final double func_83009_v() { return this.field_72026_ch; }
public final double func_83008_x() { return this.field_72023_ci; }
public final double func_83005_z() { return this.field_72024_cj; }
public final double func_83007_w() { return this.field_72021_ck; }
public final double func_83010_y() { return this.field_72022_cl; }
public final double func_83006_A() { return this.field_72019_cm; }

public boolean func_71926_d()
  {
  return true;
  }

public boolean func_71886_c()
  {
  return true;
  }

public int func_71857_b()
  {
  return 0;
  }

public boolean func_71935_l()
  {
  return true;
  }

/** canCollideCheck: can a ray trace hit it */
public boolean func_71913_a(int meta, boolean hitLiquid)
  {
  return this.func_71935_l();
  }

/** getCollisionBoundingBoxFromPool: the box entities run into, null for none */
public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
  {
  return AxisAlignedBB.func_72330_a(x + this.field_72026_ch, y + this.field_72023_ci, z + this.field_72024_cj, x + this.field_72021_ck, y + this.field_72022_cl, z + this.field_72019_cm);
  }

/** addCollisionBoxesToList: the collision box, if it meets the mask */
public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
  {
  AxisAlignedBB box = this.func_71872_e(world, x, y, z);
  if (box != null && mask.func_72326_a(box))
    {
    list.add(box);
    }
  }

/** collisionRayTrace: where the segment hits the block's bounds */
public MovingObjectPosition func_71878_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
  {
  // Unlike the game, this stub does not call func_71902_a before tracing, so the block's bounds
  // are not updated from the world first.
  AxisAlignedBB box = AxisAlignedBB.func_72330_a(x + this.field_72026_ch, y + this.field_72023_ci, z + this.field_72024_cj, x + this.field_72021_ck, y + this.field_72022_cl, z + this.field_72019_cm);
  MovingObjectPosition hit = box.func_72327_a(start, end);
  return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
  }

/** onBlockAdded: after the block was set in the world */
public void func_71861_g(World world, int x, int y, int z)
  {
  }

/** breakBlock: the block at the spot is being replaced */
public void func_71852_a(World world, int x, int y, int z, int oldId, int oldMeta)
  {
  }

/** onBlockPlaced: the meta to place with */
public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
  {
  return meta;
  }

/** onBlockPlacedBy */
public void func_71860_a(World world, int x, int y, int z, EntityLiving placer, ItemStack stack)
  {
  }

/** onPostBlockPlaced */
public void func_85105_g(World world, int x, int y, int z, int meta)
  {
  }

/** onBlockActivated: right-clicked by the player; true if it did something */
public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
  {
  return false;
  }

/** onNeighborBlockChange */
public void func_71863_a(World world, int x, int y, int z, int neighborId)
  {
  }

/** onBlockEventReceived */
public boolean func_71883_b(World world, int x, int y, int z, int eventId, int eventParam)
  {
  return false;
  }

public int func_71885_a(int meta, Random rand, int fortune)
  {
  return this.field_71990_ca;
  }

public int func_71925_a(Random rand)
  {
  return 1;
  }

public int func_71910_a(int fortune, Random rand)
  {
  return this.func_71925_a(rand);
  }

public int func_71899_b(int meta)
  {
  return 0;
  }

/** dropBlockAsItem */
public final void func_71897_c(World world, int x, int y, int z, int meta, int fortune)
  {
  this.func_71914_a(world, x, y, z, meta, 1.0F, fortune);
  }

/** dropBlockAsItemWithChance: each dropped item comes out with the given chance (server only) */
public void func_71914_a(World world, int x, int y, int z, int meta, float chance, int fortune)
  {
  if (world.field_72995_K)
    {
    return;
    }
  int count = this.func_71910_a(fortune, world.field_73012_v);
  for (int i = 0; i < count; i++)
    {
    if (world.field_73012_v.nextFloat() <= chance)
      {
      int id = this.func_71885_a(meta, world.field_73012_v, fortune);
      if (id > 0)
        {
        this.func_71929_a(world, x, y, z, new ItemStack(id, 1, this.func_71899_b(meta)));
        }
      }
    }
  }

/** dropBlockAsItem_do: spawns the stack as an item entity in the block */
protected void func_71929_a(World world, int x, int y, int z, ItemStack stack)
  {
  // This stub drops the item whenever the world is not remote; the game also requires the
  // doTileDrops game rule to be on.
  if (!world.field_72995_K)
    {
    double dx = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
    double dy = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
    double dz = world.field_73012_v.nextFloat() * 0.7F + 0.15D;
    EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack);
    item.field_70293_c = 10;
    world.func_72838_d(item);
    }
  }

public Icon func_71858_a(int side, int meta)
  {
  return this.field_94336_cN;
  }

/** getBlockTextureFromSide */
public Icon func_71851_a(int side)
  {
  return this.func_71858_a(side, 0);
  }

/** setBlockBoundsForItemRender */
public void func_71919_f()
  {
  }

/** setBlockBoundsBasedOnState */
public void func_71902_a(IBlockAccess world, int x, int y, int z)
  {
  }

/** shouldSideBeRendered: the side at the given neighbour spot shows unless the neighbour is an opaque cube */
public boolean func_71877_c(IBlockAccess world, int x, int y, int z, int side)
  {
  if (side == 0 && this.field_72023_ci > 0.0D) { return true; }
  if (side == 1 && this.field_72022_cl < 1.0D) { return true; }
  if (side == 2 && this.field_72024_cj > 0.0D) { return true; }
  if (side == 3 && this.field_72019_cm < 1.0D) { return true; }
  if (side == 4 && this.field_72026_ch > 0.0D) { return true; }
  if (side == 5 && this.field_72021_ck < 1.0D) { return true; }
  Block other = field_71973_m[world.func_72798_a(x, y, z)];
  return other == null || !other.func_71926_d();
  }

/** getMixedBrightnessForBlock: the stand-in world is fully lit */
public int func_71874_e(IBlockAccess world, int x, int y, int z)
  {
  // The game reads the light from the world. This stub gives full sky light 15 in bits 20 and up
  // and full block light 15 in bits 4 and up, which is 15728880 for every spot.
  return 15 << 20 | 15 << 4;
  }

public void func_94332_a(IconRegister register)
  {
  this.field_94336_cN = register.func_94245_a(this.field_71968_b);
  }

/** Forge: does a block with this meta have a tile entity */
public boolean hasTileEntity(int meta)
  {
  return this.field_72025_cg;
  }

/** Forge: the tile entity for a block with this meta */
public TileEntity createTileEntity(World world, int meta)
  {
  if (this instanceof ITileEntityProvider)
    {
    return ((ITileEntityProvider)this).func_72274_a(world);
    }
  return null;
  }

public String toString()
  {
  // The game's Block keeps Object's toString. This stub gives the simple class name and the id,
  // for example "BlockChest[54]", and the duplicate-slot message in the constructor uses that
  // text.
  return this.getClass().getSimpleName() + "[" + this.field_71990_ca + "]";
  }

static
  {
  // each vanilla block gets its item form, as the game does
  for (int i = 0; i < 256; i++)
    {
    if (field_71973_m[i] != null && Item.field_77698_e[i] == null)
      {
      new ItemBlock(i - 256);
      }
    }
  }
}
