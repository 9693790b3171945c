// Stand-in for the host (Minecraft 1.5.1): a registered texture icon (the stand-in draws nothing).
package net.minecraft.util;

public interface Icon
{
/** getMinU: the left edge on the texture sheet, 0 to 1 */
public float func_94209_e();
/** getMaxU */
public float func_94212_f();
/** getMinV: the top edge on the texture sheet, 0 to 1 */
public float func_94206_g();
/** getMaxV */
public float func_94210_h();
}
