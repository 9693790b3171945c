package lanriren.catapult_mod.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import lanriren.catapult_mod.items.CatModItemLoader;
import lanriren.catapult_mod.model.ModelHandRocket;

/**
 * Draws the hand rocket (ModelHandRocket) and the hand cannon (a placeholder barrel) as models
 * when held and when lying on the ground; in the inventory they keep their item icons.
 */
public class RenderWeaponBase implements IItemRenderer
{
ModelHandRocket rocketModel = new ModelHandRocket();
ModelBase cannonModel = new ModelBase()
  {
  };
ModelRenderer cannonBarrel;

public static final String ROCKET_TEXTURE = "/Catapult_Mod/model/weapon/hand_rocket.png";
public static final String CANNON_TEXTURE = "/Catapult_Mod/model/weapon/hand_cannon.png";

public RenderWeaponBase()
  {
  cannonModel.field_78090_t = 64;
  cannonModel.field_78089_u = 32;
  cannonBarrel = new ModelRenderer(cannonModel, 0, 0);
  cannonBarrel.func_78789_a(-1.5F, -1.5F, -8F, 3, 3, 16);
  cannonBarrel.func_78793_a(0F, 0F, 0F);
  cannonBarrel.func_78787_b(64, 32);
  }

@Override
public boolean handleRenderType(ItemStack item, ItemRenderType type)
  {
  return type==ItemRenderType.EQUIPPED || type==ItemRenderType.ENTITY;
  }

/**
 * on the ground the item spins and bobs like any other
 */
@Override
public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
  {
  return type==ItemRenderType.ENTITY && (helper==ItemRendererHelper.ENTITY_ROTATION || helper==ItemRendererHelper.ENTITY_BOBBING);
  }

@Override
public void renderItem(ItemRenderType type, ItemStack item, Object... data)
  {
  GL11.glPushMatrix();
  if(type==ItemRenderType.EQUIPPED)
    {
    // from the hand's corner of the item square to the grip, pointing ahead of the holder
    GL11.glTranslatef(0.6F, 0.4F, 0.0F);
    GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
    }
  if(item.field_77993_c==CatModItemLoader.ItemHandRocket.field_77779_bT)
    {
    Minecraft.func_71410_x().field_71446_o.func_98187_b(ROCKET_TEXTURE);
    rocketModel.renderWholeModel();
    }
  else
    {
    Minecraft.func_71410_x().field_71446_o.func_98187_b(CANNON_TEXTURE);
    cannonBarrel.func_78785_a(1.0F/16.0F);
    }
  GL11.glPopMatrix();
  }

}
