// Stand-in for the host (Minecraft 1.5.1): what a ray trace hit.
package net.minecraft.util;

public enum EnumMovingObjectType
{
TILE, ENTITY;
}
