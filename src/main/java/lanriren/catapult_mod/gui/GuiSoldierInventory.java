package lanriren.catapult_mod.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.inventory.ContainerSoldier;

/**
 * Plain screen over a soldier's inventory (ContainerSoldier): a flat panel with a frame behind every
 * slot, the soldier's name and class, and labels over the weapon, ammo, shield and tool slots.
 */
public class GuiSoldierInventory extends GuiContainer
{

SoldierBase soldier;

public GuiSoldierInventory(ContainerSoldier container)
  {
  super(container);
  this.soldier = container.soldier;
  this.field_74194_b = 176;
  this.field_74195_c = 240;
  }

@Override
protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
  {
  int x = (this.field_73880_f - this.field_74194_b) / 2;
  int y = (this.field_73881_g - this.field_74195_c) / 2;
  this.func_73734_a(x, y, x + this.field_74194_b, y + this.field_74195_c, 0xffc6c6c6);
  Slot slot;
  for(Object o : this.field_74193_d.field_75151_b)
    {
    slot = (Slot)o;
    this.func_73734_a(x + slot.field_75223_e - 1, y + slot.field_75221_f - 1, x + slot.field_75223_e + 17, y + slot.field_75221_f + 17, 0xff8b8b8b);
    }
  }

@Override
protected void func_74189_g(int mouseX, int mouseY)
  {
  this.field_73886_k.func_78276_b(this.soldier.func_70023_ak(), 8, 8, 0x404040);
  this.field_73886_k.func_78276_b(this.soldier.getAIStats().getClassString() + "  Rank " + this.soldier.rank, 8, 20, 0x404040);
  this.field_73886_k.func_78276_b("Weapon", 18, 74, 0x404040);
  this.field_73886_k.func_78276_b("Ammo", 58, 74, 0x404040);
  this.field_73886_k.func_78276_b("Shield", 92, 74, 0x404040);
  this.field_73886_k.func_78276_b("Tool", 132, 74, 0x404040);
  this.field_73886_k.func_78276_b("Storage", 8, 97, 0x404040);
  this.field_73886_k.func_78276_b("Inventory", 8, 147, 0x404040);
  }

}
