// Stand-in for the host (Minecraft 1.5.1): what using (holding right-click with) an item does.
package net.minecraft.item;

public enum EnumAction
{
none, eat, drink, block, bow;
}
