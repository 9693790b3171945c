package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.GuiButton;

import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.inventory.ContainerSoldier;

/**
 * Screen over a soldier's inventory (ContainerSoldier): the soldier's name and class, and labels
 * over the weapon, ammo, shield and tool slots, the storage and the player's inventory. It has no
 * buttons; items move by the container's slots.
 */
public class GuiSoldierInventory extends GuiContainerAdvanced
{

SoldierBase soldier;

public GuiSoldierInventory(ContainerSoldier container)
  {
  super(container);
  this.soldier = container.soldier;
  }

@Override
public int getXSize()
  {
  return 176;
  }

@Override
public int getYSize()
  {
  return 240;
  }

@Override
public String getGuiBackGroundTexture()
  {
  return "/Catapult_Mod/gui/GUI_SoldierInventory.png";
  }

@Override
public void renderExtraBackGround(int mouseX, int mouseY, float partialTime)
  {
  this.func_73731_b(this.field_73886_k, this.soldier.func_70023_ak(), this.field_74198_m+8, this.field_74197_n+8, 0xffffff);
  this.func_73731_b(this.field_73886_k, this.soldier.getAIStats().getClassString() + "  Rank " + this.soldier.rank, this.field_74198_m+8, this.field_74197_n+20, 0xffffff);
  // Each label sits just above its slot row (ContainerSoldier places the slots).
  this.func_73731_b(this.field_73886_k, "Weapon", this.field_74198_m+18, this.field_74197_n+74, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Ammo", this.field_74198_m+58, this.field_74197_n+74, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Shield", this.field_74198_m+92, this.field_74197_n+74, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Tool", this.field_74198_m+132, this.field_74197_n+74, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Storage", this.field_74198_m+8, this.field_74197_n+97, 0xffffff);
  this.func_73731_b(this.field_73886_k, "Inventory", this.field_74198_m+8, this.field_74197_n+147, 0xffffff);
  }

@Override
public void setupGui()
  {
  }

@Override
public void updateScreenContents()
  {
  }

@Override
public void buttonClicked(GuiButton button)
  {
  }

}
