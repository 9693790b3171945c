// Stands in for the host: Minecraft 1.5.1 ScaledResolution, the gui size for a display size.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution
{

/** scaledWidth */
public int field_78333_a;
/** scaledHeight */
public int field_78331_b;
/** scaleFactor */
public int field_78330_e;

/**
 * the largest scale (up to the settings' gui scale, 0 = no limit) that keeps the gui at least
 * 320x240
 */
public ScaledResolution(GameSettings settings, int displayWidth, int displayHeight)
  {
  int limit = settings.field_74335_Z == 0 ? 1000 : settings.field_74335_Z;
  this.field_78330_e = 1;
  while(this.field_78330_e < limit && displayWidth / (this.field_78330_e + 1) >= 320 && displayHeight / (this.field_78330_e + 1) >= 240)
    {
    ++this.field_78330_e;
    }
  this.field_78333_a = (int)Math.ceil((double)displayWidth / this.field_78330_e);
  this.field_78331_b = (int)Math.ceil((double)displayHeight / this.field_78330_e);
  }

/** getScaledWidth */
public int func_78326_a()
  {
  return this.field_78333_a;
  }

/** getScaledHeight */
public int func_78328_b()
  {
  return this.field_78331_b;
  }

}
